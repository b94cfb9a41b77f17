/*
 * Zero-argument function type that also reports whether it is enabled.
 */
package unnamed;

public interface ConditionalCallback<T> extends ZeroArgFunction<T> {
    boolean isEnabled();
}

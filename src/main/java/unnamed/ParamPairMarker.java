/*
 * Generic marker interface that declares two type parameters and no methods.
 */
package unnamed;

public interface ParamPairMarker<P, Q> {
}

/*
 * Contract for factories that report which service classes they handle and create them.
 */
package unnamed;

public interface ServiceFactory<T> {
    boolean supports(Class<?> serviceClazz);

    T create(Object context, Class<?> serviceClazz) throws Exception;
}

/*
 * Holds one shared AnnotationKey for the kotlin.internal.PlatformDependent annotation name,
 * exposed both as a constant and through a getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PlatformNames {

    @NotNull
    public static final AnnotationKey PLATFORM_DEPENDENT_NAME = new AnnotationKey("kotlin.internal.PlatformDependent");

    @NotNull
    public static final AnnotationKey getPlatformDependentName() {
        return PLATFORM_DEPENDENT_NAME;
    }
}

/*
 * Builds a LazyJavaAnnotations for an annotation owner in a lazy Java resolver context after both
 * arguments pass NullChecks; the extra arguments false, 4 and null are fixed for every call.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations;

import org.jetbrains.annotations.NotNull;

public final class AnnotationsFactory {
    @NotNull
    public static final AnnotationList createLazyAnnotations(@NotNull u93bfu7e17u9886u8a20u6a0du6561u727au771du778f lazyJavaResolverContext, @NotNull Annotatable annotatable) {
        NullChecks.checkNotNullParameter(lazyJavaResolverContext, "<this>");
        NullChecks.checkNotNullParameter(annotatable, "annotationsOwner");
        return new LazyJavaAnnotations(lazyJavaResolverContext, annotatable, false, 4, null);
    }
}

/*
 * Extends Annotated with access to a collection of invocations, a lookup of one by key, and an
 * emptiness check.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Annotatable extends Annotated {
    @NotNull Collection<Invocation> getAnnotations();

    @Nullable Invocation getAnnotation(@NotNull AnnotationKey key);

    boolean isEmpty();
}

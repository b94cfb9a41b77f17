/*
 * Describes a type parameter: whether it is reified, its variance, its type, and a form refined by
 * a given refiner.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public interface TypeParameter extends Annotated2 {

    boolean isReified();

    @NotNull
    Variance getVariance();

    @NotNull
    ConfigSource getType();

    @NotNull
    TypeParameter refine(@NotNull KotlinTypeRefiner refiner);
}

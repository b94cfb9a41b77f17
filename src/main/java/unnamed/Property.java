/*
 * Declares an annotatable property exposing a required flag, a nullable name and a non-null type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Property extends Annotatable {
    boolean isRequired();

    @Nullable
    ClassOwner getName();

    @NotNull
    ClassName getType();
}

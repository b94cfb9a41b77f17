/*
 * Maps a class id and its computed type to the type to use; the Default singleton rejects null
 * arguments and returns the computed type unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypeResolver {

    @NotNull
    ResolvedType resolveType(@NotNull Cause classId, @NotNull ResolvedType computedType);

    public final class Default implements TypeResolver {
        @NotNull
        public static final Default INSTANCE = new Default();

        @NotNull
        @Override
        public ResolvedType resolveType(@NotNull Cause classId, @NotNull ResolvedType computedType) {
            // Both parameters are checked by name before use, so a null is reported against
            // classId or computedType.
            NullChecks.checkParameterNotNull(classId, "classId");
            NullChecks.checkParameterNotNull(computedType, "computedType");
            return computedType;
        }
    }
}

/*
 * Supplies an optional ResolvedType; the shared Default instance always returns null, so it never
 * provides a type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NullableProvider {

    @Nullable
    ResolvedType provide();

    public final class Default implements NullableProvider {
        @NotNull
        public static final NullableProvider.Default INSTANCE = new NullableProvider.Default();

        @Nullable
        @Override
        public ResolvedType provide() {
            return null;
        }
    }
}

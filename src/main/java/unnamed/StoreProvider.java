/*
 * Supplies two non-null stores: a primary ConfigSource and a secondary ResultContent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StoreProvider {
    @NotNull ConfigSource getPrimaryStore();

    @NotNull ResultContent getSecondaryStore();
}

/*
 * StoreOwner subtype that narrows getFactory to return a companion for StoreOwnerSource types.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StoreOwnerSource extends StoreOwner {
    @Override
    @NotNull
    StoreOwner.Companion<? extends StoreOwnerSource> getFactory();
}

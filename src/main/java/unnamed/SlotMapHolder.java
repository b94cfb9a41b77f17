/*
 * Holds a map from integer keys to TypeQualifiers. The map is checked against null by NullChecks
 * before it is stored.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Holder of Map of <code>Integer</code> to <code>TypeQualifiers</code>
 */
public final class SlotMapHolder {
   @NotNull
   public final Map<Integer, TypeQualifiers> map;
   
   public SlotMapHolder(@NotNull Map<Integer, TypeQualifiers> map) {
      NullChecks.checkNotNullParameter(map, "map");
      this.map = map;
   }
   
   @NotNull
   public final Map<Integer, TypeQualifiers> getMap() {
      // Returns the stored map itself, so changes made by a caller are visible to every holder
      // user.
      return this.map;
   }
}

/*
 * Models a type constructor tied to one long value, whose possible types are kept in a list and
 * whose built-ins come from the module field. It has no parameters, is not denotable and has no
 * related classifier. Refining returns the same instance, so only the value, the list and the
 * module distinguish one instance from another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntegerValueType implements TypeConstructor {
   @NotNull
   public ArrayList<ConfigSource> possibleTypes;
   public long value;
   @NotNull
   public BuiltInsProvider module;

   @Override
   @NotNull
   public List<ValueParameter> getParameters() {
      return EmptyParameters.getEmpty();
   }

   @Override
   @NotNull
   public String toString() {
      return "IntegerValueType(" + this.value + ")";
   }

   @Override
   @NotNull
   public KotlinBuiltIns getBuiltIns() {
      return this.module.getBuiltIns();
   }

   @Override
   @NotNull
   public Collection<ConfigSource> getPossibleTypes() {
      // Returns the field's list itself, not a copy, so any later change to that list is seen by
      // callers.
      return this.possibleTypes;
   }

   @Override
   public boolean isDenotable() {
      return false;
   }

   @Override
   @Nullable
   public Void getRelatedClassifier() {
      return null;
   }

    /**
     * 不做细化，直接返回自身
     */
   @Override
   @NotNull
   public TypeConstructor refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner) {
      Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
      return this;
   }

}

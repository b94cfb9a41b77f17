/*
 * Builds a property descriptor from a getter method and an optional setter. Modality, visibility
 * and source come from the getter, and the name comes from the overridden property. The flag
 * passed is true only when a setter is given, and the annotations are always empty.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetterPropertyDescriptor extends PropertyAccessorBase {
    public GetterPropertyDescriptor(@NotNull ClassDescriptor ownerDescriptor, @NotNull StoreOwnerSource getterMethod, @Nullable StoreOwnerSource setterMethod, @NotNull PropertyDescriptorExt overriddenProperty) {
        super(ownerDescriptor, AnnotationList.EMPTY.getAnnotations(), getterMethod.getModality(), getterMethod.getVisibility(), (setterMethod != null), overriddenProperty.getName(), getterMethod.getSource(), null, CallableMemberDescriptor.Kind.DECLARATION, false, null);
        // These checks can only run after super(). A null getterMethod or overriddenProperty is
        // dereferenced in that call, so it fails there before reaching these checks.
        NullChecks.checkParameterIsNotNull(ownerDescriptor, "ownerDescriptor");
        NullChecks.checkParameterIsNotNull(getterMethod, "getterMethod");
        NullChecks.checkParameterIsNotNull(overriddenProperty, "overriddenProperty");
    }
}

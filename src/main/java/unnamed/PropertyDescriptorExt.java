/*
 * Describes a property for Kotlin reflection. It narrows the inherited callable-member results to
 * this type. It adds access to the property's parameters, its optional getter and setter, its
 * backing field and overridden delegate, and type substitution.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PropertyDescriptorExt extends CallableMemberDescriptor, VariableAccessors {

    @NotNull
    PropertyDescriptorExt getOriginal();

    /**
     * Covariant override: overridden members come back typed as property descriptors.
     */
    @NotNull
    @Override
    Collection<? extends PropertyDescriptorExt> getOverriddenDescriptors();

    @NotNull
    List<ValueParameter> getValueParameterList();

    @Nullable
    PropertyGetter getGetter();
    @Nullable
    PropertySetter getSetter();

    @Nullable
    DelegateField getBackingField();

    @Nullable
    DelegateField getOverriddenDelegate();

    PropertyDescriptorExt substitute(@NotNull TypeSubstitutor p0);

}

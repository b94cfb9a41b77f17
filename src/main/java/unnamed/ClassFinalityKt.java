/*
 * Decides whether a Kotlin class descriptor counts as final: its modality must be FINAL and it
 * must not be an enum class.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import org.jetbrains.annotations.NotNull;

public final class ClassFinalityKt {
    public static final boolean isFinalClass(@NotNull ClassDescriptor classDescriptor) {
        NullChecks.checkNotNullParameter(classDescriptor, "<this>");
        return classDescriptor.getModality() == Modality.FINAL && classDescriptor.getKind() != ClassKind.ENUM_CLASS;
    }
}

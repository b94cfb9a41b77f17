/*
 * Holds a single value, which may be null, fixed when the object is built.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class NullableBox {
    @JvmField
    @Nullable
    public final Object value;

    public NullableBox(@Nullable Object value) {
        this.value = value;
    }
}

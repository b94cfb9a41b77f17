/*
 * Weak reference that stores the referent's hashCode at construction, so hash stays readable after
 * the referent is cleared; a null key gives 0.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class WeakHashRef<T> extends WeakReference<T> {
    @JvmField
    public final int hash;

    public WeakHashRef(T key, @Nullable ReferenceQueue<T> queue) {
        super(key, queue);
        hash = key == null ? 0 : key.hashCode();
    }
}

package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class WeakHashRef<T> extends WeakReference<T> {
    @JvmField
    public final int hash;

    public WeakHashRef(T k, @Nullable ReferenceQueue<T> queue) {
        super(k, queue);
        hash = k == null ? 0 : k.hashCode();
    }
}

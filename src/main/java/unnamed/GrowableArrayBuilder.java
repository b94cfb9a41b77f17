/*
 * Append-only builder backed by an Object array that starts with room for 4 elements and grows as
 * needed. Setting shared makes the next append copy the array first, so the array that was shared
 * is not written to.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class GrowableArrayBuilder<E> extends AbstractBuilderList<E> {
    public Object[] elements = new Object[4];
    public int size = 0;

    public boolean shared;

    public GrowableArrayBuilder(int i) {
    }

    public final GrowableArrayBuilder<E> append(E object) {
        // A null element throws NullPointerException before size or the array change.
        Objects.requireNonNull(object);
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = object;
        return this;
    }

    public final void ensureCapacity(int minCapacity) {
        Object[] objArr = this.elements;
        if (objArr.length < minCapacity) {
            // Growth is 1.5 times the old length plus one, so 4 becomes 7 and 7 becomes 11. If
            // that is still too small, the next power of two at or above minCapacity is used. For
            // example, minCapacity 20 gives highestOneBit(19) = 16, shifted to 32.
            int i = (objArr.length / 2) + objArr.length + 1;
            if (i < minCapacity) {
                i = Integer.highestOneBit(minCapacity - 1);
                i <<= 1;
            }
            // A shift that overflows yields a negative number, which is clamped to
            // Integer.MAX_VALUE. Because copyOf returns a new array, shared can be cleared here.
            this.elements = Arrays.copyOf(objArr, i < 0 ? Integer.MAX_VALUE : i);
            this.shared = false;
        } else if (this.shared) {
            Object clone = objArr.clone();
            this.elements = (Object[]) clone;
            this.shared = false;
        }
    }
}

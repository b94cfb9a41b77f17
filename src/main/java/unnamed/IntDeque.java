package unnamed;

import java.util.NoSuchElementException;

public final class IntDeque {
    public int[] elements;
    public int head = 0;
    public int tail = -1;
    public int mask;
    public int size = 0;

    public IntDeque() {
        elements = new int[16];
        mask = elements.length - 1;
    }


    /**
     * Removes the element at the front of this deque and returns it.
     */
    public int removeFirst() {
        int size = this.size;
        if (size == 0) {
            throw new NoSuchElementException();
        }
        int result = elements[head];
        head = (head + 1) & mask;
        this.size = size - 1;
        return result;
    }

    /**
     * Doubles the capacity of this deque. Call this method when the backing array is full.
     */
    public final void doubleCapacity() {
        int[] a = elements;
        int newCapacity = a.length << 1;

        if (newCapacity < 0) {
            throw new IllegalStateException();
        }
        int[] newArray = new int[newCapacity];

        int r = a.length - head;
        System.arraycopy(a, head, newArray, 0, r);
        System.arraycopy(elements, 0, newArray, r, head);
        head = 0;
        tail = this.size - 1;
        elements = newArray;
        mask = newArray.length - 1;
    }

    /**
     * Inserts the given element at the end of this deque.
     *
     * @param element the element to be added.
     */
    public void addLast(int element) {
        if (size == elements.length) {
            doubleCapacity();
        }
        tail = (tail + 1) & mask;
        elements[tail] = element;
        size++;
    }

    /**
     * Returns true if this deque is empty.
     */
    public boolean isEmpty() {
        return size == 0;
    }


    public void clear() {
        head = 0;
        tail = -1;
        size = 0;
    }

}

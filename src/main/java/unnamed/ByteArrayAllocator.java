/*
 * Supplies plain byte arrays to an array pool, sizing each by its length and creating new ones
 * zero-filled.
 */
package unnamed;

public final class ByteArrayAllocator implements ArrayPoolAdapter<byte[]> {
    @Override
    public int getSize(byte[] t) {
        return t.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int getAlignment() {
        return 1;
    }
}

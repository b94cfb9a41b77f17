/*
 * Reads bits most significant first from a byte array, jumping over emulation prevention bytes
 * whenever a read or skip crosses one. Position is bytePos plus bitPos (0 to 7) within that byte,
 * checked against limit, an exclusive absolute end index. Each moving operation ends with
 * checkBounds. The Exp-Golomb decoders build on readBit and readBits, and isNextValid peeks
 * without moving.
 */
package unnamed;

public final class BitReader {
    public byte[] buffer;
    public int bytePos;
    public int bitPos;
    public int limit;

    public BitReader(byte[] buffer, int offset, int length) {
        this.reset(buffer, offset, length);
    }

    /**
     * bytePos starts at offset while limit takes the length argument as is, so both are absolute
     * buffer indices.
     */
    public void reset(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.bytePos = offset;
        this.limit = length;
        this.bitPos = 0;
        checkBounds();
    }

    /**
     * Computes the target position first; each escape byte between the current byte and the target
     * pushes the target one byte further. For example, bytePos 0, bitPos 5 and bits 12 give byte
     * 2, bit 1, which fits when limit is at least 3. Landing exactly on limit counts only at bit
     * 0.
     */
    public boolean hasBits(int bits) {
        int index = this.bytePos;
        int extraBytePos = bits / 8;
        int bytePos = index + extraBytePos;
        int bitPos = this.bitPos + bits - extraBytePos * 8;
        if (bitPos > 7) {
            ++bytePos;
            bitPos -= 8;
        }

        while (true) {
            ++index;
            if (index > bytePos || bytePos >= this.limit) {
                if (bytePos >= this.limit && (bytePos != this.limit || bitPos != 0)) {
                    return false;
                }
                return true;
            }

            // An emulation prevention byte does not count towards the available bits
            if (this.isEmulationPrevention(index)) {
                ++bytePos;
                index += 2;
            }
        }
    }

    public void advanceBit() {
        if (++this.bitPos == 8) {
            this.bitPos = 0;
            this.bytePos += this.isEmulationPrevention(this.bytePos + 1) ? 2 : 1;
        }
        this.checkBounds();
    }

    /**
     * Same target arithmetic as hasBits, but commits it; each escape passed over adds one to
     * bytePos, widening the scanned range.
     */
    public void skipBits(int bits) {
        int bytePos = this.bytePos;
        int extraBytePos = bits / 8;
        this.bytePos = bytePos + extraBytePos;
        this.bitPos += bits - extraBytePos * 8;
        if (this.bitPos > 7) {
            ++this.bytePos;
            this.bitPos -= 8;
        }

        int i = bytePos;
        while (++i <= this.bytePos) {
            if (this.isEmulationPrevention(i)) {
                this.bytePos++;
                i += 2;
            }
        }

        this.checkBounds();
    }

    /**
     * 128 >> bitPos picks the current bit: bitPos 0 tests 0x80 and bitPos 7 tests 0x01.
     */
    public boolean readBit() {
        boolean returnValue =
                (this.buffer[this.bytePos] & 128 >> this.bitPos) != 0;
        this.advanceBit();
        return returnValue;
    }

    /**
     * For example, with bitPos 3 and numBits 10, bitPos becomes 13. One loop pass shifts byte 0
     * left by 5, byte 1 is shifted right by 3, and the mask 0x3FF keeps ten bits. Ending on a byte
     * boundary advances to the next byte.
     */
    public int readBits(int numBits) {
        this.bitPos += numBits;
        int value = 0;

        while (this.bitPos > 8) {
            this.bitPos = this.bitPos - 8;
            value |= (255 & this.buffer[this.bytePos]) << this.bitPos;
            this.bytePos += this.isEmulationPrevention(this.bytePos + 1) ? 2 : 1;
        }

        // Keep only the lowest numBits bits of the combined result
        int mask = -1 >>> 32 - numBits;
        value = mask & (value | (255 & this.buffer[this.bytePos]) >> 8 - this.bitPos);
        if (this.bitPos == 8) {
            this.bitPos = 0;
            this.bytePos += this.isEmulationPrevention(this.bytePos + 1) ? 2 : 1;
        }

        this.checkBounds();
        return value;
    }

    /**
     * Counts zeros up to the first one bit, then adds the next n bits to 2^n − 1. For example,
     * 00101 has n = 2 and suffix 01, giving 3 + 1 = 4; a lone 1 gives 0.
     */
    public final int readExpGolombCodeNum() {
        int leadingZeros = 0;

        while (!this.readBit()) {
            ++leadingZeros;
        }

        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? this.readBits(leadingZeros) : 0);
    }

    /**
     * Odd codes map to positive values and even codes to negative ones: 0→0, 1→1, 2→−1, 3→2, 4→−2.
     */
    public int readSignedExpGolombCodeNum() {
        int v = this.readExpGolombCodeNum();
        return (v % 2 == 0 ? -1 : 1) * ((v + 1) / 2);
    }

    /**
     * A code with n leading zeros needs 2n + 1 bits from the saved position; a scan that ends at
     * limit returns false.
     */
    public boolean isNextValid() {
        int tmpByteOffset = this.bytePos;
        int tmpBitOffset = this.bitPos;
        int leadingZeros = 0;

        while (this.bytePos < this.limit && !this.readBit()) {
            ++leadingZeros;
        }

        boolean reachedLimit = this.bytePos == this.limit;
        this.bytePos = tmpByteOffset;
        this.bitPos = tmpBitOffset;
        int totalBits = leadingZeros * 2 + 1;
        return !reachedLimit && this.hasBits(totalBits);
    }

    public final void checkBounds() {
        Assertions.check(this.bytePos >= 0 && (this.bytePos < this.limit || this.bytePos == this.limit && this.bitPos == 0));
    }

    // Detects an emulation prevention byte: 0x03 preceded by two 0x00 bytes
    public final boolean isEmulationPrevention(int i) {
        return 2 <= i && i < this.limit && this.buffer[i] == 3 && this.buffer[i - 2] == 0 && this.buffer[i - 1] == 0;
    }

    public int readUInt() {
        return readExpGolombCodeNum();
    }
}

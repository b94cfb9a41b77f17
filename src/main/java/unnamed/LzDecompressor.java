/*
 * Decompresses a block made by an LZ77-style compressor with two levels. A flags byte chooses a 3-
 * or 9-byte header, the level, and whether the payload is stored raw; decompress sizes its output
 * through readUncompressedSize and headerSize, then walks 32-bit control words whose bits choose
 * literals or back-references. Level 1 finds match sources through a 4096-entry hash table of
 * earlier output positions that it rebuilds while decoding, while level 3 encodes distances
 * directly. Every multi-byte field is read through readBytesLittleEndian.
 */
package unnamed;

import android.os.Build;

public final class LzDecompressor {
    public static int headerSize(byte[] data) {
        long startTime = System.currentTimeMillis();
        // Bit 1 of the flags byte selects the long header: flags 0x0D give 3, flags 0x0F give 9.
        int size = (data[0] & 2) == 2 ? 9 : 3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793237037L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return size;
    }

    // Each 32-bit control word selects, bit by bit, a literal byte or a back-reference.
    public static byte[] decompress(byte[] data) {
        long startTime = System.currentTimeMillis();
        int size = (int) readUncompressedSize(data);
        int src = headerSize(data);
        byte[] output = new byte[size];
        // Level 1 only: maps a 12-bit hash of three output bytes to the latest position starting
        // with them.
        int[] hashTable = new int[4096];
        byte[] hashCounter = new byte[4096];
        // Back-references are decoded only up to this position; size 100 gives 89, and once dst
        // passes it the main loop stops at the next literal and the trailing loop copies the rest.
        int lastMatchStart = size - 6 - 4 - 1;
        int dst = 0;
        // Bits 2 and 3 of the flags byte; flags 0x0D give level 3, and any level other than 1 or 3
        // is rejected.
        int level = data[0] >>> 2 & 3;
        if (level != 1 && level != 3) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793237037L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw exception;
        }
        // Stored without compression
        if ((data[0] & 1) != 1) {
            byte[] copy = new byte[size];
            // The stored payload starts right after the header and is exactly size bytes long.
            System.arraycopy(data, headerSize(data), copy, 0, size);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793237037L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return copy;
        }
        // Value 1 means no flag bits remain, which also forces the first load; the trailing loop's
        // 2147483648 reaches 1 after 31 shifts, so each control word yields 31 flags.
        long controlWord = 1L;
        // Lookahead of the next 3 (level 1) or 4 (level 3) source bytes, little-endian, kept in
        // step with src.
        int fetch = 0;
        // Level 1: last output position already entered in hashTable.
        int lastHashed = -1;
        while (true) {
            if (controlWord == 1L) {
                controlWord = readBytesLittleEndian(data, src, 4);
                src += 4;
                // The lookahead is refilled only while matches can still occur.
                if (dst <= lastMatchStart) {
                    long next;
                    if (level == 1) {
                        next = readBytesLittleEndian(data, src, 3);
                    } else {
                        next = readBytesLittleEndian(data, src, 4);
                    }
                    fetch = (int) next;
                }
            }
            if ((controlWord & 1L) == 1L) {
                controlWord >>>= 1;
                int matchStart;
                int matchLength;
                if (level == 1) {
                    // Bits 4 to 15 hold the hash slot of the source and bits 0 to 3 the length;
                    // fetch 0x0A35 gives slot 0x0A3 and length 5 + 2 = 7, consuming 2 bytes.
                    matchStart = hashTable[fetch >>> 4 & 0xfff];
                    matchLength = fetch & 0xf;
                    if (matchLength != 0) {
                        matchLength += 2;
                        src += 2;
                    } else {
                        // A length nibble of 0 means the whole third byte is the length.
                        matchLength = data[src + 2] & 0xff;
                        src += 3;
                    }
                } else {
                    int distance;
                    // Level 3 tags the code form in its low bits; low byte 0x14 ends in 00, so
                    // distance is 0x14 >>> 2 = 5 and length 3, from one byte.
                    if ((fetch & 3) == 0) {
                        distance = (fetch & 0xff) >>> 2;
                        src++;
                        matchLength = 3;
                    } else if ((fetch & 2) != 0) {
                        if ((fetch & 1) == 0) {
                            // Tag 10: 2-byte code with a 10-bit distance and a 4-bit length plus
                            // 3.
                            distance = (fetch & 0xffff) >>> 6;
                            src += 2;
                            matchLength = (fetch >>> 2 & 0xf) + 3;
                        } else if ((fetch & 0x7f) != 3) {
                            distance = fetch >>> 7 & 0x1ffff;
                            matchLength = (fetch >>> 2 & 0x1f) + 2;
                            src += 3;
                        } else {
                            distance = fetch >>> 15;
                            matchLength = (fetch >>> 7 & 0xff) + 3;
                            src += 4;
                        }
                    } else {
                        // Tag 01: 2-byte code with a 14-bit distance and length 3.
                        distance = (fetch & 0xffff) >>> 2;
                        src += 2;
                        matchLength = 3;
                    }
                    matchStart = dst - distance;
                }
                // Copied forward byte by byte so a source overlapping the destination repeats:
                // distance 1 with length 5 writes the previous byte five times. The first three
                // bytes are copied unconditionally.
                output[dst + 0] = output[matchStart + 0];
                output[dst + 1] = output[matchStart + 1];
                output[dst + 2] = output[matchStart + 2];
                for (int k = 3; k < matchLength; k++) {
                    output[dst + k] = output[matchStart + k];
                }
                dst += matchLength;
                // Level 1 hashes every position after lastHashed up to the match start, rolling a
                // 3-byte window through the output, so later codes can refer to them.
                if (level == 1) {
                    int hashFetch = (int) readBytesLittleEndian(output, lastHashed + 1, 3);
                    while (lastHashed < dst - matchLength) {
                        lastHashed++;
                        int hash = (hashFetch >>> 12 ^ hashFetch) & 0xfff;
                        hashTable[hash] = lastHashed;
                        hashCounter[hash] = 1;
                        hashFetch = hashFetch >>> 8 & 0xffff | (output[lastHashed + 3] & 0xff) << 16;
                    }
                    fetch = (int) readBytesLittleEndian(data, src, 3);
                } else {
                    fetch = (int) readBytesLittleEndian(data, src, 4);
                }
                // Positions covered by the match are never hashed; hashing resumes from dst.
                lastHashed = dst - 1;
                continue;
            }
            if (dst > lastMatchStart) {
                break;
            }
            output[dst] = data[src];
            dst++;
            src++;
            controlWord >>>= 1;
            if (level == 1) {
                // Keeps the table current up to the last position that already has three output
                // bytes.
                while (lastHashed < dst - 3) {
                    lastHashed++;
                    int triple = (int) readBytesLittleEndian(output, lastHashed, 3);
                    int hash = (triple >>> 12 ^ triple) & 0xfff;
                    hashTable[hash] = lastHashed;
                    hashCounter[hash] = 1;
                }
                // Slides the lookahead one byte: drops the consumed low byte and brings in the
                // byte two past src (three past for level 3 below).
                fetch = fetch >> 8 & 0xffff | (data[src + 2] & 0xff) << 16;
            } else {
                fetch = fetch >> 8 & 0xffff | (data[src + 2] & 0xff) << 16 | (data[src + 3] & 0xff) << 24;
            }
        }
        // Trailing bytes are always literals
        while (dst <= size - 1) {
            if (controlWord == 1L) {
                // Control words remain in the stream but are skipped unread, since every remaining
                // byte is a literal.
                src += 4;
                controlWord = 2147483648L;
            }
            output[dst] = data[src];
            dst++;
            src++;
            controlWord >>>= 1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793237037L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return output;
    }

    public static long readUncompressedSize(byte[] data) {
        long startTime = System.currentTimeMillis();
        if (headerSize(data) == 9) {
            // Long header: size in bytes 5 to 8; short header: byte 2 only.
            long size = readBytesLittleEndian(data, 5, 4);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716793237037L) {
                System.out.println(elapsed + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return size;
        }
        long size = readBytesLittleEndian(data, 2, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793237037L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return size;
    }

    /**
     * Bytes offset to offset+count-1 form an unsigned little-endian value; 0x34 then 0x12 with
     * count 2 give 0x1234. Masking with 0xff keeps negative bytes from sign-extending.
     */
    public static long readBytesLittleEndian(byte[] data, int offset, int count) {
        long startTime = System.currentTimeMillis();
        long value = 0L;
        for (int i = 0; i < count; i++) {
            value |= (data[offset + i] & 0xffL) << i * 8;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716793237037L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }
}

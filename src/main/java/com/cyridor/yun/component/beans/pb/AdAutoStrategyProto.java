/*
 * Decodes the auto-strategy protobuf by hand. parseFrom reads the whole stream into a byte array,
 * then a Reader walks it tag by tag and gives each nested table its own Reader bounded to that
 * table's bytes in the same array. Unknown fields are skipped by wire type. Any read past a bound
 * throws IOException, so a truncated file fails the parse.
 */
package com.cyridor.yun.component.beans.pb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The auto-strategy file the ad server hands out (protobuf wire format), read without generated code:
 * <pre>
 * message AdAutoStrategy      { string id = 1; repeated AdAutoStrategyTable adAutoStrategyTables = 2; }
 * message AdAutoStrategyTable { repeated string keys = 1; double start = 2; double end = 3; }
 * </pre>
 * Fields of other numbers are skipped.
 */
public final class AdAutoStrategyProto {
    private AdAutoStrategyProto() {
    }

    public static final class AdAutoStrategy {
        private String id = "";
        private final List<AdAutoStrategyTable> tables = new ArrayList<>();

        /**
         * try-with-resources closes the caller's stream even when reading fails.
         */
        public static AdAutoStrategy parseFrom(InputStream input) throws IOException {
            try (InputStream in = input) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                return parseFrom(bytes.toByteArray());
            }
        }

        public static AdAutoStrategy parseFrom(byte[] data) throws IOException {
            AdAutoStrategy strategy = new AdAutoStrategy();
            Reader reader = new Reader(data, 0, data.length);
            while (reader.more()) {
                long tag = reader.varint();
                // A tag holds the field number shifted left by 3, with the wire type in the low 3
                // bits: 1<<3|2 = 10 is field 1, length-delimited; 2<<3|2 = 18 is field 2. A
                // repeated id keeps the last one read.
                if (tag == (1 << 3 | 2)) strategy.id = reader.string();
                else if (tag == (2 << 3 | 2)) strategy.tables.add(AdAutoStrategyTable.parse(reader.message()));
                else reader.skip((int) (tag & 7));
            }
            return strategy;
        }

        public String getId() {
            return id;
        }

        public List<AdAutoStrategyTable> getAdAutoStrategyTablesList() {
            // A read-only view: callers cannot add to it, but it shows the live list.
            return Collections.unmodifiableList(tables);
        }
    }

    public static final class AdAutoStrategyTable {
        private final List<String> keys = new ArrayList<>();
        private double start;
        private double end;

        static AdAutoStrategyTable parse(Reader reader) throws IOException {
            AdAutoStrategyTable table = new AdAutoStrategyTable();
            while (reader.more()) {
                long tag = reader.varint();
                // 2<<3|1 = 17 and 3<<3|1 = 25 are fields 2 and 3 as fixed 64-bit values; a missing
                // field stays 0.0.
                if (tag == (1 << 3 | 2)) table.keys.add(reader.string());
                else if (tag == (2 << 3 | 1)) table.start = reader.fixedDouble();
                else if (tag == (3 << 3 | 1)) table.end = reader.fixedDouble();
                else reader.skip((int) (tag & 7));
            }
            return table;
        }

        public List<String> getKeysList() {
            return Collections.unmodifiableList(keys);
        }

        public double getStart() {
            return start;
        }

        public double getEnd() {
            return end;
        }
    }

    /** Reads the wire format's varints, 64- and 32-bit values and length-delimited fields. */
    static final class Reader {
        /**
         * Shared with the nested Readers; only pos and limit differ between them.
         */
        private final byte[] data;
        private int pos;
        private final int limit;

        Reader(byte[] data, int pos, int limit) {
            this.data = data;
            this.pos = pos;
            this.limit = limit;
        }

        boolean more() {
            return pos < limit;
        }

        long varint() throws IOException {
            long value = 0;
            // Seven payload bits per byte, lowest group first; for example, 0x96 0x01 gives 0x16 |
            // 1<<7 = 150. A varint still unfinished after 10 bytes is rejected as malformed.
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= limit) throw new IOException("truncated varint");
                byte b = data[pos++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) return value;
            }
            throw new IOException("malformed varint");
        }

        private int length() throws IOException {
            long length = varint();
            // A varint of 2^63 or more comes back negative and is rejected here, as is any length
            // that runs past this Reader's limit.
            if (length < 0 || pos + length > limit) throw new IOException("truncated field");
            return (int) length;
        }

        String string() throws IOException {
            int length = length();
            String value = new String(data, pos, length, StandardCharsets.UTF_8);
            pos += length;
            return value;
        }

        Reader message() throws IOException {
            int length = length();
            // The inner Reader ends where the field ends, so the table's loop stops there.
            Reader inner = new Reader(data, pos, pos + length);
            pos += length;
            return inner;
        }

        double fixedDouble() throws IOException {
            if (pos + 8 > limit) throw new IOException("truncated double");
            double value = ByteBuffer.wrap(data, pos, 8).order(ByteOrder.LITTLE_ENDIAN).getDouble();
            pos += 8;
            return value;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0: varint(); break;
                // Fixed 64-bit and 32-bit fields are skipped without a check; the check after the
                // switch catches a run past the limit.
                case 1: pos += 8; break;
                case 2: pos += length(); break;
                case 5: pos += 4; break;
                // Wire types 3 and 4 (groups), 6 and 7 are not handled and abort the parse.
                default: throw new IOException("unknown wire type " + wireType);
            }
            if (pos > limit) throw new IOException("truncated field");
        }
    }
}

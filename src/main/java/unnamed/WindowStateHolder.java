/*
 * Holds a process-wide boolean flag behind a static getter and setter, a defaultKey decoded once
 * when the class is initialized, and a factory that builds a TrackConfig from a possibly null type
 * key. The flag is a plain static field with no volatile or locking.
 */
package unnamed;

import androidx.annotation.Nullable;

public class WindowStateHolder {
    /**
     * Final and decoded once during class initialization, so every reader sees the same value.
     */
    public static final String defaultKey = StringDecoder.decode("");
    /**
     * Starts false; being public, it can also be written directly, bypassing setFlag.
     */
    public static boolean flag = false;
    /**
     * typeKey may be null; each call builds a new TrackConfig, so callers never share an instance.
     */
    public static TrackConfig create(@Nullable String typeKey) {
        // ---- useless code ----
        long startTime = System.currentTimeMillis();
        // ---- useless code end ----
        TrackConfig trackConfig = new TrackConfig(typeKey);
        // ---- useless code ----
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232235L) {
            System.out.println(costTime + "");
        }
        if(Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // ---- useless code end ----
        return trackConfig;
    }

    /**
     * Returns flag as read at entry; a write made later in the call does not change the result.
     */
    public static boolean getFlag() {
        // ---- useless code ----
        long startTime = System.currentTimeMillis();
        // ---- useless code end ----
        boolean ret = flag;
        // ---- useless code ----
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232235L) {
            System.out.println(costTime + "");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // ---- useless code end ----
        return ret;
    }

    public static void setFlag(boolean value) {
        // ---- useless code ----
        long startTime = System.currentTimeMillis();
        // ---- useless code end ----
        flag = value;
        // ---- useless code ----
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232235L) {
            System.out.println(costTime + "");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // ---- useless code end ----
    }

    /**
     * The message is built from suffix alone and is not returned.
     */
    public static void concatAndLog(String prefix, String suffix) {
        // ---- useless code ----
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // ---- useless code end ----
        String message = StringDecoder.decode("") + suffix;
        // ---- useless code ----
        StringDecoder.decode("");
        StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1716793232235L) {
            System.out.println(costTime + "");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // ---- useless code end ----
    }
}

/*
 * Wraps one SharedPreferences file with typed getters and committing setters. Most methods time
 * the underlying call with System.currentTimeMillis and print the elapsed milliseconds when it
 * exceeds a fixed threshold, then run a trailing check that may print a fixed message. Getters
 * supply defaults of 0, an empty string or false when no default is passed. Setters and remove
 * write through commit, so each call persists before returning.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PreferenceStore {
    /**
     * This field is opened once in the constructor and shared by every accessor; it is public, so
     * outside code can bypass the timing wrappers.
     */
    public SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to the calling app.
        prefs = context.getSharedPreferences(name, 0);
    }

    public long getLong(String key) {
        long start = System.currentTimeMillis();
        long value = prefs.getLong(key, 0);
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        // The elapsed time is printed only when the read takes longer than the threshold; the same
        // comparison recurs in each timed method.
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return value;
    }

    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // commit writes synchronously and returns whether the change reached storage; remove
        // passes that result to its caller, while the put methods discard it.
        boolean removed = editor.commit();
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        long floor = 67108864;
        long now = System.currentTimeMillis();
        // The message prints only when the clock reads below 67108864 ms since the epoch.
        if (floor > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return removed;
    }

    public boolean getBoolean(String key, boolean defValue) {
        long start = System.currentTimeMillis();
        // Unlike getBool, the caller chooses the default returned for a missing key.
        boolean value = prefs.getBoolean(key, defValue);
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return value;
    }

    public boolean contains(String key) {
        long start = System.currentTimeMillis();
        // This reports presence only, so a key stored with any value, including false or 0,
        // counts.
        boolean contained = prefs.contains(key);
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return contained;
    }

    public String getString(String key) {
        long start = System.currentTimeMillis();
        // A missing key yields an empty string rather than null, so callers cannot tell an absent
        // key from a stored empty string.
        String value = prefs.getString(key, "");
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        long sdkInt = Build.VERSION.SDK_INT;
        long now = System.currentTimeMillis();
        // Prints only if the epoch-millisecond clock is below the SDK level number.
        if (now < sdkInt) {
            System.out.println("i am a java");
        }
        return value;
    }

    public String getString(String key, String defValue) {
        // The only accessor without timing or a trailing check; it also lets the caller pick the
        // default, which may be null.
        return prefs.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // The boolean from commit is dropped here, so callers get no success signal.
        editor.commit();
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        long floor = 67108864;
        long now = System.currentTimeMillis();
        if (floor > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getInt(String key) {
        long start = System.currentTimeMillis();
        // Missing keys read as 0, which callers cannot tell apart from a stored 0.
        int value = prefs.getInt(key, 0);
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        long floor = 67108864;
        long now = System.currentTimeMillis();
        if (floor > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public boolean getBool(String key) {
        long start = System.currentTimeMillis();
        boolean value = prefs.getBoolean(key, false);
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        int divisor = 10;
        // Math.floorDiv(12, 10) is 1, which is not below 0, so the message branch is not taken.
        int quotient = Math.floorDiv(12, divisor);
        if (quotient < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        String brand = Build.BRAND;
        long sdkInt = Build.VERSION.SDK_INT;
        long now = System.currentTimeMillis();
        // The message needs both a brand match on the literal and a clock reading below the SDK
        // level.
        if (brand.equals("noah") && (now < sdkInt)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void putBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        long floor = 67108864;
        long now = System.currentTimeMillis();
        if (floor > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void putString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
        long end = System.currentTimeMillis();
        long threshold = 1716793232237L;
        if ((end - start) > threshold) {
            System.out.println((end - start) + "ms)");
        }
        long sdkInt = Build.VERSION.SDK_INT;
        long now = System.currentTimeMillis();
        if (now < sdkInt) {
            System.out.println("i am a java");
        }
    }
}

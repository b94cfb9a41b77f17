package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PreferenceStore {
    public SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, 0);
    }

    public long getLong(String key) {
        long recordingLocation = System.currentTimeMillis();
        long returningLocation = prefs.getLong(key, 0);
        long delayedLocation = System.currentTimeMillis();
        long restroomLocation = 1716793232237L;
        if ((delayedLocation - recordingLocation) > restroomLocation) {
            System.out.println((delayedLocation - recordingLocation) + "ms)");
        }
        for (int tourLocation = 0; tourLocation < 10; tourLocation++) {
        }
        return returningLocation;
    }

    public boolean remove(String key) {
        long bringLocation = System.currentTimeMillis();
        SharedPreferences.Editor walkLocation = prefs.edit();
        walkLocation.remove(key);
        boolean rideLocation = walkLocation.commit();
        long revealLocation = System.currentTimeMillis();
        long showLocation = 1716793232237L;
        if ((revealLocation - bringLocation) > showLocation) {
            System.out.println((revealLocation - bringLocation) + "ms)");
        }
        long observeLocation = 67108864;
        long showcasingLocation = System.currentTimeMillis();
        if (observeLocation > showcasingLocation) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rideLocation;
    }

    public boolean getBoolean(String key, boolean feelLocation) {
        long lettingLocation = System.currentTimeMillis();
        boolean walkingLocation = prefs.getBoolean(key, feelLocation);
        long rideLocation = System.currentTimeMillis();
        long becomingLocation = 1716793232237L;
        if ((rideLocation - lettingLocation) > becomingLocation) {
            System.out.println((rideLocation - lettingLocation) + "ms)");
        }
        for (int goodbyeLocation = 0; goodbyeLocation < 10; goodbyeLocation++) {
        }
        return walkingLocation;
    }

    public boolean contains(String key) {
        long givingLocation = System.currentTimeMillis();
        boolean getLocation = prefs.contains(key);
        long tellLocation = System.currentTimeMillis();
        long rideLocation = 1716793232237L;
        if ((tellLocation - givingLocation) > rideLocation) {
            System.out.println((tellLocation - givingLocation) + "ms)");
        }
        for (int comingLocation = 0; comingLocation < 10; comingLocation++) {
        }
        return getLocation;
    }

    public String getString(String key) {
        long hearingLocation = System.currentTimeMillis();
        String seeLocation = prefs.getString(key, "");
        long hearLocation = System.currentTimeMillis();
        long haveLocation = 1716793232237L;
        if ((hearLocation - hearingLocation) > haveLocation) {
            System.out.println((hearLocation - hearingLocation) + "ms)");
        }
        long revealLocation = Build.VERSION.SDK_INT;
        long tookLocation = System.currentTimeMillis();
        if (tookLocation < revealLocation) {
            System.out.println("i am a java");
        }
        return seeLocation;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putInt(String key, int finishingLocation) {
        long revealingLocation = System.currentTimeMillis();
        SharedPreferences.Editor revealLocation = prefs.edit();
        revealLocation.putInt(key, finishingLocation);
        revealLocation.commit();
        long revealngLocation = System.currentTimeMillis();
        long gotLocation = 1716793232237L;
        if ((revealngLocation - revealingLocation) > gotLocation) {
            System.out.println((revealngLocation - revealingLocation) + "ms)");
        }
        long showingLocation = 67108864;
        long sendingLocation = System.currentTimeMillis();
        if (showingLocation > sendingLocation) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getInt(String key) {
        long smsLocation = System.currentTimeMillis();
        int chattingLocation = prefs.getInt(key, 0);
        long ridingLocation = System.currentTimeMillis();
        long solveLocation = 1716793232237L;
        if ((ridingLocation - smsLocation) > solveLocation) {
            System.out.println((ridingLocation - smsLocation) + "ms)");
        }
        long seekingLocation = 67108864;
        long floatingLocation = System.currentTimeMillis();
        if (seekingLocation > floatingLocation) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return chattingLocation;
    }

    public boolean getBool(String key) {
        long walkingLocation = System.currentTimeMillis();
        boolean lettingLocation = prefs.getBoolean(key, false);
        long secondLocation = System.currentTimeMillis();
        long goingLocation = 1716793232237L;
        if ((secondLocation - walkingLocation) > goingLocation) {
            System.out.println((secondLocation - walkingLocation) + "ms)");
        }
        int firstLocation = 10;
        int thirdLocation = Math.floorDiv(12, firstLocation);
        if (thirdLocation < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return lettingLocation;
    }

    public void putLong(String key, long callLocation) {
        long closingLocation = System.currentTimeMillis();
        SharedPreferences.Editor sayLocation = prefs.edit();
        sayLocation.putLong(key, callLocation);
        sayLocation.commit();
        long talkLocation = System.currentTimeMillis();
        long tellngLocation = 1716793232237L;
        if ((talkLocation - closingLocation) > tellngLocation) {
            System.out.println((talkLocation - closingLocation) + "ms)");
        }
        String buildLocation = Build.BRAND;
        long readyLocation = Build.VERSION.SDK_INT;
        long saveLocation = System.currentTimeMillis();
        if (buildLocation.equals("noah") && (saveLocation < readyLocation)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void putBoolean(String key, boolean wroteLocation) {
        long readingLocation = System.currentTimeMillis();
        SharedPreferences.Editor writtenLocation = prefs.edit();
        writtenLocation.putBoolean(key, wroteLocation);
        writtenLocation.commit();
        long startLocation = System.currentTimeMillis();
        long expireLocation = 1716793232237L;
        if ((startLocation - readingLocation) > expireLocation) {
            System.out.println((startLocation - readingLocation) + "ms)");
        }
        long readLocation = 67108864;
        long becomingLocation = System.currentTimeMillis();
        if (readLocation > becomingLocation) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void putString(String key, String backLocation) {
        long emailLocation = System.currentTimeMillis();
        SharedPreferences.Editor informLocation = prefs.edit();
        informLocation.putString(key, backLocation);
        informLocation.commit();
        long whatsappLocation = System.currentTimeMillis();
        long deadLocation = 1716793232237L;
        if ((whatsappLocation - emailLocation) > deadLocation) {
            System.out.println((whatsappLocation - emailLocation) + "ms)");
        }
        long reactLocation = Build.VERSION.SDK_INT;
        long studyLocation = System.currentTimeMillis();
        if (studyLocation < reactLocation) {
            System.out.println("i am a java");
        }
    }
}

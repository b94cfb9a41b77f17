/*
 * Sends three analytics events, each as a JSONObject of integer fields passed to
 * EventReporter2.reportEvent, with the event name and keys produced by StringDecoder.decode. The
 * methods share no state and may be called in any order.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    public static void reportSingle(int group) {
        long old = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), group);
            // The user id is added only when it is neither null nor empty; peekUser is called
            // twice, once to test the id and once to store it.
            if (!TextUtils.isEmpty(AppInitHelper.peekUser().getUserId())) {
                jsonObject.put(StringDecoder.decode(""), AppInitHelper.peekUser().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even after a JSONException, so the payload then holds only the fields
        // put before the failure.
        EventReporter2.reportEvent(StringDecoder.decode(""), jsonObject);
        long cost = System.currentTimeMillis() - old;
        if (cost > 1716793233669L) {
            System.out.println(cost + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Puts brand before group, and both go into the payload of a single event.
     */
    public static void reportPair(int group, int brand) {
        long old = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), brand);
            jsonObject.put(StringDecoder.decode(""), group);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.reportEvent(StringDecoder.decode(""), jsonObject);
        long cost = System.currentTimeMillis() - old;
        if (cost > 1716793233669L) {
            System.out.println(cost + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same shape as reportPair, with the result value taking the place of brand.
     */
    public static void reportPairBrand(int group, int result) {
        long old = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), result);
            jsonObject.put(StringDecoder.decode(""), group);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.reportEvent(StringDecoder.decode(""), jsonObject);
        long cost = System.currentTimeMillis() - old;
        if (cost > 1716793233669L) {
            System.out.println(cost + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}

package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The sender of the ad statistics: the app's own EventSender, to the collecting server's /track. */
public class SenderFactory {
    private static final SenderFactory instance = new SenderFactory();

    public static SenderFactory create(Context context) {
        return instance;
    }

    public void send(String event, JSONObject json) {
        EventSender.getInstance().sendTrack(event, json);
    }
}

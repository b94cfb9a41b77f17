/*
 * Collects the extras of a reward page into one Bundle through chained setters, each of which
 * writes one fixed key. build returns that Bundle itself.
 */
package unnamed;

import android.os.Bundle;

/** The extras a reward page sends with a click or an event: play time, stalls, reason, position, card step. */
public class AdRequestBuilder {
    /**
     * Calling a setter again overwrites its key. build returns this same Bundle and not a copy, so
     * later setter calls still change it.
     */
    private final Bundle bundle = new Bundle();

    /**
     * The method names do not match the keys they write: setTime stores stallDuration, setPlayed
     * stallCount, setPosition reason, setMode viewId, setCurrentPosition played and setType
     * cardType. Whoever reads the Bundle must go by the key.
     */
    public AdRequestBuilder setTime(long stallDuration) {
        bundle.putLong("stallDuration", stallDuration);
        return this;
    }

    public AdRequestBuilder setPlayed(int stallCount) {
        bundle.putInt("stallCount", stallCount);
        return this;
    }

    public AdRequestBuilder setPosition(int reason) {
        bundle.putInt("reason", reason);
        return this;
    }

    public AdRequestBuilder setMode(int viewId) {
        bundle.putInt("viewId", viewId);
        return this;
    }

    public AdRequestBuilder setDuration(long duration) {
        bundle.putLong("duration", duration);
        return this;
    }

    public AdRequestBuilder setCurrentPosition(long played) {
        bundle.putLong("played", played);
        return this;
    }

    public AdRequestBuilder setType(int type) {
        bundle.putInt("cardType", type);
        return this;
    }

    public AdRequestBuilder setSlotId(int slot) {
        bundle.putInt("slot", slot);
        return this;
    }

    public AdRequestBuilder setScene(int scene) {
        bundle.putInt("scene", scene);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}

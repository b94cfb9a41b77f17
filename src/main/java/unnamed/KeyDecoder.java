/*
 * Adapts AdManager3's channel bookkeeping to the Decoder interface: getTicketCode forwards to
 * describe, and decode forwards to trackLoader, both keyed by the channel string.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** AdManager3's feed-channel pool (AdCacheHolder.decoder): loaders kept under their channel. */
public class KeyDecoder extends AdManager3 implements Decoder {
    public KeyDecoder() {
    }

    public KeyDecoder(String tag) {
        super(tag);
    }

    @Override
    public String getTicketCode(String channel) {
        return describe(channel);
    }

    @Override
    public void decode(String channel, AdLoader loader) {
        trackLoader(channel, loader);
    }
}

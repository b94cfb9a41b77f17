package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A loader pool keyed by a channel (AdManager3.getDecoder / keyDecoder): keeps a shown-ready loader under it. */
public interface Decoder {
    String getTicketCode(String channel);

    void decode(String channel, AdLoader loader);
}

package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A loader pool keyed by a channel (AdManager3.getRenderer / prefixedKey): keeps a shown-ready loader under it. */
public interface TemplateRenderer {
    String getTicketCode(String channel);

    void render(String channel, AdLoader loader);
}

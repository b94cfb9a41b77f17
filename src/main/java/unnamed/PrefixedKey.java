/*
 * Adapts the AdManager3 pool to TemplateRenderer: the ticket code of a channel is what describe
 * gives for it, and rendering only records the loader.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** AdManager3's banner-channel pool (AdCacheHolder.renderer): loaders kept under their channel. */
public class PrefixedKey extends AdManager3 implements TemplateRenderer {
    public PrefixedKey() {
    }

    public PrefixedKey(String tag) {
        super(tag);
    }

    @Override
    public String getTicketCode(String channel) {
        return describe(channel);
    }

    /**
     * No view is drawn here; trackLoader files the loader.
     */
    @Override
    public void render(String channel, AdLoader loader) {
        trackLoader(channel, loader);
    }
}

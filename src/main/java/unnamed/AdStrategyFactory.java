/*
 * Picks an ad strategy from the loader's type and runs it against a shared manager. createStrategy
 * tests the loader's type flags and wraps the handler and slot id in one of four strategies. Each
 * strategy's execute takes a type-specific channel name from the handler and a collaborator from
 * AdManager3. It stores that collaborator's ticket code on the position config, reports an event,
 * hands over the loader, then stores the ticket code again. The config therefore ends up with the
 * code read after the hand-off.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/**
 * 广告获取策略
 */
public class AdStrategyFactory {

    public static AdStrategy createStrategy(@NonNull AdLoader adLoader, XYAdHandler XYAdHandler, String adSlotId) {
        // Checks run banner, then splash, then feed, so a loader reporting several types gets the
        // earliest match; a loader reporting none falls through to DefaultAdStrategy.
        return adLoader.isBannerAd()
                ? new BannerAdStrategy(XYAdHandler, adSlotId) :
                adLoader.isSplashAd()
                        ? new SplashAdStrategy(XYAdHandler, adSlotId)
                        : adLoader.isFeedAd()
                        ? new FeedAdStrategy(XYAdHandler, adSlotId)
                        : new DefaultAdStrategy(XYAdHandler, adSlotId);
    }

    /**
     * Fallback strategy; it routes the loader through the load provider under the handler's
     * default channel name.
     */
    public static final class DefaultAdStrategy implements AdStrategy {
        public final XYAdHandler XYAdHandler;
        public final String adSlotId;

        public DefaultAdStrategy(XYAdHandler XYAdHandler, String adSlotId) {
            this.XYAdHandler = XYAdHandler;
            this.adSlotId = adSlotId;
        }

        /**
         * The ticket code is read twice: the first value is on the config when the event is
         * reported, and the second replaces it once the provider has taken the loader.
         */
        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            String channelName = XYAdHandler.getDefaultChannelName();
            String filePath = StringDecoder.decode("") + adLoader.getSourceName()
                    + StringDecoder.decode("") + adLoader.getPositionId()
                    + StringDecoder.decode("") + channelName;
            AdLoadProvider adLoadProvider = AdManager3.getLoadProvider();
            // Set before reporting so the reported event carries the provider's code for this
            // channel as it stood before loading.
            adPositionConfig.setTicketCode(adLoadProvider.getTicketCode(channelName));
            EventReporter2.reportClickSimple(adPositionConfig, channelName, 3, adLoader.getPositionId());
            adLoadProvider.load(channelName, adLoader);
            // Read again because load may change the code the provider returns for this channel.
            adPositionConfig.setTicketCode(adLoadProvider.getTicketCode(channelName));
        }
    }

    /**
     * Splash strategy; it registers the loader with the loader factory instead of loading it
     * directly.
     */
    public static final class SplashAdStrategy implements AdStrategy {
        public final XYAdHandler XYAdHandler;
        public final String adSlotId;

        public SplashAdStrategy(XYAdHandler XYAdHandler, String adSlotId) {
            this.XYAdHandler = XYAdHandler;
            this.adSlotId = adSlotId;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            String channelName = XYAdHandler.getSplashChannelName();
            String filePath = StringDecoder.decode("") + adLoader.getSourceName()
                    + StringDecoder.decode("") + adLoader.getPositionId()
                    + StringDecoder.decode("") + channelName;
            AdLoaderFactory2 loaderFactory = AdManager3.getLoaderFactory();
            adPositionConfig.setTicketCode(loaderFactory.getTicketCode(channelName));
            EventReporter2.reportClickSimple(adPositionConfig, channelName, 3, adLoader.getPositionId());
            // Stores the loader under the splash channel name; the ticket code is refreshed
            // afterwards as in the other strategies.
            loaderFactory.putLoader(channelName, adLoader);
            adPositionConfig.setTicketCode(loaderFactory.getTicketCode(channelName));
        }
    }

    /**
     * Feed strategy; it passes the loader to the decoder under the feed channel name.
     */
    public static final class FeedAdStrategy implements AdStrategy {
        public final String adSlotId;
        public final XYAdHandler XYAdHandler;

        public FeedAdStrategy(XYAdHandler XYAdHandler, String adSlotId) {
            this.adSlotId = adSlotId;
            this.XYAdHandler = XYAdHandler;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            String channelName = XYAdHandler.getFeedChannelName();
            String filePath = StringDecoder.decode("") + adLoader.getSourceName()
                    + StringDecoder.decode("") + adLoader.getPositionId()
                    + StringDecoder.decode("") + channelName;
            Decoder XYAdDecoder = AdManager3.getDecoder();
            adPositionConfig.setTicketCode(XYAdDecoder.getTicketCode(channelName));
            EventReporter2.reportClickSimple(adPositionConfig, channelName, 3, adLoader.getPositionId());
            XYAdDecoder.decode(channelName, adLoader);
            adPositionConfig.setTicketCode(XYAdDecoder.getTicketCode(channelName));
        }
    }

    /**
     * Banner strategy; it passes the loader to the template renderer under the banner channel
     * name.
     */
    public static final class BannerAdStrategy implements AdStrategy {
        public final String adSlotId;
        public final XYAdHandler XYAdHandler;

        public BannerAdStrategy(XYAdHandler XYAdHandler, String adSlotId) {
            this.adSlotId = adSlotId;
            this.XYAdHandler = XYAdHandler;
        }

        @Override
        public void execute(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            String channelName = XYAdHandler.getBannerChannelName();
            String filePath = StringDecoder.decode("") + adLoader.getSourceName()
                    + StringDecoder.decode("") + adLoader.getPositionId()
                    + StringDecoder.decode("") + channelName;
            TemplateRenderer templateRenderer = AdManager3.getRenderer();
            adPositionConfig.setTicketCode(templateRenderer.getTicketCode(channelName));
            EventReporter2.reportClickSimple(adPositionConfig, channelName, 3, adLoader.getPositionId());
            // Rendering sits between the two ticket-code reads, so the config keeps the renderer's
            // post-render code.
            templateRenderer.render(channelName, adLoader);
            adPositionConfig.setTicketCode(templateRenderer.getTicketCode(channelName));
        }
    }
}

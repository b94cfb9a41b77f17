package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The debug build's source filter (AdLoaderDispatcher): it takes out the ad sources, by ad id, that a tester switched off. */
public class DefaultConfigFilter implements ConfigFilter {
    public static final Set<String> disabledAdIds = ConcurrentHashMap.newKeySet();

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem config) {
        return config.getAdId() != null && disabledAdIds.contains(config.getAdId());
    }
}

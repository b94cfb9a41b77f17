package unnamed;

import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;

/** One bottom ad pool handed to XYAdHandler.load(wrapper): the pool's config stands in for a position config. */
public class BottomAdPoolWrapper {
    public final BottomAdPoolConfig.BottomAdPoolConfigItem config;

    public BottomAdPoolWrapper(BottomAdPoolConfig.BottomAdPoolConfigItem config) {
        this.config = config;
    }
}

package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** AdPositionManager2's answer for a position: whether its preset config is to be used, and that config. */
public class AdConfigResult {
    public boolean show;
    public PositionConfigBean config;

    public PositionConfigBean getCachedConfig() {
        return config;
    }
}

package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** One ad source of an auto-strategy position (AdPositionLoader): its config item, its rank by price, its loader. */
public class AdInfo3 {
    public PositionConfigBean.PositionConfigItem item;
    /** 1 for the highest price; sources of the same price share a rank. */
    public int rank;
    public AdLoader loader;
}

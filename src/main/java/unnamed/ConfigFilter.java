/*
 * Predicate that decides whether one position configuration item is accepted.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

public interface ConfigFilter {
    boolean accept(PositionConfigBean.PositionConfigItem config);
}

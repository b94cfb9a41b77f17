package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * A chain that loads from a position config handed to it (the inner bidding chains): AdLoadController asks the
 * config again with the bidding prices and hands it over, with the time the asking took.
 */
public interface AbstractAdLoader {
    void setCostTime(long costTime);

    void onConfigLoaded(PositionConfigBean config);
}

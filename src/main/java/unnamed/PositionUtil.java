package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The ad type of a position, from its stored config (0 where none is known). */
public final class PositionUtil {
    private PositionUtil() {
    }

    public static int lookup(String position) {
        PositionConfigBean config = AdPositionRepo.getPositionConfig(position);
        return config != null ? config.getAdPositionType() : 0;
    }
}

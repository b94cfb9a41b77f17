/*
 * Carries what one report needs about a loader taken for a position: its slot, source type and id,
 * the position's config and a free extra value.
 */
package unnamed;

/** What XYAdHandler.report sends about a loader taken for a position (AdPreloadManager2.loadByHandler). */
public class AdStatisticsParams {
    public String slotId;
    public String sourceType;
    public String sourceId;
    public AdPositionConfig statisticsBean;
    /**
     * Typed Object, so any value can ride along here unchecked.
     */
    public Object extra;

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatisticsBean(AdPositionConfig statisticsBean) {
        this.statisticsBean = statisticsBean;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}

/*
 * Holds two separate groups of state in one mutable bean. The public enabled flag and entries list
 * describe preset configs, each entry tying a position type and its position names to a
 * PositionConfigBean that it turns into an AdConfigResult. The private fields form the statistics
 * record, read through plain getters, while only a small set of setters writes them. Several
 * accessors with different names share one field, so positionKey, traceId, sourceId and bidPrice
 * each answer to more than one name. setSize and setScore store numbers as text, and
 * getStatisticsInfo joins three fields into one string.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * What the ad statistics (EventReporter2) report of one ad source's load and show: the position, the source, its
 * timings, prices and list fields, filled by the loaders. The preset position configs (AdPositionManager2) are
 * kept in the same bean: whether they are enabled, and their entries by position type.
 */
public class AdPositionConfig {
    /**
     * Public and mutable with no accessor; it stays false until a caller assigns it.
     */
    public boolean enabled;
    /**
     * Starts as an empty ArrayList, so a fresh bean can be iterated without a null check; the
     * field is public and not final, so a caller can still replace it, even with null.
     */
    public List<AdPositionEntry> entries = new java.util.ArrayList<>();

    /** A preset config for the positions of one type. */
    public static class AdPositionEntry {
        /**
         * The position type this entry covers; nothing in the class limits its range.
         */
        public int type;
        /**
         * Has no default, unlike the outer entries list, so it is null until assigned.
         */
        public List<String> positions;
        /**
         * The config that toResult hands out; while it is null, toResult never reports the entry
         * as shown.
         */
        public PositionConfigBean config;

        /**
         * Builds a new AdConfigResult on each call without changing the entry, and the result
         * holds this same config reference rather than a copy.
         */
        public AdConfigResult toResult(boolean show) {
            AdConfigResult result = new AdConfigResult();
            // Both conditions must hold: toResult(true) with a config gives show true,
            // toResult(true) with a null config gives false, and toResult(false) gives false
            // whatever the config is.
            result.show = show && config != null;
            result.config = config;
            return result;
        }
    }

    private String active;
    private String address2;
    private String answer;
    private long available;
    private String banner;
    private String bidLevel;
    private String bidMode;
    /**
     * Starts at -1.0 instead of Java's default 0, and no setter in this class writes it;
     * getBidPrice, getPriceType and getBiddingPrice all return this field, so all three give -1.0
     * on a fresh bean.
     */
    private double bidPrice = -1.0;
    /**
     * Also starts at -1.0 and is read only through getBidPrice2.
     */
    private double bidPrice2 = -1.0;
    private String bidTag;
    private String bidToken;
    private String bidType;
    private String breakfastMenu;
    /**
     * A boxed Double, so it stays null until set; unboxing getCachedFlag's result into a double
     * throws a NullPointerException on a fresh bean.
     */
    private Double cachedFlag;
    private String capacity;
    private String capacity2;
    private String caption;
    private String caption2;
    private String caption3;
    private String caption4;
    private String category;
    private String category3;
    private String category4;
    private String cityLabel;
    private String cookName;
    private String count;
    private String count2;
    private String createdAt;
    private boolean dinnerDone;
    private String disabled;
    private String displayCount;
    private String displayMode;
    private String displayTime;
    private String drinkName;
    private String elapsed2;
    /**
     * Separate from the public enabled flag above; isEnabled2 reads this private field, and no
     * setter in the class writes it.
     */
    private boolean enabled2;
    private long endTime;
    private String errorDetail;
    private String extInfo;
    private String extraNote;
    private String fallbackKey;
    private String fallbackValue;
    private String flag;
    /**
     * Boxed like cachedFlag, so getFlagValue returns null until the field is set.
     */
    private Double flagValue;
    /**
     * Also boxed; a null from getFloorPrice is distinct from 0.0, and unboxing it throws.
     */
    private Double floorPrice;
    private String groupId;
    private String groupName;
    private String homeUrl;
    private String id;
    private List<String> idList;
    private String index3;
    private String label;
    private String label3;
    private String label4;
    /**
     * The four limit fields are written only through setLimitAdId, setLimitPlatform, setLimitStg
     * and setLimitType; the lists are stored by reference, so later changes a caller makes to the
     * same list show through.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;
    private int limitType;
    private String listKey;
    private String listTag;
    private String loadCount;
    private String loadFlag;
    private String loadIndex;
    private int loadMode;
    private String loadState;
    private long loadTime;
    private String lunchMenu;
    private String message;
    private String message2;
    private String napkinText;
    private String napkinText2;
    private String note;
    private String note2;
    private String note3;
    private String path;
    private String path2;
    /**
     * Held by reference; getPayload returns this same object, so a caller that edits it edits the
     * bean's state.
     */
    private JSONObject payload;
    private String placeholder;
    private String plateCount;
    private List<String> platformList;
    /**
     * Separate from positionKey: getPosition reads this field, while setPositionKey,
     * setPositionName and setPositionId all write positionKey, so none of them changes what
     * getPosition returns.
     */
    private String position;
    /**
     * The single field behind getPositionKey and getAdPositionId; of its three setters, the last
     * one called wins.
     */
    private String positionKey;
    private String prefix;
    private String priceLevel;
    private String primaryKey;
    private long priority;
    private String ratio;
    /**
     * Starts at -1.0 like bidPrice, whereas the double scale below starts at Java's default 0.0.
     */
    private double ratio4 = -1.0;
    private String remaining;
    private String revision;
    private String roastNote;
    private String roastNote2;
    private double scale;
    /**
     * Kept as text: setScore stores String.valueOf of a double, so setScore(2) makes getScore
     * return "2.0" and setScore(0.5) makes it "0.5".
     */
    private String score;
    private String seatCount;
    private String seatIndex;
    private long serial;
    /**
     * Also text: setSize formats a long in decimal, so setSize(1024) makes getSize return "1024".
     */
    private String size;
    private String size2;
    private String slotId;
    private String slotName;
    private String slotTag;
    private int sortOrder;
    /**
     * Written by setSourceId and read by both getSourceId and getAdSourceId, which therefore
     * always return the same value.
     */
    private String sourceId;
    private String sourceKey2;
    private String sourceName;
    private String sourceName2;
    private long startTime;
    private String state;
    private String storedAt;
    private String suffix;
    private double timestampValue;
    private String title2;
    /**
     * Written by setTraceId and read under three names: getTraceId, getStatId and getSessionId all
     * return this value.
     */
    private String traceId;
    private String traceTag;
    private String updatedAt;
    private String uptime;
    private String url;
    private String version;
    private String visibility;
    private String weight2;
    private String wrapper;

    public String getActive() {
        return active;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAnswer() {
        return answer;
    }

    public long getAvailable() {
        return available;
    }

    public String getBanner() {
        return banner;
    }

    public String getBidLevel() {
        return bidLevel;
    }

    public String getBidMode() {
        return bidMode;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public double getBidPrice2() {
        return bidPrice2;
    }

    public String getBidTag() {
        return bidTag;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getBidType() {
        return bidType;
    }

    public String getBreakfastMenu() {
        return breakfastMenu;
    }

    public Double getCachedFlag() {
        return cachedFlag;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getCapacity2() {
        return capacity2;
    }

    public String getCaption() {
        return caption;
    }

    public String getCaption2() {
        return caption2;
    }

    public String getCaption3() {
        return caption3;
    }

    public String getCaption4() {
        return caption4;
    }

    public String getCategory() {
        return category;
    }

    public String getCategory3() {
        return category3;
    }

    public String getCategory4() {
        return category4;
    }

    public String getCityLabel() {
        return cityLabel;
    }

    public String getCookName() {
        return cookName;
    }

    public String getCount() {
        return count;
    }

    public String getCount2() {
        return count2;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisabled() {
        return disabled;
    }

    public String getDisplayCount() {
        return displayCount;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getDrinkName() {
        return drinkName;
    }

    public String getElapsed2() {
        return elapsed2;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public String getFallbackKey() {
        return fallbackKey;
    }

    public String getFallbackValue() {
        return fallbackValue;
    }

    public String getFlag() {
        return flag;
    }

    public Double getFlagValue() {
        return flagValue;
    }

    public Double getFloorPrice() {
        return floorPrice;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public String getId() {
        return id;
    }

    public List<String> getIdList() {
        return idList;
    }

    public String getIndex3() {
        return index3;
    }

    public String getLabel() {
        return label;
    }

    public String getLabel3() {
        return label3;
    }

    public String getLabel4() {
        return label4;
    }

    public String getListKey() {
        return listKey;
    }

    public String getListTag() {
        return listTag;
    }

    public String getLoadCount() {
        return loadCount;
    }

    public String getLoadFlag() {
        return loadFlag;
    }

    public String getLoadIndex() {
        return loadIndex;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public String getLoadState() {
        return loadState;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getLunchMenu() {
        return lunchMenu;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage2() {
        return message2;
    }

    public String getNapkinText() {
        return napkinText;
    }

    public String getNapkinText2() {
        return napkinText2;
    }

    public String getNote() {
        return note;
    }

    public String getNote2() {
        return note2;
    }

    public String getNote3() {
        return note3;
    }

    public String getPath() {
        return path;
    }

    public String getPath2() {
        return path2;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getPlateCount() {
        return plateCount;
    }

    public List<String> getPlatformList() {
        return platformList;
    }

    public String getPosition() {
        return position;
    }

    /** The bid record fields (AdContext's bid stats): the position, its bid price and bid type. */
    public String getAdPositionId() {
        // Reads positionKey, the same value as getPositionKey, not the separate position field.
        return positionKey;
    }

    /**
     * Despite its name, this returns bidPrice as a double, the same field that getBidPrice and
     * getBiddingPrice read, so it gives -1.0 on a fresh bean.
     */
    public double getPriceType() {
        return bidPrice;
    }

    public String getAdStyle() {
        // Returns bidType, the same value as getBidType.
        return bidType;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getPriceLevel() {
        return priceLevel;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public long getPriority() {
        return priority;
    }

    public String getRatio() {
        return ratio;
    }

    public double getRatio4() {
        return ratio4;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getRevision() {
        return revision;
    }

    public String getRoastNote() {
        return roastNote;
    }

    public String getRoastNote2() {
        return roastNote2;
    }

    public double getScale() {
        return scale;
    }

    public String getScore() {
        return score;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public String getSeatIndex() {
        return seatIndex;
    }

    public String getSize() {
        return size;
    }

    public String getSize2() {
        return size2;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getSlotTag() {
        return slotTag;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceKey2() {
        return sourceKey2;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceName2() {
        return sourceName2;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public String getStoredAt() {
        return storedAt;
    }

    public String getSuffix() {
        return suffix;
    }

    public double getTimestampValue() {
        return timestampValue;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getTraceTag() {
        return traceTag;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUptime() {
        return uptime;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getWeight2() {
        return weight2;
    }

    public String getWrapper() {
        return wrapper;
    }

    public boolean isDinnerDone() {
        return dinnerDone;
    }

    public boolean isEnabled2() {
        return enabled2;
    }

    public void setLimitAdId(List<String> value) {
        this.limitAdId = value;
    }

    public void setLimitPlatform(List<String> value) {
        this.limitPlatform = value;
    }

    public void setLimitStg(String value) {
        this.limitStg = value;
    }

    public void setLimitType(int value) {
        this.limitType = value;
    }

    public void setSerial(long value) {
        this.serial = value;
    }

    /**
     * The text is formatted on write, so after setSize(-1), getSize returns "-1".
     */
    public void setSize(long value) {
        this.size = String.valueOf(value);
    }

    public void setSortOrder(int value) {
        this.sortOrder = value;
    }
    /**
     * One of three writers of positionKey, along with setPositionName and setPositionId; each
     * overwrites the value the others stored.
     */
    public void setPositionKey(String value) {
        this.positionKey = value;
    }

    public void setTraceId(String value) {
        this.traceId = value;
    }

    public void setSourceId(String value) {
        this.sourceId = value;
    }

    public void setSourceName(String value) {
        this.sourceName = value;
    }

    public void setPriceLevel(String value) {
        this.priceLevel = value;
    }

    /**
     * Public, so it can be assigned directly as well as through setLoaderQueue; either way,
     * getStatisticsInfo prints it.
     */
    public String loaderQueue;

    /** The loaders a position's cache held when the event happened (AdManager3.describe). */
    public void setLoaderQueue(String value) {
        this.loaderQueue = value;
    }

    /** What the statistics hold, for a debug message. */
    public String getStatisticsInfo() {
        // Plain concatenation prints unset fields as the word null: with positionKey "p1",
        // sourceId unset and loaderQueue "a,b", the result is "position p1, source null, queue
        // a,b".
        return "position " + positionKey + ", source " + sourceId + ", queue " + loaderQueue;
    }

    /**
     * Because the score is stored as text rather than as a number, comparing scores needs
     * getScore's result parsed first.
     */
    public void setScore(double value) {
        this.score = String.valueOf(value);
    }

    // for AdLoadController's report of a position config asked again (EventReporter2.reportDuration)
    public int limit;
    /**
     * These public fields have setters but no getters, so outside the setters they are reached
     * only through the fields; the setters store their values without range checks.
     */
    public String header;
    public String source;
    public String dessertName;
    public int kind;
    public double budget;
    public int autoStrategyType;

    public void setLimit(int value) {
        this.limit = value;
    }

    /**
     * Writes positionKey, not the position field, which makes it an alias of setPositionKey.
     */
    public void setPositionName(String value) {
        setPositionKey(value);
    }

    public void setKind(int value) {
        this.kind = value;
    }

    public void setHeader(String value) {
        this.header = value;
    }

    public void setSource(String value) {
        this.source = value;
    }

    public void setDessertName(String value) {
        this.dessertName = value;
    }

    public void setBudget(double value) {
        this.budget = value;
    }

    public void setAutoStrategyType(int value) {
        this.autoStrategyType = value;
    }

    // for BaseAdLoader and the own-SDK loaders
    public void setPositionId(String value) {
        // A third alias that writes positionKey; getPosition still reads the position field, which
        // this does not touch.
        this.positionKey = value;
    }

    public String getAdSourceId() {
        return sourceId;
    }

    public String getStatId() {
        return traceId;
    }

    public String getSessionId() {
        return traceId;
    }

    public double getBiddingPrice() {
        return bidPrice;
    }

    // for AdLoaderDispatcher: the request time of the position's ad type (StrategyConfig overTime)
    public int requestTime;

    /**
     * Stores the int as given, with no bounds or unit applied here.
     */
    public void setRequestTime(int value) {
        this.requestTime = value;
    }
}

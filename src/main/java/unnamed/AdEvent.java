/*
 * Turns a RawAdEvent into an "ad" analytics event. fromRawEvent flattens the raw fields into
 * eventInfo through buildAdJson, merges per-event extras with CommonParams into eventExt through
 * buildExtras, and passes both to create. Building the object stamps eventTime and debugInfo,
 * while toJson reads app_info only when it serializes. Every JSON step swallows its exceptions, so
 * callers get a partly filled object rather than an error.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AdEvent {
    public String eventIdCp;
    public String eventType;
    public JSONObject eventInfo;
    public JSONObject eventExt;
    public JSONObject userInfo;
    /**
     * Field initializers run during new AdEvent() inside create, so this is the creation moment in
     * epoch milliseconds as a decimal string, not the moment of serialization.
     */
    public String eventTime = System.currentTimeMillis() + "";
    public JSONObject debugInfo = buildEnvInfo();

    public static JSONObject buildAdJson(RawAdEvent rawAdEvent) {
        JSONObject o = new JSONObject();
        try {
            o.put("statisticssdk_ad_id", rawAdEvent.getStatisticsAdId());
            o.put("ad_placement_id", rawAdEvent.getPlacementId());
            // Operate, adn, union type and first channel fall back to "" when null; the other
            // getters are put as returned, and org.json drops a key whose value is null.
            o.put("ad_operate", rawAdEvent.getOperate() == null ? "" : rawAdEvent.getOperate());
            o.put("ad_type", rawAdEvent.getType());
            o.put("ad_resource_type",rawAdEvent.getResourceType());
            o.put("ad_adn", rawAdEvent.getAdn() == null ? "" : rawAdEvent.getAdn());
            // Tri-state flag: null becomes "", true becomes 1 and false becomes 0.
            o.put("if_price", rawAdEvent.getIfPrice() == null ? "" : rawAdEvent.getIfPrice() ? 1 : 0);
            o.put("ad_price", rawAdEvent.getPrice());
            o.put("ad_union_type", rawAdEvent.getUnionType() == null ? "" :rawAdEvent.getUnionType());
            o.put("ad_third_sdk_version", rawAdEvent.getThirdSdkVersion());
            o.put("statisticssdk_first_channel", rawAdEvent.getFirstChannel() == null ? "" : rawAdEvent.getFirstChannel());
            o.put("statisticssdk_second_channel", rawAdEvent.getSecondChannel());
        } catch (Exception e) {
        }
        // Logged on every build, including an object left partly filled by an exception above.
        EventLogger.log("UROIStatsSdk" , "onAdEvent", o);
        return o;
    }

    public static AdEvent fromRawEvent(RawAdEvent rawAdEvent) {
        return AdEvent.create(rawAdEvent.getEventId()
                , "ad"
                , buildAdJson(rawAdEvent)
                , buildExtras(rawAdEvent)
                , null);
    }

    public static JSONObject buildExtras(RawAdEvent rawAdEvent) {
        Map<String, Object> extras = rawAdEvent.getExtras();
        Map common = CommonParams.get();
        JSONObject obj = new JSONObject();
        try {
            if (extras != null && extras.size() > 0) {
                for (Map.Entry<String, Object> item : extras.entrySet()) {
                    obj.put(item.getKey(), item.getValue());
                }
            }
        } catch (Throwable t) {}
        try {
            if (common != null && common.size() > 0) {
                // Common params are put after the extras, so on a shared key the common value
                // wins: extras {k:1} with common {k:2} yields {k:2}.
                for (Map.Entry item : (Set<Map.Entry>) common.entrySet()) {
                    obj.put((String) item.getKey(), item.getValue());
                }
            }
        } catch (Throwable t) {}

        return obj;
    }

    public static AdEvent create(String eventIdCp, String eventType, JSONObject eventInfo,
                                 JSONObject eventExt, JSONObject userInfo) {
        AdEvent event = new AdEvent();
        event.eventIdCp = eventIdCp;
        event.eventType = eventType;
        event.eventInfo = eventInfo;
        event.eventExt = eventExt;
        event.userInfo = userInfo;
        return event;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("event_id_cp", eventIdCp);
            json.put("event_type", eventType);
            json.put("event_info", eventInfo);
            json.put("event_ext", eventExt);
            json.put("user_info", userInfo);
            json.put("event_time", eventTime);
            json.put("debug_info", debugInfo);
            // Read at each toJson call, unlike eventTime and debugInfo, which are fixed when the
            // event is created.
            json.put("app_info", AppInfo.get());
        } catch (Throwable t) {
            // ignore
        }
        return json;
    }

    public final JSONObject buildEnvInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("is_debug", DebugConfig.isDebug() ? 1 : 0);
            json.put("self_aid", AidConfig.selfAid);
            json.put("host_aid", StatisticsSdk.getAid());
        } catch (Throwable t) {}
        return json;
    }
}

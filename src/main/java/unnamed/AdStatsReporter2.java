/*
 * Sends ad events to StatisticsSdk under one fixed event name, converting raw events first.
 */
package unnamed;

public class AdStatsReporter2 {

    public static void reportEvent(AdEvent event) {
        StatisticsSdk.report("statisticssdk_uroi_ad", event.getData());
    }

    public static void reportRawEvent(RawAdEvent event) {
        reportEvent(AdEvent.fromRaw(event));
    }

}

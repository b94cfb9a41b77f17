package unnamed;

import org.json.JSONObject;

/** Reads the fields of an own-SDK ad that its views show. */
public class JsonModelParser {
    /** The ad's big picture. */
    public static String getImageUrl(AdData2 data) {
        return data == null ? "" : data.imageUrl;
    }

    /** The advertised app's name. */
    public static String getAppName(AdData2 data) {
        return data == null ? "" : data.appName;
    }

    /** The ad's one-line summary. */
    public static String getSummary(AdData2 data) {
        return data == null ? "" : data.summary;
    }

    /** The advertised app's icon. */
    public static String getIconUrl(AdData2 data) {
        return data == null ? "" : data.iconUrl;
    }

    /** The text of the ad's action button. */
    public static String resolveLabel(AdData2 data) {
        return data == null ? "" : data.buttonText;
    }

    /** A checked request's answer: code, message, data. */
    public static ApiResult parseItem(JSONObject json) {
        if (json == null) return null;
        ApiResult result = new ApiResult();
        result.code = json.optInt("code");
        result.message = json.optString("message");
        result.data = json.optJSONObject("data");
        return result;
    }

    /** An ad as the ad server sends it to a page (the page's arguments carry it as JSON). */
    public static AdData2 parseRecord(JSONObject json, boolean landscape) {
        AdData2 data = new AdData2();
        data.id = json.optString("id");
        data.imageUrl = json.optString("image");
        data.iconUrl = json.optString("icon");
        data.appName = json.optString("appName");
        data.summary = json.optString("summary");
        data.buttonText = json.optString("button");
        data.videoUrl = json.optString("video");
        data.type = json.optInt("type");
        data.mode = json.optInt("mode");
        data.score = json.optString("score");
        data.scoreCount = json.optInt("scoreCount");
        data.orientation = landscape ? 2 : json.optInt("orientation");
        return data;
    }

    /** Whether the reward page plays the timed reward card beside the video. */
    public static boolean hasMultiple(AdData2 data) {
        return data != null && data.getMode() == 2;
    }

    /** The number of ratings the advertised app has. */
    public static int getScoreCount(AdData2 data) {
        return data == null ? 0 : data.scoreCount;
    }

    /** Whether the ad has a video. */
    public static boolean hasVideo(AdData2 data) {
        return data != null && data.getTertiary() != null;
    }

    /** Whether the ad has a picture. */
    public static boolean hasImage(AdData2 data) {
        return data != null && !android.text.TextUtils.isEmpty(data.imageUrl);
    }
}

package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

/** Reports the app's page and tool events to Sensors Analytics; its callers write EventReporter3.x(...). */
object EventReporter3 {

@JvmField
val defaultKey: String = StringDecoder.decode("")

@JvmStatic
fun trackPair(first: String, second: String) {
    try {
        JSONObject().apply {
            put(StringDecoder.decode(""), first)
            put(StringDecoder.decode(""), second)
        }.also { jsonObject ->
            logObject(jsonObject, StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(""),
                jsonObject
            )
        }
    } catch (jsonException: JSONException) {
        jsonException.printStackTrace()
    }
}

@JvmStatic
fun trackValue(value: String) {
    try {
        JSONObject().apply {
            put(StringDecoder.decode(""), value)
        }.also { jsonObject ->
            logObject(jsonObject, StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(""),
                jsonObject
            )
        }
    } catch (jsonException: JSONException) {
        jsonException.printStackTrace()
    }
}

@JvmStatic
fun logObject(jsonObject: JSONObject, eventName: String) {
    val log = "$eventName:$jsonObject"
}

@JvmStatic
@JvmOverloads
fun trackWithOptional(
    event: String,
    first: String? = null,
    second: String? = null,
    third: String? = null,
) {
    try {
        JSONObject().apply {
            put(StringDecoder.decode(""), event)
            first?.also { put(StringDecoder.decode(""), first) }
            second?.also { put(StringDecoder.decode(""), second) }
            third?.also { put(StringDecoder.decode(""), third) }
        }.also { jsonObject ->
            logObject(jsonObject, StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(""),
                jsonObject
            )
        }
    } catch (jsonException: JSONException) {
        jsonException.printStackTrace()
    }
}

@JvmStatic
fun reportEvent(value: String) = trackValue(value)

@JvmStatic
fun trackEvent(value: String) = trackValue(value)

@JvmStatic
fun reportEventValue(first: String, second: String) = trackPair(first, second)

@JvmStatic
fun reportPageEvent(page: String, event: String) = trackPair(page, event)

@JvmStatic
fun trackWithParams(event: String, label: String? = null) = trackWithOptional(event, label)
}

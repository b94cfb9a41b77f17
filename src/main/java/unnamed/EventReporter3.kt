@file:JvmName("EventReporter3")

package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

@JvmField
val defaultKey: String = StringDecoder.decode("")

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

fun logObject(jsonObject: JSONObject, eventName: String) {
    val log = "$eventName:$jsonObject"
}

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

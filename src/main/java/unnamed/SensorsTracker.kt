/*
 * Sends Sensors Analytics events, either with a given JSONObject or with one built from
 * alternating key and value arguments.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object SensorsTracker {
    @JvmStatic
    fun track2(event: String, obj: JSONObject?) {
        val message = "$event ----> ${obj?.toString()}"
        // A null object selects the track overload that sends no properties.
        if (obj == null) SensorsDataAPI.sharedInstance().track(event)
        else SensorsDataAPI.sharedInstance().track(event, obj)
    }

    @JvmStatic
    fun trackPairs(event: String, vararg keyAndValues: Any) {
        val temp = keyAndValues.toMutableList()

        // An odd count pads the last key with an empty value. For example, ("a", 1, "b") becomes
        // {a: 1, b: ""}.
        if (temp.size % 2 != 0) temp.add("")
        try {
            val jsonObject = JSONObject()

            // Each step of 2 pairs an element's toString() key with the element after it.
            for (i in 0..temp.size - 1 step 2) {
                jsonObject.put(temp[i].toString(), temp[i + 1])
            }
            track2(event, jsonObject)
        } catch (e: Exception) {
        }
    }

    @JvmField
    var defaultLabel = "首页图案"
}

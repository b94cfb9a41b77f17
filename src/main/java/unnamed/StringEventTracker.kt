/*
 * Does the same work as SensorsTracker, but accepts String pairs only and takes its constant
 * strings from StringDecoder.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object StringEventTracker {
    @JvmStatic
    fun track3(event: String, properties: JSONObject?) {
        StringDecoder.decode("")
        val message = event + StringDecoder.decode("") + properties?.toString()
        // A null properties object selects the track overload that sends no properties.
        if (properties == null) SensorsDataAPI.sharedInstance().track(event)
        else SensorsDataAPI.sharedInstance().track(event, properties)
    }

    @JvmStatic
    fun trackPairs(event: String, vararg keyAndValues: String) {
        val temp = keyAndValues.toMutableList()

        // Pads an odd-length list so temp[i + 1] always exists. For example, ("k1", "v1", "k2")
        // gives {k1: "v1", k2: ""}.
        if (temp.size % 2 != 0) temp.add("")
        try {
            val jsonObject = JSONObject()

            // Any exception from put or track3 ends the call without tracking, and the caller is
            // not told.
            for (i in 0..temp.size - 1 step 2) {
                jsonObject.put(temp[i], temp[i + 1])
            }
            track3(event, jsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * Mutable static field that Java code can reassign at any time.
     */
    @JvmField
    var defaultLabel: String = StringDecoder.decode("")
    @JvmField
    val emptyString: String = StringDecoder.decode("")
}

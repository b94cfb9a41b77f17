/*
 * Reports the server's answer to the posted auth code. Success gives code 0 and failure gives code
 * -2. Both dismiss the progress indicator and put param into the message.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse

class PlainCallback(private val callback: Callback2<Event, Unit>, private val param: String?) : IResponse<Any?> {
    override fun onSuccess(data: Any?) {
        ProgressHelper.dismiss()
        StringDecoder.decode("")
        callback.invoke(Event(0, StringDecoder.decode("") + param + StringDecoder.decode("")))
    }

    override fun onFailure(code: String?, msg: String) {
        ProgressHelper.dismiss()
        StringDecoder.decode("")
        // The failure text contains the server's msg and the auth code.
        callback.invoke(Event(-2, StringDecoder.decode("") + msg + StringDecoder.decode("") + param + StringDecoder.decode("")))
    }

}

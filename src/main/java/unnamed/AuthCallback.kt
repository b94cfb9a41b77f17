/*
 * Handles the server reply that performAuth requests. It reads a string from the JSON body and
 * runs the SDK's authV2 with it on TaskRunner. A matching result is passed to
 * AlipayAuth.startAuth; any other result reaches the caller as an Event.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.blizzard.tool.auth.bean.AuthResult
import com.blizzard.tool.network.response.IResponse

class AuthCallback(private val callback: Callback2<Event, Unit>, private val task: AuthTask) : IResponse<JSONObject?> {
    override fun onSuccess(jsonObject: JSONObject?) {
        // A null body invokes no callback and leaves the progress indicator up.
        if (jsonObject != null) {
            val content = jsonObject.getString(StringDecoder.decode(""))
            ProgressHelper.dismiss()
            StringDecoder.decode("") + content
            if (TextUtils.isEmpty(content)) {
                // An empty or null string ends the flow with code -2.
                callback.invoke(Event(-2, StringDecoder.decode("")))
            } else {
                // Runs authV2 on TaskRunner rather than on the thread that delivered the reply.
                TaskRunner.execute {
                    handleAuthResult(task, content, callback)
                }
            }
        }
    }

    override fun onFailure(code: String?, msg: String) {
        // The message and code are inserted into the text with -2.
        callback.invoke(Event(-2, StringDecoder.decode("") + msg + StringDecoder.decode("") + code + StringDecoder.decode("")))
    }

    companion object {
        private fun handleAuthResult(authTask: AuthTask, token: String, callback: Callback2<Event, Unit>) {
            val result = authTask.authV2(token, true)
            val authResult = AuthResult(result, true)
            // The auth code is forwarded only when both resultStatus and resultCode equal the
            // expected values.
            if (TextUtils.equals(authResult.resultStatus, StringDecoder.decode("")) && TextUtils.equals(authResult.resultCode, StringDecoder.decode(""))) {
                AlipayAuth.startAuth(authResult.authCode, callback)
            } else {
                // parseInt throws NumberFormatException if resultStatus is not a number.
                callback.invoke(Event(Integer.parseInt(authResult.resultStatus), authResult.toString()))
            }
        }
    }
}

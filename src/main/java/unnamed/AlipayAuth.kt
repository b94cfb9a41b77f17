/*
 * Runs an authorization flow through the Alipay SDK and reports every outcome to the caller as an
 * Event through the callback. performAuth first checks that some activity can handle a fixed
 * intent and URI, then posts to a server. AuthCallback takes the server reply, runs the SDK task
 * and hands the auth code to startAuth. startAuth posts that code back to the server.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

object AlipayAuth {
    fun performAuth(tag: String, callback: Callback2<Event, Unit>) {
        val app: Application = Utils.getApp()
        // When no handler resolves, the caller gets code -1 and no request is made.
        if (!isAlipayInstalled(app)) {
            ToastUtils.showShort(StringDecoder.decode(""))
            callback.invoke(Event(-1, StringDecoder.decode("")))
            return
        }
        // The top activity hosts the SDK task that AuthCallback later runs.
        val task = AuthTask(ActivityUtils.getTopActivity())
        val url = DeviceParamBuilder.withNetworkPrefix(StringDecoder.decode(""))
        ModuleInitializer.post(url)
                .enqueue(AuthCallback(callback, task))
    }

    fun isAlipayInstalled(context: Context): Boolean {
        val uri = Uri.parse(StringDecoder.decode(""))
        val intent = Intent(StringDecoder.decode(""), uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * Called from AuthCallback only after the SDK reports the expected status and result code.
     */
    internal fun startAuth(authCode: String, callback: Callback2<Event, Unit>) {
        val url = DeviceParamBuilder.withNetworkPrefix(StringDecoder.decode(""))
        ModuleInitializer.post(url)
                .put(StringDecoder.decode(""), authCode)
                .enqueue(PlainCallback(callback, authCode))
    }

    @JvmField
    val placeholder = StringDecoder.decode("")
}

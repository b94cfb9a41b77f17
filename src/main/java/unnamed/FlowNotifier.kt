package unnamed

import com.blankj.utilcode.util.Utils

/** The traffic notice that a NOTIFY_FLOW click brings: a notification of the app's mobile-traffic message. */
object FlowNotifier {
    @JvmStatic
    fun show() {
        AppInitHelper.showNotification(Utils.getApp().getString(com.xm.wifi.R.string.notify_flow_title),
            Utils.getApp().getString(com.xm.wifi.R.string.notify_flow_text))
    }
}

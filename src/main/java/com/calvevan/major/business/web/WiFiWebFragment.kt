/*
 * Web fragment, routed under "/business/WiFiWebFragment", that runs the base web view setup, then
 * finds its web view by id and registers JavaScript bridges on it: a BaseWebInterface, a
 * NetStatsJsBridge named "netstat", and JsCallbackHelper.
 */
package com.calvevan.major.business.web

import com.alibaba.android.arouter.facade.annotation.Route
import com.calvevan.major.business.R
import com.cyridor.yun.major.adcore.web.XYSdkWebFragment
import com.cyridor.yun.major.adcore.web.XYSdkWebView
import com.xm.wifi.web.BaseWebInterface
import android.view.View
import unnamed.JsCallbackHelper
import unnamed.NetStatsJsBridge

@Route(path = "/business/WiFiWebFragment")
class WiFiWebFragment : XYSdkWebFragment() {
    private var webView: XYSdkWebView? = null
    private val cachedViews = mutableMapOf<Int, View>()

    override fun initWebView() {
        super.initWebView()
        // This is null if the fragment has no view yet or the layout lacks this id; the safe call
        // below then registers no bridges.
        webView =
            view?.findViewById(R.id.sign_fuli_webview)
        webView?.let {
            val baseWebInterface = BaseWebInterface(
                it.webView
            )
            it.addWebInterface(baseWebInterface)
            // requireActivity() throws if the fragment is not attached to an activity.
            it.webView.addJavascriptObject(NetStatsJsBridge(requireActivity()), "netstat")
            JsCallbackHelper.attach(it.webView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    private fun clearViews(){
        cachedViews.clear()
    }
}

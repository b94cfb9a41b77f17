/*
 * Runs a network-check screen: initView starts a staged scan animation, wires the back and restart
 * buttons, fills in the network name from the Wi-Fi state and shows random signal and latency
 * figures. startScanning pulses the loading image forever while two rotate animations run one
 * after the other, each chained through a callback, and the second one reveals the results and the
 * restart button. initData polls every second while the screen is resumed and rewrites the network
 * name and status text. loadingAnimator is the one piece of shared state, and it is canceled
 * before each new scan and on destroy.
 */
package com.jalneno.droug.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.concucorpu.census.R
import com.concucorpu.census.databinding.LuckstarActivityHealthBinding
import com.jalneno.droug.base.BaseActivity
import common.ext.hide
import common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random

class LuckyStarNetHealthActivity : BaseActivity<LuckstarActivityHealthBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Holds the running pulse animator so that a rescan or onDestroy can cancel it. It is null
     * before the first scan and after destroy.
     */
    private var loadingAnimator: ObjectAnimator? = null

    override fun inflateBinding(inflater: LayoutInflater):LuckstarActivityHealthBinding
    {
        // Inflates with a null parent, so the layout's root layout params are not resolved against
        // a container before bind wraps the view.
        return LuckstarActivityHealthBinding.bind(
            inflater.inflate(R.layout.luckstar_activity_health, null)
        )
    }

    override fun initView() {

        // 开始动画
        startScanning()
        // 重新扫描
        binding.tvRestart.setOnClickListener {
            binding.tvRestart.hide()
            binding.llWifi1.hide()
            binding.ivLoadingCenter.hide()

            startScanning()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Reads the Wi-Fi state once at setup. The polling loop in initData later overwrites the
        // same text each second while the screen is resumed.
        val cmgr: ConnectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiInfo: NetworkInfo? = cmgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (wifiInfo != null) {
            binding.tvNetSetting.text =if (wifiInfo.isConnected) {
                val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                val wifi = wifiManager.connectionInfo
                // A networkId of -1 means no configured network is associated, so the SSID is only
                // used when Wi-Fi is enabled and associated.
                if (wifiManager.isWifiEnabled && null != wifi && wifi.networkId != -1) {
                    val ssid: String = wifi.ssid
                    // Named SSIDs come back wrapped in double quotes, so a value written as "Home"
                    // with its quotes shows as Home once every quote is removed.
                    ssid.replace("\"", "")
                } else {
                    "未连接到 WiFi"
                }
            } else {
                "未连接"
            }
        } else {
            binding.tvNetSetting.text= "未连接"
        }

        // nextInt(80) gives 0..79, so both figures fall in 20..99. They are generated, not read
        // from the network.
        binding.tvNetStrong.text = (Random().nextInt(80) + 20).toString() + "dbm"
        binding.tvConnection.text = (Random().nextInt(80) + 20).toString() + "ms"

    }

    private fun startRotateAnimation(view: View, callback: () -> Unit) {
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // nextInt(2) is 0 or 1, which gives 1000 or 2000 ms per pass.
            duration = (1L + Random().nextInt(2)) * 1000L // 随机动画时长
            // A repeatCount of 1 plays the rotation twice, so each stage lasts 2 or 4 seconds
            // before the callback runs.
            repeatCount = 1
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // Launching in lifecycleScope keeps the callback on the main thread and drops
                    // it if the activity is destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) {
                        callback()
                    }
                }
            })
        }
        // startAnimation replaces any animation already running on this view.
        view.startAnimation(animation)
    }


    private fun startScanning()
    {
        binding.tvScanTip.show() // 显示开始扫描提示
        binding.tvRestart.hide() // 隐藏重新扫描按钮

        binding.ivLoading.show() // 显示 loading 图标
        binding.ivLoadingCenter.show() // 显示中心 loading 图标

        val scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.2f, 1.0f)
        val scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.2f, 1.0f)

        // Canceling first keeps a rescan from stacking a second infinite animator on the same
        // image.
        loadingAnimator?.cancel()
        // Scales from 1.0 to 1.2 and back to 1.0 every 3 seconds, repeating until canceled.
        loadingAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.ivLoading, scaleXHolder, scaleYHolder).apply {
            duration = 3000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        binding.llMemory.show() // 显示内存信息
        binding.layerBg.show() // 显示背景层
        binding.llDelay.hide() // 隐藏延迟信息
        binding.llWifi1.hide() // 隐藏 WiFi 信息
        binding.ivMemory.setImageResource(R.drawable.luckystar_icon_scan_dark_ing) // 设置内存检测中的图标
        binding.ivMemory.show()

        // Stage one must finish before stage two starts, so one full scan takes 4 to 8 seconds.
        startRotateAnimation(binding.ivMemory) {
            binding.ivMemory.hide() // 隐藏内存图标
            binding.tvMemory.show() // 显示内存文本
            binding.llDelay.show() // 显示延迟信息

            binding.ivDelay.setImageResource(R.drawable.luckystar_icon_scan_dark_ing) // 设置延迟检测中的图标
            startRotateAnimation(binding.ivDelay) {
                // 显示结果和其他信息
                binding.llWifi1.show() // 显示 WiFi 信息
                binding.ivLoadingCenter.hide() // 隐藏中心 loading 图标

                binding.tvScanTip.hide() // 隐藏扫描提示
                binding.tvRestart.show() // 显示重新扫描按钮

                binding.layerBg.hide() // 隐藏背景层
                binding.ivLoading.hide() // 隐藏 loading 图标
                // Stops the infinite pulse once both stages are done. Without this it would keep
                // running on the hidden view.
                loadingAnimator?.cancel()

            }
        }
    }

    override fun onDestroy() {
        // Canceling and clearing the reference before super lets the animator and its target view
        // be released.
        loadingAnimator?.cancel()
        loadingAnimator = null
        super.onDestroy()
    }

    override fun initData() {

        // The loop is bound to lifecycleScope, so it ends when the activity is destroyed. Its
        // first refresh comes one second after initData runs.
        lifecycleScope.launch {
            while (true) {
                delay(1000)

                // Check if the lifecycle is in the resumed state
                if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    val cmgr: ConnectivityManager = this@LuckyStarNetHealthActivity.getSystemService(
                        Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager

                    val wifiInfo: NetworkInfo? =
                        cmgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    val connctInfo: String
                    // Here a missing NetworkInfo and a disconnected one both take the same branch
                    // and set the same text, unlike the split checks in initView.
                    if (wifiInfo != null && wifiInfo.isConnected) {
                        binding.tvNetSetting.text = run {
                            val wifiManager =
                                applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                            val wifi = wifiManager.connectionInfo
                            if (wifiManager.isWifiEnabled && null != wifi && wifi.networkId != -1) {
                                val ssid: String = wifi.ssid
                                ssid.replace("\"", "")
                            } else {
                                "未连接到 WiFi"
                            }
                        }
                        connctInfo = "连接正常"
                    } else {
                        binding.tvNetSetting.text = "未连接"
                        connctInfo = "未连接"
                    }

                    // The memory row's text is reused to show the connection status, replacing
                    // whatever it held after the scan.
                    binding.tvMemory.text = connctInfo
                }
            }
        }
    }

}

/*
 * Shows whether the device is on WiFi and, while it is, three numbers that each change to a random
 * value from 10 to 1026 every ten seconds. initData polls updateWifiState once a second while the
 * fragment is resumed. updateWifiState starts the three refresh loops in a shared generationScope
 * on the first connected poll, and cancels that scope and zeroes the texts when WiFi is gone.
 * onResume picks the banner image from a stored flag, and each click handler opens its activity
 * only when WiFi or the needed permissions are present.
 */
package com.dalvebex.trafficluckystar.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.dalvebex.trafficluckystar.R
import com.dalvebex.trafficluckystar.activity.LuckyStarDefenderActivity
import com.dalvebex.trafficluckystar.activity.LuckyStarNetHealthActivity
import com.dalvebex.trafficluckystar.databinding.LuckystarFragmentToolBinding
import com.dalvebex.trafficluckystar.dialog.LuckyLocationDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import unnamed.NetworkHelper
import unnamed.PageNavigator
import unnamed.PermissionRequester2
import unnamed.PrefsStore2

@Route(path = "/lucky/LuckyStarToolFragment")
class LuckyStarToolFragment : AbstractFragment<LuckystarFragmentToolBinding>() {
    /**
     * Non-null only while refresh loops run, and its null state tells updateWifiState to start a
     * new set. It runs on the main thread but is not tied to the fragment lifecycle, so it must be
     * cancelled by hand.
     */
    var generationScope: CoroutineScope? = null

    fun startRandomNumberGeneration(scope: CoroutineScope, waitTime: TextView) {
        // This launches in generationScope, not in the scope argument, so the loop ends when
        // updateWifiState or onDestroyView cancels generationScope.
        generationScope?.launch {
            while (true) {
                // 生成一个随机延迟时间（以毫秒为单位，例如在 10ms 到 1026ms 之间）
                val randomDelay = randomDelay()
                // 更新 UI（使用 withContext 确保在主线程上执行）
                updateTextView(randomDelay, waitTime)

                // 等待 10 秒钟
                delay(10000)
            }
        }
    }

    override fun initData() {
        // The first check waits one second, then one runs every second. The RESUMED test skips
        // checks while paused or stopped, so a WiFi change in that time is only acted on after the
        // next resume.
        lifecycleScope.launch {
            delay(1000)
            while (true) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    updateWifiState()
                }
                delay(1000)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume so a flag stored elsewhere shows on return. With no stored
        // value, the locked image is used.
        if (PrefsStore2.getBoolean("key_luckystar_defender", false)) {
            binding.ivDefenderBanner.setImageResource(R.drawable.luckstar_banner_defender_unlock)
        } else {
            binding.ivDefenderBanner.setImageResource(R.drawable.luckstar_banner_defender_locked)
        }

    }
    override fun initView() {
        binding.layoutNetHealth.setOnClickListener { v -> onNetHealthClick(v) }
        binding.ivDefenderBanner.setOnClickListener { v ->
            onDefenderClick(v)
        }
    }

    private fun onDefenderClick(view: View?) {
        val wifiConnected = NetworkHelper.isWifiConnected(requireContext())
        // Without WiFi, only a toast is shown and nothing opens.
        if(wifiConnected){
            requireContext().startActivity(Intent(requireContext(), LuckyStarDefenderActivity::class.java))
        }else{
            PageNavigator.showToast(requireContext(),"请先连接WiFi")
        }
    }

    private fun onNetHealthClick(view: View?) {
        // When all permissions from getContactPermissions are held, the activity opens at once.
        // Otherwise the dialog's callback asks for them, and only onGranted opens the activity.
        if (PermissionRequester2.hasAllPermissions(requireContext(), PermissionRequester2.getContactPermissions())) {
            requireContext().startActivity(Intent(requireContext(), LuckyStarNetHealthActivity::class.java))
        } else {
            LuckyLocationDialog.show(
                childFragmentManager,
                "开启位置权限", "一键开始网络诊断"
            ) {
                PermissionRequester2.requestContactPermission(
                    requireActivity(),
                    "<b>位置权限使用说明</b><br>需要您开启并授权使用位置权限用于检测连接到当前WiFi的设备",
                    "happiness_location_permission",
                    object : PermissionRequester2.PermissionCallback2() {
                        override fun onGranted() {
                            super.onGranted()
                            requireContext().startActivity(Intent(requireContext(), LuckyStarNetHealthActivity::class.java))
                        }
                    })
            }
        }
    }


    fun updateWifiState(){
        val wifiConnected = NetworkHelper.isWifiConnected(requireContext())
        if (wifiConnected) {
            // Polls keep arriving every second while connected, so this check stops repeat polls
            // from launching extra loops.
            if (generationScope == null) {
                binding.tvWifiState.text = "WiFi已连接"
                generationScope = CoroutineScope(Dispatchers.Main)
                // Each call launches its own loop, so the three views get separate random values,
                // each refreshed every ten seconds.
                startRandomNumberGeneration(lifecycleScope, binding.tvDelay)
                startRandomNumberGeneration(lifecycleScope, binding.tvFreeDelay)
                startRandomNumberGeneration(lifecycleScope, binding.tvStable)
            }
        } else {
            // All three loops were launched in generationScope, so cancelling it stops them
            // together. Resetting it to null lets the next connection start fresh loops.
            generationScope?.cancel()
            generationScope = null
            binding.tvWifiState.text = "WiFi未连接"
            binding.tvDelay.text = "0"
            binding.tvFreeDelay.text = "0"
            binding.tvStable.text = "0"
        }
    }

    private suspend fun updateTextView(randomDelay: Int ,view:TextView) {
        withContext(Dispatchers.Main) {
            view.text = "$randomDelay"
        }
    }

    /**
     * nextInt(1017) gives 0 to 1016, and adding 10 gives 10 to 1026. For example, a draw of 500
     * shows as 510.
     */
    private fun randomDelay() = Random.nextInt(1017) + 10

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): LuckystarFragmentToolBinding {
        return LuckystarFragmentToolBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        // Cancelling before super stops all three loops before the views they write to are torn
        // down. Setting null lets a recreated view start new loops on its next connected poll.
        generationScope?.cancel()
        generationScope = null
        super.onDestroyView()
    }

    companion object

}

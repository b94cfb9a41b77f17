/*
 * Runs a network health screen that plays a three-stage scan animation and polls Wi-Fi state.
 * initView starts the first scan, wires the restart and back buttons and fills in random signal
 * and latency figures. initData starts a loop that rewrites the Wi-Fi name and status text once a
 * second. startScan starts a pulsing loader and chains three spins through startAnimation
 * callbacks, each revealing one result row; the last spin calls stopScan.
 */
package com.dalvebex.trafficluckystar.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.dalvebex.trafficluckystar.R
import com.dalvebex.trafficluckystar.databinding.LuckstarActivityHealthBinding
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.NetworkHelper
import unnamed.hide
import unnamed.invisible
import unnamed.show

class LuckyStarNetHealthActivity :
    AbstractActivity<LuckstarActivityHealthBinding>() {

    /**
     * Pulse animator for the loading icon, replaced on every startScan. Its repeat is infinite, so
     * it runs until stopScan or onDestroy cancels it.
     */
    var animator: ObjectAnimator? = null

    override fun inflateBinding(inflater: LayoutInflater): LuckstarActivityHealthBinding {
        return LuckstarActivityHealthBinding.inflate(inflater)
    }

    override fun initData() {
        // The loop runs until lifecycleScope is cancelled on destroy. While the screen is below
        // RESUMED each tick only waits, so the labels catch up within a second of returning.
        lifecycleScope.launch {
            while (true){
                delay(1000)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // 在这里编写在页面可见状态下需要执行的逻辑
                    if (NetworkHelper.isWifiConnected(this@LuckyStarNetHealthActivity)) {
                        binding.tvName.text = NetworkHelper.getWifiName(this@LuckyStarNetHealthActivity)
                        binding.tvMemory.text = "连接正常"
                    } else {
                        binding.tvName.text = "未连接"
                        binding.tvMemory.text = "未连接"
                    }

                }
            }
        }
    }

    override fun initView() {
        startScan()
        binding.tvRestart.setOnClickListener { onScanClick(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        if (NetworkHelper.isWifiConnected(this@LuckyStarNetHealthActivity)) {
            binding.tvName.text = NetworkHelper.getWifiName(this@LuckyStarNetHealthActivity)
        } else {
            binding.tvName.text = "未连接"
        }
        // nextInt(80) gives 0 to 79, so both figures fall in 20 to 99. They are set only here, so
        // a rescan keeps the same numbers.
        binding.tvEm.text = "${Random().nextInt(80) + 20}dbm"
        binding.tvDelayValue.text = "${Random().nextInt(80) + 20}ms"
    }

    /**
     * Spins the view around its centre, then runs callback. startScan nests these calls so each
     * stage starts only after the previous one ends.
     */
    fun startAnimation(view: View, callback: () -> Unit) {
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // nextInt(2) gives 0 or 1, so one pass lasts 1000 or 2000 ms.
        rotateAnimation.duration =
            (Random().nextInt(2) + 1) * 1000L           // 设置动画持续时间为1到2秒
        // One repeat means two passes, so a stage takes 2 or 4 seconds and the three-stage scan
        // takes 6 to 12.
        rotateAnimation.repeatCount = 1            // 设置动画重复1次
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Launching through lifecycleScope means the callback does not run if the activity
                // has already been destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    callback()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(rotateAnimation)

    }

    fun onBackClick(view: View) {
        finish()

    }

    /**
     * Hides the three result texts first so the rerun reveals them one by one again. Without Wi-Fi
     * only a toast appears.
     */
    fun onScanClick(view: View) {
        if (NetworkHelper.isWifiConnected(this)) {
            binding.tvMemory.invisible()
            binding.tvDelay.invisible()
            binding.tvWifi1.invisible()
            startScan()
        } else {
            ToastUtils.showLong("当前未连接WIFI")
        }
    }

    fun startScan() {

        binding.tvScanTip.show()
        binding.tvRestart.hide()
        binding.ivLoading.show()
        binding.ivLoadingCenter.show()
        // 创建缩放动画
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f)
        // Scales the loader to 1.2 and back over each 3-second cycle.
        animator = ObjectAnimator.ofPropertyValuesHolder(binding.ivLoading, scaleX, scaleY)

        // 设置动画持续时间和重复次数
        animator?.duration = 3000  // 3秒
        animator?.repeatCount = ObjectAnimator.INFINITE  // 无限循环

        // 添加插值器，使动画过程更平滑
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.start()
        binding.llMemory.show()
        binding.layerBg.show()
        // The later rows stay hidden until the previous stage's callback shows them.
        binding.llDelay.hide()
        binding.llWifi1.hide()

        binding.ivMemory.setImageResource(R.drawable.luckystar_icon_scan_dark_ing)
        binding.ivMemory.show()
        startAnimation(binding.ivMemory) {
            binding.ivMemory.hide()
            binding.tvMemory.show()
            binding.llDelay.show()

            binding.ivDelay.setImageResource(R.drawable.luckystar_icon_scan_dark_ing)
            binding.ivDelay.show()
            startAnimation(binding.ivDelay) {
                binding.ivDelay.hide()
                binding.tvDelay.show()
                binding.llWifi1.show();

                binding.ivWifi1.setImageResource(R.drawable.luckystar_icon_scan_dark_ing)
                binding.ivWifi1.show()
                startAnimation(binding.ivWifi1) {
                    binding.ivWifi1.hide()
                    binding.tvWifi1.show()
                    stopScan()
                }
            }
        }
    }

    /**
     * The result rows stay visible; only the loader, tip and pulse are cleared.
     */
    fun stopScan() {
        binding.tvRestart.show()
        animator?.cancel()
        binding.ivLoading.hide()
        binding.ivLoadingCenter.hide()
        binding.tvScanTip.hide()

    }

    /**
     * The pulse is cancelled before teardown because its infinite repeat would keep it running.
     */
    override fun onDestroy() {
        animator?.cancel()
        super.onDestroy()
    }
}

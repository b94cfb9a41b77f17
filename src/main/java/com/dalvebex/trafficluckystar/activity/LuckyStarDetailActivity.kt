/*
 * Shows delay results for the apps that match pageType in a two-column grid. initData shows the
 * loading overlay, asks AppDelayViewModel to load those apps and sets the title. The LiveData
 * observer then hides the overlay and shows either the grid or the empty tip. The retry button
 * repeats the same load.
 */
package com.dalvebex.trafficluckystar.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blizzard.tool.base.activity.AbstractActivity
import com.dalvebex.trafficluckystar.adapter.LuckyStarAppDelayAdapter
import com.dalvebex.trafficluckystar.databinding.LuckystarActivityDeatilBinding
import com.dalvebex.trafficluckystar.dialog.LuckyStarHelpDialog
import com.xm.module_fake.appdelay.AppDelayViewModel
import kotlin.jvm.JvmField
import unnamed.hide
import unnamed.show

class LuckyStarDetailActivity : AbstractActivity<LuckystarActivityDeatilBinding>() {

    @JvmField
    @Autowired
    var pageType: Int = 0

    lateinit var mAdapter: LuckyStarAppDelayAdapter

    override fun initView() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnHelp.setOnClickListener {
            LuckyStarHelpDialog.show(supportFragmentManager)
        }
        binding.rlvDelayInfo.apply {
            mAdapter = LuckyStarAppDelayAdapter()
            layoutManager = GridLayoutManager(this@LuckyStarDetailActivity, 2)
            adapter = mAdapter
        }
        binding.flLoading.setOnClickListener {
            // ignore
        }
        binding.btnRetry.setOnClickListener {
            binding.flLoading.show()
            viewModel.loadApps(viewModel.appsFor(pageType))
        }
    }

    fun updateTitle() {
        // Only 0, 1 and 3 have their own titles; 2 and any other value fall into the else branch.
        binding.tvTitle.text = when (pageType) {
            0 -> "游戏测速"
            1 -> "视频测速"
            3 -> "资讯测速"
            else -> "网购测速"
        }

        val builder = StringBuilder().apply {
            append("找不到相关应用，该功能仅支持以下应用进行测速：")
            // A separator follows each name, so apps A and B give "A，B，" before the closing
            // sentence.
            viewModel.appsFor(pageType).forEach {
                append(it.name)
                append("，")
            }
            append("请确保本机已安装")
        }

        binding.tvEmptyTip.text = builder
    }

    override fun initData() {
        viewModel.delayListLiveData().observe(this) { dataList ->
            binding.flLoading.hide()
            // This runs on every emission, retries included; an empty list shows the empty tip and
            // leaves the adapter's earlier data in place.
            if (dataList.isNotEmpty()) {
                binding.rlvDelayInfo.show()
                binding.llEmpty.hide()
                mAdapter.setData(dataList)
            } else {
                binding.rlvDelayInfo.hide()
                binding.llEmpty.show()
            }
        }

        binding.flLoading.show()
        viewModel.loadApps(viewModel.appsFor(pageType))
        updateTitle()
    }

    val viewModel by viewModels<AppDelayViewModel>()

    override fun inflateBinding(inflater: LayoutInflater): LuckystarActivityDeatilBinding {
        return LuckystarActivityDeatilBinding.inflate(inflater)
    }
}

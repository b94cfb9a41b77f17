/*
 * Shows a home screen that lists device details from a view model and opens a detail screen for
 * each of four tapped items. initData registers the observer before asking the view model to load,
 * so the four labels are filled each time the device info is published. bindListeners maps each
 * item view to a page number from 0 to 3, which openDetail sends to the detail activity.
 */
package com.dalvebex.trafficluckystar.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.dalvebex.trafficluckystar.activity.LuckyStarDetailActivity
import com.dalvebex.trafficluckystar.databinding.LuckyFragmentHomeBinding
import com.xm.module_fake.device.vm.FakeDeviceViewModel

@Route(path = "/luckystar/LuckyStarHomeFragment")
class LuckyStarHomeFragment : AbstractFragment<LuckyFragmentHomeBinding>() {

    /**
     * viewModels() scopes this model to the fragment and creates it lazily on first access.
     */
    val viewModel by viewModels<FakeDeviceViewModel>()

    override fun initData() {
        // 观察 ViewModel 的数据变化，更新 TextView
        viewModel.deviceInfo.observe(viewLifecycleOwner) { info ->
            binding.tvLocation.text = info.location()
            binding.tvPhone.text = info.phone()
            binding.tvMemory.text = info.memory()
            binding.tvBrand.text = info.brand()
        }

        // requireActivity() throws if the fragment is not attached to an activity at this point.
        viewModel.loadDeviceInfo(requireActivity())
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LuckyFragmentHomeBinding {
        // The container is not passed, so the parent's layout params are not applied to the root
        // view.
        return LuckyFragmentHomeBinding.inflate(inflater)
    }

    fun openDetail(type: Int) {
        val intent = Intent(requireContext(), LuckyStarDetailActivity::class.java)
        // The page number travels as the int extra "pageType", e.g. tapping secondItem sends 2.
        intent.putExtra("pageType", type)
        startActivity(intent)
    }

    override fun bindListeners() {
        binding.zeroItem.setOnClickListener {
            openDetail(0)
        }

        binding.secondItem.setOnClickListener {
            openDetail(2)
        }

        binding.thirdItem.setOnClickListener {
            openDetail(3)
        }

        binding.firstItem.setOnClickListener {
            openDetail(1)
        }
    }

}

/*
 * Shows a "mine" screen whose three items each open another page through navigation helpers. It
 * loads no data, so initData stays empty.
 */
package com.dalvebex.trafficluckystar.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.dalvebex.trafficluckystar.databinding.LuckystarFragmentMineBinding
import unnamed.NavHelper
import unnamed.PageNavigator2

@Route(path = "/lucky/LuckyStarMineFragment")
class LuckyStarMineFragment : AbstractFragment<LuckystarFragmentMineBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LuckystarFragmentMineBinding {
        return LuckystarFragmentMineBinding.inflate(inflater)
    }

    override fun bindListeners() {
        binding.thirdItem.setOnClickListener {
            // context is nullable here and is passed to the navigator as-is. Here thirdItem opens
            // the second page and firstItem the first.
            PageNavigator2.openSecond(context)
        }

        binding.firstItem.setOnClickListener {
            PageNavigator2.openFirst(context)
        }

        binding.secondItem.setOnClickListener {
            // This call takes no context, unlike the other two items.
            NavHelper.open()
        }
    }

    override fun initData() {

    }
}

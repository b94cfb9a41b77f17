/*
 * binding is a lateinit that is set only in onCreateView, so reading it before that throws. The
 * three hooks run from onViewCreated, after super, when the returned root is already the
 * fragment's view.
 */
package com.blizzard.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Base fragment over a view binding: inflateBinding makes the view, then initView, bindListeners and initData run. */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initView() {}

    open fun bindListeners() {}

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * initView sets up the views before bindListeners attaches handlers to them. initData runs
     * last, so whatever it loads finds both in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
        initData()
    }
}

/*
 * A dialog fragment with a fixed Chinese title and message and one button that only closes it;
 * show() adds it under a fixed tag.
 */
package com.dalvebex.trafficluckystar.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** What the detail page's latency figures mean. */
class LuckyStarHelpDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("测速说明")
            .setMessage("测速检测本机已安装的应用连接其服务的网络延迟，数值越低越流畅。")
            .setPositiveButton("知道了", null)
            .create()

    companion object {
        @JvmStatic
        fun show(fm: FragmentManager) {
            // Each call adds a new instance, even if one with this tag is already showing.
            LuckyStarHelpDialog().show(fm, "LuckyStarHelpDialog")
        }
    }
}

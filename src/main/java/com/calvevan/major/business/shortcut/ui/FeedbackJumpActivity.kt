/*
 * Works as a pass-through screen: when data initialization runs, it sends two tracking events,
 * opens another page through PageNavigator2 and then finishes itself. Its own layout is inflated
 * but never filled in.
 */
package com.calvevan.major.business.shortcut.ui

import android.view.LayoutInflater
import android.view.View
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.business.databinding.ActivityFeedbackJumpBinding
import unnamed.EventReporter3
import unnamed.PageNavigator2
import unnamed.StringDecoder

class FeedbackJumpActivity : AbstractActivity<ActivityFeedbackJumpBinding>() {
    private val views = mutableMapOf<Int, View>()
    override fun initView() {
    }

    override fun initData() {
        EventReporter3.trackWithOptional(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        EventReporter3.trackWithOptional(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        // The page is opened before finish(), so the new screen starts from this activity's
        // context and this activity leaves the back stack, meaning Back does not return here.
        PageNavigator2.open(this)
        finish()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackJumpBinding {
        return ActivityFeedbackJumpBinding.inflate(inflater)
    }
}

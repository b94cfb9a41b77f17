package com.calvevan.major.module.notify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import unnamed.DateKeys
import unnamed.PrefsStore2
import unnamed.PushNotifyManager

/**
 * The push pop-up that PushNotifyManager opens: counts the day's shows of the current push (isWithinShowLimit reads
 * them), shows the push's image; a tap opens its page and closes it.
 */
class NotifyTopPushActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushNotifyManager.currentPush?.let { push ->
            val key = DateKeys.today() + push.id
            PrefsStore2.putInt(key, PrefsStore2.getInt(key, 0) + 1)
        }
        val image = ImageView(this)
        intent.extras?.keySet()?.mapNotNull { intent.extras?.get(it) as? ByteArray }?.firstOrNull()?.let {
            image.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size))
        }
        image.setOnClickListener {
            val page = intent.extras?.keySet()?.mapNotNull { intent.extras?.get(it) as? String }
                ?.firstOrNull { it.contains("://") }
            if (page != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
            finish()
        }
        setContentView(image)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent? = Intent(context, NotifyTopPushActivity::class.java)
    }
}

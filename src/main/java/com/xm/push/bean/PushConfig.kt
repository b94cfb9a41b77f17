package com.xm.push.bean

/** A push notification's config: its id, the page it jumps to and the tab it opens. */
class PushConfig(
    val id: String,
    val jumpConfig: String? = null,
    val tab: String? = null
)

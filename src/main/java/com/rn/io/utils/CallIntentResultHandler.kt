/*
 * Turns a nullable JSON result into a Boolean for the wrapped callback, reporting it through
 * EventTracker first.
 */
package com.rn.io.utils

import com.alibaba.fastjson.JSONObject
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.StringDecoder

class CallIntentResultHandler(private val callbackHandler: Callback2<Boolean, Unit>) :
    Callback2<JSONObject?, Unit> {
    override fun invoke(result: JSONObject?) {
        // A null result is reported and passed on as false without changing EventTracker's state.
        if (result == null) {
            EventTracker.report(false, StringDecoder.decode(""))
            callbackHandler.invoke(false)
            return
        }

        val flag = result.getBoolean(StringDecoder.decode(""))
        EventTracker.setState(flag)
        EventTracker.report(flag, StringDecoder.decode(""))
        callbackHandler.invoke(flag)
    }
}

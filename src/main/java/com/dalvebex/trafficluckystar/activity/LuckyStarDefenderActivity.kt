package com.dalvebex.trafficluckystar.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import unnamed.NetworkHelper

/** The Wi-Fi defender page that the tool tab's banner opens (smallest form: it names the network it guards). */
class LuckyStarDefenderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = "WiFi防护：" + NetworkHelper.getWifiName(this@LuckyStarDefenderActivity)
        })
    }
}

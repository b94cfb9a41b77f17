package com.cyridor.yun.major.adcore.web;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.business.R;
import com.calvevan.major.business.web.WiFiWebFragment;

import unnamed.StringDecoder;

/** The web page screen: shows the URL of its intent in a WiFiWebFragment, whose page has the bridges. */
public class XYWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xysdk_web_activity);
        if (savedInstanceState == null) {
            WiFiWebFragment fragment = new WiFiWebFragment();
            Bundle args = new Bundle();
            args.putString(XYSdkWebFragment.KEY_URL, getIntent().getStringExtra(StringDecoder.decode("")));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.web_container, fragment).commitNow();
        }
    }
}

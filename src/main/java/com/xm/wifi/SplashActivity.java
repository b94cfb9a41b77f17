package com.xm.wifi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.BaseSplashActivity;
import unnamed.MainStarter;
import unnamed.ResultCallback3;

/** The launcher activity that the manifest names: it runs the start flow (BaseSplashActivity), then the main screen. */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Flow().attachActivity(this);
    }

    /** The start flow in this activity. No ad SDK runs here, so the splash ad takes its no-fill path. */
    class Flow extends BaseSplashActivity {
        ResultCallback3 callback;

        @Override
        public void setCallback(ResultCallback3 callback) {
            this.callback = callback;
        }

        @Override
        public void loadAd() {
            if (callback != null) callback.onResult(null);
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void onInitFinished(boolean z) {
            MainStarter.Instance.invoke();
            finish();
        }
    }
}

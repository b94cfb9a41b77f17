/*
 * The launcher activity hands its intent to ShortcutIntents and then runs an inner Flow as the
 * start sequence. Flow shows a splash ad when one is available and opens the main screen only
 * after both the start work has finished and the ad is gone, whichever of the two happens last.
 * adShowing and initFinished are the shared state that decides this.
 */
package com.xm.wifi;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AdData2;
import unnamed.BaseSplashActivity;
import unnamed.HostActivity;
import unnamed.MeteorAdServer;
import unnamed.AdFactory;
import unnamed.AdViewFactory;
import unnamed.MotionCallback;
import unnamed.MainStarter;
import unnamed.ResultCallback3;
import unnamed.ShortcutIntents;

/** The launcher activity that the manifest names: it runs the start flow (BaseSplashActivity), then the main screen. */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShortcutIntents.resolveParcel(this, getIntent()); // a launcher shortcut, widget or notification click
        // The Flow is attached to this activity, so its ad view and finish act on this screen.
        new Flow().attachActivity(this);
    }

    /** The start flow in this activity. The splash ad (own ad SDK) holds the main screen back until it closes. */
    class Flow extends BaseSplashActivity {
        ResultCallback3 callback;
        /**
         * True from the ad being added until its first close, completion or error.
         */
        boolean adShowing;
        /**
         * Set once the start work has finished, so that an ad ending later can still go on to the
         * main screen.
         */
        boolean initFinished;

        @Override
        public void setCallback(ResultCallback3 callback) {
            this.callback = callback;
        }

        @Override
        public void loadAd() {
            AdData2 ad = MeteorAdServer.requestSplash();
            // With no ad to show, a null result is passed straight back through the callback.
            if (ad == null) {
                if (callback != null) callback.onResult(null);
                return;
            }
            adShowing = true;
            // Close, video completion and error all end the ad the same way, through adDone.
            AdViewFactory splash = AdFactory.createAd(5, new HostActivity(SplashActivity.this, ad, new MotionCallback() {
                @Override
                public void onAdClosed() {
                    adDone();
                }

                @Override
                public void onVideoComplete() {
                    adDone();
                }

                @Override
                public void onError(int code, String msg) {
                    adDone();
                }
            }));
            ViewGroup content = findViewById(android.R.id.content);
            View view = splash.createView(SplashActivity.this, content);
            content.addView(view);
        }

        void adDone() {
            // Only the first ending event counts; later ones return here, so the main screen is
            // not started twice.
            if (!adShowing) return;
            adShowing = false;
            // If the start work finished while the ad was still showing, the main screen is opened
            // now.
            if (initFinished) onInitFinished(true);
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void onInitFinished(boolean z) {
            initFinished = true;
            // While the ad is up, the ad's own ending resumes this through adDone.
            if (adShowing || isFinishing()) return;
            MainStarter.Instance.invoke();
            finish();
        }
    }
}

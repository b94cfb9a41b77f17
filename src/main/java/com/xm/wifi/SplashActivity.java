package com.xm.wifi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher activity that the manifest names. */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

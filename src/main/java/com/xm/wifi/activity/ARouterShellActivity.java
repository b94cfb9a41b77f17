package com.xm.wifi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

/** Hosts the fragment of the ARouter path that it is started with (the extra CommonPageService puts). */
public class ARouterShellActivity extends AppCompatActivity {
    /** The page the user is on, for the screens' reports. */
    public static String currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        String path = getIntent().getStringExtra(StringDecoder.decode(""));
        if (savedInstanceState != null || path == null) return;
        Object page = ARouter.getInstance().build(path).navigation(this);
        if (page instanceof Fragment) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), (Fragment) page).commit();
        } else {
            finish();
        }
    }
}

/*
 * Builds the tab bar in code from the pages the presenter makes, and swaps the tapped page into
 * main_content. onCreate starts the presenter's tab fetch and the push timer. onResume refreshes
 * pushes and runs a check that may show UI. onDestroy marks the presenter released, destroys it
 * and cancels the timer. The presenter's selected and current tab indexes are written by this
 * activity.
 */
package com.calvevan.major.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvevan.major.module.main.bean.MainTabBean;
import com.xm.wifi.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStarter;
import unnamed.MainTabPresenter;
import unnamed.MainTabView;
import unnamed.PushNotifyManager;
import unnamed.StandardCheckManager;
import unnamed.StringDecoder;

/** The main screen: the tabs that MainTabPresenter builds from the tab list, one page shown at a time. */
public class MainActivity extends AppCompatActivity implements MainTabView {
    private MainTabPresenter presenter;
    /**
     * Holds the pages for the current tabs in tab-bar order, so a tab view's child index equals
     * its page's index here.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private LinearLayout tabBar;

    /** Opens the main screen from the start code, which holds no activity. */
    public static void launch() {
        Context context = AppStarter.getApplication();
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        tabBar = findViewById(R.id.main_tabs);
        presenter = new MainTabPresenter(this, this);
        presenter.ensureInitialized();
        presenter.fetchTabConfig();
        PushNotifyManager.INSTANCE.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushNotifyManager.INSTANCE.refreshIfStale();
        StandardCheckManager.checkAndShow(this);
    }

    @Override
    protected void onDestroy() {
        presenter.released = true;
        presenter.destroy();
        PushNotifyManager.INSTANCE.cancelTimer();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        findViewById(R.id.main_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTabs(List<MainTabBean> tabs, boolean fromCache) {
        findViewById(R.id.main_loading).setVisibility(View.GONE);
        List<Fragment> made = presenter.createTabFragments(tabs);
        // The pages are made before this guard. If the presenter gives null, the activity is
        // finishing, or its state is already saved, the old tabs stay and nothing is committed,
        // because a fragment commit after the state is saved throws.
        if (made == null || isFinishing() || getSupportFragmentManager().isStateSaved()) return;
        pages.clear();
        pages.addAll(made);
        tabBar.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            Bundle args = pages.get(i).getArguments();
            TextView tab = new TextView(this);
            tab.setGravity(Gravity.CENTER);
            // Reads the label under the same key that BaseFragment's getPageText uses. With no
            // arguments the label is empty, but a missing entry shows as the text "null", since
            // String.valueOf of a null object gives that.
            tab.setText(args == null ? "" : String.valueOf(args.get(StringDecoder.decode(""))));
            // A final copy of i is captured so that each listener selects its own tab.
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 gives each tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The first tab is selected on every update, so a refresh resets the selection to index 0.
        if (!pages.isEmpty()) selectTab(0);
    }

    /** Shows the page of the tab at index and marks its tab. */
    public void selectTab(int index) {
        presenter.selectedTabIndex = index;
        presenter.currentTab = index;
        // commitNow applies the replace at once, so the page is in place before the tab colours
        // change. index must be within pages, or get throws.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, pages.get(index)).commitNow();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? Color.rgb(0x15, 0x65, 0xC0) : Color.DKGRAY);
        }
    }


    @Override
    public void setTabVisible(boolean visible) {
        findViewById(R.id.main_float_times).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTimes(int times) {
        TextView view = findViewById(R.id.main_float_times);
        view.setText(getString(R.string.main_float_times, times));
        view.setVisibility(View.VISIBLE);
    }
}

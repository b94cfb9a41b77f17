/*
 * Builds the main screen's tabs. fetchTabList asks TabApiClient for tab beans; on success it saves
 * them to TabConfigCache as fastjson text and passes them to the view on the main thread, and on
 * failure it parses the cached copy on a background thread instead. createTabFragments turns a
 * bean list into Fragments by bean type and id or url, and tags each Fragment with its id, url and
 * title. When both SettingsStore switches are off, a second path waits for the FloatWindowManager
 * AB bean and shows, hides or updates a tab from it. ensureInitialized runs both paths once, and
 * released stops later tab dispatch.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.business.web.WiFiWebFragment;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.dialog.guide.GuideRewardUtils;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.calvevan.major.module.mine.MineFrag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 主 Tab 业务层：负责 Tab 配置的获取 / 缓存 / Fragment 创建，以及 FloatWindowAB 回调到 View 的桥接。
 */
public class MainTabPresenter implements LifecycleAware {

    /**
     * Tab ids and types compared with MainTabBean.getId and getType in createTabFragments; paired
     * ids map to the same kind of Fragment.
     */
    private static final int TAB_MINE_ID = 3;
    private static final int TAB_MINE_ID_2 = 119;
    private static final int TAB_SETTINGS_ID = 228;
    private static final int TAB_GAME_ID_1 = 229;
    private static final int TAB_GAME_ID_2 = 231;
    private static final int TAB_MAIN_ID = 232;
    private static final int TAB_TYPE_ROUTE = 1;
    private static final int TAB_TYPE_WEB = 2;
    private static final int TAB_TYPE_STYLE = 4;

    // ---- 上下文 ----
    @Nullable
    public Context context;

    // ---- 视图 ----
    @Nullable
    public MainTabView view;
    /** Tab 配置缓存。 */
    public final TabConfigCache cache;
    /** released 为 true 时不再向 View 派发 Tab 列表。 */
    public boolean released;
    /** 是否已初始化过。 */
    public volatile boolean loaded;
    public boolean visible = true;
    public boolean hasTabData;
    /**
     * Position in the sorted bean list of the last bean built as MineFrag; stays -1 until one is
     * found and is not reset by later calls.
     */
    public int mineTabIndex = -1;
    public int selectedTabIndex = -1;
    public int currentTab = 0;

    /**
     * The passed context must be non-null, because getApplicationContext is called on it; the
     * cache gets the application context while the field keeps the one passed in.
     */
    public MainTabPresenter(Context applicationContext, MainTabView view) {
        this.context = applicationContext;
        Context app = applicationContext.getApplicationContext();
        this.cache = new TabConfigCache(app);
        this.view = view;
        this.released = false;
    }

    /** 两个开关都关闭且未完成新手引导时，显示 loading 并请求新手奖励。 */
    public void fetchTabConfig() {
        String compositeSwitch = StringDecoder.decode("")
                + SettingsStore.isBoolOn()
                + StringDecoder.decode("")
                + SettingsStore.getBoolValue();

        // The loading view and the guide reward request happen only when both switches are off and
        // the guide is unfinished; otherwise the method does nothing.
        if (!SettingsStore.isBoolOn()
                && !SettingsStore.getBoolValue()
                && !GuideRewardUtils.isFinishGuide()) {
            StringDecoder.decode("");
            view.showLoading();

            TabApiClient.fetchGuideReward(new IResponse<GuideRewardInfo>() {
                @Override
                public void onSuccess(GuideRewardInfo data) { }

                @Override
                public void onFailure(String code, String msg) { }
            });
        }
    }

    /** 只初始化一次：拉取 Tab 配置并监听浮窗 AB 结果。 */
    public void ensureInitialized() {
        // A null context leaves loaded false, so a later call can still initialize.
        if (context == null) return;
        // 只加载一次
        if (loaded) return;
        // loaded is set before the request starts, so a second call returns at once even while the
        // first fetch is still pending.
        loaded = true;
        loadTabsWithRefresh(false);
        applyFloatWindowAb();
    }

    public int getSelectedTabIndex() {
        return selectedTabIndex;
    }

    /** 根据传入的 Tab 与选中 / 当前 Tab 的比较结果更新全局 Tab 状态。 */
    public void setTabMode(int tabId) {
        // Example: with selectedTabIndex -1 and currentTab 0, setTabMode(0) sets selected to false
        // and current to true.
        TabModeState.selected = tabId == selectedTabIndex;
        TabModeState.current = tabId == currentTab;
    }

    /** 按开关状态给 url 追加参数。 */
    public final String appendTabQuery(String url) {
        String compositeSwitch = StringDecoder.decode("");
        // The suffix value depends on ConfigSwitch; the separator chosen below depends only on
        // whether the url already contains the decoded marker.
        if (!ConfigSwitch.isEnabled()) {
            compositeSwitch = StringDecoder.decode("");
        }

        if (url.contains(StringDecoder.decode(""))) {
            return url + StringDecoder.decode("") + compositeSwitch;
        }
        return url + StringDecoder.decode("") + compositeSwitch;
    }

    /** 打开页面（Tab 拉取失败且需要刷新时触发）。 */
    public final void openWebPage() {
        PageNavigator.navigate(context, StringDecoder.decode(""));
    }

    /** 拉取 Tab 列表：成功时写入缓存，失败时回退读取缓存。 */
    public final void fetchTabList(boolean needRefresh, boolean notify) {
        TabApiClient.fetchTabs(new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> result) {
                // The cache is written only for a non-null result, but when notify is true the
                // view is still handed the result even if it is null.
                if (result != null && getTabCache(MainTabPresenter.this) != null) {
                    getTabCache(MainTabPresenter.this).saveJson(JSON.toJSONString(result));
                }
                if (notify) {
                    notifyTabsLoaded(MainTabPresenter.this, result);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the cached JSON is parsed in the background as a fallback; the page
                // is opened only when needRefresh is true.
                MainTabPresenter.requestLoadTabs(MainTabPresenter.this);
                if (!needRefresh) return;
                openWebPageFor(MainTabPresenter.this);
            }
        });
    }

    /** type == 1：内置路由按 tab id 创建 Fragment；type=2：按 url 创建 Web Fragment；type=4：空 Fragment。 */
    @Nullable
    public ArrayList<Fragment> createTabFragments(@Nullable List<MainTabBean> list) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // A null list returns null rather than an empty list.
        if (list == null) return null;

        // 按 index 升序排序
        Collections.sort(list, (o1, o2) -> {
            if (o1 != null && o2 != null && o1.getIndex() > o2.getIndex()) {
                return 1;
            }
            if (o1 != null && o2 != null && o1.getIndex() == o2.getIndex()) {
                return 0;
            }
            return -1;
        });

        for (int i = 0; i < list.size(); i++) {
            MainTabBean bean = list.get(i);
            Fragment cur = null;
            // A route-type bean whose id matches none of the known ids gets no Fragment and is
            // skipped below.
            if (bean.getType() == TAB_TYPE_ROUTE) {
                int tabId = bean.getId();
                if (tabId == TAB_MINE_ID || tabId == TAB_MINE_ID_2) {
                    mineTabIndex = i;
                    cur = new MineFrag();
                } else if (tabId == TAB_SETTINGS_ID) {
                    cur = ServiceRouter.getInstance().getSettingsFragment();
                } else if (tabId == TAB_GAME_ID_1 || tabId == TAB_GAME_ID_2) {
                    cur = ServiceRouter.getInstance().getHomeFragment();
                } else if (tabId == TAB_MAIN_ID) {
                    cur = ServiceRouter.getInstance().getMainFragment();
                }
            } else if (bean.getType() == TAB_TYPE_WEB) {
                String tabPageUrl = bean.getUrl();
                // An empty url still yields a NewFakeFragment.
                if (TextUtils.isEmpty(tabPageUrl)) {
                    cur = new NewFakeFragment();
                    ((NewFakeFragment) cur).setUrl(bean.getUrl());
                } else if (tabPageUrl.contains(StringDecoder.decode(""))) {
                    cur = (Fragment) ARouter.getInstance()
                            .build(StringDecoder.decode(""))
                            .navigation();
                } else if (tabPageUrl.contains(StringDecoder.decode(""))) {
                    cur = (Fragment) ARouter.getInstance()
                            .build(StringDecoder.decode(""))
                            .navigation();
                } else if (tabPageUrl.contains(StringDecoder.decode(""))) {
                    cur = FragmentFactory.create(StringDecoder.decode(""));
                } else if (tabPageUrl.contains(StringDecoder.decode(""))) {
                    cur = FragmentFactory.create(StringDecoder.decode(""));
                } else if (tabPageUrl.contains(StringDecoder.decode(""))) {
                    cur = FragmentFactory.create(StringDecoder.decode(""));
                } else if (tabPageUrl.contains(StringDecoder.decode(""))) {
                    cur = FragmentFactory.create(StringDecoder.decode(""));
                } else if (tabPageUrl.contains(StringDecoder.decode(""))) {
                    WiFiWebFragment wiFiFragment = (WiFiWebFragment) ARouter.getInstance().build(StringDecoder.decode(""))
                            .navigation();
                    // Only this branch sends the url through appendTabQuery before handing it to
                    // the Fragment.
                    String wifiWinUrl = appendTabQuery(tabPageUrl);
                    wiFiFragment.setUrl(wifiWinUrl);
                    cur = wiFiFragment;
                } else if (!tabPageUrl.startsWith(StringDecoder.decode(""))) {
                    cur = new NewFakeFragment();
                    ((NewFakeFragment) cur).setUrl(bean.getUrl());
                } else {
                    try {
                        cur = (Fragment) ARouter.getInstance().build(Uri.parse(tabPageUrl)).navigation();
                    } catch (Exception e) {
                        // A failed route leaves cur null, so this tab is dropped from the result.
                        cur = null;
                    }
                }
            } else if (bean.getType() == TAB_TYPE_STYLE) {
                cur = new EmptyFragment();
            }

            if (cur != null) {
                // Existing arguments are reused so that values the Fragment already holds stay,
                // with id, url and title added under decoded keys.
                Bundle data = cur.getArguments();
                if (data == null) data = new Bundle();
                data.putInt(StringDecoder.decode(""), bean.getId());
                String route = bean.getUrl();
                data.putString(StringDecoder.decode(""), route);
                data.putString(StringDecoder.decode(""), bean.getTitle());
                cur.setArguments(data);
                fragments.add(cur);
            }
        }
        return fragments;
    }

    /** type == 4 时按 style 打开，成功返回 true。 */
    public boolean tryOpenStyleTab(@NonNull MainTabBean info, Context context) {
        // Returns true only for a type 4 bean whose shareContent call does not throw.
        if (info != null && info.getType() == TAB_TYPE_STYLE) {
            try {
                AppInitHelper.shareContent(context, info.getStyle());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public void loadTabsWithRefresh(boolean needRefresh) {
        fetchTabList(needRefresh, true);
    }

    /** 两个开关都关闭时，初始化浮窗 AB 并监听结果。 */
    public void applyFloatWindowAb() {
        if (context == null) return;
        // Either switch being on skips the AB setup entirely.
        if (SettingsStore.isBoolOn()
                || SettingsStore.getBoolValue()) {
            return;
        }
        FloatWindowManager mgr = FloatWindowManager.getInstance();
        mgr.init(context);
        // When the bean is ready, dispatchTabVisibility filters it and moves the view update to
        // the main thread.
        mgr.whenBeanReady(bean -> dispatchTabVisibility(mgr, bean));
    }

    private void notifyViewTabs(List<MainTabBean> list) {
        // released is checked again here because the task was posted earlier and the presenter may
        // have been released in between.
        if (released) return;
        view.updateTabs(list, hasTabData);
    }

    private void updateTabVisibility(FloatWindowManager mgr, FloatWindowABBean bean, String appId) {
        // Beans outside the matching group change nothing; the tab is hidden only when appId
        // equals the decoded constant.
        if (!mgr.isGroupMatch(bean)) return;
        boolean show = !appId.equals(StringDecoder.decode(""));
        view.setTabVisible(show);
    }

    public void sendTabEvent(String packageName) {
        // packageName travels through dispatchTabUpdate and arrives in updateTabVisibility as
        // appId.
        if (view == null || context == null) return;
        if (SettingsStore.isBoolOn()
                || SettingsStore.getBoolValue()) return;
        FloatWindowManager mgr = FloatWindowManager.getInstance();
        mgr.whenBeanReady(bean -> dispatchTabUpdate(mgr, packageName, bean));
    }

    public final void onContextReady(@Nullable Context context) {
    }

    public boolean handleAbCode(Context context, int abCode) {
        boolean handled = true;
        // Returns true only for abCode 6.
        switch (abCode) {
            case 6:
                onContextReady(context);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public boolean isCustomTabEnabled() {
        return false;
    }

    private void refreshTabTimes(FloatWindowManager mgr, FloatWindowABBean bean) {
        // A group match shows the bean's times; any other bean hides the tab.
        if (mgr.isGroupMatch(bean)) {
            view.showTimes(bean.getTimes());
        } else {
            view.setTabVisible(false);
        }
    }

    public final void dispatchTabs(List<MainTabBean> list) {
        if (released) return;
        // notifyViewTabs runs later on the main thread.
        MainThreadRunner.runOnMain(() -> notifyViewTabs(list));
    }

    /** 在后台线程读取并解析缓存的 Tab 配置。 */
    public final void loadTabsInBackground() {
        // readCachedTabs sets hasTabData on the background thread, and notifyViewTabs later reads
        // it on the main thread.
        MainThreadRunner.runInBackground(() -> readCachedTabs());
    }

    private void dispatchTabVisibility(FloatWindowManager mgr, FloatWindowABBean bean) {
        if (view == null) return;
        if (mgr.shouldIgnore(bean)) return;
        MainThreadRunner.runOnMain(() -> refreshTabTimes(mgr, bean));
    }

    private void dispatchTabUpdate(FloatWindowManager mgr, String appId, FloatWindowABBean bean) {
        if (mgr.shouldIgnore(bean)) return;
        MainThreadRunner.runOnMain(() -> updateTabVisibility(mgr, bean, appId));
    }

    public boolean isSpecialTab(int tabId) { return tabId == TAB_GAME_ID_2; }

    private void readCachedTabs() {
        if (cache == null) return;
        String json = cache.getCachedJson();
        // An empty cache ends here without dispatching, so the view keeps its current tabs.
        if (TextUtils.isEmpty(json)) return;
        try {
            List<MainTabBean> tabs = JSON.parseArray(json, MainTabBean.class);
            // hasTabData is true only for a non-empty list, yet an empty parsed list is still
            // dispatched to the view.
            hasTabData = (tabs != null && tabs.size() > 0);
            dispatchTabs(tabs);
        } catch (Exception e) {
            // A parse error is only logged; nothing is dispatched.
            e.printStackTrace();
        }
    }

    public boolean isTimedTab(int tabId) {
        boolean timed = false;
        // Returns true only for ids 5 and 6.
        switch (tabId) {
            case 5:
            case 6:
                timed = true;
                break;
            default:
        }
        return timed;
    }

    /**
     * Static helpers called by the anonymous callback in fetchTabList with the outer presenter.
     */
    public static void requestLoadTabs(MainTabPresenter presenter) {
        presenter.loadTabsInBackground();
    }

    public static TabConfigCache getTabCache(MainTabPresenter presenter) {
        return presenter.cache;
    }

    public static void openWebPageFor(MainTabPresenter presenter) {
        presenter.openWebPage();
    }

    public static void notifyTabsLoaded(MainTabPresenter presenter, List<MainTabBean> result) {
        presenter.dispatchTabs(result);
    }

}

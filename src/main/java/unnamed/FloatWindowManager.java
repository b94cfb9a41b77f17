/*
 * Loads a float-window A/B configuration bean at most once per day of year and hands it to callers
 * that may ask before it arrives. init builds a preferences-backed cache and, unless a save was
 * recorded for today, fetches through the forwarder; success stores the bean and marks the day,
 * and failure falls back to the cached copy. Until either path ends, loading stays true and
 * whenBeanReady queues callbacks; flushPendingCallbacks then clears the flag and gives currentBean
 * to each queued one. init must run before needsFetch or loadFromCache, since both use cache.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 悬浮窗 A/B 配置管理器
 * 负责拉取 A/B 配置、缓存数据，并分发给等待中的回调
 */
public class FloatWindowManager {
    public static final String logTag = StringDecryptor.decrypt("");
    
    public static volatile FloatWindowManager instance;
    
    public FloatWindowABBean currentBean;
    /**
     * Starts true so that callbacks registered before init completes are queued; only
     * flushPendingCallbacks sets it to false.
     */
    public boolean loading = true;
    public List<FloatWindowCallback> pendingCallbacks = new ArrayList<>();
    public FloatWindowCache cache;
    
    /**
     * 数据准备完成后的回调接口
     */
    public interface FloatWindowCallback {
        void onBeanReady(FloatWindowABBean bean);
    }
    
    // 单例模式
    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 如果已加载直接回调，否则加入等待队列
     */
    public void whenBeanReady(FloatWindowCallback callback) {
        // Once loading is false, callbacks are called at once on the caller's thread with whatever
        // currentBean holds.
        if (loading) {
            StringDecryptor.decrypt("");
            pendingCallbacks.add(callback);
        } else {
            String message = StringDecryptor.decrypt("") + currentBean;
            callback.onBeanReady(currentBean);
        }
    }
    
    /**
     * 检查 bean 的 group 是否匹配，bean 为 null 时返回 true
     */
    public boolean isGroupMatchOrNull(FloatWindowABBean floatWindowABBean) {
        // A missing bean counts as a match here, so shouldIgnore rejects only a bean that exists
        // with another group; isGroupMatch below treats null the opposite way.
        if (floatWindowABBean == null) {
            return true;
        }
        String val = StringDecryptor.decrypt("");
        // Compared ignoring case against a decrypted constant, so a group differing only in letter
        // case still matches.
        return val.equalsIgnoreCase(floatWindowABBean.getGroup());
    }
    
    /**
     * 有 bean 但 group 不匹配时忽略
     */
    public boolean shouldIgnore(FloatWindowABBean floatWindowABBean) {
        return !isGroupMatchOrNull(floatWindowABBean);
    }
    
    /**
     * 检查 bean 的 group 是否匹配，bean 为 null 时返回 false
     */
    public boolean isGroupMatch(FloatWindowABBean floatWindowABBean) {
        if (floatWindowABBean == null) {
            return false;
        }
        String val = StringDecryptor.decrypt("");
        return val.equalsIgnoreCase(floatWindowABBean.getGroup());
    }
    
    /**
     * 结束加载并回调所有等待中的回调
     */
    public final void flushPendingCallbacks() {
        // Cleared before the callbacks run, so a callback that calls whenBeanReady is served at
        // once rather than added to the list being iterated.
        loading = false;
        if (pendingCallbacks.size() > 0) {
            for (FloatWindowCallback callback : pendingCallbacks) {
                callback.onBeanReady(currentBean);
            }
            // Emptied after delivery so each queued callback is called once.
            pendingCallbacks.clear();
        }
    }
    
    /**
     * 缓存管理器
     * 负责 SP 存取操作
     */
    public static final class FloatWindowCache {
        public static final String dayKey = StringDecryptor.decrypt("");
        public static final String beanKey = StringDecryptor.decrypt("");
        public static final String spareKey = StringDecryptor.decrypt("");
        
        public SpUtils prefs;
        
        public FloatWindowCache(Context context) {
            prefs = SpUtils.create(context, StringDecryptor.decrypt(""), Context.MODE_PRIVATE);
        }
        
        public final void writeBean(FloatWindowABBean bean) {
            prefs.putString(beanKey, bean.toJsonString());
            prefs.apply();
        }
        
        public final FloatWindowABBean readBean() {
            // An absent entry reads as an empty string, which is handed to the bean's parser.
            return FloatWindowABBean.parse(prefs.getString(beanKey, ""));
        }
        
        public final boolean isSavedToday() {
            // The default of -1 never equals a real day of year (1 to 366), so with nothing stored
            // this returns false and init fetches.
            return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == prefs.getInt(dayKey, -1);
        }
        
        public final void markSavedToday() {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            prefs.putInt(dayKey, day);
            prefs.apply();
        }
    }
    
    /**
     * 判断今天是否需要重新拉取 A/B 配置
     */
    public final boolean needsFetch() {
        return !cache.isSavedToday();
    }
    
    /**
     * 初始化
     */
    public void init(Context context) {
        cache = new FloatWindowCache(context.getApplicationContext());
        // Fetches when no save is recorded for today's day of year; otherwise the stored bean is
        // used with no network call.
        if (needsFetch()) {
            fetchBean(context);
        } else {
            loadFromCache();
        }
    }
    
    /**
     * 拉取新的 A/B 配置，失败时读取缓存
     */
    public final void fetchBean(Context context) {
        StringDecryptor.decrypt("");
        FloatWindowAbForwarder.forwardFloatWindowAb(new IResponse<FloatWindowABBean>() {
            @Override
            public void onSuccess(FloatWindowABBean result) {
                // The bean is set and persisted before callbacks are flushed, so every waiting
                // callback receives the new bean.
                setCurrentBean(result);
                persistBean(result);
                finishLoading();
            }

            @Override
            public void onFailure(String code, String msg) {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg;
                // The day is not marked on failure, so the next init tries the network again while
                // callbacks get the bean stored earlier.
                loadFromCache();
            }
        });
    }
    
    /**
     * 存储 bean 到缓存，并记录当天已保存
     */
    public final void persistBean(FloatWindowABBean bean) {
        String message = StringDecryptor.decrypt("") + bean.toJsonString();
        cache.writeBean(bean);
        // Marking the day is what makes needsFetch return false until the day of year changes.
        cache.markSavedToday();
    }
    
    /**
     * 设置当前 bean
     */
    private void setCurrentBean(FloatWindowABBean bean) {
        currentBean = bean;
    }
    
    /**
     * 从缓存加载 bean
     */
    public final void loadFromCache() {
        StringDecryptor.decrypt("");
        currentBean = cache.readBean();
        flushPendingCallbacks();
    }
    
    /**
     * 完成加载，清空等待队列
     */
    private void finishLoading() {
        flushPendingCallbacks();
    }
}

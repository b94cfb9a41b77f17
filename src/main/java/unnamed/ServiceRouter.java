/*
 * Provides one lazily created router that resolves services and fragments by route path through
 * ARouter. Service getters go through findProvider, which memoises each resolved provider in a map
 * keyed by path. The fragment getters build and navigate a route on every call, so each call can
 * return a new instance, and none of them are cached.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.major.base.fragment.BaseFragment;

import java.util.HashMap;

/**
 * 服务路由
 */
public class ServiceRouter 
{
    /**
     * Volatile, so that the double-checked locking below never hands another thread a partly built
     * instance.
     */
    public static volatile ServiceRouter instance;

    /**
     * 获取单例
     */
    public static ServiceRouter getInstance() 
    {
        // The first check skips the lock once the instance exists, and the second check, inside
        // the lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ServiceRouter.class) {
                if (instance == null) {
                    instance = new ServiceRouter();
                }
            }
        }

        return instance;
    }

    /**
     * 已获取的服务缓存，按路由路径索引
     */
    public HashMap<String, IProvider> providers = new HashMap<>();

    /**
     * 获取DownloadService服务
     */
    @NonNull
    public DownloadService getDownloadService() 
    {
        return findProvider(StringDecryptor.decrypt(""));
    }

    /**
     * 获取账号服务
     */
    @NonNull
    public AccountService getAccountService() 
    {
        return findProvider(StringDecryptor.decrypt(""));
    }

    /**
     * 获取用户服务
     */
    public UserService getUserService() 
    {
        return findProvider(StringDecryptor.decrypt(""));
    }

    /**
     * 获取Fragment
     */
    public BaseFragment getHomeFragment() 
    {
        return (BaseFragment) ARouter.getInstance()
                .build(StringDecryptor.decrypt(""))
                .navigation();
    }

    /**
     * 获取AdProvider服务
     */
    @NonNull
    public AdProvider getNavService()
    {
        return findProvider(StringDecryptor.decrypt(""));
    }

    /**
     * 获取Fragment
     */
    public BaseFragment getMainFragment() 
    {
        return (BaseFragment) ARouter.getInstance()
                .build(StringDecryptor.decrypt(""))
                .navigation();
    }

    /**
     * 获取Fragment
     */
    public BaseFragment getSettingsFragment() 
    {
        return (BaseFragment) ARouter.getInstance()
                .build(StringDecryptor.decrypt(""))
                .navigation();
    }

    public <T extends IProvider> T findProvider(String path) 
    {
        T provider = null;

        // An empty or null path gives null and is never cached.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // containsKey is used rather than get, so a path that once resolved to null keeps
        // returning null without navigating again.
        if (providers.containsKey(path)) return (T) providers.get(path);

        try {
            // If navigation or the cast throws, the error is printed, null is returned and nothing
            // is stored, so the next call tries again.
            provider = (T) ARouter.getInstance().build(path).navigation();
            providers.put(path, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return provider;
    }
}

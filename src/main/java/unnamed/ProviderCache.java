package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class ProviderCache {

    public volatile static ProviderCache instance;

    public static ProviderCache getInstance() {
        if (instance == null) {
            synchronized (ProviderCache.class) {
                if (instance == null) {
                    instance = new ProviderCache();
                }
            }
        }
        return instance;
    }

    public HashMap<String, IProvider> providers = new HashMap<>();
    {
        // the app's settings service, under the path its getters ask for
        providers.put(StringDecryptor.decrypt(""), new AppServiceProvider());
    }

    @Nullable
    public SerializationService2 getSerializationService() {
        return (SerializationService2) findProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public PathService getPathService() {
        return (PathService) findProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public DegradeService getDegradeService() {
        return (DegradeService) findProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public PretreatmentService getPretreatmentService() {
        return (PretreatmentService) findProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public NavigationService getNavigationService() {
        return (NavigationService) findProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public InterceptorService getInterceptorService() {
        InterceptorService interceptorService = (InterceptorService) findProvider(StringDecryptor.decrypt(""));
        if (null != interceptorService) {
            return interceptorService;
        }
        return new InterceptorService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void process(Context context, InterceptorCallback callback) {

            }

            @Override
            public void destroy() {

            }
        };
    }

    @Nullable
    public DefaultDegradeService getDefaultDegradeService() {
        DefaultDegradeService degradeService = (DefaultDegradeService) findProvider(StringDecryptor.decrypt(""));
        if (null != degradeService) {
            return degradeService;
        }
        return new DefaultDegradeService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void degrade(Context context) {

            }
        };
    }

    @Nullable
    public ExtraService getExtraService() {
        return (ExtraService) findProvider(StringDecryptor.decrypt(""));
    }


    @SuppressWarnings("unchecked")
    public <T extends IProvider> T findProvider(String path) {
        if (providers.containsKey(path)) {
            return (T) providers.get(path);
        } else if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            IProvider provider;
            try {
                provider = (IProvider) ARouter.getInstance().build(path).navigation();
                providers.put(path, provider);
            } catch (Exception e) {
                provider = null;
                e.printStackTrace();
            }
            return (T) provider;
        }
    }
}

package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Runs the app's route interceptors; ProviderCache hands out one that lets everything through. */
public interface InterceptorService extends IProvider {
    void process(Context context, InterceptorCallback callback);

    void destroy();

    /** Sets the service up for the app and its product id. */
    default void setup(android.app.Application application, String requestId) {
        init(application);
    }

    /** The channel the app's routes are opened for. */
    default String getChannelName() {
        return SettingsStore.getCachedString();
    }
}

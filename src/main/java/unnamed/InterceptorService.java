package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Runs the app's route interceptors; ProviderCache hands out one that lets everything through. */
public interface InterceptorService extends IProvider {
    void process(Context context, InterceptorCallback callback);

    void destroy();
}

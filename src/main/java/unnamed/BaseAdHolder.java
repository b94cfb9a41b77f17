/*
 * Base for objects tied to an ad target and the application context. Subclasses that return true
 * from shouldRegister are registered with AppEventBus on construction and unregistered in release.
 * release also clears the references and then calls destroy.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 内容Holder
 */
public abstract class BaseAdHolder<T extends AdTarget> implements LifecycleAware  {
    public boolean destroyed;
    public T target;
    public Context context;

    public BaseAdHolder(Context context, T target) {
        this.target = new WeakReference<>(target).get();
        this.context = context.getApplicationContext();
        if (shouldRegister()) {
            AppEventBus.getDefault().register(this);
        }
    }

    /**
     * 是否需要注册到事件中心
     */
    public boolean shouldRegister() {
        return false;
    }

    /**
     * shouldRegister should return the same value here as at construction, so that every
     * registration is matched by an unregistration.
     */
    public void release() {
        destroyed = true;
        target = null;
        context = null;
        if (shouldRegister()) {
            AppEventBus.getDefault().unregister(this);
        }
        destroy();
    }
}

package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A routing service that ProviderCache hands out; the Application starts it when attached. */
public interface SerializationService2 extends IProvider {
    default void initialize(android.app.Application application, boolean debug) {
        init(application);
    }
}

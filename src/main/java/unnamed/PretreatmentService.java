package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A routing service that ProviderCache hands out; the start has it ready its routes ahead. */
public interface PretreatmentService extends IProvider {
    default void preload(android.content.Context context) {
        init(context);
    }
}

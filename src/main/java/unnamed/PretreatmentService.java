package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A routing service that ProviderCache hands out; no member is called yet. */
public interface PretreatmentService extends IProvider {
}

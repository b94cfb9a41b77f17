package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** What to do when a route is lost; ProviderCache hands out one that does nothing. */
public interface DefaultDegradeService extends IProvider {
    void degrade(Context context);
}

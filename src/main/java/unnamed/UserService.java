package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A service of the app's modules that ServiceRouter finds through ARouter. */
public interface UserService extends IProvider {
}

package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The account module's service that ServiceRouter finds through ARouter: the logged-in user's token. */
public interface AccountService extends IProvider {
    String getToken();
}

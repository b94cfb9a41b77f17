/*
 * Runs account logins for a screen and reports the outcome to a ResultListener. login builds the
 * JSON parameters and stores phone and account before requestLogin, which either skips the network
 * when a debug or flag setting is on or posts to AccountApi; quickLogin uses a separate API call.
 * Success saves session data, posts a LoginEvent and calls onConfirm. Failure calls onError with a
 * prefixed message, and destroy stops both view calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.net.bean.account.LoginResultBean;

public class LoginController implements LifecycleAware {
    public String account;
    public JSONObject params;
    /**
     * destroy clears this field, and every use is guarded by the destroyed flag so that late
     * callbacks do not dereference null.
     */
    public ResultListener view;
    public boolean destroyed;
    public String phone;

    public LoginController(Context context, ResultListener view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        this.destroyed = true;
        this.view = null;
    }

    public void login(String code, String pwd, String phone, String account, String type) {
        try {
            params = new JSONObject();
            params.put(StringDecoder.decode(""), phone);
            params.put(StringDecoder.decode(""), account);
            params.put(StringDecoder.decode(""), code);
            params.put(StringDecoder.decode(""), pwd);
            params.put(StringDecoder.decode(""), parseLoginType(type));
            this.phone = phone;
            this.account = account;
            requestLogin();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void requestLogin() {
        if (SettingsStore.isDebug() || SettingsStore.isBoolOn()) {
            if (!destroyed) {
                // A null token is saved here, and onConfirm fires before login returns, with no
                // LoginEvent posted.
                SessionStore.save(null, account, phone);
                view.onConfirm();
            }
            return;
        }
        AccountApi.postLogin(params, new IResponse<LoginResultBean>() {

            @Override
            public void onSuccess(LoginResultBean bean) {
                // The session and event are recorded even if the controller was destroyed; only
                // the view call is skipped.
                SessionStore.save(bean.getToken(), account, phone);
                AppEventBus.getInstance().post(new LoginEvent(3, bean));
                if (!destroyed) {
                    view.onConfirm();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!destroyed) {
                    view.onError(StringDecoder.decode("") + msg);
                }
            }
        });
    }

    /**
     * Maps the type string to 1 or 2 when it equals one of two decoded constants; null, empty or
     * unmatched input gives 0.
     */
    public final int parseLoginType(String from) {
        if (TextUtils.isEmpty(from)) {
            return 0;
        }
        if (from.equals(StringDecoder.decode(""))) {
            return 1;
        }
        if (from.equals(StringDecoder.decode(""))) {
            return 2;
        }
        return 0;
    }

    public void quickLogin(String mobile, String code) {
        AccountApi.quickLogin(mobile, code, new IResponse() {
            @Override
            public void onSuccess(Object data) {
                SessionStore.saveMobile(mobile);
                AppEventBus.getInstance().post(new LoginEvent(3, new LoginResultBean(0, mobile)));
                if (!destroyed) {
                    view.onConfirm();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!destroyed) {
                    view.onError(StringDecoder.decode("") + msg);
                }
            }

        });
    }

}

/*
 * Declares callbacks for the three WeChat login results: the raw SDK response, a user login and a
 * login.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

public interface WxLoginCallback {
    void onResp(BaseResp baseResp);

	void onWxUserLogin(WxUserLoginResult wxUserLoginResult);

	void onWxLogin(WxLoginResult wxLoginResult);
}

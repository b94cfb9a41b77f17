package unnamed;

import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Turns WeChat's answer to a sign-in request into the login result its callback takes. */
public class WxRespHandler {
    public static void handleResp(WxLoginCallback callback, BaseResp resp) {
        if (callback == null || resp == null) {
            return;
        }
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(resp.errCode);
        result.setErrMsg(resp.errStr);
        callback.onWxLogin(result);
    }
}

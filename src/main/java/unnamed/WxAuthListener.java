package unnamed;

/**
 * 授权监听
 */
public interface WxAuthListener {
    /**
     * 授权后结果返回
     * @param authResult 授权结果
     */
    void onAuthResult(AuthResult2 authResult);

    WxUserInfo getWxUserInfo();
}

/*
 * Holds the four fields of a WeChat user as plain mutable properties. Each field is null until its
 * setter runs, and no setter checks or changes its value.
 */
package unnamed;

/** The WeChat user that an authorization brings back. */
public class WxUserInfo {
    private String openId;
    private String unionId;
    private String nickName;
    private String iconUrl;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}

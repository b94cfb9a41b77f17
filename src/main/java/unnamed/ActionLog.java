package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The user's logged actions and the WeChat account a WeChat sign-in gave (AppInitHelper.getLogger()). */
public class ActionLog {
    public final List<ActionWrapper> actions = new ArrayList<>();
    private WxUserInfo wxUserInfo;

    public void log(ActionWrapper action) {
        actions.add(action);
    }

    public WxUserInfo getWxUserInfo() {
        return wxUserInfo;
    }

}

package unnamed;

import java.util.List;

public interface StatusCallback {
    /**
     * 状态回调
     * @param code 返回状态编码
     * @param messages 消息列表
     */
    void onStatus(StatusCode code,List<String> messages);
}

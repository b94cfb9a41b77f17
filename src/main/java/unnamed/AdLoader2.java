package unnamed;

/**
 * 广告加载接口
 */
public interface AdLoader2 {
    /**
     * 设置广告回调
     * @param callback 广告回调接口
     */
    void setCallback(ResultCallback3 callback);

    /**
     * 加载广告
     */
    void loadAd();

    /**
     * 检查广告是否已加载
     * @return 广告是否已加载
     */
    boolean isLoaded();
}

/*
 * Reports an ad position config load: the bean, or an error code and message.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

public interface AdPositionListener
{

//    广告配置加载成功
    void onPositionConfigLoaded(PositionConfigBean positionConfig);


//    广告配置加载失败
    void onFailed(int code, String message);
}

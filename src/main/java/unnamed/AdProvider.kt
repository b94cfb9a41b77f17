package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.cyridor.yun.common.base.common.ad.XYAdPath

interface AdProvider : IProvider {

    /**
     * @param context 上下文
     * @param position 广告位
     * @param source 来源
     * @param path 广告路径
     */
    fun showAd(context: Context?, position: Int, source: String?, path: XYAdPath?)
}

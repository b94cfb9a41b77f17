@file:JvmName("IntentExtras")

package unnamed

import android.content.Intent
import android.os.Bundle

/**
 * 向 Intent 中放入多个键值对
 * @param pairs 键值对列表
 * @return 支持链式调用的 Intent
 */
fun Intent.putPairs(vararg pairs: Pair<String, Any?>): Intent {
    return this.apply {
        val bundle = Bundle()
        pairs.forEach { pair ->
            bundle.putPair(pair)
        }
        putExtras(bundle)
    }
}

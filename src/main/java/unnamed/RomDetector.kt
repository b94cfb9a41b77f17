/*
 * Classifies the device's ROM family by combining RomUtils checks with case-insensitive substring
 * matches of Build.BRAND against decoded keyword fields. Each combined check tries RomUtils first
 * and falls back to the brand match, so the brand string alone can make it true. The keywords are
 * decoded once, when the object is first initialised.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.RomUtils

object RomDetector {

    @JvmField val brandKeyword1 = StringDecoder.decode("")
    @JvmField val brandKeyword2 = StringDecoder.decode("")
    @JvmField val brandKeyword3 = StringDecoder.decode("")
    @JvmField val brandKeyword4 = StringDecoder.decode("")
    @JvmField val brandKeyword5 = StringDecoder.decode("")
    @JvmField val brandKeyword6 = StringDecoder.decode("")
    @JvmField val brandKeyword7 = StringDecoder.decode("")
    @JvmField val brandKeyword8 = StringDecoder.decode("")
    @JvmField val brandKeyword9 = StringDecoder.decode("")
    @JvmField val brandKeyword10 = StringDecoder.decode("")
    @JvmField val brandKeyword11 = StringDecoder.decode("")
    @JvmField val brandKeyword12 = StringDecoder.decode("")
    @JvmField val brandKeyword13 = StringDecoder.decode("")
    @JvmField val brandKeyword14 = StringDecoder.decode("")
    @JvmField val brandKeyword15 = StringDecoder.decode("")
    @JvmField val brandKeyword16 = StringDecoder.decode("")

    /**
     * JvmStatic lets Java call this as a static method on RomDetector.
     */
    @JvmStatic
    fun isOppoOrOneplus(): Boolean =
        RomUtils.isOppo() || RomUtils.isOneplus() || isOppoBrand()

    /**
     * A null Build.BRAND gives false rather than throwing, through the == true comparison.
     */
    fun isOppoBrand(): Boolean = brand?.contains(brandKeyword16, ignoreCase = true) == true

    fun isHuaweiOrHonor(): Boolean =
        RomUtils.isHuawei() || isHuaweiBrand()

    val brand: String?
        get() = Build.BRAND

    fun isHuaweiBrand(): Boolean = brand?.contains(brandKeyword2, ignoreCase = true) == true
}

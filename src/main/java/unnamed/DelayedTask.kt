/*
 * A Task that expires by time: saveTimestamp stores the current time under TAG in PrefsStore2, and
 * isExpired reports true once more than intervalMillis has passed since that stored time.
 */
package unnamed

import android.os.Build

open class DelayedTask : Task {

    /**
     * intervalMillis is held in the companion, so changing it affects every DelayedTask and
     * subclass.
     */
    companion object {

        private val TAG = DecodeUtils.decode("")

        // 30 minutes
        var intervalMillis = 1800000L
    }

    override fun init() {

    }

    override fun saveTimestamp() {
        PrefsStore2.saveLong(TAG, System.currentTimeMillis())
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun isExpired(): Boolean {
        val ts = PrefsStore2.loadLong(TAG)
        val elapsed = System.currentTimeMillis() - ts
        // Strictly greater, so an elapsed time equal to the interval is not yet expired.
        val ok = elapsed > intervalMillis
        DecodeUtils.decode("")
        val TAG = DecodeUtils.decode("")
        val SUFF = DecodeUtils.decode("")
        val t = TAG + elapsed + SUFF + intervalMillis
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return ok
    }

    override fun onShow() {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}

package unnamed

import com.calvevan.major.module.notify.PushBean

/** A push list is kept only when it holds entries and each has an id and a time window. */
object PushListValidator {
    @JvmStatic
    fun isValid(list: List<PushBean>?): Boolean =
        !list.isNullOrEmpty() && list.all { it.id.isNotEmpty() && it.startTime.isNotEmpty() && it.endTime.isNotEmpty() }
}

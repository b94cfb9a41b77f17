/*
 * Keeps two eight-slot day-label tables and one date formatter. In each table, slot 0 is a literal
 * and slots 1 to 7 come from StringDecryptor.decrypt.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {
    /**
     * Both tables are computed once, when the object is first initialized.
     */
    @JvmField
    val dayNames = arrayOf(
            "",
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("")
    )

    @JvmField
    val shortDayNames = arrayOf(
        "",
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("")
    )

    @JvmStatic
    fun formatDate(date: Date): String {
        // A new SimpleDateFormat is built on every call, so no formatter state is shared between
        // calls. Its pattern is decrypted each time.
        return SimpleDateFormat(StringDecryptor.decrypt("")).format(date)
    }
}

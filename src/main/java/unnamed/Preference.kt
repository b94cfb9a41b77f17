/*
 * A property delegate that stores a value in PrefsStore2 under prefKey. The runtime type of
 * defaultValue picks the getter. The runtime type of the assigned value picks the setter. Only
 * Int, Long, String, Float, Double and Boolean are supported.
 */
package unnamed

import kotlin.reflect.KProperty

class Preference<T>(private val prefKey: String, private val defaultValue: T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return readValue(prefKey, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putValue(prefKey, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun readValue(name: String, default: T): T {
        // For example, Preference("k", 0) reads through getInt and returns 0 when "k" is missing.
        // A null default falls to the else branch and throws.
        val res: Any = when (default) {
            is Int -> PrefsStore2.getInt(name, default)
            is Long -> PrefsStore2.getLong(name, default)
            is String -> PrefsStore2.getString(name, default)
            is Float -> PrefsStore2.getFloat(name, default)
            is Double -> PrefsStore2.getDouble(name, default)
            is Boolean -> PrefsStore2.getBoolean(name, default)
            else -> throw IllegalArgumentException(StringDecoder.decode("") + default + StringDecoder.decode(""))
        }
        // The cast holds because the branch was chosen by the default's own type.
        return res as T
    }

    private fun putValue(name: String, value: T) {
        // Assigning null reaches the else branch and throws IllegalArgumentException.
        when (value) {
            is Int -> PrefsStore2.putInt(name, value)
            is Long -> PrefsStore2.putLong(name, value)
            is String -> PrefsStore2.putString(name, value)
            is Float -> PrefsStore2.putFloat(name, value)
            is Double -> PrefsStore2.putDouble(name, value)
            is Boolean -> PrefsStore2.putBoolean(name, value)
            else -> throw IllegalArgumentException(StringDecoder.decode("") + value + StringDecoder.decode(""))
        }
    }

}

package com.calvevan.major.business.shortcut

import android.os.Parcel
import android.os.Parcelable

/**
 * What a shortcut, widget or notification click carries to the page it opens: its type and id, a name and icon,
 * and for a push notification its jump config, tab and push id.
 */
class ShortcutParcel(
    val type: ShortcutType,
    val id: String,
    val name: String,
    val icon: String
) : Parcelable {
    var jumpConfig: String = ""
    var tab: String = ""
    var pushId: String = ""
    var count: Int = 0

    constructor(type: ShortcutType, id: String, jumpConfig: String, tab: String, pushId: String) : this(type, id, "", "") {
        this.jumpConfig = jumpConfig
        this.tab = tab
        this.pushId = pushId
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeString(jumpConfig)
        dest.writeString(tab)
        dest.writeString(pushId)
        dest.writeInt(count)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShortcutParcel> {
        override fun createFromParcel(source: Parcel): ShortcutParcel {
            val parcel = ShortcutParcel(ShortcutType.valueOf(source.readString()!!), source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "")
            parcel.jumpConfig = source.readString() ?: ""
            parcel.tab = source.readString() ?: ""
            parcel.pushId = source.readString() ?: ""
            parcel.count = source.readInt()
            return parcel
        }

        override fun newArray(size: Int): Array<ShortcutParcel?> = arrayOfNulls(size)
    }
}

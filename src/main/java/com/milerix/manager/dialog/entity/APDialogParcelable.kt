/*
 * Carries the dialog settings across the intent to the activity. parseEntity copies an entity's
 * values in, and writeToParcel flattens them. The Parcel constructor, called through CREATOR,
 * restores them in the same order.
 */
package com.milerix.manager.dialog.entity

import android.os.Parcel
import android.os.Parcelable

internal class APDialogParcelable(
    var title: String = "",
    var message: String = "",
    var link: String? = null,
    var killOnClick: Boolean = false,
    var buttonKillText: String = "OK",
    var redirectOnClick: Boolean = false,
    var buttonRedirectText: String = ""
) : Parcelable {

    /**
     * The reads must follow writeToParcel's order exactly, since a mismatch shifts every later
     * field. Only link may come back null, because the other strings are asserted non-null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        1 == source.readInt(),
        source.readString()!!,
        1 == source.readInt(),
        source.readString()!!
    )

    fun parseEntity(entity: APDialogEntity) {
        title = entity.title
        message = entity.message
        link = entity.link
        killOnClick = entity.killOnClick
        buttonKillText = entity.buttonKillText
        redirectOnClick = entity.redirectOnClick
        buttonRedirectText = entity.buttonRedirectText
    }

    override fun describeContents(): Int {
        // Zero states that the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(link)
        dest.writeInt(if (killOnClick) 1 else 0)
        dest.writeString(buttonKillText)
        dest.writeInt(if (redirectOnClick) 1 else 0)
        dest.writeString(buttonRedirectText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<APDialogParcelable> = object : Parcelable.Creator<APDialogParcelable> {
            override fun createFromParcel(source: Parcel): APDialogParcelable = APDialogParcelable(source)
            override fun newArray(size: Int): Array<APDialogParcelable?> = arrayOfNulls(size)
        }
    }
}

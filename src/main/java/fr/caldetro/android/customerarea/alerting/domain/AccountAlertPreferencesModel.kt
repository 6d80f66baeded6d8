/*
 * Holds one account's alert settings and passes them between components as a Parcelable. The
 * secondary constructor reads the fields in exactly the order writeToParcel writes them, so
 * changing one side without the other shifts every later field.
 */
package fr.caldetro.android.customerarea.alerting.domain

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.utils.KParcelable

data class AccountAlertPreferencesModel(
    val externalId: String?,
    val label: String,
    val balance: String,
    val currency: String?,
    val activeAlertsCount: Int?,
    val alerts: List<AlertPreferenceModel>?
) : KParcelable {
    /**
     * A null label or balance is read back as an empty string. The nullable Int goes through
     * readValue, so a missing count stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(AlertPreferenceModel.CREATOR)
    )

    /**
     * A null count counts as 0, and 0 or 1 take the singular: null gives "0 activée", 1 gives "1
     * activée", 3 gives "3 activées".
     */
    fun displayAlertsCount(): String =
        (activeAlertsCount ?: 0).let { if (it < 2) "$it activée" else  "$it activées" }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = dest.run {
        writeString(externalId)
        writeString(label)
        writeString(balance)
        writeString(currency)
        writeValue(activeAlertsCount)
        writeTypedList(alerts)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR :
        Parcelable.Creator<AccountAlertPreferencesModel> {
        override fun createFromParcel(parcel: Parcel): AccountAlertPreferencesModel =
            AccountAlertPreferencesModel(parcel)

        override fun newArray(size: Int): Array<AccountAlertPreferencesModel?> =
            arrayOfNulls(size)
    }
}

/*
 * Carries a requested transfer ceiling, the chosen country codes and a Base64-encoded contract id
 * as a Parcelable. build() assembles it from the options view models, and the parcel constructor
 * reads the fields back in the order writeToParcel writes them.
 */
package fr.caldetro.android.customerarea.transfers.options.viewModels

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.core.os.ParcelCompat
import fr.caldetro.android.customerarea.utils.KParcelable
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCeilingViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

data class TransferOptionInfo (
        val newCeiling: String?,
        val newCountries: List<String>,
        val encodedContractId: String?
) : KParcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            ArrayList<String>().apply {
                // Fills the new ArrayList with the String list that writeList stored.
                ParcelCompat.readList(parcel, this, String::class.java.classLoader, String::class.java)
            },
            parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null ceiling is written as an empty string, so after a parcel round trip it comes back
        // as "" rather than null.
        dest.writeString(newCeiling ?: "")
        dest.writeList(newCountries)
        dest.writeString(encodedContractId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferOptionInfo> {
        override fun createFromParcel(parcel: Parcel): TransferOptionInfo = TransferOptionInfo(parcel)
        override fun newArray(size: Int): Array<TransferOptionInfo?> = arrayOfNulls((size))

        /**
         * A null country list becomes an empty list, and a country with no code becomes "". The
         * contract id is Base64-encoded from UTF-8 with DEFAULT's line breaks stripped, so "abc"
         * gives "YWJj".
         */
        fun build(ceiling: TransferCeilingViewModel?, countries: List<TransferCountryViewModel>?, contractId: String) : TransferOptionInfo =
                TransferOptionInfo(
                        ceiling?.getCeiling(),
                        countries?.map { it.code?:"" } ?: listOf(),
                        Base64.encodeToString(contractId.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                                .replace("\n", "") // Replace because not using android Base64 NO_WRAP
                )
    }
}

/*
 * Holds a country's two-letter code, three-letter code and label as a Parcelable value built from
 * a TransferCountryViewModel. The parcel constructor and writeToParcel must keep the same field
 * order.
 */
package fr.caldetro.android.customerarea.transfers.options.viewModels

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.core.network.models.transfergraphql.Country
import fr.caldetro.android.customerarea.utils.KParcelable
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

data class CountryOption(
        val code2char: String? = null,
        val code3char: String? = null,
        val label: String? = null
) : KParcelable {

    /**
     * Reads the three strings in the order writeToParcel writes them. Reordering either side would
     * swap the codes and the label after a round trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code2char)
        parcel.writeString(code3char)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountryOption> {
        override fun createFromParcel(parcel: Parcel): CountryOption = CountryOption(parcel)
        override fun newArray(size: Int): Array<CountryOption?> = arrayOfNulls((size))

        /**
         * Takes the two-letter code from the view model's code and the label from its name.
         */
        fun build(country: TransferCountryViewModel): CountryOption =
                CountryOption(country.code, country.code3char, country.name)
    }
}

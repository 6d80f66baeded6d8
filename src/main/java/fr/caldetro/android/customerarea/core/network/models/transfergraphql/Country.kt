package fr.caldetro.android.customerarea.core.network.models.transfergraphql

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.core.network.requests.transfer.AuthorizedCountriesQuery

/**
 * A country a transfer may be sent to: its ISO 3166 two- and three-letter codes and its name.
 */
data class Country(
    val code2char: String? = null,
    val code3char: String? = null,
    val label: String? = null
) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code2char)
        parcel.writeString(code3char)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country = Country(parcel)
        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)

        /**
         * From an authorised country of the transfer service.
         */
        fun build(country: AuthorizedCountriesQuery.Country): Country =
            Country(country.code, country.iso3Code, country.fullName)
    }
}

/*
 * Holds two nullable strings and two nullable lists, bound from JSON by Jackson and passed between
 * components as a Parcelable. Each list element parcels itself through its own CREATOR.
 * writeToParcel and the Parcel constructor must keep the same four-step order: nom, type,
 * categories, then credentials.
 */
package fr.caldetro.android.customerarea.core.network.models.banks

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class AggregModeAuthentification(
        @JsonProperty("nom") val nom: String?,
        @JsonProperty("type") val type: String?,
        @JsonProperty("categories_produit") var categoriesProduct: List<AggregCategoriesProduct>?,
        @JsonProperty("parametres_identification") val parametresIdentification: List<AggregCredential>?
): Parcelable {
    /**
     * createTypedArrayList returns null when writeTypedList was given a null list, so null lists
     * stay null across the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(AggregCategoriesProduct.CREATOR),
            parcel.createTypedArrayList(AggregCredential.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nom)
        parcel.writeString(type)
        parcel.writeTypedList(categoriesProduct)
        parcel.writeTypedList(parametresIdentification)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android
     * requires on a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<AggregModeAuthentification> {
        override fun createFromParcel(parcel: Parcel): AggregModeAuthentification {
            return AggregModeAuthentification(parcel)
        }

        override fun newArray(size: Int): Array<AggregModeAuthentification?> {
            return arrayOfNulls(size)
        }
    }
}

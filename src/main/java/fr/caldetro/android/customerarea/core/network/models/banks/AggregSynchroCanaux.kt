/*
 * Holds one synchronisation channel of a bank aggregation, filled by Jackson from snake_case JSON
 * keys and passed between Android components as a Parcelable. writeToParcel and the parcel
 * constructor handle only the six string fields. The two lists and the status are not parceled, so
 * a copy rebuilt from a Parcel keeps their initial defaults: empty list, UNTREATED and a list
 * holding UNKNOWN.
 */
package fr.caldetro.android.customerarea.core.network.models.banks

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class AggregSynchroCanaux() : Parcelable {
    @JsonProperty("date_creation")
    var dateCreation: String? = null

    @JsonProperty("date_synchro")
    var dateSynchro: String? = null

    @JsonProperty("date_tentative")
    var dateTentative: String? = null

    @JsonProperty("expiration")
    var expiration: String? = null

    @JsonProperty("id")
    var id: String? = null

    /**
     * Mode d'authentification.
     */
    @JsonProperty("mode")
    var mode: String? = null

    @JsonProperty("parametres_identification")
    var parametresIdentification: List<AggregSynchroParamIdentification>? = emptyList()

    @JsonProperty("statut_synchro")
    var statutSynchro: AggregSynchroStatusEnum? = AggregSynchroStatusEnum.UNTREATED

    @JsonProperty("categories_produit")
    var categorie: List<AggregProductType>? = listOf(AggregProductType.UNKNOWN)

    /**
     * A Parcel has no keys, so these reads must stay in the same order as the writes in
     * writeToParcel. A new field must go in at the same position in both.
     */
    constructor(parcel: Parcel) : this() {
        dateCreation = parcel.readString()
        dateSynchro = parcel.readString()
        dateTentative = parcel.readString()
        expiration = parcel.readString()
        id = parcel.readString()
        mode = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateCreation)
        parcel.writeString(dateSynchro)
        parcel.writeString(dateTentative)
        parcel.writeString(expiration)
        parcel.writeString(id)
        parcel.writeString(mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AggregSynchroCanaux> {
        override fun createFromParcel(parcel: Parcel): AggregSynchroCanaux {
            return AggregSynchroCanaux(parcel)
        }

        override fun newArray(size: Int): Array<AggregSynchroCanaux?> {
            return arrayOfNulls(size)
        }
    }
}

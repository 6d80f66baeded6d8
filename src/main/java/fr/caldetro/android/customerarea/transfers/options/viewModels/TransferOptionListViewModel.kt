/*
 * Builds a parcelable view model of transfer options (the client ceiling, all ceilings, client and
 * full country lists, pending-request status and letter date) from a PaysMontantListResponse. The
 * CREATOR companion's build maps the response field by field, drops countries with blank names and
 * turns the two request flags into a PendingStatus. The Parcel constructor reads fields in the
 * same order that writeToParcel writes them, so a change on one side must be mirrored on the
 * other.
 */
package fr.caldetro.android.customerarea.transfers.options.viewModels

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import fr.caldetro.android.customerarea.core.network.models.transfers.DemandeEnCoursWS
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysWS
import fr.caldetro.android.customerarea.utils.KParcelable
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCeilingViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

import org.joda.time.format.DateTimeFormat

data class TransferOptionListViewModel(
    var transferCeiling: TransferCeilingViewModel?,
    var allCeiling: List<TransferCeilingViewModel>?,
    var countries: List<TransferCountryViewModel>?,
    var pendingStatus: PendingStatus = PendingStatus.UNKNOWN,
    var datePendingRequest: String?,
    var allCountries: List<TransferCountryViewModel>?
) : KParcelable {

    enum class PendingStatus {
        PENDING_STATUS_OK,
        PENDING_STATUS_MAIL,
        PENDING_STATUS_VALIDATION,
        UNKNOWN;

        companion object {
            /**
             * "N" for the request flag gives OK whatever the letter flag is. "O" then picks MAIL
             * for letter "N" or VALIDATION for letter "O". Anything else, such as ("O", null) or
             * (null, "O"), falls to UNKNOWN.
             */
            fun build(topRequestInProgress: String?, topLetter: String?): PendingStatus {
                return when {
                    topRequestInProgress == "N" -> {
                        PENDING_STATUS_OK
                    }
                    topRequestInProgress == "O" && topLetter == "N" -> {
                        PENDING_STATUS_MAIL
                    }
                    topRequestInProgress == "O" && topLetter == "O" -> {
                        PENDING_STATUS_VALIDATION
                    }
                    else -> {
                        UNKNOWN
                    }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TransferOptionListViewModel> {
        override fun createFromParcel(parcel: Parcel) = TransferOptionListViewModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TransferOptionListViewModel>(size)

        /**
         * A missing response or context yields a model with every field null and status UNKNOWN.
         * Otherwise montantClient must be present, or the !! throws a NullPointerException.
         */
        fun build(response: PaysMontantListResponse? = null, context: Context? = null): TransferOptionListViewModel {
            if (response == null || context == null) {
                return TransferOptionListViewModel(null, null, null, PendingStatus.UNKNOWN, null, null)
            }
            return TransferOptionListViewModel(
                TransferCeilingViewModel.build(response.montantClient!!),
                TransferCeilingViewModel.build(response.listeAllMontant),
                buildCountryList(response.listePaysClient, context),
                buildPendingStatus(response.demandeEnCours),
                response.demandeEnCours?.run {
                    // A null or empty letter date is passed through unchanged, so only non-empty
                    // strings reach the parser. When demandeEnCours itself is null, the date is
                    // null.
                    if (dateEnvoiCourrier.isNullOrEmpty()) {
                        dateEnvoiCourrier
                    } else {
                        buildFormattedDate(dateEnvoiCourrier.orEmpty())
                    }
                },
                buildCountryList(response.listeAllPays, context)
            )
        }

        /**
         * Parses and prints with the same pattern, so a valid "05/03/2021" comes back as
         * "05/03/2021". A string that does not match the pattern makes parseDateTime throw.
         */
        private fun buildFormattedDate(dateAsString: String): String {
            val dateAsDate = DateTimeFormat.forPattern("dd/MM/yyyy")
                .parseDateTime(dateAsString)
            return DateTimeFormat.forPattern("dd/MM/yyyy").print(dateAsDate)
        }

        private fun buildPendingStatus(demandeEnCours: DemandeEnCoursWS?): PendingStatus {
            // No pending request in the response means the status is UNKNOWN.
            return demandeEnCours?.run {
                PendingStatus.build(topDemandeEncours, topCourrier)
            } ?: PendingStatus.UNKNOWN
        }

        /**
         * A null input list gives null, and entries whose libelle is null or blank are skipped.
         * The safe cast yields null rather than throwing if the mapped list is not an ArrayList.
         */
        private fun buildCountryList(pays: List<PaysWS>?, context: Context): ArrayList<TransferCountryViewModel>? {
            return pays?.mapNotNull {
                if (it.libelle.isNullOrBlank()) {
                    null
                } else {
                    TransferCountryViewModel.build(it, context)
                }
            } as? ArrayList<TransferCountryViewModel>
        }
    }

    /**
     * Starts from the empty defaults, then overwrites each field in the order writeToParcel used.
     */
    constructor(parcel: Parcel) : this(
        null,
        null,
        null,
        PendingStatus.UNKNOWN,
        null,
        null
    ) {
        transferCeiling = ParcelCompat.readParcelable(
            parcel,
            TransferCeilingViewModel::class.java.classLoader,
            TransferCeilingViewModel::class.java
        )
        // Lists are always rebuilt as ArrayLists. A list that was null when written (length -1)
        // comes back empty, not null.
        allCeiling = ArrayList<TransferCeilingViewModel>().apply {
            ParcelCompat.readList(
                parcel,
                this,
                TransferCeilingViewModel::class.java.classLoader,
                TransferCeilingViewModel::class.java
            )
        }
        countries = ArrayList<TransferCountryViewModel>().apply {
            ParcelCompat.readList(
                parcel,
                this,
                TransferCountryViewModel::class.java.classLoader,
                TransferCountryViewModel::class.java
            )
        }
        // The status is restored by ordinal, so it depends on the enum constants keeping the same
        // order as when the parcel was written.
        pendingStatus = PendingStatus.values()[parcel.readInt()]
        datePendingRequest = parcel.readString()
        allCountries = ArrayList<TransferCountryViewModel>().apply {
            ParcelCompat.readList(
                parcel,
                this,
                TransferCountryViewModel::class.java.classLoader,
                TransferCountryViewModel::class.java
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(transferCeiling, flags)
        dest.writeList(allCeiling)
        dest.writeList(countries)
        // Written as an ordinal, for example 1 for PENDING_STATUS_MAIL, to be read back with
        // values().
        dest.writeInt(pendingStatus.ordinal)
        dest.writeString(datePendingRequest)
        dest.writeList(allCountries)
    }
}

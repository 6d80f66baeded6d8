/*
 * Holds the amounts, counts, contract id and dates shown for a city explorer package, and carries
 * them between Android components as a Parcelable. Each build overload creates an empty instance,
 * picks the first package entry that has a non-blank name or code, and fills fields from it and
 * from the offer's example block. Amounts go through format and dates through getFormattedDate.
 * The parcel constructor and writeToParcel must handle fields in the same order.
 */
package fr.caldetro.android.customerarea.cityexplorer

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.GetCityExplorerEligibleOffersQuery
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.GetCityExplorerPackagesQuery
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.GetCityExplorerProposalOffersQuery
import fr.caldetro.android.customerarea.utils.KParcelable
import java.text.SimpleDateFormat
import java.util.Locale

class CityExplorerDataViewModel() : KParcelable {

    /**
     * No build overload assigns the fee and commission fields, so they stay empty unless a caller
     * sets them directly.
     */
    var withdrawalFeeMinAmount: String = ""
    var withdrawalFeeAmount: String = ""
    var withdrawalCommissionRate: String = ""
    var paymentFeeMinAmount: String = ""
    var paymentCommissionRate: String = ""
    var paymentFeeAmount: String = ""
    var packageAmount: String = ""
    /**
     * The -1 default is only ever seen on instances made without build, because build stores 0
     * when no package is found.
     */
    var paymentAuthorizedNumber: Int = -1
    var withdrawalAuthorizedNumber: Int = -1
    var contractId: String = ""
    var packageCode: String = ""
    var exampleMessage: String = ""
    var withinFeesAmount: String = ""
    var withoutFeesAmount: String = ""
    var renewalDate: String = ""
    var activationDate: String = ""
    var deactivationDate: String = ""
    var hasAppointmentAccessAndDisponibility: Boolean = false

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the boolean comes tenth, as
     * a byte. Reordering either side shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        withdrawalFeeMinAmount = parcel.readString() ?: ""
        withdrawalFeeAmount = parcel.readString() ?: ""
        withdrawalCommissionRate = parcel.readString() ?: ""
        paymentFeeMinAmount = parcel.readString() ?: ""
        paymentCommissionRate = parcel.readString() ?: ""
        paymentFeeAmount = parcel.readString() ?: ""
        packageAmount = parcel.readString() ?: ""
        paymentAuthorizedNumber = parcel.readInt()
        withdrawalAuthorizedNumber = parcel.readInt()
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        hasAppointmentAccessAndDisponibility = parcel.readByte() != 0.toByte()
        contractId = parcel.readString() ?: ""
        packageCode = parcel.readString() ?: ""
        exampleMessage = parcel.readString() ?: ""
        withinFeesAmount = parcel.readString() ?: ""
        withoutFeesAmount = parcel.readString() ?: ""
        renewalDate = parcel.readString() ?: ""
        activationDate = parcel.readString() ?: ""
        deactivationDate = parcel.readString() ?: ""
    }

    /**
     * Any added field needs a matching write here and a read at the same position in the parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(withdrawalFeeMinAmount)
        dest.writeString(withdrawalFeeAmount)
        dest.writeString(withdrawalCommissionRate)
        dest.writeString(paymentFeeMinAmount)
        dest.writeString(paymentCommissionRate)
        dest.writeString(paymentFeeAmount)
        dest.writeString(packageAmount)
        dest.writeInt(paymentAuthorizedNumber)
        dest.writeInt(withdrawalAuthorizedNumber)
        dest.writeByte((if (hasAppointmentAccessAndDisponibility) 1 else 0).toByte())
        dest.writeString(contractId)
        dest.writeString(packageCode)
        dest.writeString(exampleMessage)
        dest.writeString(withinFeesAmount)
        dest.writeString(withoutFeesAmount)
        dest.writeString(renewalDate)
        dest.writeString(activationDate)
        dest.writeString(deactivationDate)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because Android's Parcelable lookup expects a Creator under
     * that name. It also holds the shared builders and formatters.
     */
    companion object CREATOR : Parcelable.Creator<CityExplorerDataViewModel> {

        const val DATE_RECEIVED_PATTERN_OTHER = "dd-MM-yyyy"
        const val DATE_DISPLAYED_PATTERN_ACTIVATION_SUCCESS = "dd/MM/yyyy"


        /**
         * Delegates to the four-argument overload with appointment access set to false.
         */
        @JvmStatic
        fun build(
            eligibleOffersData: GetCityExplorerEligibleOffersQuery.Data?,
            packageData: GetCityExplorerPackagesQuery.Data?,
            contractId: String
        ): CityExplorerDataViewModel {
            return build(
                eligibleOffersData,
                packageData,
                hasAppointmentAccessAndDisponibility = false,
                contractId
            )
        }

        @JvmStatic
        fun build(
            eligibleOffersData: GetCityExplorerEligibleOffersQuery.Data?,
            packageData: GetCityExplorerPackagesQuery.Data?,
            hasAppointmentAccessAndDisponibility: Boolean,
            contractId: String
        ): CityExplorerDataViewModel {
            return CityExplorerDataViewModel().apply {
                // Every lookup below is null-safe, so missing query data yields empty strings and
                // zero counts rather than an exception.
                val cityExplorerEligibleOffers =
                    eligibleOffersData?.getCityExplorerEligibleOffers
                val getEligibleOffersPackage =
                    cityExplorerEligibleOffers?.packagesBoard
                        ?.firstOrNull {
                            it != null && (it.packageName.isNotBlank() || it.packageCode.isNotBlank())
                        }
                packageAmount =
                    format(getEligibleOffersPackage?.packageAmount)
                paymentAuthorizedNumber =
                    getEligibleOffersPackage?.paymentAuthorizedNumber ?: 0
                withdrawalAuthorizedNumber =
                    getEligibleOffersPackage?.withdrawalAuthorizedNumber ?: 0
                this.contractId = contractId
                this.packageCode =
                    getEligibleOffersPackage?.packageCode.orEmpty()
                exampleMessage =
                    cityExplorerEligibleOffers?.example?.exampleMessage.orEmpty()
                withinFeesAmount =
                    format(cityExplorerEligibleOffers?.example?.withinFeesAmount)
                withoutFeesAmount =
                    format(cityExplorerEligibleOffers?.example?.withoutFeesAmount)
                val packages = packageData?.getCityExplorerPackages
                // A missing date is passed as an empty string. The field is empty whenever
                // DateHelper cannot produce a date from it.
                activationDate = getFormattedDate(packages?.activationDate.orEmpty())
                renewalDate = getFormattedDate(packages?.renewalDate.orEmpty())
                deactivationDate = getFormattedDate(packages?.deactivationDate.orEmpty())
                this.hasAppointmentAccessAndDisponibility =
                    hasAppointmentAccessAndDisponibility
            }
        }

        @JvmStatic
        fun build(
            data: GetCityExplorerProposalOffersQuery.Data,
            hasAccess: Boolean,
            contractId: String
        ): CityExplorerDataViewModel {
            return CityExplorerDataViewModel().apply {
                val cityExplorer =
                    data.getCityExplorerProposalOffers
                // Destructuring relies on the item's first two components being the package name
                // and code, in that order. Unlike the other overload, this one does no null check
                // on entries.
                val getProposalOffersPackage =
                    cityExplorer?.packagesBoard
                        ?.firstOrNull { (packageName, packageCode) ->
                            packageName.isNotBlank() || packageCode.isNotBlank()
                        }
                // This overload sets no activation, renewal or deactivation date, so those fields
                // stay empty.
                packageAmount =
                    format(getProposalOffersPackage?.packageAmount)
                paymentAuthorizedNumber =
                    getProposalOffersPackage?.paymentAuthorizedNumber ?: 0
                withdrawalAuthorizedNumber =
                    getProposalOffersPackage?.withdrawalAuthorizedNumber ?: 0
                this.contractId = contractId
                this.packageCode =
                    getProposalOffersPackage?.packageCode.orEmpty()
                exampleMessage =
                    cityExplorer?.example?.exampleMessage.orEmpty()
                withinFeesAmount =
                    format(cityExplorer?.example?.withinFeesAmount)
                withoutFeesAmount =
                    format(cityExplorer?.example?.withoutFeesAmount)
                hasAppointmentAccessAndDisponibility = hasAccess
            }
        }

        // Drops a trailing zero decimal part and uses a comma as decimal separator
        fun format(amount: Double?): String {
            // The inner return exits format itself. For example, 12.5 becomes "12.5" and then
            // "12,5", while 10.0 loses its ".0" suffix and becomes "10". A null amount yields "".
            return amount?.let {
                return it
                    .toString()
                    .removeSuffix(".00")
                    .removeSuffix(".0")
                    .replace(".", ",")
            } ?: ""
        }

        /**
         * Parses an ISO-style year-month-day string and re-renders it as day, full month name and
         * year. The month name follows the device's default locale.
         */
        fun getFormattedDate(date: String): String {
            val apiDate = DateHelper.getDateFromPattern(date, "yyyy-MM-dd")
            val formatter =
                SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            // A date that could not be parsed yields an empty string instead of throwing.
            return apiDate?.let { return formatter.format(it) } ?: ""
        }

        override fun createFromParcel(parcel: Parcel): CityExplorerDataViewModel =
            CityExplorerDataViewModel(parcel)

        /**
         * The array is created with null slots, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<CityExplorerDataViewModel?> =
            arrayOfNulls(size)
    }
}

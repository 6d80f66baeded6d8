/*
 * Builds a parcelable display model for one life insurance contract from a client accounts query
 * result, so screens can show and pass it between components. The companion's build method fills
 * each field through the small build helpers, turning the raw contract into formatted text,
 * colours and display flags. Parcel writing and the parcel constructor must handle the fields in
 * exactly the same order and with the same types, because the Parcel format carries no field
 * names.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.os.ParcelCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.aggregation.data.AggregationError
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import java.util.Locale
import org.joda.time.format.ISODateTimeFormat

class LifeInsuranceViewModel() : Parcelable {
    var id: String? = null
    var idConnexion: String? = null
    var label: String? = null
    var owner: String? = null
    var valuationDate: String? = null
    var description: String? = null
    var balance: String? = null
    /**
     * Holds a resolved colour value, not a resource id, because build fills it through
     * ContextCompat.getColor.
     */
    var balanceColor: Int = 0
    var color: Int = 0
    var isLcl: Boolean = false
    var hasDetachmentConsultation: Boolean = false
    var showUrlDetailView: Boolean = false
    var partnerCode: String? = null

    /**
     * Written with writeParcelable and read back with ParcelCompat.readParcelable, so it goes
     * through the parcel like the other fields.
     */
    var aggregationError: AggregationError? = null
    var errorColor: Int = 0

    /**
     * Reads the fields in the same sequence writeToParcel writes them, and any reordering in one
     * place must be repeated in the other. For example, swapping label and owner in only one of
     * them would show the holder's name as the contract label.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        idConnexion = parcel.readString()
        label = parcel.readString()
        owner = parcel.readString()
        valuationDate = parcel.readString()
        description = parcel.readString()
        balance = parcel.readString()
        balanceColor = parcel.readInt()
        color = parcel.readInt()
        // Booleans travel as one byte, where 1 means true and any other value means false,
        // matching the writes in writeToParcel.
        isLcl = parcel.readByte() != 0.toByte()
        hasDetachmentConsultation = parcel.readByte() != 0.toByte()
        showUrlDetailView = parcel.readByte() != 0.toByte()
        partnerCode = parcel.readString()
        aggregationError = ParcelCompat.readParcelable(parcel, AggregationError::class.java.classLoader, AggregationError::class.java)
        errorColor = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(idConnexion)
        parcel.writeString(label)
        parcel.writeString(owner)
        parcel.writeString(valuationDate)
        parcel.writeString(description)
        parcel.writeString(balance)
        parcel.writeInt(balanceColor)
        parcel.writeInt(color)
        parcel.writeByte(if (isLcl) 1 else 0)
        parcel.writeByte(if (hasDetachmentConsultation) 1 else 0)
        parcel.writeByte(if (showUrlDetailView) 1 else 0)
        parcel.writeString(partnerCode)
        parcel.writeParcelable(aggregationError, 0)
        parcel.writeInt(errorColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LifeInsuranceViewModel> = object : Parcelable.Creator<LifeInsuranceViewModel> {

            // Used by Android to rebuild an instance from a Parcel, and the CREATOR field is
            // exposed as a Java static through JvmField.
            override fun createFromParcel(parcel: Parcel): LifeInsuranceViewModel {
                return LifeInsuranceViewModel(parcel)
            }

            override fun newArray(size: Int): Array<LifeInsuranceViewModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Empty or null inputs give null or empty fields rather than an exception, so a partly
         * filled contract still yields a model.
         */
        fun build(
                context: Context,
                connectionId: String?,
                lifeInsurance: ClientAccountsQuery.LifeInsurance?,
                isLCL: Boolean,
                accessRightManager: AccessRightManager?,
                cmsBank: CMSBank?
        ) = LifeInsuranceViewModel().apply {
            id = lifeInsurance?.contractId
            idConnexion = connectionId
            isLcl = isLCL
            // Trims the product label and upper-cases it with the device's default locale, so the
            // result can change with the device language.
            label = lifeInsurance?.product?.label?.trim()?.uppercase(Locale.getDefault())
            balance = buildAmount(lifeInsurance?.amount)
            balanceColor = buildBalanceColor(context)
            owner = buildOwner(lifeInsurance?.holder)
            // Reads isLcl, so it must stay after the isLcl assignment above; LCL contracts take
            // the palette colour for "CE" and the others take the CMS bank colour.
            color = if (isLcl) {
                PaletteHelper.getAccountColor("CE", context)
            } else {
                PaletteHelper.buildBankColor(cmsBank?.color)
            }
            errorColor = PaletteHelper.getSynthesisErrorColor(context)
            // The date is rendered through a string resource, and a missing or unparseable date
            // leaves it null.
            valuationDate = buildValuationDate(context, lifeInsurance?.amount?.date)
            // Must run after owner and valuationDate are set, because it only combines those two
            // values.
            description = buildDescription(owner, valuationDate)
            // Calls the companion function of the same name, because inside apply the property and
            // the function are told apart by the argument list.
            hasDetachmentConsultation = hasDetachmentConsultation(lifeInsurance?.redirections)
            showUrlDetailView = buildShowUrlDetailsView(isLCL, lifeInsurance, accessRightManager)
            partnerCode = lifeInsurance?.partner?.code
        }

        fun buildAmount(balance: ClientAccountsQuery.Amount1?): String? {
            return balance?.let { AmountHelper.formatAmountSpaceAndDecimals(it) }
        }

        fun buildBalanceColor(context: Context): Int {
            return ContextCompat.getColor(context, R.color.simba_dark_blue)
        }

        /**
         * Joins first and last name with a space, skipping empty parts, and trims the result. A
         * holder with only a first name gives that name without the trailing space, and a null
         * holder gives an empty string rather than null.
         */
        fun buildOwner(holder: ClientAccountsQuery.Holder?): String? {
            val owner = StringBuilder()
            if (!holder?.firstName.isNullOrEmpty()) {
                owner.append(holder?.firstName).append(" ")
            }
            if (!holder?.lastName.isNullOrEmpty()) {
                owner.append(holder?.lastName)
            }
            return owner.trim().toString()
        }

        /**
         * Puts the owner on one line and the valuation date on the next. When the date is empty,
         * the trim removes the dangling line break, so only the owner remains.
         */
        fun buildDescription(owner: String?, valuationDate: String?): String? {
            val description = StringBuilder()
            if (!owner.isNullOrEmpty()) {
                description.append(owner).appendLine()
            }
            if (!valuationDate.isNullOrEmpty()) {
                description.append(valuationDate)
            }
            return description.trim().toString()
        }

        // Detail view requires an LCL contract with detachment consultation and the partner's access right
        fun buildShowUrlDetailsView(
                isLcl: Boolean,
                lifeInsurance: ClientAccountsQuery.LifeInsurance?,
                accessRightManager: AccessRightManager? = null
        ): Boolean {
            // Each partner code passes only with its own access right: "02" needs LIFE_INSURANCE,
            // "05" needs LIFE_INSURANCE_AG2R and "03" needs LIFE_INSURANCE_CALI. A null access
            // right manager, or any other partner code, makes the result false.
            if (isLcl && !lifeInsurance?.contractId.isNullOrEmpty() && hasDetachmentConsultation(lifeInsurance?.redirections) && ((lifeInsurance?.partner?.code == "02" && accessRightManager?.checkGlobalAccessRight(
                    AccessRight.LIFE_INSURANCE
            )?.hasAccess() == true) || (lifeInsurance?.partner?.code == "05" && accessRightManager?.checkGlobalAccessRight(
                    AccessRight.LIFE_INSURANCE_AG2R
            )?.hasAccess() == true) || lifeInsurance?.partner?.code == "03" && accessRightManager?.checkGlobalAccessRight(
                    AccessRight.LIFE_INSURANCE_CALI
            )?.hasAccess() == true)) {
                return true
            }
            return false
        }

        fun hasDetachmentConsultation(redirections: ClientAccountsQuery.Redirections?): Boolean {
            // A null redirection or a null consultation value counts as no consultation.
            return redirections?.consultation == true
        }

        /**
         * Parses the ISO date-time with Joda and formats it as day/month/year before placing it in
         * the valuation date string resource.
         */
        @SuppressLint("StringFormatInvalid")
        fun buildValuationDate(context: Context, date: String? = null): String? {
            try {
                return date?.let {
                    context.getString(
                            R.string.life_insurance_valuation_date,
                            ISODateTimeFormat.dateTimeParser().parseDateTime(it)
                                    .toString("dd/MM/yyyy")
                    )
                }
            } catch (e: IllegalArgumentException) {
                // A date string that the ISO parser rejects throws IllegalArgumentException, so
                // the valuation line is left out instead of failing the whole build.
                return null
            }
        }

    }
}

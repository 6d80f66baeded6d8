/*
 * Holds the display strings for one life insurance contract and carries them between Android
 * components as a Parcelable. The companion's build methods create it either from a URL alone or
 * from a ClientAccountsQuery.LifeInsurance record, formatting amounts through AmountHelper and
 * rewriting ISO dates as dd/MM/yyyy. Owner, added values, contract type, effect date and payment
 * are filled only when isLCL is true. The Parcel constructor and writeToParcel must handle the
 * twelve fields in the same order.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.utils.concat

import kotlin.jvm.JvmField

import org.joda.time.format.ISODateTimeFormat

class LifeInsuranceDetailsViewModel() : Parcelable {

    var url: String? = null
    var owner: String? = null
    var capital: String? = null
    var productLabel: String? = null
    var contractNumber: String? = null
    var plusAddedValues: String? = null
    var valuationDate: String? = null
    var contractType: String? = null
    var effectDate: String? = null
    var payment: String? = null
    var account: String? = null
    var partnerCode: String? = null

    /**
     * Reads the strings in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field means changing both methods.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        owner = parcel.readString()
        capital = parcel.readString()
        productLabel = parcel.readString()
        contractNumber = parcel.readString()
        plusAddedValues = parcel.readString()
        valuationDate = parcel.readString()
        contractType = parcel.readString()
        effectDate = parcel.readString()
        payment = parcel.readString()
        account = parcel.readString()
        partnerCode = parcel.readString()
    }

    companion object {
        /**
         * Output pattern for every displayed date: day, month and four-digit year, zero-padded and
         * separated by slashes.
         */
        const val DD_MM_YYYY_PATTERN = "dd/MM/yyyy"

        @JvmField
        val CREATOR: Parcelable.Creator<LifeInsuranceDetailsViewModel> = object : Parcelable.Creator<LifeInsuranceDetailsViewModel> {
            override fun createFromParcel(parcel: Parcel): LifeInsuranceDetailsViewModel {
                return LifeInsuranceDetailsViewModel(parcel)
            }

            override fun newArray(size: Int): Array<LifeInsuranceDetailsViewModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sets only url and leaves every other field null.
         */
        fun build(url: String) : LifeInsuranceDetailsViewModel {
            val model = LifeInsuranceDetailsViewModel()
            model.url = url
            return model
        }

        /**
         * Each nullable source value is checked before its builder runs, so a missing value leaves
         * its field null instead of throwing. buildPlusAddedValues and buildPayment take possibly
         * null inputs and check them themselves.
         */
        fun build(aggregLifeInsurance: ClientAccountsQuery.LifeInsurance, isLCL: Boolean): LifeInsuranceDetailsViewModel {
            val model = LifeInsuranceDetailsViewModel()

            aggregLifeInsurance.amount?.run {
                model.capital = buildCapital(this)
            }
            aggregLifeInsurance.holder?.run {
                model.owner =  buildOwner(isLCL, this)
            }
            aggregLifeInsurance.product?.run {
                model.productLabel = buildProductLabel(this)
            }
            aggregLifeInsurance.externalId?.run {
                model.contractNumber = this
            }
            model.plusAddedValues = buildPlusAddedValues(isLCL, aggregLifeInsurance)

            // The valuation date is read from amount.date, so a record with no amount also gets no
            // valuation date.
            aggregLifeInsurance.amount?.run {
                date?.run {
                    model.valuationDate = buildValuationDate(this)
                }
            }

            aggregLifeInsurance.contractType?.run {
                model.contractType = buildContractType(isLCL, this)
            }

            aggregLifeInsurance.effectiveDate?.run {
                model.effectDate = buildEffectDate(isLCL, this)
            }

            model.payment = buildPayment(isLCL, aggregLifeInsurance.paymentMethod, aggregLifeInsurance.paymentPeriodicity)

            aggregLifeInsurance.contractId?.run {
                model.account = buildAccount(this)
            }

            // Copied unchanged. LifeInsuranceSubDetailsViewModel uses it to choose the footer's
            // legal notice and CMS text.
            aggregLifeInsurance.partner?.run {
                code?.run {
                    model.partnerCode = this
                }
            }

            return model
        }

        fun buildOwner(isLCL: Boolean, holder: ClientAccountsQuery.Holder?): String? {
            // When isLCL is true, joins first and last name with one space. Otherwise the owner is
            // hidden.
            return if (isLCL) { "%s %s".format(holder?.firstName, holder?.lastName) } else { null }
        }

        fun buildCapital(amount: ClientAccountsQuery.Amount1?): String? {
            return when {
                // An amount without a currency is treated like a missing amount, so capital stays
                // null.
                amount != null && amount.currency != null -> AmountHelper.formatAmountSpaceAndDecimals(amount)
                else -> null
            }
        }

        fun buildProductLabel(product: ClientAccountsQuery.Product1): String? {
            return product.label
        }

        fun buildPlusAddedValues(isLCL: Boolean, aggregLifeInsurance: ClientAccountsQuery.LifeInsurance): String? {
            // The !! runs only after the safe-call check has shown potentialValueAmount is
            // non-null.
            return if (isLCL && aggregLifeInsurance.potentialValueAmount?.currency != null) { AmountHelper.formatAmountSpaceAndDecimals(aggregLifeInsurance.potentialValueAmount!!) } else { null }
        }

        fun buildValuationDate(valuationDate: String?): String? {
            return valuationDate?.let {
                try {
                    // dateTimeParser accepts an ISO date with or without a time part. Unparseable
                    // text throws IllegalArgumentException, which is turned into null rather than
                    // shown.
                    ISODateTimeFormat.dateTimeParser().parseDateTime(it).toString(DD_MM_YYYY_PATTERN)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }

        fun buildEffectDate(isLCL: Boolean, effectDate: String?): String? {
            var date: String? = null
            // Unlike the valuation date, this requires isLCL and non-empty text. A parse failure
            // leaves date null.
            if (isLCL && !effectDate.isNullOrEmpty()) {
                try {
                    date = ISODateTimeFormat.dateTimeParser().parseDateTime(effectDate).toString(
                        DD_MM_YYYY_PATTERN
                    )
                } catch (e: IllegalArgumentException) {
                    //nothing ignore
                }
            }
            return date
        }

        fun buildPayment(isLCL: Boolean, paymentType: String ?, paymentPer: String?): String? {
            // Requires isLCL and a payment type. The periodicity may be null and is passed to
            // concat with " / " as the separator.
            return if (isLCL && paymentType != null) { concat(paymentType, paymentPer, " / ") } else null
        }

        fun buildAccount(contractId: String): String? {
            return contractId
        }

        fun buildContractType(isLCL: Boolean, contractType: String?): String? {
            // The contract type is shown only when isLCL is true.
            return if (isLCL) contractType else null
        }
    }

    /**
     * The write order must match the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(owner)
        parcel.writeString(capital)
        parcel.writeString(productLabel)
        parcel.writeString(contractNumber)
        parcel.writeString(plusAddedValues)
        parcel.writeString(valuationDate)
        parcel.writeString(contractType)
        parcel.writeString(effectDate)
        parcel.writeString(payment)
        parcel.writeString(account)
        parcel.writeString(partnerCode)
    }

    override fun describeContents(): Int {
        return 0
    }
}

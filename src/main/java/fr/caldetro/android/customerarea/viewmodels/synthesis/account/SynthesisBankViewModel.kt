/*
 * Turns an aggregated bank connection, or the LCL bank, into a parcelable tile model. The build
 * functions copy the embedded and redirect channels' sync statuses and product categories from the
 * connection onto the model. From these, buildUpdateText derives a status text and an optional
 * AggregationError. It tests, in order, an empty redirect channel, an embedded error, a redirect
 * error, then success, and hands error wording to buildUpdateTextError, which stores the matching
 * AggregationError on the model. getStatus applies the same precedence to give one status.
 * Statuses cross parcels as enum ordinals.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.format.DateUtils

import androidx.core.os.ParcelCompat
import androidx.core.text.HtmlCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.aggregation.data.AggregationError
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.network.models.banks.getEmbedded
import fr.caldetro.android.customerarea.core.network.models.banks.getRedirect
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery.Channel
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery.GetConnection
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelProductCategory
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus
import fr.caldetro.android.customerarea.core.network.requests.type.ClientConnectionSyncStatus
import fr.caldetro.android.customerarea.helpers.AggregConnectionHelper
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Extends BankViewModel with the channel sync state, the product category being shown, and the
 * texts and error derived from them.
 */
class SynthesisBankViewModel : BankViewModel {
    var updateText: String? = null
    var amountText: String? = null
    var amount: Double = 0.0
    var connectionStatus: ChannelSyncStatus? = null
    var embeddedStatus: ChannelSyncStatus? = null
    var redirectStatus: ChannelSyncStatus? = null
    var currentCategoryProduct: ChannelProductCategory? = null
    /**
     * Null after build when the channel is absent or has no categories; the empty list is only the
     * starting value.
     */
    var embeddedCategoriesProduct: List<ChannelProductCategory>? = emptyList()
    var redirectCategoriesProduct: List<ChannelProductCategory>? = emptyList()
    /**
     * Written as a side effect of buildUpdateText or buildUpdateTextError and cleared on the
     * success path.
     */
    var aggregationError: AggregationError? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        updateText = parcel.readString()
        amountText = parcel.readString()
        amount = parcel.readDouble()

        // Ordinals are decoded against ChannelSyncStatus.values(), so both sides need the same
        // enum order; -1 stands for null. The category fields are not parcelled and come back at
        // their defaults.
        val connectionStatusOrdinal = parcel.readInt()
        connectionStatus = if (connectionStatusOrdinal >= 0) ChannelSyncStatus.values()[connectionStatusOrdinal] else null

        val embeddedStatusOrdinal = parcel.readInt()
        embeddedStatus = if (embeddedStatusOrdinal >= 0) ChannelSyncStatus.values()[embeddedStatusOrdinal] else null

        val redirectStatusOrdinal = parcel.readInt()
        redirectStatus = if (redirectStatusOrdinal >= 0) ChannelSyncStatus.values()[redirectStatusOrdinal] else null

        aggregationError = ParcelCompat.readParcelable(
            parcel,
            AggregationError::class.java.classLoader,
            AggregationError::class.java
        )

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(updateText)
        dest.writeString(amountText)
        dest.writeDouble(amount)
        // A null status is written as -1
        dest.writeInt(connectionStatus?.ordinal ?: -1)
        dest.writeInt(embeddedStatus?.ordinal ?: -1)
        dest.writeInt(redirectStatus?.ordinal ?: -1)
        dest.writeParcelable(aggregationError, 0)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SynthesisBankViewModel> {
            override fun createFromParcel(parcel: Parcel): SynthesisBankViewModel {
                return SynthesisBankViewModel(parcel)
            }

            override fun newArray(size: Int): Array<SynthesisBankViewModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Tile for an aggregated connection with its balance. connectionStatus becomes SUCCES only
         * when the whole connection succeeded and otherwise stays null. Channel data is read from
         * connection.channels or an empty list, so a missing channel gives null statuses and
         * categories.
         */
        @JvmOverloads
        @JvmStatic
        fun build(
            context: Context,
            connection: GetConnection,
            accountsConnection: ClientAccountsQuery.Connection?,
            aggregProductType: ChannelProductCategory,
            cmsBank: CMSBank? = null,
        ): SynthesisBankViewModel {

            val bankViewModel = SynthesisBankViewModel()
            BankViewModel.fill(connection, cmsBank, bankViewModel)
            if (connection.syncStatus == ClientConnectionSyncStatus.SUCCES) {
                bankViewModel.connectionStatus = ChannelSyncStatus.SUCCES
            }

            bankViewModel.embeddedStatus =
                (connection.channels ?: emptyList()).getEmbedded()?.syncStatus

            bankViewModel.redirectStatus =
                (connection.channels ?: emptyList()).getRedirect()?.syncStatus

            bankViewModel.embeddedCategoriesProduct =
                (connection.channels ?: emptyList()).getEmbedded()?.productCategory?.filterNotNull()

            bankViewModel.redirectCategoriesProduct =
                (connection.channels ?: emptyList()).getRedirect()?.productCategory?.filterNotNull()

            // Must be set before buildUpdateText runs, since its branches compare it with the
            // category lists.
            bankViewModel.currentCategoryProduct = aggregProductType

            // Runs after all statuses and categories are set, because it reads them from
            // bankViewModel and may write aggregationError on it.
            bankViewModel.updateText =
                buildUpdateText(
                    context,
                    AggregConnectionHelper.getDateSynchroApollo(connection.channels ?: emptyList()),
                    bankViewModel,
                    connection,
                )

            // A null total leaves amountText null, which later drops this bank from the chart
            // list, and sets amount to 0.0.
            bankViewModel.amountText = buildTotalBalance(accountsConnection?.total)
            bankViewModel.amount = accountsConnection?.total?.value?.toDouble() ?: 0.0

            return bankViewModel
        }

        /**
         * Variant without balances: amountText stays null and amount stays 0.0. The update text
         * uses the last channel sync date and falls back to the connection's creation date when
         * that is null.
         */
        @JvmOverloads
        @JvmStatic
        fun build(
            context: Context,
            connection: GetConnection,
            aggregProductType: ChannelProductCategory,
            cmsBank: CMSBank? = null,
        ): SynthesisBankViewModel {

            val bankViewModel = SynthesisBankViewModel()
            BankViewModel.fill(connection, cmsBank, bankViewModel)

            connection.creationDate
            val dateLastSynchro =
                AggregConnectionHelper.getDateSynchroApollo(connection.channels ?: emptyList())
            if (connection.syncStatus == ClientConnectionSyncStatus.SUCCES) {
                bankViewModel.connectionStatus = ChannelSyncStatus.SUCCES
            }

            bankViewModel.embeddedStatus =
                (connection.channels ?: emptyList()).getEmbedded()?.syncStatus

            bankViewModel.redirectStatus =
                (connection.channels ?: emptyList()).getRedirect()?.syncStatus

            bankViewModel.embeddedCategoriesProduct =
                (connection.channels ?: emptyList()).getEmbedded()?.productCategory?.filterNotNull()

            bankViewModel.redirectCategoriesProduct =
                (connection.channels ?: emptyList()).getRedirect()?.productCategory?.filterNotNull()

            bankViewModel.currentCategoryProduct = aggregProductType

            bankViewModel.updateText =
                buildUpdateText(
                    context,
                    dateLastSynchro ?: connection.creationDate,
                    bankViewModel,
                    connection,
                )

            return bankViewModel
        }

        /**
         * Tile for the LCL bank. All three statuses are set to SUCCES, so buildUpdateText and
         * getStatus would take their success paths for it.
         */
        @JvmOverloads
        @JvmStatic
        fun buildLcl(
            context: Context,
            accountsConnection: ClientAccountsQuery.Connection? = null,
        ): SynthesisBankViewModel {
            val bankViewModel = SynthesisBankViewModel()
            BankViewModel.fillLcl(context, bankViewModel)

            // The own bank's tile always reports an update at the current moment, so its text always
            // takes the "today" form.
            val now = DateTime.now()
            bankViewModel.updateText = buildUpdateTextSuccess(context, now)

            bankViewModel.amountText =
                buildTotalBalance(
                    accountsConnection?.total
                )

            // The amount is parsed back from the formatted text; when that conversion yields null,
            // 0.0 is used.
            bankViewModel.amount =
                AmountHelper.convertAmountToDouble(bankViewModel.amountText) ?: 0.0

            bankViewModel.connectionStatus = ChannelSyncStatus.SUCCES
            bankViewModel.embeddedStatus = ChannelSyncStatus.SUCCES
            bankViewModel.redirectStatus = ChannelSyncStatus.SUCCES
            return bankViewModel
        }

        /**
         * Parses an ISO-8601 date-time string. Null or empty input gives a null DateTime, which
         * ends as an empty success text. A malformed non-empty string makes the Joda parser throw.
         */
        fun buildUpdateText(
            context: Context,
            dateStr: String?,
            stateViewModel: SynthesisBankViewModel,
            connection: GetConnection,
        ): String {
            val dateTime = if (TextUtils.isEmpty(dateStr)) {
                null
            } else {
                ISODateTimeFormat.dateTimeParser().parseDateTime(dateStr)
            }
            return buildUpdateText(context, dateTime, stateViewModel, connection)
        }

        /**
         * The first matching branch wins: redirect channel empty (VIDE) with the current category
         * in the redirect list; then, if the connection is not fully successful, an embedded error
         * with the category embedded; then the same for redirect; otherwise success. For example,
         * connectionStatus null, embedded ECHEC_AUTHENT with the category in its list and redirect
         * SUCCES take the second branch. Every branch sets or clears aggregationError.
         */
        fun buildUpdateText(
            context: Context,
            dateTime: DateTime?,
            viewModel: SynthesisBankViewModel,
            connection: GetConnection,
        ): String {
            return when {
                viewModel.redirectStatus == ChannelSyncStatus.VIDE &&
                        viewModel.redirectCategoriesProduct.currentCategoryIsRedirect(
                            viewModel.currentCategoryProduct
                        ) -> {
                    val description =
                        context.getString(R.string.synthesis_sync_error_empty_desc)

                    // Same title, description and button as the VIDE case of buildUpdateTextError,
                    // with no detail text.
                    viewModel.aggregationError = buildAggregationError(
                        context,
                        (connection.channels ?: emptyList()).getEmbedded(),
                        context.getString(R.string.synthesis_account_aggregation_error_tile),
                        description,
                        null,
                        context.getString(R.string.synthesis_account_aggregation_partial_button)
                    )

                    description
                }

                viewModel.connectionStatus != ChannelSyncStatus.SUCCES &&
                        viewModel.embeddedStatus.isError() &&
                        viewModel.embeddedCategoriesProduct.currentCategoryIsEmbedded(
                            viewModel.currentCategoryProduct
                        ) -> {
                    buildUpdateTextError(
                        context,
                        viewModel.embeddedStatus,
                        viewModel,
                        (connection.channels ?: emptyList()).getEmbedded()
                    )
                }

                viewModel.connectionStatus != ChannelSyncStatus.SUCCES &&
                        viewModel.redirectStatus.isError() &&
                        viewModel.redirectCategoriesProduct.currentCategoryIsRedirect(
                            viewModel.currentCategoryProduct
                        ) -> {
                    buildUpdateTextError(
                        context, viewModel.redirectStatus, viewModel, (connection.channels ?: emptyList()).getRedirect()
                    )
                }

                else -> {
                    // Clearing here removes any error left on the model by an earlier call.
                    val success = buildUpdateTextSuccess(context, dateTime)
                    viewModel.aggregationError = null
                    success
                }
            }
        }

        /**
         * An error is any known status other than SUCCES and VIDE; null is not an error.
         */
        fun ChannelSyncStatus?.isError(): Boolean {
            val channelSyncStatus = this
            return (channelSyncStatus != null) &&
                    (channelSyncStatus != ChannelSyncStatus.SUCCES) &&
                    channelSyncStatus != ChannelSyncStatus.VIDE
        }

        /**
         * Null gives an empty string. A time today gives a time such as 14h05 inside the today
         * template, with HTML stripped to plain text. Any other day gives day/month inside the
         * date template. isToday compares in the device's time zone.
         */
        fun buildUpdateTextSuccess(
            context: Context,
            dateTime: DateTime?,
        ): String {
            return when {
                dateTime == null -> ""
                DateUtils.isToday(dateTime.millis) -> {
                    val time = dateTime.toString("HH'h'mm", Locale.FRENCH)
                    HtmlCompat.fromHtml(context.getString(R.string.synthesis_last_update_time, time), 0).toString()
                }
                else -> {
                    val date = dateTime.toString("dd/MM", Locale.FRENCH)
                    context.getString(R.string.synthesis_last_update_date, date)
                }

            }
        }

        /**
         * Maps each status group to a description and a matching AggregationError stored on
         * viewModel, and returns the description. Only ECHEC_AUTHENT and the identification
         * statuses add a detail text. ACTION_UTILISATEUR_REQUISE and SUCCES_PARTIEL carry no
         * button.
         */
        fun buildUpdateTextError(
            context: Context,
            syncStatus: ChannelSyncStatus?,
            viewModel: SynthesisBankViewModel,
            currentChannelOnError: Channel?,
        ): String {
            return when (syncStatus) {
                ChannelSyncStatus.VIDE, ChannelSyncStatus.JETON_EXPIRE -> {
                    val description =
                        context.getString(R.string.synthesis_sync_error_empty_desc)

                    viewModel.aggregationError = buildAggregationError(
                        context,
                        currentChannelOnError,
                        context.getString(R.string.synthesis_account_aggregation_error_tile),
                        description,
                        null,
                        context.getString(R.string.synthesis_account_aggregation_partial_button)
                    )
                    description
                }

                ChannelSyncStatus.ECHEC_AUTHENT -> {
                    val description =
                        context.getString(R.string.synthesis_account_aggregation_auth_failed)

                    viewModel.aggregationError = buildAggregationError(
                        context,
                        currentChannelOnError,
                        context.getString(R.string.synthesis_account_aggregation_error_tile),
                        description,
                        context.getString(R.string.synthesis_account_aggregation_error_authentication_detail),
                        context.getString(R.string.synthesis_account_aggregation_auth_failed_button)
                    )
                    description
                }

                ChannelSyncStatus.IDENTIFICATION_EN_TIMEOUT,
                ChannelSyncStatus.ECHEC_IDENTIFICATION,
                ChannelSyncStatus.IDENTIFICATION_ANNULEE,
                ChannelSyncStatus.IDENTIFICATION_DEMANDEE,
                -> {
                    val description =
                        context.getString(R.string.synthesis_account_aggregation_authentication_error)

                    viewModel.aggregationError = buildAggregationError(
                        context,
                        currentChannelOnError,
                        context.getString(R.string.synthesis_account_aggregation_error_tile),
                        description,
                        context.getString(R.string.synthesis_account_aggregation_error_detail),
                        context.getString(R.string.synthesis_account_aggregation_authentication_error_button)
                    )
                    description
                }

                ChannelSyncStatus.MOT_DE_PASSE_A_CHANGER,
                ChannelSyncStatus.TROP_DE_TENTATIVES,
                -> {
                    val description =
                        context.getString(R.string.synthesis_account_aggregation_password_error)

                    viewModel.aggregationError = buildAggregationError(
                        context,
                        currentChannelOnError,
                        context.getString(R.string.synthesis_account_aggregation_error_tile),
                        description,
                        null,
                        context.getString(R.string.synthesis_account_aggregation_auth_failed_button)
                    )
                    description
                }

                ChannelSyncStatus.ACTION_UTILISATEUR_REQUISE -> {
                    val description = context.getString(R.string.synthesis_account_aggregation_error_user_action)

                    viewModel.aggregationError = buildAggregationError(
                        context,
                        currentChannelOnError,
                        context.getString(R.string.synthesis_account_aggregation_error_tile),
                        description,
                        null,
                        null,
                    )
                    description
                }

                // The only case whose title is the partial-sync label instead of the error title.
                ChannelSyncStatus.SUCCES_PARTIEL -> {
                    val description =
                        context.getString(R.string.synthesis_account_aggregation_partial)

                    viewModel.aggregationError = buildAggregationError(
                        context,
                        currentChannelOnError,
                        context.getString(R.string.synthesis_sync_error_partial_label),
                        description,
                        null,
                        null
                    )

                    description
                }

                else -> {
                    // Any other status, null included, gets the partial-sync text with a retry
                    // button.
                    val description =
                        context.getString(R.string.synthesis_account_aggregation_partial)

                    viewModel.aggregationError = buildAggregationError(
                        context,
                        currentChannelOnError,
                        context.getString(R.string.synthesis_account_aggregation_error_tile),
                        description,
                        null,
                        context.getString(R.string.synthesis_account_aggregation_retry_button)
                    )

                    description
                }
            }
        }

        /**
         * The date line is built only when the channel has both syncDate and syncTime. They are
         * joined and parsed as yyyy-MM-dd HH:mm, so a value in another shape makes the parse
         * throw. A sync today shows only the time; other days show the full date plus the time.
         */
        fun buildAggregationError(
            context: Context,
            currentChannelOnError: Channel?,
            title: String?,
            message: String?,
            messageDetail: String?,
            button: String?,
        ): AggregationError {

            val syncDate = currentChannelOnError?.syncDate
            val syncTime = currentChannelOnError?.syncTime

            var updateDate: String? = null

            if (syncDate != null && syncTime != null) {
                val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
                val dateTime = DateTime.parse("$syncDate $syncTime", dateFormatter)

                updateDate = if (DateUtils.isToday(dateTime.millis)) {
                    val time = dateTime.toString("HH'h'mm", Locale.FRENCH)
                    context.getString(
                        R.string.synthesis_last_update_time,
                        time
                    )
                } else {
                    val date = dateTime.toString("dd/MM/YYYY", Locale.FRENCH)
                    val time = dateTime.toString("HH'h'mm", Locale.FRENCH)
                    context.getString(
                        R.string.synthesis_account_aggregation_error_date_time,
                        date, time
                    )
                }
            }

            return AggregationError(
                updateDate,
                title,
                message,
                messageDetail,
                button
            )
        }

        /**
         * A null total gives null; a total with a null value passes null on to the formatter.
         */
        fun buildTotalBalance(amount: ClientAccountsQuery.Total1?): String? {
            return amount?.let { AmountHelper.formatAmountSpaceAndDecimalsV2(it.value?.toDouble(), null, true) }
        }

        /**
         * A null list counts as not containing the category. Both helpers run the same contains
         * check.
         */
        fun List<ChannelProductCategory>?.currentCategoryIsRedirect(currentChannelProductCategory: ChannelProductCategory?) = this?.contains(currentChannelProductCategory) ?: false

        fun List<ChannelProductCategory>?.currentCategoryIsEmbedded(currentChannelProductCategory: ChannelProductCategory?) = this?.contains(currentChannelProductCategory) ?: false
    }
}

/**
 * Reduces a tile to one status with the same precedence as buildUpdateText, so the status agrees
 * with the text chosen there. For example, a VIDE redirect channel with the current category in
 * the redirect list returns VIDE even when connectionStatus is SUCCES; with no error that applies,
 * the result is SUCCES.
 */
fun SynthesisBankViewModel.getStatus(): ChannelSyncStatus {
    val loginStatus =
        connectionStatus
    val embeStatus = embeddedStatus
    val redirectionStatus = redirectStatus
    val embeddedCategoriesProduct = embeddedCategoriesProduct
    val redirectCategoriesProduct = redirectCategoriesProduct
    val currentCategoryProduct = currentCategoryProduct
    if (redirectionStatus == ChannelSyncStatus.VIDE
        && SynthesisBankViewModel.run { redirectCategoriesProduct.currentCategoryIsRedirect(currentCategoryProduct) }
    ) {
        return redirectionStatus
    }
    if (loginStatus == ChannelSyncStatus.SUCCES) {
        return loginStatus
    }
    if (embeStatus != null && embeStatus != ChannelSyncStatus.SUCCES && embeStatus != ChannelSyncStatus.VIDE && SynthesisBankViewModel.run { embeddedCategoriesProduct.currentCategoryIsEmbedded(currentCategoryProduct) }
    ) {
        return embeStatus
    }
    return if (redirectionStatus != null && redirectionStatus != ChannelSyncStatus.SUCCES && redirectionStatus != ChannelSyncStatus.VIDE && SynthesisBankViewModel.run { redirectCategoriesProduct.currentCategoryIsRedirect(currentCategoryProduct) }
    ) {
        redirectionStatus
    } else ChannelSyncStatus.SUCCES
}

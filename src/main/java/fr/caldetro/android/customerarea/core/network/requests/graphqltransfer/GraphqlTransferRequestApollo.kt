/*
 * Sends the transfer GraphQL operations: IBAN and eligibility checks, debtor and creditor account
 * lists, authorized countries, the transfer ceiling, and three mutations that set up or execute a
 * transfer. The read operations pass their arguments straight into generated query inputs. The
 * three mutations build their commands from a TempTransferInfo. In those mutations, Schedule
 * derives the date fields from the transfer type, and String.toInput leaves empty texts out of the
 * command. No state is shared between calls apart from the injected ApolloClient and base class.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqltransfer

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.transfer.AuthorizedCountriesQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.EligibleInstantPaymentCreditorAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.EligibleTransferQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.ExecuteScheduledTransferMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.ExecuteTransferSimpleAuthenticationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetDebtorAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.IbanCheckingQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitScheduledTransferMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.TransferCeilingQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteScheduledTransferCommand
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteTransferSimpleAuthenticationCommand
import fr.caldetro.android.customerarea.core.network.requests.type.GetAuthorizedCountriesQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetCreditorAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetDebtorAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetEligibleInstantPaymentCreditorAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetEligibleTransferQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetIbanCheckingQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetTransferCeilingQuery
import fr.caldetro.android.customerarea.core.network.requests.type.InitScheduledTransferCommand
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Apollo-backed GraphqlTransferRequest. Every call runs inside authenticate, which puts the
 * session access token into the query input, and mapData reduces the response to its Data.
 */
class GraphqlTransferRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), GraphqlTransferRequest {

    /**
     * The creditor IBAN is always sent. A null debtor IBAN is still marked defined by
     * Input.optional and goes out as an explicit null.
     */
    override fun getIbanChecking(
        creditorAccountIban: String,
        debtorAccountIban: String?
    ): Single<IbanCheckingQuery.Data> = authenticate { accessToken ->
        apolloClient.query(
            IbanCheckingQuery(
                GetIbanCheckingQuery(accessToken, creditorAccountIban, Input.optional(debtorAccountIban))
            )
        ).toSingle()
    }.mapData()

    /**
     * The input takes the token, creditor IBAN and contract id by position.
     */
    override fun getEligibleTransfer(
        creditorAccountIban: String,
        contractId: String
    ): Single<EligibleTransferQuery.Data> = authenticate { accessToken ->
        apolloClient.query(
            EligibleTransferQuery(GetEligibleTransferQuery(accessToken, creditorAccountIban, contractId))
        ).toSingle()
    }.mapData()

    /**
     * Both IBANs are Strings in the same order as the method parameters, debtor first. Swapping
     * them would compile and query the reverse pair.
     */
    override fun getEligibleInstantPaymentCreditorAccount(
        debtorAccountIban: String,
        creditorAccountIban: String
    ): Single<EligibleInstantPaymentCreditorAccountQuery.Data> = authenticate { accessToken ->
        apolloClient.query(
            EligibleInstantPaymentCreditorAccountQuery(
                GetEligibleInstantPaymentCreditorAccountQuery(accessToken, debtorAccountIban, creditorAccountIban)
            )
        ).toSingle()
    }.mapData()

    /**
     * The token and contract id are the only inputs.
     */
    override fun getDebtorAccounts(contractId: String): Single<GetDebtorAccountsQuery.Data> =
        authenticate { accessToken ->
            apolloClient.query(GetDebtorAccountsQuery(GetDebtorAccountQuery(accessToken, contractId))).toSingle()
        }.mapData()

    /**
     * The creditor list is asked for a given contract and debtor IBAN together.
     */
    override fun getCreditorAccounts(
        contractId: String,
        debtorAccountIban: String
    ): Single<GetCreditorAccountsQuery.Data> = authenticate { accessToken ->
        apolloClient.query(
            GetCreditorAccountsQuery(GetCreditorAccountQuery(accessToken, contractId, debtorAccountIban))
        ).toSingle()
    }.mapData()

    /**
     * Only the access token is sent, so every call with the same session asks the same question.
     */
    override fun getAuthorizedCountries(): Single<AuthorizedCountriesQuery.Data> =
        authenticate { accessToken ->
            apolloClient.query(AuthorizedCountriesQuery(GetAuthorizedCountriesQuery(accessToken))).toSingle()
        }.mapData()

    /**
     * A null contractId is sent as an explicit null through Input.optional.
     */
    override fun getTransferCeiling(
        accountIban: String,
        contractId: String?
    ): Single<TransferCeilingQuery.Data> = authenticate { accessToken ->
        apolloClient.query(
            TransferCeilingQuery(GetTransferCeilingQuery(accessToken, accountIban, Input.optional(contractId)))
        ).toSingle()
    }.mapData()

    /**
     * Schedule is computed inside the lambda, so the dates are formatted from transferInfo as it
     * is when the lambda runs. For example, a DEFERRED transfer sends only transferDate. A
     * PERMANENT one also sends the end date, frequency and day.
     */
    override fun initTransferScheduled(
        contractId: String,
        transferInfo: TempTransferInfo
    ): Single<InitScheduledTransferMutation.Data> = authenticate { accessToken ->
        val schedule = Schedule(transferInfo)
        // The beneficiary name, account id, label and comment go through toInput, so an empty
        // label is omitted, while both IBANs and the amount are always sent.
        apolloClient.mutate(
            InitScheduledTransferMutation(
                InitScheduledTransferCommand(
                    accessToken = accessToken,
                    contractId = contractId,
                    debtorAccountIban = transferInfo.debtorIban,
                    creditorAccountIban = transferInfo.beneficiaryIban,
                    creditorName = transferInfo.beneficiaryName.toInput(),
                    creditorExternalId = transferInfo.beneficiaryAccountId.toInput(),
                    creditorLabel = transferInfo.beneficiaryLabel.toInput(),
                    amount = transferInfo.amount,
                    comment = transferInfo.comment.toInput(),
                    transferDate = schedule.transferDate,
                    transferType = transferInfo.transferType.name,
                    transferEndDate = schedule.transferEndDate,
                    transferFrequency = schedule.transferFrequency,
                    transferDay = schedule.transferDay
                )
            )
        ).toSingle()
    }.mapData()

    /**
     * The fields match initTransferScheduled, plus keypad and talratia. talratia is sent under the
     * command's lclBpiMetadata field.
     */
    override fun executeScheduledTransfer(
        contractId: String,
        transferInfo: TempTransferInfo,
        keypad: String,
        talratia: String
    ): Single<ExecuteScheduledTransferMutation.Data> = authenticate { accessToken ->
        val schedule = Schedule(transferInfo)
        // The schedule fields come from the same Schedule instance, so the four date values are
        // consistent with one another.
        apolloClient.mutate(
            ExecuteScheduledTransferMutation(
                ExecuteScheduledTransferCommand(
                    accessToken = accessToken,
                    contractId = contractId,
                    debtorAccountIban = transferInfo.debtorIban,
                    creditorAccountIban = transferInfo.beneficiaryIban,
                    creditorName = transferInfo.beneficiaryName.toInput(),
                    creditorExternalId = transferInfo.beneficiaryAccountId.toInput(),
                    creditorLabel = transferInfo.beneficiaryLabel.toInput(),
                    amount = transferInfo.amount,
                    comment = transferInfo.comment.toInput(),
                    transferType = transferInfo.transferType.name,
                    transferDate = schedule.transferDate,
                    transferEndDate = schedule.transferEndDate,
                    transferFrequency = schedule.transferFrequency,
                    transferDay = schedule.transferDay,
                    keypad = keypad,
                    lclBpiMetadata = talratia
                )
            )
        ).toSingle()
    }.mapData()

    /**
     * This command carries only transferDate from Schedule. For a PERMANENT transfer, the end
     * date, frequency and day are computed but not part of this command.
     */
    override fun executeTransferSimpleAuthentication(
        contractId: String,
        transferInfo: TempTransferInfo,
        keypad: String,
        talratia: String
    ): Single<ExecuteTransferSimpleAuthenticationMutation.Data> = authenticate { accessToken ->
        apolloClient.mutate(
            ExecuteTransferSimpleAuthenticationMutation(
                ExecuteTransferSimpleAuthenticationCommand(
                    accessToken = accessToken,
                    contractId = contractId,
                    debtorAccountIban = transferInfo.debtorIban,
                    creditorAccountIban = transferInfo.beneficiaryIban,
                    creditorName = transferInfo.beneficiaryName.toInput(),
                    creditorExternalId = transferInfo.beneficiaryAccountId.toInput(),
                    creditorLabel = transferInfo.beneficiaryLabel.toInput(),
                    amount = transferInfo.amount,
                    comment = transferInfo.comment.toInput(),
                    transferType = transferInfo.transferType.name,
                    transferDate = Schedule(transferInfo).transferDate,
                    keypad = keypad,
                    lclBpiMetadata = talratia
                )
            )
        ).toSingle()
    }.mapData()

    /**
     * The date fields of a transfer: a deferred transfer sends its operation date; a permanent one
     * also sends its end date, frequency and execution day. An immediate transfer sends none.
     * Dates use the API's ddMMyyyy form.
     */
    private class Schedule(transferInfo: TempTransferInfo) {
        // Input.absent values are left out of the operation variables entirely, while
        // Input.optional values are sent.
        val transferDate: Input<String>
        val transferEndDate: Input<String>
        val transferFrequency: Input<String>
        val transferDay: Input<String>

        // Only DEFERRED and PERMANENT produce any field. Every other transfer type leaves all four
        // absent.
        init {
            val deferred = transferInfo.transferType == TransferTypeEnum.DEFERRED
            val permanent = transferInfo.transferType == TransferTypeEnum.PERMANENT
            // The operation date is formatted with API_DATE_PATTERN: two-digit day, two-digit
            // month, then four-digit year, with no separators. Day 9 of month 1 therefore starts
            // with 0901.
            transferDate = if (deferred || permanent) Input.optional(format(transferInfo.operationDate)) else Input.absent()
            // A permanent transfer with no expirationDate sends no end date. The elvis falls back
            // to absent inside the permanent branch.
            transferEndDate = if (permanent) transferInfo.expirationDate?.let { Input.optional(format(it)) } ?: Input.absent() else Input.absent()
            // The frequency is sent as its enum constant name, and a null frequency is left out.
            transferFrequency = if (permanent) transferInfo.frequency?.let { Input.optional(it.name) } ?: Input.absent() else Input.absent()
            // The day is sent as its toString text, so 15 becomes "15". It is included for every
            // permanent transfer.
            transferDay = if (permanent) Input.optional(transferInfo.executionDay.toString()) else Input.absent()
        }

        // A new SimpleDateFormat is created per call because that class is not thread-safe, so no
        // instance is shared. The fixed French locale keeps the output independent of the device
        // locale.
        private fun format(date: Date): String = SimpleDateFormat(API_DATE_PATTERN, Locale.FRANCE).format(date)
    }

    companion object {
        /**
         * Used only by Schedule.format for the transfer dates.
         */
        private const val API_DATE_PATTERN = "ddMMyyyy"

        /**
         * An empty text is left out of the command instead of being sent as "".
         */
        private fun String.toInput(): Input<String> = if (isEmpty()) Input.absent() else Input.optional(this)
    }
}

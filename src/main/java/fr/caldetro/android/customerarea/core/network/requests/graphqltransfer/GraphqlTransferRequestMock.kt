/*
 * Serves each transfer operation from a stored JSON file instead of the network. Every method
 * names its asset and calls read. read parses the file with Gson into an Apollo Response of the
 * matching Data type and wraps the result in a Single. The file names mostly follow the method
 * names, except that initTransferScheduled reads initScheduledTransfer.json.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqltransfer

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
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
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo

import io.reactivex.Single

/**
 * Mock of [GraphqlTransferRequest] answering with the Apollo responses stored under
 * bouchons/graphqltransfer. The arguments are ignored.
 */
class GraphqlTransferRequestMock(private val context: Context) : GraphqlTransferRequest {

    override fun getIbanChecking(creditorAccountIban: String, debtorAccountIban: String?): Single<IbanCheckingQuery.Data> =
        read("getIbanChecking.json")

    override fun getEligibleTransfer(creditorAccountIban: String, contractId: String): Single<EligibleTransferQuery.Data> =
        read("getEligibleTransfer.json")

    override fun getEligibleInstantPaymentCreditorAccount(
        debtorAccountIban: String,
        creditorAccountIban: String
    ): Single<EligibleInstantPaymentCreditorAccountQuery.Data> =
        read("getEligibleInstantPaymentCreditorAccount.json")

    override fun getDebtorAccounts(contractId: String): Single<GetDebtorAccountsQuery.Data> =
        read("getDebtorAccounts.json")

    override fun getCreditorAccounts(contractId: String, debtorAccountIban: String): Single<GetCreditorAccountsQuery.Data> =
        read("getCreditorAccounts.json")

    override fun getAuthorizedCountries(): Single<AuthorizedCountriesQuery.Data> =
        read("getAuthorizedCountries.json")

    override fun getTransferCeiling(accountIban: String, contractId: String?): Single<TransferCeilingQuery.Data> =
        read("getTransferCeiling.json")

    /**
     * The asset name reverses the word order of the method name.
     */
    override fun initTransferScheduled(contractId: String, transferInfo: TempTransferInfo): Single<InitScheduledTransferMutation.Data> =
        read("initScheduledTransfer.json")

    override fun executeScheduledTransfer(
        contractId: String,
        transferInfo: TempTransferInfo,
        keypad: String,
        talratia: String
    ): Single<ExecuteScheduledTransferMutation.Data> =
        read("executeScheduledTransfer.json")

    override fun executeTransferSimpleAuthentication(
        contractId: String,
        transferInfo: TempTransferInfo,
        keypad: String,
        talratia: String
    ): Single<ExecuteTransferSimpleAuthenticationMutation.Data> =
        read("executeTransferSimpleAuthentication.json")

    /**
     * Reads bouchons/graphqltransfer/[file] as an Apollo response. A response without data, a
     * missing asset or a parse failure is emitted as an error of the Single.
     */
    private inline fun <reified T> read(file: String): Single<T> {
        // The asset is read and parsed as soon as the method is called, not when the Single is
        // subscribed, because Single.just takes a value that is already built.
        return try {
            // reified T lets the TypeToken capture the concrete Response type at each call site.
            // Without it, Gson would only see an erased type argument and could not build the Data
            // class.
            val response = Gson().fromJson<Response<T>>(
                AssetUtil.openAssetFile(context, "bouchons/graphqltransfer/$file"),
                object : TypeToken<Response<T>>() {}.type
            )
            // The throw is inside the try, so a response whose data is null becomes a Single error
            // carrying that response, just like a read or parse failure.
            Single.just(response.data ?: throw ApolloResponseException(response))
        } catch (error: Exception) {
            // Only Exception subclasses are turned into a Single error. An Error thrown while
            // reading still propagates to the caller.
            Single.error(error)
        }
    }
}

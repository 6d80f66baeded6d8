/*
 * Answers every instant-loan query and mutation of InstantLoanRequest from a JSON stub file in the
 * app assets rather than from a server. Each method takes the same path: it opens its own fixed
 * asset, has Gson parse it into an Apollo Response of that operation's Data type, unwraps the
 * data, and wraps it with Single.just. A Response without data becomes an ApolloResponseException.
 * That exception, or any other raised while reading or parsing, is handed back as Single.error
 * instead of being thrown. The methods share only the Context and keep no state, so they may be
 * called in any order.
 */
package fr.caldetro.android.customerarea.core.network.requests.instantloan

import android.content.Context
import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import io.reactivex.Single

/**
 * Serves instant loan data from JSON stubs bundled in the assets instead of the network.
 */
class InstantLoanRequestMock(val context: Context) : InstantLoanRequest {
    /**
     * The asset is read and parsed when this method is called, not when the Single is subscribed,
     * because Single.just takes an already computed value. Subscribers only receive the stored
     * result or error.
     */
    override fun getInstantLoanSimulation(): Single<GetInstantLoanSimulationQuery.Data> {
        return try {
            return AssetUtil.openAssetFile(
                context,
                "bouchons/instantloan/get_instant_loan_simulation.json")
                .let {
                    // The anonymous TypeToken subclass keeps the full generic type
                    // Response<GetInstantLoanSimulationQuery.Data> at runtime. Without it, type
                    // erasure would leave Gson unable to build the nested Data class.
                    val response = Gson().fromJson<Response<GetInstantLoanSimulationQuery.Data>>(
                        it,
                        object : TypeToken<Response<GetInstantLoanSimulationQuery.Data>>() {}.type
                    )
                    // A stub whose data is missing or null, such as one holding only errors,
                    // becomes an ApolloResponseException carrying the whole parsed response, which
                    // the catch below converts.
                    response.data ?: throw ApolloResponseException(response)
                }
                .let {
                    Single.just(it)
                }
        } catch (e: Exception) {
            // Catching Exception routes a missing asset, malformed JSON and the exception above
            // all to the subscriber's onError, so this method returns normally in every case
            // shown.
            Single.error(e)
        }
    }

    /**
     * Follows the same read, parse, unwrap and wrap steps as getInstantLoanSimulation, using the
     * eligible accounts stub.
     */
    override fun getInstantLoanEligibleAccounts(contractId: String): Single<GetInstantLoanEligibleAccountsQuery.Data> {
        return try {
            return AssetUtil.openAssetFile(context, "bouchons/instantloan/get_instant_loan_eligible_accounts.json")
                .let {
                    val response = Gson().fromJson<Response<GetInstantLoanEligibleAccountsQuery.Data>>(
                        it,
                        object : TypeToken<Response<GetInstantLoanEligibleAccountsQuery.Data>>() {}.type
                    )
                    response.data ?: throw ApolloResponseException(response)
                }
                .let {
                    Single.just(it)
                }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * Treats the mutation like a query: the answer is whatever the execute_subscription stub
     * holds, with the same missing-data and error handling.
     */
    override fun executeInstantLoanSubscription(
        branch: String,
        account: String,
        keyLetter: String,
        amount: Int,
        immediate: Boolean
    ): Single<ExecuteInstantLoanSubscriptionMutation.Data> {
        return try {
            return AssetUtil.openAssetFile(context, "bouchons/instantloan/execute_subscription.json")
                .let {
                    val response = Gson().fromJson<Response<ExecuteInstantLoanSubscriptionMutation.Data>>(
                        it,
                        object : TypeToken<Response<ExecuteInstantLoanSubscriptionMutation.Data>>() {}.type
                    )
                    response.data ?: throw ApolloResponseException(response)
                }
                .let {
                    Single.just(it)
                }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * Reads the historization stub through the same parse and unwrap steps, so a stub without data
     * reaches the caller as Single.error.
     */
    override fun executeHistorization(
        uuid: String,
        contractId: String
    ): Single<ExecuteInstantLoanHistorizationMutation.Data> {
        return try {
            return AssetUtil.openAssetFile(context, "bouchons/instantloan/execute_historization.json")
                .let {
                    val response = Gson().fromJson<Response<ExecuteInstantLoanHistorizationMutation.Data>>(
                        it,
                        object : TypeToken<Response<ExecuteInstantLoanHistorizationMutation.Data>>() {}.type
                    )
                    response.data ?: throw ApolloResponseException(response)
                }
                .let {
                    Single.just(it)
                }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * Reads the retraction mutation stub and returns its data, or an error through the same catch
     * path.
     */
    override fun executeRetraction(
        loanId: String,
        encryptedPwd: String,
        contractId: String
    ): Single<InstantLoanRetractionMutation.Data> {
        return try {
            return AssetUtil.openAssetFile(context, "bouchons/instantloan/execute_retraction.json")
                .let {
                    val response = Gson().fromJson<Response<InstantLoanRetractionMutation.Data>>(
                        it,
                        object : TypeToken<Response<InstantLoanRetractionMutation.Data>>() {}.type
                    )
                    response.data ?: throw ApolloResponseException(response)
                }
                .let {
                    Single.just(it)
                }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * Loads get_instant_loan_retraction.json and parses it into
     * GetInstantLoanRetractationQuery.Data, with the same missing-data check.
     */
    override fun getInstantLoanRetractation(loanId: String): Single<GetInstantLoanRetractationQuery.Data> {
        return try {
            return AssetUtil.openAssetFile(context, "bouchons/instantloan/get_instant_loan_retraction.json")
                .let {
                    val response = Gson().fromJson<Response<GetInstantLoanRetractationQuery.Data>>(
                        it,
                        object : TypeToken<Response<GetInstantLoanRetractationQuery.Data>>() {}.type
                    )
                    response.data ?: throw ApolloResponseException(response)
                }
                .let {
                    Single.just(it)
                }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * Reads the loan details stub. Like the others, it is parsed and checked on each call, before
     * any subscriber is attached.
     */
    override fun getInstantLoanDetails(loanId: String): Single<InstantLoanDetailsQuery.Data> {
        return try {
            return AssetUtil.openAssetFile(context, "bouchons/instantloan/get_instant_loan_details.json")
                .let {
                    val response = Gson().fromJson<Response<InstantLoanDetailsQuery.Data>>(
                        it,
                        object : TypeToken<Response<InstantLoanDetailsQuery.Data>>() {}.type
                    )
                    response.data ?: throw ApolloResponseException(response)
                }
                .let {
                    Single.just(it)
                }
        } catch (e: Exception) {
            Single.error(e)
        }
    }
}

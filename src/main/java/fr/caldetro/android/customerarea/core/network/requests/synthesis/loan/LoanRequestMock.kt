/*
 * Serves every LoanRequest call from fixed JSON assets instead of the network and ignores the call
 * arguments. Each method reads its asset through AssetUtil, parses it with a new Gson into an
 * Apollo Response using the matching TypeToken subclass, and wraps the data in a Single. A
 * response without data becomes an ApolloResponseException that holds the whole response. That
 * exception, a missing asset and bad JSON all end up as Single.error instead of being thrown. The
 * Context passed in is the only state, and it is used only to open assets.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.ExecuteRevolvingLoanActionMutation
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoanSimulationQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery

import io.reactivex.Single

/**
 * Kept as a public JVM field so Java code can read it without a getter.
 */
class LoanRequestMock constructor(@JvmField val context: Context) : LoanRequest {

    override fun getLoans(
        contractId: String,
        includeAggregation: Boolean?,
        connectionId: String?
    ): Single<LoansQuery.Data> {
        // Reading and parsing happen at once on the calling thread, not on subscription, and the
        // Single only carries the finished result or error.
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/synthesis/loan/getLoans.json")
            val gson = Gson()
            // The TypeToken subclass keeps the Data type argument that a raw class would lose, so
            // Gson builds LoansQuery.Data rather than generic maps.
            val type = LoansResponseType().type
            val response = gson.fromJson<Response<LoansQuery.Data>>(json, type)
            // When the parsed JSON has no data, the exception thrown here is caught below and
            // returned as Single.error like any other failure.
            response.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(response)
        } catch (ex: Exception) {
            // Missing assets and malformed JSON also end up here, so callers see failures only
            // through the Single.
            Single.error(ex)
        }
    }

    /**
     * None of the seven identifiers is read, so every loan gets the same getLoanDetails.json stub.
     */
    override fun getLoanDetails(
        loanId: String,
        sourceCode: String,
        productCode: String,
        branch: String,
        account: String,
        contractId: String,
        isAggregated: Boolean
    ): Single<LoanDetailsQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/synthesis/loan/getLoanDetails.json")
            // Each call builds its own Gson, so no parser is shared between methods or threads.
            val gson = Gson()
            val type = LoanDetailsResponseType().type
            val response = gson.fromJson<Response<LoanDetailsQuery.Data>>(json, type)
            response.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(response)
        } catch (ex: Exception) {
            Single.error(ex)
        }
    }

    /**
     * contractId is unused, so every contract sees the same recommendations.
     */
    override fun getLoanRecommendations(contractId: String): Single<LoanRecommendationsQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/synthesis/loan/getLoanRecommendations.json")
            val gson = Gson()
            val type = LoanRecommendationsResponseType().type
            val response = gson.fromJson<Response<LoanRecommendationsQuery.Data>>(json, type)
            response.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(response)
        } catch (ex: Exception) {
            Single.error(ex)
        }
    }

    /**
     * availableAmount has no effect, and the instalments come unchanged from the asset.
     */
    override fun getProfessionalRevolvingLoanInstalments(availableAmount: Double): Single<ProfessionalRevolvingLoanInstalmentsQuery.Data> {
        return try {
            val json =
                AssetUtil.openAssetFile(context, "bouchons/synthesis/loan/getProfessionalRevolvingLoanInstalments.json")
            val gson = Gson()
            val type = ProfessionalRevolvingLoanInstalmentsResponseType().type
            val response = gson.fromJson<Response<ProfessionalRevolvingLoanInstalmentsQuery.Data>>(json, type)
            response.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(response)
        } catch (ex: Exception) {
            Single.error(ex)
        }
    }

    /**
     * Revolving stubs sit in a revolving subfolder, which matches the package of their query
     * types.
     */
    override fun getRevolvingLoan(contractId: String): Single<RevolvingLoansQuery.Data> {
        return try {
            val json =
                AssetUtil.openAssetFile(context, "bouchons/synthesis/loan/revolving/getRevolvingLoans.json")

            val gson = Gson()
            val type = RevolvingLoanResponseType().type
            val response = gson.fromJson<Response<RevolvingLoansQuery.Data>>(json, type)
            response.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(response)
        } catch (ex: Exception) {
            Single.error(ex)
        }
    }

    /**
     * This method takes no inputs, so the simulation is always the one stored in the asset.
     */
    override fun getRevolvingLoanSimulation(): Single<RevolvingLoanSimulationQuery.Data> {
        return try {
            val json =
                AssetUtil.openAssetFile(context, "bouchons/synthesis/loan/revolving/getRevolvingLoanSimulation.json")

            val gson = Gson()
            val type = RevolvingLoanSimulationResponseType().type
            val response = gson.fromJson<Response<RevolvingLoanSimulationQuery.Data>>(
                json,
                type
            )
            response.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(response)
        } catch (ex: Exception) {
            Single.error(ex)
        }
    }

    /**
     * Nothing is released: loanId, releaseAmount and iban are not read, and the stub's data is
     * returned as if the mutation had run.
     */
    override fun executeFundsReleases(
        loanId: String,
        releaseAmount: Double,
        iban: String
    ): Single<ExecuteFundsReleasesMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/synthesis/loan/executeFundsReleases.json")
            val gson = Gson()
            val type = ExecuteFundsReleasesResponseType().type
            val response = gson.fromJson<Response<ExecuteFundsReleasesMutation.Data>>(json, type)
            response.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(response)
        } catch (ex: Exception) {
            Single.error(ex)
        }
    }

    /**
     * branch, account, keyLetter, amount and type never reach the stub.
     */
    override fun executeRevolvingLoanAction(branch: String,
                                            account: String,
                                            keyLetter: String, amount: Double, type: String
    ): Single<ExecuteRevolvingLoanActionMutation.Data> {
        return try {
            val json =
                AssetUtil.openAssetFile(context, "bouchons/synthesis/loan/revolving/executeRevolvingLoanAction.json")
            val gson = Gson()
            // Named responseType because the name type is already taken by the action-type
            // parameter.
            val responseType = ExecuteRevolvingLoanActionResponseType().type
            val response = gson.fromJson<Response<ExecuteRevolvingLoanActionMutation.Data>>(json, responseType)
            response.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(response)
        } catch (ex: Exception) {
            Single.error(ex)
        }
    }
}

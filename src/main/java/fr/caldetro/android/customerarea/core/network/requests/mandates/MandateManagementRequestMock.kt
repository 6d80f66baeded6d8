/*
 * Serves fixed mandate responses from JSON asset files parsed with Gson, as an alternative
 * implementation of the same interface as the network class. Only the page number changes which
 * file is read; no call authenticates or touches a cache. Read and parse failures are caught and
 * returned as an errored Single, so callers receive errors through the same channel as with real
 * requests.
 */
package fr.caldetro.android.customerarea.core.network.requests.mandates

import android.content.Context

import com.google.gson.Gson

import fr.caldetro.android.customerarea.core.common.utils.AssetUtil

import io.reactivex.Single

class MandateManagementRequestMock(
    private val context: Context
) : MandateManagementRequest {

    override fun getMandates(contractNumber: String?, page: Int): Single<MandatesQuery.Data> {
        // Page 1 reads the first fixture. Any other page, including 0 or a negative value, reads
        // the second, so asking for pages beyond two keeps returning the second file.
        return if (page == 1) {
            try {
                val result = AssetUtil.openAssetFile(context, "bouchons/mandates/getMandates.json")
                Single.just(Gson().fromJson(result, MandatesQuery.Data::class.java))
            } catch (exception: Exception) {
                return Single.error(exception)
            }
        } else {
            try {
                val result = AssetUtil.openAssetFile(context, "bouchons/mandates/getMandates2.json")
                Single.just(Gson().fromJson(result, MandatesQuery.Data::class.java))
            } catch (exception: Exception) {
                return Single.error(exception)
            }
        }
    }

    /**
     * Always returns the success fixture, whatever IBAN and mandate id are passed.
     */
    override fun getMandateDetails(debtorIban: String, mandateId: Double): Single<MandateDetailQuery.Data> {
        return try {
            val result = AssetUtil.openAssetFile(context, "bouchons/mandates/getMandateDetailOK.json")
            Single.just(Gson().fromJson(result, MandateDetailQuery.Data::class.java))
        } catch (exception: Exception) {
            return Single.error(exception)
        }
    }

    override fun rejectTransaction(
        contractNumber: String?,
        transactionId: Double,
        keypad: String
    ): Single<RejectTransactionMutation.Data> {
        return try {
            val result = AssetUtil.openAssetFile(context, "bouchons/mandates/rejectTransaction.json")
            Single.just(Gson().fromJson(result, RejectTransactionMutation.Data::class.java))
        } catch (exception: Exception) {
            return Single.error(exception)
        }
    }

    /**
     * Ignores the contract number and keypad and always returns the same suspension fixture.
     */
    override fun suspendMandate(
        contractNumber: String?,
        keypad: String
    ): Single<SuspendMandateMutation.Data> {
        return try {
            val result = AssetUtil.openAssetFile(context, "bouchons/mandates/suspendMandate.json")
            Single.just(Gson().fromJson(result, SuspendMandateMutation.Data::class.java))
        } catch (exception: Exception) {
            return Single.error(exception)
        }
    }
}

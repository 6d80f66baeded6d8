/*
 * Serves the IBAN-addition endpoints from asset JSON files instead of the network. Each method
 * parses its file into the reply type and wraps the result with Calls.response. It hands that call
 * to the BehaviorDelegate, whose proxy builds the Single using the delay and failure settings of
 * MockRetrofit.
 */
package fr.caldetro.android.customerarea.core.network.api.mock

import android.content.Context

import fr.caldetro.android.customerarea.core.network.api.AddIbanApiService
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIban
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIbanExecuteCreation

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.mock.Calls
import retrofit2.mock.MockRetrofit

class AddIbanApiMock(
    context: Context,
    mockRetrofit: MockRetrofit
) : AbstractMockApi<AddIbanApiService>(context, mockRetrofit, AddIbanApiService::class.java), AddIbanApiService {

    override fun postInit(body: Map<String?, String?>?): Single<Result<NewIban>> {
        // The body is forwarded but never inspected, so every call gets the same file contents;
        // the !! throws if parsing returned null.
        return delegate.returning(
            Calls.response(
                responseFromFile(
                    "bouchons/dsp2/add_iban/postInit.json",
                    NewIban::class.java
                )!!
            )
        )
            .postInit(
                body
            )

    }

    /**
     * The file is read and parsed again on each call, with no caching.
     */
    override fun postExecute(body: Map<String, String>?): Single<Result<NewIbanExecuteCreation>> {
        return delegate.returning(
            Calls.response(
                responseFromFile(
                    "bouchons/dsp2/add_iban/postExecute.json",
                    NewIbanExecuteCreation::class.java
                )!!
            )
        )
            .postExecute(
                body
            )
    }
}

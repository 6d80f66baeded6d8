/*
 * Mocks both token and account-credit calls by parsing fixed asset JSON files into their reply
 * types. The results go through the BehaviorDelegate, so each Single is shaped by the MockRetrofit
 * network settings rather than a real server.
 */
package fr.caldetro.android.customerarea.core.network.api.mock

import android.content.Context

import fr.caldetro.android.customerarea.core.network.api.DigiconsoApiService
import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoAccountCreditsResponse
import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoTokenResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.mock.Calls
import retrofit2.mock.MockRetrofit

class DigiconsoApiServiceMock(
    context: Context,
    mockRetrofit: MockRetrofit,
) : AbstractMockApi<DigiconsoApiService>(context, mockRetrofit, DigiconsoApiService::class.java),
    DigiconsoApiService {

    /**
     * The params are forwarded to the proxy and ignored, so any input gets the same token file; a
     * null parse makes !! throw before the Single is created.
     */
    override fun postToken(params: Map<String, String>): Single<Result<DigiconsoTokenResponse>> {
        return delegate.returning(
            Calls.response(
                responseFromFile(
                    "bouchons/digiconso/postToken.json",
                    DigiconsoTokenResponse::class.java
                )!!
            )
        ).postToken(params)
    }

    /**
     * The file is read each time the method is called, so editing the asset changes later replies
     * without rebuilding the mock.
     */
    override fun getAccountCredits(): Single<Result<DigiconsoAccountCreditsResponse>> {
        return delegate.returning(
            Calls.response(
                responseFromFile(
                    "bouchons/digiconso/getAccountCredits.json",
                    DigiconsoAccountCreditsResponse::class.java
                )!!
            )
        ).getAccountCredits()
    }
}

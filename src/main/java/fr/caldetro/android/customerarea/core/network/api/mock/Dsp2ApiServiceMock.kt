/*
 * Answers the DSP2 status and notification calls with responses read from bundled JSON files
 * instead of the network. Each method first loads its canned body and hands it to the delegate's
 * returning(). It then calls the same method on the proxy that returning() gives back, so the
 * answer arrives as the Single<Result<...>> the real service declares, shaped by the mock's
 * simulated network behaviour.
 */
package fr.caldetro.android.customerarea.core.network.api.mock

import android.content.Context
import fr.caldetro.android.customerarea.core.network.api.Dsp2ApiService
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.StatusResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.mock.Calls
import retrofit2.mock.MockRetrofit

class Dsp2ApiServiceMock(context: Context, mockRetrofit: MockRetrofit) :
    AbstractMockApi<Dsp2ApiService>(context, mockRetrofit, Dsp2ApiService::class.java), Dsp2ApiService {

    override fun getStatus(requestId: String?): Single<Result<StatusResponse>> {
        // If responseFromFile returns null, the !! throws right here, synchronously, rather than
        // producing an error Single.
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/getStatus.json", StatusResponse::class.java)!!))
            .getStatus(requestId)
    }

    override fun getNotifications(correlationId: String?): Single<Result<List<AFPreConnexion>>> {
        // The list is passed on without !!.
        return delegate.returning(Calls.response(responseListFromFile("bouchons/dsp2/getNotifications.json", AFPreConnexion::class.java)))
            .getNotifications(correlationId)
    }

}

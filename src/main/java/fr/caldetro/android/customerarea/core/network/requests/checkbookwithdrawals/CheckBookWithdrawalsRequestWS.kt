/*
 * Fetches the checkbook withdrawal list from a URL given by the caller, splitting it into a path
 * and a query map for the API service. The call runs only after the global session check
 * completes.
 */
package fr.caldetro.android.customerarea.core.network.requests.checkbookwithdrawals

import android.net.Uri

import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.models.checkbook.CheckbookWithdrawalResponse
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

class CheckBookWithdrawalsRequestWS(
    apiProvider: ApiServiceProvider,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider
) : BaseRequestWS(
    apiProvider.apiService,
    wsSessionManager,
    cachesProvider
), CheckBookWithdrawalsRequest {

    val mApiService: BaseApiService = apiProvider.apiService

    override fun getCheckBookWithdrawals(url: String): Single<CheckbookWithdrawalResponse> {
        val uri = Uri.parse(url)

        // The URL's own query parameters are forwarded along with the mobile flag
        val params = hashMapOf("mobile" to "true")
        // This runs after the flag is added, so a query parameter named mobile replaces "true".
        // For a repeated name, Uri returns the first value. For example, "/x/list?page=2" gives
        // {mobile=true, page=2}.
        uri.queryParameterNames.forEach {
            params[it] = uri.getQueryParameter(it)
        }

        // The path loses its leading slash, so "/x/list" becomes "x/list".
        val checkbookWithdrawalList = mApiService.getCheckbookWithdrawalList(
            uri.path?.removePrefix("/"),
            params
        )

        return checkGlobalSession().andThen(callWSAndGetParsedResponse(checkbookWithdrawalList))
    }
}

/*
 * Implements mobile payment unenrolment through an authenticated Apollo query. The base class
 * supplies the access token, and mapData yields the query's Data.
 */
package fr.caldetro.android.customerarea.core.network.requests.mobilepayment

import com.apollographql.apollo.ApolloClient
import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import io.reactivex.Single

class MobilePaymentRequestWSApollo(baseApiService: BaseApiService, wsSessionManager: WSSessionManager, cachesProvider: CachesProvider, private val apolloClient: ApolloClient) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), MobilePaymentRequestApollo {
    
    /**
     * The generated query class and its input type share the simple name
     * UnenrollMobilePaymentQuery. The input is therefore written with its full package name. The
     * access token is its only field.
     */
    override fun deactivate(): Single<UnenrollMobilePaymentQuery.Data> = authenticate { accessToken ->
        apolloClient.query(UnenrollMobilePaymentQuery(
            fr.caldetro.android.customerarea.core.network.requests.type.UnenrollMobilePaymentQuery(accessToken)
        )).toSingle()
    }.mapData()
}

/*
 * Declares the two reliability web-service calls. Each returns a Single that emits one parsed
 * response model or an error.
 */
package fr.caldetro.android.customerarea.core.network.requests.reliability

import fr.caldetro.android.customerarea.core.network.models.reliability.MobileFiabilisationResponse
import fr.caldetro.android.customerarea.core.network.models.reliability.TopFiabiliteResponse
import io.reactivex.Single

interface ReliabilityRequest {
    fun getMobileFiabilisation(): Single<MobileFiabilisationResponse>
    fun postValiderNumerosTelephone(): Single<TopFiabiliteResponse>
}

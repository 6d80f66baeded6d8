/*
 * Declares the four MileRix calls: deleting an association, creating one, setting opt-in and
 * fetching notifications. Each is keyed by a hashed id and answers with a single MileRixResponse.
 */
package fr.caldetro.android.customerarea.core.data.milerix.remote

import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse
import io.reactivex.Single

/**
 * Each call yields one MileRixResponse; a null idHashed is accepted.
 */
interface MileRixRemoteDataSource {
    fun postAssociationsDelete(idHashed: String?): Single<MileRixResponse>
    fun postAssociations(idHashed: String?, forced: Boolean): Single<MileRixResponse>
    fun postOptin(idHashed: String?, opt: Boolean): Single<MileRixResponse>
    fun getNotifications(idHashed: String?, token: String?): Single<MileRixResponse>
}

package fr.caldetro.android.customerarea.core.data.milerix

import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse

import io.reactivex.Single

/**
 * Every call yields a single MileRixResponse through a Single, and idHashed may be null here.
 */
interface MileRixRepository {
    fun postAssociationsDelete(idHashed: String?): Single<MileRixResponse>

    fun postAssociations(
        idHashed: String?,
        forced: Boolean
    ): Single<MileRixResponse>

    fun postOptin(
        idHashed: String?,
        opt: Boolean
    ): Single<MileRixResponse>

    fun getNotifications(
        idHashed: String?,
        token: String?
    ): Single<MileRixResponse>
}

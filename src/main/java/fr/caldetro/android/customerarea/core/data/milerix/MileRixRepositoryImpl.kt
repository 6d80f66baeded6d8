/*
 * Passes each MileRix repository call unchanged to the remote data source and returns its Single
 * as is. Nothing here caches, retries or adds side effects.
 */
package fr.caldetro.android.customerarea.core.data.milerix

import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse
import fr.caldetro.android.customerarea.core.data.milerix.remote.MileRixRemoteDataSource

import io.reactivex.Single

/**
 * Open so a subclass can wrap every call around the same delegation. The data source is public and
 * shared with subclasses.
 */
open class MileRixRepositoryImpl(
    val mileRixRemoteDataSource: MileRixRemoteDataSource
) : MileRixRepository {

    override fun postAssociationsDelete(idHashed: String?): Single<MileRixResponse> =
        mileRixRemoteDataSource.postAssociationsDelete(idHashed)

    override fun postAssociations(
        idHashed: String?,
        forced: Boolean
    ): Single<MileRixResponse> =
        mileRixRemoteDataSource.postAssociations(idHashed, forced)

    override fun postOptin(
        idHashed: String?,
        opt: Boolean
    ): Single<MileRixResponse> =
        mileRixRemoteDataSource.postOptin(idHashed, opt)

    override fun getNotifications(
        idHashed: String?,
        token: String?
    ): Single<MileRixResponse> =
        mileRixRemoteDataSource.getNotifications(idHashed, token)
}

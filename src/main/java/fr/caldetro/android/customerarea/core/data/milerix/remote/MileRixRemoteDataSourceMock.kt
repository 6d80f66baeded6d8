package fr.caldetro.android.customerarea.core.data.milerix.remote

import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse
import io.reactivex.Single

/**
 * Answers every call at once with code 0 (CODE_OK) and no in-app pushes, ignoring the arguments
 * and never erroring. The association answers opt 0 (not opted in), which NotifOptViewModel reads;
 * the other calls answer no opt.
 */
class MileRixRemoteDataSourceMock : MileRixRemoteDataSource {

    override fun postAssociationsDelete(idHashed: String?): Single<MileRixResponse> {
        return Single.just(
            MileRixResponse(
                code = MileRixResponse.CODE_OK,
                label = "",
                message = null,
                opt = null,
                inAppPush = null
            )
        )
    }

    override fun postAssociations(idHashed: String?, forced: Boolean): Single<MileRixResponse> {
        return Single.just(
            MileRixResponse(
                code = MileRixResponse.CODE_OK,
                label = "",
                message = null,
                opt = 0,
                inAppPush = null
            )
        )
    }

    override fun postOptin(idHashed: String?, opt: Boolean): Single<MileRixResponse> {
        return Single.just(
            MileRixResponse(
                code = MileRixResponse.CODE_OK,
                label = "",
                message = null,
                opt = null,
                inAppPush = null
            )
        )
    }

    /**
     * inAppPush is null here rather than an empty list, so callers must handle null.
     */
    override fun getNotifications(idHashed: String?, token: String?): Single<MileRixResponse> {
        return Single.just(
            MileRixResponse(
                code = MileRixResponse.CODE_OK,
                label = "",
                message = null,
                opt = null,
                inAppPush = null
            )
        )
    }
}

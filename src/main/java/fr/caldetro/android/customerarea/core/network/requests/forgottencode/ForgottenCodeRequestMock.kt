/*
 * Stands in for ForgottenCodeRequest by parsing JSON fixtures from the app assets with Gson and
 * wrapping them in Singles. Each method reads and parses its asset when it is called, not on
 * subscription. Any failure there becomes an error Single instead of being thrown. The companion
 * flag is the only state: the two recovery starters clear it, and the status lookup reads it to
 * pick its fixture.
 */
package fr.caldetro.android.customerarea.core.network.requests.forgottencode

import android.content.Context

import com.google.gson.Gson

import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.forgottencode.CancelPwdRecovQRcodeMutation

import io.reactivex.Single

/**
 * Serves fixed JSON assets instead of network calls. Every method ignores its arguments; only the
 * recovery status depends on whether the new code was validated since the recovery started.
 */
class ForgottenCodeRequestMock(private val context: Context) : ForgottenCodeRequest {

    /**
     * Because it lives in the companion, every mock instance shares one value; JvmField exposes it
     * to Java as a static field.
     */
    companion object {
        /** Set by BaseApiMock.postValidatePwdRecovery, cleared when a recovery starts. */
        @JvmField var newCodeValidated = false
    }

    override fun getPwdRecovQueryStatut(idDemande: Double,
                                        idTimestampDemande: String,
                                        recovMode: Int): Single<GetPwdRecovQueryStatutQuery.Data> {
        // A missing asset or malformed JSON throws inside this block and comes back as
        // Single.error; a null from Gson is rejected by Single.just here and caught too.
        return try {
            // Example: after recoverPwdCrc the flag is false, so the open fixture is served. Once
            // the flag becomes true, the Closed fixture is served until the next recovery starts.
            val json: String = AssetUtil.openAssetFile(context, if (newCodeValidated) "bouchons/forgottencode/getPwdRecovQueryStatutClosed.json" else "bouchons/forgottencode/getPwdRecovQueryStatut.json")
            Single.just(Gson().fromJson(json, GetPwdRecovQueryStatutQuery.Data::class.java))
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun recoverPwdQRcode(demandeSMS: String, dataScanQrcd: String): Single<RecoverPwdQRcodeMutation.Data> {
        // The flag is cleared before the asset is read, so it resets even if loading the fixture
        // fails.
        newCodeValidated = false
        return try {
            val json: String = AssetUtil.openAssetFile(context, "bouchons/forgottencode/recoverPwdQRcode.json")
            Single.just(Gson().fromJson(json, RecoverPwdQRcodeMutation.Data::class.java))
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun recoverPwdCrc(demandeSMS: String): Single<RecoverPwdCrcMutation.Data> {
        // Same reset as recoverPwdQRcode, so either recovery mode brings the status back to the
        // open fixture.
        newCodeValidated = false
        return try {
            val json: String = AssetUtil.openAssetFile(context, "bouchons/forgottencode/recoverPwdCrc.json")
            Single.just(Gson().fromJson(json, RecoverPwdCrcMutation.Data::class.java))
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun cancelPwdRecov(idDemande: Double,
                                idTimestampDemande: String,
                                recovMode: Int): Single<CancelPwdRecovMutation.Data> {
        return try {
            val json: String = AssetUtil.openAssetFile(context, "bouchons/forgottencode/cancelPwdRecov.json")
            Single.just(Gson().fromJson(json, CancelPwdRecovMutation.Data::class.java))
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun getClientIdCrcPwdRecovery(demandeSMS: String): Single<GetClientIdCrcPwdRecoveryMutation.Data> {
        return try {
            val json: String = AssetUtil.openAssetFile(context, "bouchons/forgottencode/getClientIdCrcPwdRecovery.json")
            Single.just(Gson().fromJson(json, GetClientIdCrcPwdRecoveryMutation.Data::class.java))
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * Neither cancel mock touches the flag, so a status lookup after a cancel still reflects the
     * last validation.
     */
    override fun cancelPwdRecovQRcode(idDemande: Double,
                                      idTimestampDemande: String): Single<CancelPwdRecovQRcodeMutation.Data> {
        return try {
            val json: String = AssetUtil.openAssetFile(context, "bouchons/forgottencode/cancelPwdRecovQRcode.json")
            Single.just(Gson().fromJson(json, CancelPwdRecovQRcodeMutation.Data::class.java))
        } catch (e: Exception) {
            Single.error(e)
        }
    }
}

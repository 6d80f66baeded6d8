/*
 * Serves canned Paylib responses from bundled JSON assets instead of calling a server. Every
 * method follows one pattern: read a file under the "bouchons/paylib" asset folder, let Gson turn
 * it into the matching Data class, and wrap the result in a Single. The Context is the only state
 * the methods share, and each call builds a fresh Gson instance. Any failure while reading or
 * parsing becomes an error Single rather than a thrown exception.
 */
package fr.caldetro.android.customerarea.core.network.requests.paylib

import android.content.Context
import android.util.Pair

import com.apollographql.apollo.api.Input
import com.google.gson.Gson

import fr.caldetro.android.customerarea.core.common.utils.AssetUtil

import fr.caldetro.android.customerarea.core.paylib.DisablePaylibMutation
import io.reactivex.Single

/**
 * The context is used only to reach the app's assets.
 */
class PaylibRequestMock(val context: Context) : PaylibRequest {

    /**
     * The iban and phone number are ignored, so every call yields the same activation result from
     * the asset.
     */
    override fun activatePaylib(iban: String, phoneNumber: String): Single<ActivatePaylibMutation.Data> {
        return try {
            // The file is read as soon as this method is called, not when the Single is subscribed
            // to, because Single.just receives an already built value; the read therefore runs on
            // the caller's thread.
            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/paylib/activatePaylib.json"
            )
            // By default Gson fills the object by matching JSON keys to the class's field names,
            // so the asset's keys must follow those field names.
            Single.just(
                Gson().fromJson(
                    json,
                    ActivatePaylibMutation.Data::class.java
                )
            )
        } catch (e: Exception) {
            // Catching here means a missing asset or malformed JSON reaches subscribers through
            // onError instead of throwing at the caller.
            Single.error(e)
        }
    }

    override fun disablePaylib(): Single<DisablePaylibMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/paylib/disablePaylib.json"
            )
            Single.just(
                Gson().fromJson(
                    json,
                    DisablePaylibMutation.Data::class.java
                )
            )
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * The reference id, code and metadata pair do not affect the result; the transfer always
     * reports what the asset holds.
     */
    override fun executePaylibTransfer(
        paylibReferenceId: String,
        code: Input<String>,
        talratiaMetadata: Pair<String, String>
    ): Single<ExecutePaylibTransferMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/paylib/executePaylibTransfer.json"
            )
            Single.just(
                Gson().fromJson(
                    json,
                    ExecutePaylibTransferMutation.Data::class.java
                )
            )
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun getPaylibCeiling(): Single<GetPaylibCeilingQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/paylib/getPaylibCeiling.json"
            )
            Single.just(
                Gson().fromJson(
                    json,
                    GetPaylibCeilingQuery.Data::class.java
                )
            )
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun getPaylibEligibleAccount(): Single<GetPaylibEligibleAccountQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/paylib/getPaylibEligibleAccount.json"
            )
            Single.just(
                Gson().fromJson(
                    json,
                    GetPaylibEligibleAccountQuery.Data::class.java
                )
            )
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun getPaylibUserInformation(): Single<GetPaylibUserInformationQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/paylib/getPaylibUserInformation.json"
            )
            Single.just(
                Gson().fromJson(
                    json,
                    GetPaylibUserInformationQuery.Data::class.java
                )
            )
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * As in the other methods, the operation id and both optional inputs are ignored.
     */
    override fun initPaylibSCA(
        operationId: String,
        phoneNumber: Input<String>,
        topEnrolment: Input<String>
    ): Single<InitPaylibSCAMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/paylib/initPaylibSCA.json"
            )
            Single.just(
                Gson().fromJson(
                    json,
                    InitPaylibSCAMutation.Data::class.java
                )
            )
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * The amount and payee details are never checked, so a zero or negative amount gets the same
     * canned response.
     */
    override fun initPaylibTransfer(
        amount: Double,
        phoneNumber: String,
        comment: String,
        iban: String,
        creditorName: String
    ): Single<InitPaylibTransferMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/paylib/initPaylibTransfer.json"
            )
            Single.just(
                Gson().fromJson(
                    json,
                    InitPaylibTransferMutation.Data::class.java
                )
            )
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * Whether or not each Input is defined, the same updated information is returned.
     */
    override fun updatePaylibUserInformation(
        iban: Input<String>,
        phoneNumber: Input<String>,
        userProfile: Input<String>,
        changeFavoriteBank: Input<Boolean>
    ): Single<UpdatePaylibUserInformationMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/paylib/updatePaylibUserInformation.json"
            )
            Single.just(
                Gson().fromJson(
                    json,
                    UpdatePaylibUserInformationMutation.Data::class.java
                )
            )
        } catch (e: Exception) {
            // Callers see this failure through the same onError path as any other error from the
            // returned Single.
            Single.error(e)
        }
    }
}

/*
 * Runs the forgotten-code recovery requests against the GraphQL backend through the injected
 * ApolloClient. Each operation becomes an RxJava Single of its generated Data type through the
 * toSingle and mapData helpers. The status lookup is the only query; every other call is a
 * mutation. The QR-code and CRC recovery starters first get Talratia metadata from
 * TalratiaSessionManager using the CachesProvider. Their mutation is built only after that
 * metadata Single succeeds. No mutable state is shared between calls.
 */
package fr.caldetro.android.customerarea.core.network.requests.forgottencode

import com.apollographql.apollo.ApolloClient

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.forgottencode.CancelPwdRecovQRcodeMutation
import fr.caldetro.android.customerarea.core.forgottencode.type.CancelPwdRecovQRcodeQueryCommand
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.type.CancelPwdRecovQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ClientIdCrcQueryCommand
import fr.caldetro.android.customerarea.core.network.requests.type.PwdRecovStatusQueryCommand
import fr.caldetro.android.customerarea.core.network.requests.type.RecoverPwdCrcCommand
import fr.caldetro.android.customerarea.core.network.requests.type.RecoverPwdQRcodeCommand
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager

import io.reactivex.Single

/**
 * cachesProvider is used only for the metadata step of the two recovery starters; the other four
 * methods need apolloClient alone.
 */
class ForgottenCodeRequestApollo(private val apolloClient: ApolloClient,
                                 private val cachesProvider: CachesProvider) :
        ForgottenCodeRequest {

    /**
     * Identifies an existing recovery by its id, its timestamp string and the recovery mode,
     * passed to the command in that order.
     */
    override fun getPwdRecovQueryStatut(idDemande: Double,
                                        idTimestampDemande: String,
                                        recovMode: Int): Single<GetPwdRecovQueryStatutQuery.Data> {
        return apolloClient.query(GetPwdRecovQueryStatutQuery(
                PwdRecovStatusQueryCommand(
                        idDemande,
                        idTimestampDemande,
                        recovMode
                )
        )).toSingle().mapData()
    }

    override fun recoverPwdQRcode(demandeSMS: String, dataScanQrcd: String): Single<RecoverPwdQRcodeMutation.Data> {
        // Metadata is generated with the QRCODE context, and only its second component is sent,
        // after the SMS request and the scanned QR data. If metadata generation fails, the Single
        // ends with that error and no mutation is built.
        return TalratiaSessionManager.generateMetadataSingle(TalratiaContext.QRCODE, cachesProvider)
                .flatMap { metadata ->
                    apolloClient.mutate(RecoverPwdQRcodeMutation(
                            RecoverPwdQRcodeCommand(
                                    demandeSMS,
                                    dataScanQrcd,
                                    metadata.second
                            )
                    )).toSingle().mapData()
                }
    }

    override fun recoverPwdCrc(demandeSMS: String): Single<RecoverPwdCrcMutation.Data> {
        // Chains the same way as recoverPwdQRcode but uses the CRCCODE context and has no scan
        // data.
        return TalratiaSessionManager.generateMetadataSingle(TalratiaContext.CRCCODE, cachesProvider)
                .flatMap { metadata ->
                    apolloClient.mutate(RecoverPwdCrcMutation(
                            RecoverPwdCrcCommand(
                                    demandeSMS,
                                    metadata.second
                            )
                    )).toSingle().mapData()
                }
    }

    /**
     * Takes the same three identifiers as the status lookup, wrapped in CancelPwdRecovQuery but
     * sent as a mutation.
     */
    override fun cancelPwdRecov(idDemande: Double,
                                idTimestampDemande: String,
                                recovMode: Int): Single<CancelPwdRecovMutation.Data> {
        return apolloClient.mutate(CancelPwdRecovMutation(
                CancelPwdRecovQuery(
                        idDemande,
                        idTimestampDemande,
                        recovMode
                ))
        ).toSingle().mapData()
    }

    /**
     * Sent as a mutation with only the SMS request string and no Talratia metadata.
     */
    override fun getClientIdCrcPwdRecovery(demandeSMS: String): Single<GetClientIdCrcPwdRecoveryMutation.Data> {
        return apolloClient.mutate(GetClientIdCrcPwdRecoveryMutation(
                ClientIdCrcQueryCommand(
                        demandeSMS
                )
        )).toSingle().mapData()
    }

    /**
     * QR-code cancel takes no recovery mode, and its command type comes from the forgottencode
     * generated package, not requests.type.
     */
    override fun cancelPwdRecovQRcode(idDemande: Double,
                                      idTimestampDemande: String): Single<CancelPwdRecovQRcodeMutation.Data> {
        return apolloClient.mutate(CancelPwdRecovQRcodeMutation(
                CancelPwdRecovQRcodeQueryCommand(
                        idDemande,
                        idTimestampDemande
                ))
        ).toSingle().mapData()
    }
}

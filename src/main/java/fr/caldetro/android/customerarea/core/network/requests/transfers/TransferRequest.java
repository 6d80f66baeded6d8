package fr.caldetro.android.customerarea.core.network.requests.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.AnnulerDemandeChgtResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.CheckIbanResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.CheckMontantResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ExecuterVirementResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ModifierPaysMontantListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.RecupererPrecoResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.models.transfers.TraiterPrecoResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferConfirmationWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountListWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateListAccountsResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransfersListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ValiderChgtPlafondResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.VerifierVirementResponse;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

/**
 * Contract for transfer web services. The options methods (pays/montant, plafond, preco, IBAN,
 * montant and virement checks) share a token-header flow in the implementation.
 */
public interface TransferRequest {

    /**
     * List of transfers
     */
    Single<TransfersListResponse> getTransfers();

    /**
     * Recap of a transfer before its deletion.
     *
     * @param index indiceVir
     */
    Single<TransferWS> getDeleteTransferRecap(int index, @NonNull TransferTypeOld type);

    /**
     * Confirms the deletion of a transfer
     * @return Single TransferUpdateWS
     */
    Single<TransferUpdateWS> getDeleteTransferConfirmation();

    /**
     * Called to start an update of transfer
     * @param pTransferIndex transfer index
     * @return TransferWS object that is validated by caller
     */
    Single<TransferWS> startTransferUpdate(int pTransferIndex, @NonNull TransferTypeOld pTransferType);

    /**
     * Called when recap of update is validated
     *
     * @param pAmount               new amount
     * @param pEndDate              new end date. Null if unlimited.
     * @param pValidityUnlimitedStr new boolean if month number has been updated.
     * @return new updated transfer
     */
    Single<TransferWS> recapPermanentTransferUpdate(final double pAmount,
                                                    @Nullable final Date pEndDate,
                                                    @NonNull final String pValidityUnlimitedStr);

    /**
     * Called when recap of update is validated
     *
     * @param pAmount               new amount
     * @param pTransferDate         new transfer date
     * @param pValidityUnlimitedStr new boolean if month number has been updated.
     * @return Single of updated transfer
     */
    Single<TransferWS> recapDeferredTransferUpdate(final double pAmount,
                                                   @NonNull final Date pTransferDate,
                                                   @NonNull final String pValidityUnlimitedStr);
    /**
     * Accounts available for transfers
     * @return Single TransferAccountListWS
     */
    Single<TransferAccountListWS> getTransferAccounts();


    /**
     * Liste pays et montants
     */
    @NonNull
    Single<PaysMontantListResponse> getPaysMontantList(final Boolean refresh);

    /**
     * Mise à jour liste Pays et montants
     */
    @NonNull
    Single<ModifierPaysMontantListResponse> postModifierPaysMontantList(@NonNull String codeMontant, @NonNull List<String> listePays);

    /**
     * Annulation d'une demande de Changement
     */
    @NonNull
    Single<AnnulerDemandeChgtResponse> postAnnulerDemandeChgt();

    /**
     * Validation d'un changement de plafond
     */
    @NonNull
    Single<ValiderChgtPlafondResponse> postValiderChgtPlafond(@NonNull String codePlafond);

    /**
     * On envoie l'action par laquelle l'utilisateur souhaite continuer l'opération
     * suite a un preco client
     */
    @NonNull
    Single<TraiterPrecoResponse> postTraiterPreco(@NonNull String action);

    /**
     * On demande un preco
     */
    @NonNull
    Single<RecupererPrecoResponse> getRecupererPreco();

    /**
     * Both arguments may be null. The implementation also stores the response's
     * "contexteTechnique" header in the options cache.
     */
    @NonNull
    Single<CheckIbanResponse> postCheckIban(@Nullable String iban, @Nullable String compteCrediteur);

    /**
     * The amount is passed as a string and may be null.
     */
    @NonNull
    Single<CheckMontantResponse> postCheckMontant(@Nullable String montant);

    /**
     * Every field may be null. adressSuiteBenef is sent under the key "adrSuiteBenef". The
     * "contexteTechnique" response header is stored in the options cache.
     */
    @NonNull
    Single<VerifierVirementResponse> postVerifierVirement(@Nullable String montant, @Nullable String motif,
                                                          @Nullable String refdo, @Nullable String bic,
                                                          @Nullable String nomBenef, @Nullable String adresseBenef,
                                                          @Nullable String adressSuiteBenef,
                                                          @Nullable String cpVille, @Nullable String paysBenef,
                                                          @Nullable String modeFrais);

    /**
     * Takes no arguments. The request carries only cached token headers, the target id and
     * generated metadata.
     */
    @NonNull
    Single<ExecuterVirementResponse> getExecuterVirement();

    /**
     * On success, the response is also stored in the strong authentication cache.
     */
    @NonNull
    Single<InitResponse> postPlafondInit(String methodName, String index, String topEnrol);

    /**
     * The emitter account and the list are wrapped in one parameter object and sent as the request
     * body.
     */
    @NonNull
    Single<TransferUpdateListAccountsResponse> postUpdateListAccounts(String pCompteEmetteur, List<String> pListTransfertAsHex);

    /**
     * Has the server check a new transfer before the password is asked; the answer carries the
     * operation reference.
     */
    @NonNull
    Single<TransferConfirmationWS> verifyTransferParameters(@NonNull TempTransferInfo transferInfo);
}

/*
 * Base view and presenter for transfer detail screens, which the deferred, permanent and plain
 * details contracts extend. The presenter parses TransferDetails or an updated TempTransferInfo,
 * starts an update and resets its data; the view shows issuer, beneficiary, amount and comment,
 * toggles the validate button, offers deletion and goes to a password check with a
 * TempTransferInfo.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface TransferBaseDetailsContract {
    interface View extends BaseContract.BaseView {
        /**
         * Each party is shown as two nullable lines, so either line may be absent.
         */
        void displayIssuer(@Nullable String firstLine, @Nullable String secondLine);
        void displayBeneficiary(@Nullable String firstLine, @Nullable String secondLine);
        void displayTransferAmount(@Nullable String amount);
        void displayTransferComment(@Nullable String comment);
        void displayTransferFailed(Throwable throwable);
        void goToPasswordCheck(@NonNull TempTransferInfo tempTransferInfo);
        void showValidateButton();
        void hideValidateButton();
        void showDeleteTransferDialog();
        void handleTransferUpdatable();
        void handleTransferNotUpdatable();
    }
    interface Presenter {
        void parseData(@NonNull TransferDetails transferDetails);
        void startTransferUpdate();
        void resetTransferViewModelData();
        void parseUpdatedData(@NonNull TempTransferInfo tempTransferInfo);
    }
}

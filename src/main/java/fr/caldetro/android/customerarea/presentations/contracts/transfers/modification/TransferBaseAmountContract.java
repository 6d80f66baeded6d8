/*
 * Declares the view and presenter for editing a transfer amount. The presenter reads a
 * TempTransferInfo through parseData, checks typed amounts and takes amountChanged with the new
 * value. The view answers with a formatted amount, a parse or maximum-amount error, the continue
 * button state, hints and stats, and receives the updated TempTransferInfo through
 * returnUpdateInfo.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.modification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface TransferBaseAmountContract {

    interface View extends BaseContract.BaseView {

        void handleTransferAmountParsedSuccess(@NonNull String formattedAmount);

        void displayTransferParseAmountError(Throwable throwable);

        void displayTransferMaxAmountError(@NonNull String maxAmount);

        /**
         * A single flag both enables and disables the button.
         */
        void enableContinueButton(boolean isEnabled);

        void sendStats(TempTransferInfo transferInfo);

        void hideExternalHint();

        /**
         * amountLimit may be null, and the hint also varies with whether the transfer is a
         * Paylib one.
         */
        void displayExternalHint(@Nullable String amountLimit, boolean isPaylib);

        void returnUpdateInfo(@NonNull TempTransferInfo transferInfo);
    }

    interface Presenter {

        /**
         * Every presenter method takes non-null arguments, so a cleared input must reach the
         * presenter as an empty string, not as null.
         */
        void parseData(@NonNull TempTransferInfo transferInfo);

        void checkAmount(@NonNull String amount);

        void checkAmountDifferentThanInitialValue(@NonNull String amount);

        void amountChanged(@NonNull TempTransferInfo transferInfo, @NonNull String newAmount);

    }

}

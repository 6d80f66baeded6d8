package fr.caldetro.android.customerarea.presentations.contracts.chequebook;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.dsp2.connexion.BaseStrongAuthContract;
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel;
import fr.caldetro.android.customerarea.models.chequebook.ChequeBookOrder;
import fr.caldetro.android.customerarea.viewmodels.chequebook.ChequeBookConfirmationViewModel;

import morpho.ccmid.sdk.data.Transaction;

/**
 * Confirmation step of a chequebook order. The view extends the strong-auth view, so it must also
 * handle the strong authentication callbacks declared there.
 */
public interface ChequeBookConfirmationContract {

    interface View extends BaseStrongAuthContract.BaseStrongAuthView {

        /**
         * Used for rendering the fields for the new chequebook order.
         *
         * @param viewModel The view model.
         */
        void setDisplayedInfo(@NonNull ChequeBookConfirmationViewModel viewModel);

        /**
         * Used for rendering the ending confirmation.
         */
        void displayConfirmationSuccess();

        /**
         * Used for showing the phone number selection popup.
         * @param eligibilityViewModel eligibility info
         */
        void showPhoneNumberSelection(EligibilityViewModel eligibilityViewModel);

        /**
         * Used for displaying user the strong auth code.
         *
         * @param transaction  the transaction.
         * @param response     the enrolment response.
         */
        void displayPersonnalCode(Transaction transaction, InitResponse response);
    }

    /**
     * loadChequeBookOrderConfirmationInfo takes a non-null order and feeds setDisplayedInfo.
     * confirmChequeBookOrder and executeOrder take no order at all, so the presenter must already
     * hold one from that load.
     */
    interface Presenter {

        /**
         * Used for loading the view model with the given new chequebook order.
         *
         * @param chequeBookOrder The new chequebook order.
         */
        void loadChequeBookOrderConfirmationInfo(@NonNull ChequeBookOrder chequeBookOrder);

        /**
         * Used for notifying presenter that the chequebook order can be confirmed.
         */
        void confirmChequeBookOrder();

        /**
         * Used for executing automatically the order.
         */
        void executeOrder();
    }
}

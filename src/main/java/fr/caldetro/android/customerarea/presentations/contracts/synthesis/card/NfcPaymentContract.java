/*
 * Turns NFC payment on or off for one card by id; the view hears back the card's last digits and
 * whether NFC is now active.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.card;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface NfcPaymentContract {

    interface Presenter {
        /**
         * Both presenter calls take a boxed Boolean newState, so null can reach them.
         */
        void activateNfcPayment(String cardId, Boolean newState);

        void deactivateNFCPayment(String cardId, Boolean newState);
    }

    interface View extends BaseContract.BaseView {
        void onNFCStatusChangeSuccess(String lastDigits, boolean isActive);
    }
}

/*
 * Remote payment switch of a card by id: success comes back through
 * onRemotePaymentStatusChangeSuccess, failure through onChangePaymentStatusError, and neither
 * carries details.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.card;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface RemotePaymentContract {

    interface Presenter {
        void activateRemotePayment(String cardId);

        void desactivateRemotePayment(String cardId);
    }

    interface View extends BaseContract.BaseView {
        void onRemotePaymentStatusChangeSuccess();

        void onChangePaymentStatusError();
    }
}

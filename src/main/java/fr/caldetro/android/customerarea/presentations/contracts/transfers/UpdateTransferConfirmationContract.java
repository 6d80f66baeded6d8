/*
 * Confirmation of a changed transfer: the presenter takes a TempTransferInfo with an IBAN and
 * product label, then runs the transfer from that info. The view shows success or an error without
 * details.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface UpdateTransferConfirmationContract {

    interface Presenter {
        void parseData(TempTransferInfo info, String iban, String issuerProductLabel);

        void executeTransfer(TempTransferInfo info);
    }

    interface View extends BaseContract.BaseView {

        void displayError();

        void displaySuccess();
    }
}

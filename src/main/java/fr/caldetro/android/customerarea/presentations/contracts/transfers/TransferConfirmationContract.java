/*
 * Transfer confirmation contract with no methods of its own: its View is just
 * BaseContract.BaseView and its presenter declares nothing.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface TransferConfirmationContract {

    interface TransferConfirmationPresenter {

    }

    interface TransferConfirmationView extends BaseContract.BaseView {

    }
}

/*
 * Empty view and presenter pair; the view adds nothing beyond BaseContract.BaseView.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface BeneficiaryNameContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter {
    }
}

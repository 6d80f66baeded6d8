/*
 * Unpaid items screen: the view offers three outcomes for loadUnpaid: a list of UnpaidViewModel, a
 * no-content view, or a web service error placeholder with its Throwable.
 */
package fr.caldetro.android.customerarea.presentations.contracts.unpaid;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.unpaid.UnpaidViewModel;

import java.util.List;

public interface UnpaidContractContract {

    interface View extends BaseContract.BaseView {
        void displayUnpaid(List<UnpaidViewModel> unpaidDetailList);

        void displayNoContentView();

        void displayWSErrorPlaceHolderView(Throwable throwable);
    }

    interface Presenter {
        void loadUnpaid();
    }
}

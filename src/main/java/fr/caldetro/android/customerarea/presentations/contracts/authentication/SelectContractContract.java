/*
 * Loads the login contracts. The presenter's loadContract ends with the view showing the
 * LoginContract list through displayContracts.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginContract;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import java.util.List;

public interface SelectContractContract {

    interface Presenter {
        void loadContract();
    }

    interface View extends BaseContract.BaseView {
        void displayContracts(List<LoginContract> list);
    }
}

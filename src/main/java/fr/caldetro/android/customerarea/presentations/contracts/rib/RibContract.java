/*
 * Declares a presenter with one load method and a view that can show an account list, one RIB's
 * details, or a network error placeholder carrying the Throwable.
 */
package fr.caldetro.android.customerarea.presentations.contracts.rib;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.rib.RibViewModel;
import java.util.ArrayList;

public interface RibContract {

    interface Presenter {
        void loadRibs();
    }

    interface View extends BaseContract.BaseView {
        /**
         * Takes a concrete ArrayList rather than a List, so callers must pass an ArrayList
         * instance.
         */
        void displayRibsAccounts(ArrayList<LightAccountViewModel> ribsAccounts);

        void displayRibDetails(RibViewModel rib);

        void displayNetworkErrorPlaceHolder(Throwable error);
    }
}

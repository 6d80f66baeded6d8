/*
 * Useful numbers, first level: the presenter loads the phone number categories and the view
 * receives them as UsefulNumber items, the type UsefulNumbersDetailsContract takes for one entry.
 */
package fr.caldetro.android.customerarea.presentations.contracts.usefulnumbers;

import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.UsefulNumber;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.List;

public interface UsefulNumbersContract {

    interface Presenter {
        void loadPhoneNumberCategories();
    }

    interface View extends BaseContract.BaseView {
        void displayPhoneNumberCategories(List<UsefulNumber> usefulNumbers);
    }
}

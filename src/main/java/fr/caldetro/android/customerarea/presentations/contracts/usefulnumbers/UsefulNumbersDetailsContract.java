/*
 * Numbers of one UsefulNumber entry: the presenter gets the chosen UsefulNumber. The view receives
 * a list of ItemWrapper with a wildcard type, so rows of different content types share one list.
 */
package fr.caldetro.android.customerarea.presentations.contracts.usefulnumbers;

import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.UsefulNumber;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.List;

public interface UsefulNumbersDetailsContract {

    interface Presenter {
        void loadPhoneNumbers(UsefulNumber pUsefulNumber);
    }

    interface View extends BaseContract.BaseView {
        void displayPhoneNumbers(List<ItemWrapper<?>> items);
    }
}

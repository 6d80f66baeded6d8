package fr.caldetro.android.customerarea.presentations.contracts.usefulnumbers;

import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.UsefulNumber;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface UsefulNumbersDetailsContract {

    interface Presenter {
        void loadPhoneNumbers(UsefulNumber pUsefulNumber);
    }

    interface View extends BaseContract.BaseView {

    }
}

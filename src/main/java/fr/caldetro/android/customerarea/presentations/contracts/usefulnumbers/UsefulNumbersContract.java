package fr.caldetro.android.customerarea.presentations.contracts.usefulnumbers;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface UsefulNumbersContract {

    interface Presenter {
        void loadPhoneNumberCategories();
    }

    interface View extends BaseContract.BaseView {

    }
}

package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface PostLoginContract {

    interface Presenter {
        void memorizeProfile();

        void loadPostLogin(String unencryptedPassword);
    }

    interface View extends BaseContract.BaseView {

    }
}

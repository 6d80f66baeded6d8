package fr.caldetro.android.customerarea.forgottencode;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface BaseCodeForgottenContract {

    interface View extends BaseContract.BaseView {

    }
}

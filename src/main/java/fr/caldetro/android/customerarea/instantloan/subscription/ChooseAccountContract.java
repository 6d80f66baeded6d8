package fr.caldetro.android.customerarea.instantloan.subscription;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface ChooseAccountContract {

    interface ChooseAccountView extends BaseContract.BaseView {

    }
}

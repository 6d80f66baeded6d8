package fr.caldetro.android.customerarea.dsp2.validation;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface PendingOperationsContract {

    interface View extends BaseContract.BaseView {

    }
}

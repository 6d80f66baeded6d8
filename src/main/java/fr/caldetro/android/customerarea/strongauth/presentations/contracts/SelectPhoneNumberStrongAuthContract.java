package fr.caldetro.android.customerarea.strongauth.presentations.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface SelectPhoneNumberStrongAuthContract {

    interface SelectView extends BaseContract.BaseView {

    }
}

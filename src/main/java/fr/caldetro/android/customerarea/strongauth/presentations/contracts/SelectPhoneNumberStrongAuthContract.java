package fr.caldetro.android.customerarea.strongauth.presentations.contracts;

import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter;

/**
 * Choice of the phone number that receives the code of a strong authentication by SMS.
 */
public interface SelectPhoneNumberStrongAuthContract {

    interface SelectView extends BaseContract.BaseView {
        void showSmsOtp(InitMfaMutation.Data data);

        void showSpecificError(Throwable throwable);

        void showStrongAuthError();
    }

    interface Presenter {
        void initMfa(String phoneIndex, String operationInformation, BaseStrongAuthPresenter.OperationType operationType);
    }
}

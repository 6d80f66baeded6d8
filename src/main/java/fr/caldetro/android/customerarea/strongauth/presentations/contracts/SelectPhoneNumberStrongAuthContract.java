/*
 * Pairs the phone number selection view with its presenter. initMfa takes the index of the chosen
 * number. The view then gets the started authentication data, to show the SMS code entry, or an
 * error through one of two methods: one carries the throwable and one carries no details.
 */
package fr.caldetro.android.customerarea.strongauth.presentations.contracts;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter;

public interface SelectPhoneNumberStrongAuthContract {

    interface SelectView extends BaseContract.BaseView {

        void showSmsOtp(@NonNull InitMfaMutation.Data data);

        void showSpecificError(@NonNull Throwable throwable);

        void showStrongAuthError();
    }

    interface Presenter {

        void initMfa(@NonNull String index, @NonNull String operationInformation, @NonNull BaseStrongAuthPresenter.OperationType operationType);
    }
}

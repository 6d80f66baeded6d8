package fr.caldetro.android.customerarea.presentations.contracts.synthesis.card;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.strongauth.presentations.contracts.BaseStrongAuthContract;
import fr.caldetro.android.customerarea.viewmodels.mobilepayment.MobilePaymentViewModel;

/**
 * What the card screens share: the link to the mobile payment of the card, and the strong
 * authentication that some card operations (the virtual card) ask for.
 */
public interface CardCommonContract {

    interface CommonView extends BaseStrongAuthContract.BaseStrongAuthView {
        void displayMobilePaymentLink(@NonNull MobilePaymentViewModel mobilePaymentViewModel);

        void showMobilePaymentDeactivationSuccess();
    }
}

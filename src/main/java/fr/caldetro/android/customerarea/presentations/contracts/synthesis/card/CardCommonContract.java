package fr.caldetro.android.customerarea.presentations.contracts.synthesis.card;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.mobilepayment.MobilePaymentViewModel;

/**
 * What the card screens share: the link to the mobile payment of the card.
 */
public interface CardCommonContract {

    interface CommonView extends BaseContract.BaseView {
        void displayMobilePaymentLink(@NonNull MobilePaymentViewModel mobilePaymentViewModel);
    }
}

package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.CardCommonContract;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter;
import fr.caldetro.android.customerarea.viewmodels.mobilepayment.MobilePaymentViewModel;

/**
 * What the card presenters share: the mobile payment state of the cards, loaded once for the
 * contract and shown as the card's mobile payment link, its activation in the partner app and its
 * deactivation; and the strong authentication of the card operations.
 *
 * @param <V> the view type
 */
public abstract class CardCommonPresenter<V extends CardCommonContract.CommonView> extends BaseStrongAuthPresenter<V> {

    private static final String TASK_LOAD_MOBILE_PAYMENT_CONTEXT = "load_mobile_payment_context_task";
    private static final String TASK_DEACTIVATE_MOBILE_PAYMENT = "deactivate_mobile_payment_task";

    @Inject
    public MobilePaymentManager mobilePaymentManager;

    /**
     * Loads the mobile payment state of the contract of the connected profile; a failure only
     * hides the loader (no link is shown).
     */
    public void loadMobilePaymentContext() {
        Profile profile = getUserSession().getCurrentProfile();
        String contractNumber = profile != null && profile.getContractNumber() != null ? profile.getContractNumber() : "";
        start(TASK_LOAD_MOBILE_PAYMENT_CONTEXT, mobilePaymentManager.loadContext(contractNumber),
                (view, mobilePaymentContext) -> {
                    view.hideProgressDialog();
                    view.displayMobilePaymentLink(MobilePaymentViewModel.build(getContext(), mobilePaymentContext, getAccessRightManager()));
                },
                (view, throwable) -> view.hideProgressDialog());
    }

    /**
     * Opens the partner payment app where the customer goes on: its store page when it is not
     * installed, else its activation or its reactivation.
     */
    public void onMobilePaymentItemClicked(@NonNull MobilePaymentViewModel mobilePaymentViewModel) {
        if (!mobilePaymentViewModel.isApplicationInstalled()) {
            MobilePaymentManager.launchApplicationDownload(getContext());
        } else if (mobilePaymentViewModel.isEligibleToActivation()) {
            MobilePaymentManager.launchApplicationForActivation(getContext());
        } else if (mobilePaymentViewModel.isEligibleToReActivation()) {
            MobilePaymentManager.launchApplicationForReActivation(getContext());
        }
    }

    /**
     * Unenrols the cards of the contract from the partner app; the view then confirms it, or shows
     * the error.
     */
    public void deactivateMobilePayment() {
        start(TASK_DEACTIVATE_MOBILE_PAYMENT, mobilePaymentManager.deactivate(),
                (view, throwable) -> {
                    view.hideProgressDialog();
                    view.showNetworkError(throwable);
                },
                view -> {
                    view.hideProgressDialog();
                    view.showMobilePaymentDeactivationSuccess();
                });
    }
}

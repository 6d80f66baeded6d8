package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

import javax.inject.Inject;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.CardCommonContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.mobilepayment.MobilePaymentViewModel;

/**
 * What the card presenters share: the mobile payment state of the cards, loaded once for the
 * contract and shown as the card's mobile payment link.
 *
 * @param <V> the view type
 */
public abstract class CardCommonPresenter<V extends CardCommonContract.CommonView> extends BasePresenter<V> {

    private static final String TASK_LOAD_MOBILE_PAYMENT_CONTEXT = "load_mobile_payment_context_task";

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
}

/*
 * Routes a credit request from a screen that has no layout of its own. onCreate reads the
 * actionExtras int set by createIntent; for the two known actions it checks access rights and then
 * asks the presenter to load data, and any other value, including the -1 default, finishes at
 * once. The contract callbacks then open CreditDetailsActivity or CreditFundsAmountPickerActivity
 * and finish, or show an error dialog whose callbacks finish. A refused right shows the
 * access-right dialog with the check's message.
 */
package fr.caldetro.android.customerarea.activities.synthesis.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoDisplay;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditFlowControllerContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditFlowControllerPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;

/**
 * Activity used to launch whatever activity is needed depending on the action needed on the credits
 */
public class CreditFlowControllerActivity extends BaseActivityNoDisplay<CreditFlowControllerPresenter> implements CreditFlowControllerContract.View {

    /**
     * These are the accepted values of the actionExtras extra, which onCreate switches on.
     */
    public static final int RENEWABLE_DETAIL_ACTION = 0;
    public static final int RENEWABLE_USE_FUNDS_ACTION = 1;

    public static Intent createIntent(Context context, int actionExtras) {
        Intent intent = new Intent(context, CreditFlowControllerActivity.class);
        intent.putExtra("actionExtras", actionExtras);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int actionExtras = getIntent().getIntExtra("actionExtras", -1);

        switch (actionExtras) {
            case RENEWABLE_DETAIL_ACTION:
                handleRenewableDetailsAction();
                break;
            case RENEWABLE_USE_FUNDS_ACTION:
                handleUseRenewableDetailsFundsAction();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Needs only RENEWABLE_LOAN_SYNTHESIS. Progress is shown just before the presenter request.
     */
    public final void handleRenewableDetailsAction() {
        AccessRightCheckResult checkResult = checkAccessRight(AccessRight.RENEWABLE_LOAN_SYNTHESIS);
        if (checkResult.hasAccess()) {
            showProgressDialog();
            getPresenter().loadCreditRenewable();
        } else {
            showAccessRightDialog(checkResult.getMessage());
        }
    }

    /**
     * Both rights are required. The second check runs only if the first passes, so checkResult
     * holds whichever check failed and the dialog shows that check's message.
     */
    public final void handleUseRenewableDetailsFundsAction() {
        AccessRightCheckResult checkResult = checkAccessRight(AccessRight.RENEWABLE_LOAN_SYNTHESIS);
        if (checkResult.hasAccess()) {
            checkResult = checkAccessRight(AccessRight.RENEWABLE_LOAN_USE);
        }
        if (checkResult.hasAccess()) {
            showProgressDialog();
            getPresenter().loadUseCreditRenewableFunds();
        } else {
            showAccessRightDialog(checkResult.getMessage());
        }
    }

    @Override
    public @NonNull
    CreditFlowControllerPresenter instantiatePresenter() {
        return new CreditFlowControllerPresenter();
    }

    @Override
    public void launchCreditRenewableFunds(CreditFundsAction fundsAction) {
        // Finishing right after the launch removes this routing screen from the back stack.
        CreditFundsAmountPickerActivity.startActivity(this, fundsAction);
        finish();
    }

    @Override
    public void launchCreditRenewableDetails() {
        // Opens the details with only type 2 and LCL set, then finishes.
        CreditDetailsActivity.startCreditRenewableActivity(this);
        finish();
    }

    @Override
    public void displayNoCreditRenewableError() {
        // Sends the page tag, then shows a two-button dialog. The positive button tags, opens the
        // advisor screen and finishes; the negative button only finishes.
        getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Credit_Renouvelable::PopUp_Pas_de_Contrat");
        DialogUtils.showGenericDialogErrorWithIconAndTwoButton(getContext(),
                getString(R.string.dialog_credit_ren_not_found_title),
                getString(R.string.contact_your_advisor),
                getString(R.string.dialog_credit_not_found_button_ko),
                new AlertDialogListener() {
                    @Override
                    public void onClickPositive() {
                        getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Credit_Renouvelable::PopUp_Pas_de_Contrat::Clic_Contacter_Conseiller");
                        AdvisorActivity.startActivity(getContext(), 1, true);
                        finish();
                    }

                    @Override
                    public void onClickNegative() {
                        finish();
                    }
                });

    }

    @Override
    public void displayNoAvailableAmountCreditRenewableError() {
        // Single-message error dialog that is given finish as its callback.
        DialogUtils.showGenericDialogErrorWithIcon(getContext(),
                getString(R.string.dialog_credit_amount_not_available),
                this::finish);
    }

    /**
     * Runs the global check of the presenter's access-right manager. The result supplies hasAccess
     * and the message shown on refusal.
     */
    public final AccessRightCheckResult checkAccessRight(AccessRight accessRight) {
        return getPresenter().getAccessRightManager().checkGlobalAccessRight(accessRight);
    }

}

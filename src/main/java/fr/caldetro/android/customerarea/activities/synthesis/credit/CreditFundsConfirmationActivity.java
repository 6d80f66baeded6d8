/*
 * Shows the recap of a credit funds use or refund and sends it when the user confirms. The
 * CreditFundsAction comes from the intent. onCreate gives it to the presenter, which calls
 * setDisplayedInfo back with the texts. The confirm button sends an analytics tag, shows a
 * progress dialog and asks the presenter to confirm. On success the credits tab of the synthesis
 * opens with a message that depends on the action type, and this screen closes; on error a network
 * error is shown and the recap stays.
 */
package fr.caldetro.android.customerarea.activities.synthesis.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsActionType;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditConfirmationPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditConfirmationViewModel;

/**
 * Recap of the use or repayment of credit funds chosen on the amount picker. Confirming sends the
 * request; on success the credits tab opens with a message, on failure the error is shown and the
 * recap stays.
 */
public class CreditFundsConfirmationActivity extends BaseActivity<CreditConfirmationPresenter> implements CreditConfirmationContract.View {

    /**
     * Key of the Parcelable action: startActivity writes it and onCreate reads it.
     */
    public static final String EXTRA_FUNDS_ACTION = "FundsAction";

    public TextView mTitle;
    public TextView mCreditLabel;
    public TextView mAmount;
    public TextView mAccountTitle;
    public TextView mAccount;
    public Button mConfirmButton;

    public CreditFundsAction mAction;

    public static void startActivity(@NonNull Context context, CreditFundsAction action) {
        Intent intent = new Intent(context, CreditFundsConfirmationActivity.class);
        intent.putExtra(EXTRA_FUNDS_ACTION, action);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public CreditConfirmationPresenter instantiatePresenter() {
        return new CreditConfirmationPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_activity_credit_funds_confirmation);
        initToolbar(R.id.toolbar, 2, R.string.accounts_credit_funds_confirmation_toolbar);

        mTitle = findViewById(R.id.credit_confirmation_title);
        mCreditLabel = findViewById(R.id.credit_confirmation_credit);
        mAmount = findViewById(R.id.credit_confirmation_amount);
        mAccountTitle = findViewById(R.id.credit_confirmation_account_title);
        mAccount = findViewById(R.id.credit_confirmation_account);
        mConfirmButton = findViewById(R.id.credit_confirmation_button);

        // A missing action closes the screen before any listener is set, because tagConfirmClicked
        // and displayConfirmationSuccess read mAction without a null check.
        mAction = IntentCompat.getParcelableExtra(getIntent(), EXTRA_FUNDS_ACTION, CreditFundsAction.class);
        if (mAction == null) {
            finish();
            return;
        }
        mConfirmButton.setOnClickListener(v -> {
            tagConfirmClicked();
            showProgressDialog();
            getPresenter().confirmCreditFundsAction();
        });
        // Called after the views are bound, because setDisplayedInfo writes into them.
        getPresenter().setCreditFundsConfirmationInfo(mAction);
    }

    @Override
    public void setDisplayedInfo(@NonNull CreditConfirmationViewModel viewModel) {
        mTitle.setText(viewModel.getTitle());
        mCreditLabel.setText(viewModel.getCreditLabel());
        mAmount.setText(viewModel.getAmount());
        mAccountTitle.setText(viewModel.getAccountTitle());
        mAccount.setText(viewModel.getAccount());
    }

    @Override
    public void displayConfirmationSuccess() {
        // REFUND gets the refund message; every other action type, USE included, gets the use
        // message.
        SynthesisActivity.startActivity(this, SynthesisPageType.CREDITS, getString(
                mAction.getFundsAction() == CreditFundsActionType.REFUND
                        ? R.string.accounts_credit_funds_confirmation_refund_done
                        : R.string.accounts_credit_funds_confirmation_use_done));
        finish();
    }

    @Override
    public void displayConfirmationError(Throwable throwable) {
        // Only the error is shown; the recap and the confirm button stay, so the user can confirm
        // again.
        showNetworkError(throwable);
    }

    public final void tagConfirmClicked() {
        // A revolving credit sends a tag only for USE and REFUND. Credit type 3 sends one tag
        // whatever the action, and any other credit type sends none.
        if (mAction.getCreditType() == CreditFundsAction.REVOLVING_CREDIT_TYPE) {
            if (mAction.getFundsAction() == CreditFundsActionType.USE) {
                getXitiManager().sendAction("Operations::Credit_Renouvelable::Recap_Utilisation::Clic_Valider");
            } else if (mAction.getFundsAction() == CreditFundsActionType.REFUND) {
                getXitiManager().sendAction("Operations::Credit_Renouvelable::Recap_Remboursement::Clic_Valider");
            }
        } else if (mAction.getCreditType() == 3) {
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Solution_Enveloppe_Pro::Recap_Utilisation::Clic_Valider");
        }
    }
}

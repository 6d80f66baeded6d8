/*
 * Shows one aggregated account's label and number, lets the user rename or delete it, and reports
 * the outcome to the screen that opened it. Extras are read in instantiatePresenter and handed to
 * SettingsAccountPresenter, and later code reads the account back through getPresenter(). A rename
 * goes through SettingsAccountLabelActivity via the settingsAccount launcher, after which
 * onFillLabelResult sets RESULT_OK with IS_DELETE_ACTION_EXTRA false. A deletion ends in
 * onAccountDeleted, which sets RESULT_OK with IS_DELETE_ACTION_EXTRA true, the account flags and
 * the connection data, then finishes.
 */
package fr.caldetro.android.customerarea.activities.settings.banks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.core.network.requests.type.ProductSynchroStatus;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation.SettingsAccountContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAccountPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

/**
 * SettingsAccountActivity : Permet d'afficher le compte aggrege : label, iban, logo, etc). Permet dequitte la fiche present ainsi que de modifier i libile du compte ou de le detruire }
 */
public class SettingsAccountActivity extends BaseActivity<SettingsAccountPresenter> implements SettingsAccountContract.View {
    /**
     * Intent extra keys shared by createIntent, initExtras and the result intents; a caller
     * reading the result must use these same constants.
     */
    public static final String ACCOUNT_VM_EXTRA = "account_viewModel_extra";
    public static final String BANK_LABEL_EXTRA = "bankLabelExtra";
    public static final String CONNECTION_ID_EXTRA = "connectionIdExtra";

    /**
     * Extra indiquant s'il s'agit de la derniere connexion.
     */
    public static final String IS_LAST_CONNECTION_EXTRA = "isLastConnectionExtra";

    /**
     * Extra pour savoir si on suprime un type de compte credit
     */
    public static final String IS_CREDIT_EXTRA = "is_credit_extra";

    /**
     * Extra pour savoir si on suppirme un compte aggrege
     */
    public static final String IS_DELETE_ACTION_EXTRA = "is_delete_action_extra";

    /**
     * Extra pour savoir si on effectue la suppression d'un type de compte assurance vie.
     */
    public static final String IS_LIFE_INSURANCE_EXTRA = "is_life_insurance_extra";

    /**
     * Extra s'il s'agit du dernier compte a supprimer
     */
    public static final String IS_LAST_ACCOUNT_EXTRA = "IS_LAST_ACCOUNT";

    /**
     * Extra indiquant si l'on vient d'un compte d'epargne
     */
    public static final String IS_COME_FROM_SAVING_ACCOUNT_EXTRA = "isComeFromSavingAccountExtra";

    /**
     * Kept as a field so onFillLabelResult can show the new label without looking the view up
     * again.
     */
    public TextView accountLabelTextView;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. A label comes back only with RESULT_OK and
     * non-null data, so a cancelled edit leaves the screen unchanged.
     */
    public final ActivityResultLauncher<Intent> settingsAccount = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    onFillLabelResult(result.getData().getStringExtra(SettingsAccountLabelActivity.ACCOUNT_LABEL_EXTRA));
                }
            });
    /**
     * Copied from the launching intent by initExtras and written back in onAccountDeleted so the
     * caller knows which connection the deletion belongs to. bankLabel also fills the %s of the
     * tracking tags, and when the extra is absent String.format writes the text null.
     */
    public String bankLabel;
    public String connectionId;
    public boolean isLastAccount;
    public boolean isLastConnection;
    public boolean isComeFromSavingAccount;

    /**
     * Parcelled account read from the extras and passed to the presenter; the rest of the class
     * reads the presenter's copy through getPresenter().getAccountViewModel().
     */
    public LightAccountViewModel accountViewModel;

    /**
     * Sets the account, the bank label and the two last-item flags. CONNECTION_ID_EXTRA and
     * IS_COME_FROM_SAVING_ACCOUNT_EXTRA are not set here, so initExtras yields null and false for
     * them unless the caller adds them to the intent.
     */
    public static Intent createIntent(Context context, LightAccountViewModel accountViewModel, boolean isLastAccount, String bankLabel,
                                      boolean isLastConnection
    ) {
        Intent intent = new Intent(context, SettingsAccountActivity.class);
        intent.putExtra(ACCOUNT_VM_EXTRA, accountViewModel);
        intent.putExtra(IS_LAST_ACCOUNT_EXTRA, isLastAccount);
        intent.putExtra(BANK_LABEL_EXTRA, bankLabel);
        intent.putExtra(IS_LAST_CONNECTION_EXTRA, isLastConnection);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_account);

        initToolbar(R.id.activity_settings_account_toolbar, 2, R.string.settings_accounts_banks_title);

        // Tracking differs by account kind: for a non-isLcl account with bankLabel "MyBank", the
        // page tag is Agregation::Mes_Comptes_Aggrege::MyBank::Fiche_Compte.
        LightAccountViewModel accountViewModel = getPresenter().getAccountViewModel();
        if (!accountViewModel.isLcl()) { //Xiti
            getXitiManager().sendPage(String.format("Agregation::Mes_Comptes_Aggrege::%s::Fiche_Compte", bankLabel));
        } else {
            getXitiManager().sendPage("Agregation::Mes_Comptes_LCL::Fiche_Compte");
        }

        initViews(accountViewModel);
    }

    @Override
    @NonNull
    public SettingsAccountPresenter instantiatePresenter() {
        // Extras must be read before the presenter is built, since the account and isLastAccount
        // are handed to it right away.
        initExtras();
        SettingsAccountPresenter settingsAccountPresenter = new SettingsAccountPresenter();
        settingsAccountPresenter.setAccountViewModel(accountViewModel, isLastAccount);
        return settingsAccountPresenter;
    }

    /**
     * initialisation des extras
     */
    public final void initExtras() {
        this.accountViewModel = IntentCompat.getParcelableExtra(getIntent(), ACCOUNT_VM_EXTRA, LightAccountViewModel.class);
        bankLabel = getIntent().getStringExtra(BANK_LABEL_EXTRA);
        isLastAccount = getIntent().getBooleanExtra(IS_LAST_ACCOUNT_EXTRA, false);
        connectionId = getIntent().getStringExtra(CONNECTION_ID_EXTRA);
        isLastConnection = getIntent().getBooleanExtra(IS_LAST_CONNECTION_EXTRA, false);
        isComeFromSavingAccount = getIntent().getBooleanExtra(IS_COME_FROM_SAVING_ACCOUNT_EXTRA, false);
    }

    /**
     * Fills the label and number and decides whether rename and delete are offered. With a null
     * account every view keeps its layout defaults and no click listener is set.
     */
    public final void initViews(@Nullable LightAccountViewModel account) {

        accountLabelTextView = findViewById(R.id.activity_settings_account_label);
        TextView accountId = findViewById(R.id.activity_settings_account_number);
        ImageView accountLabelImageView = findViewById(R.id.activity_settings_account_label_icon);



        if (account != null) {
            accountLabelTextView.setText(account.getLabel());
            accountId.setText(account.getDisplayedAccountNumber());

            // Renaming is offered only for accounts that are neither life insurance nor credit and
            // that are either isLcl or have synchro status ACTIVE. For example, a non-isLcl
            // current account whose status is not ACTIVE shows no edit icon, and its label row
            // gets no click listener.
            if (!account.isLifeInsuranceAccount() && !account.isCreditAccount() && (account.isLcl() || account.getSynchroStatus() == ProductSynchroStatus.ACTIVE)) {
                accountLabelImageView.setVisibility(View.VISIBLE);

                findViewById(R.id.activity_settings_account_label_container).setOnClickListener(v -> {
                    // The editor's result comes back through the settingsAccount callback and then
                    // onFillLabelResult.
                    final Intent intent = SettingsAccountLabelActivity.createIntent(getContext(), getPresenter().getAccountViewModel());
                    settingsAccount.launch(intent);
                });
            } else {
                accountLabelImageView.setVisibility(View.GONE);
            }

            View deleteBtn = findViewById(R.id.activity_settings_account_deleteBtn);
            // isLcl accounts cannot be deleted here: the button is hidden and gets no listener.
            if (account.isLcl()) {
                deleteBtn.setVisibility(View.GONE);
            } else {

                // Credit and life insurance accounts get their own button text, while other
                // accounts keep the layout's text. getDeleteAccountDescStringRes checks in the
                // same order, so an account flagged as both is treated as credit.
                if (getPresenter().getAccountViewModel().isCreditAccount()) {
                    ((TextView) findViewById(R.id.activity_settings_delete_account_textview)).setText(R.string.settings_credit_delete);
                } else if (getPresenter().getAccountViewModel().isLifeInsuranceAccount()) {
                    ((TextView) findViewById(R.id.activity_settings_delete_account_textview)).setText(R.string.settings_life_insurance_delete);
                }
                deleteBtn.setOnClickListener(v -> onDeleteAccountClicked());
            }

        }
    }

    @Override
    public void onDeleteAccountClicked() {
        // For the last account no confirmation is shown and no deletion request is sent from here.
        // onAccountDeleted returns the result at once with IS_LAST_ACCOUNT_EXTRA true, and the
        // click is tagged as a bank deletion.
        if (getPresenter().isLastAccount()) {
            getXitiManager().sendAction("Agregation::Mes_Banques::Clic_Supprimer_Banque");
            onAccountDeleted();
        } else {
            getXitiManager().sendAction(String.format("Agregation::Mes_Comptes_Aggrege::%s::Clic_Supprimer_Compte", bankLabel));
            getXitiManager().sendPage(String.format("Agregation::Mes_Comptes_Aggrege::%s::PopUp_Suppression_Compte", bankLabel));
            // Deletion needs confirmation. Only the positive button shows the progress dialog and
            // asks the presenter to delete; the negative button only sends a tracking action.
            DialogUtils.showAlertDialog(new AlertDialogListener() {
                @Override
                public void onClickPositive() {
                    getXitiManager().sendAction(String.format("Agregation::%s::PopUp_Suppression_Compte::Clic_Supprimer", bankLabel));
                    showProgressDialog();
                    getPresenter().deleteAccount();
                }

                @Override
                public void onClickNegative() {
                    getXitiManager().sendAction(String.format("Agregation::%s::PopUp_Suppression_Compte::Clic_Annuler", bankLabel));
                }

            }, this, 0, getDeleteAccountDescStringRes(), R.string.app_delete, R.string.app_cancel, true);
        }
    }

    /**
     * Picks the confirmation message from the account kind, checking credit before life insurance
     * and falling back to the generic account message.
     */
    @StringRes
    public final int getDeleteAccountDescStringRes() {
        if (getPresenter().getAccountViewModel().isCreditAccount()) {
            return R.string.settings_delete_credit_alert_label;
        } else if (getPresenter().getAccountViewModel().isLifeInsuranceAccount()) {
            return R.string.settings_delete_insurance_life_alert_label;
        } else {
            return R.string.settings_delete_account_alert_label;
        }
    }

    /**
     * Builds the deletion result from several sources: IS_DELETE_ACTION_EXTRA true, the account
     * kind flags, the last-account flag from the presenter, and the connection data from the
     * extras. setResult comes before finish() so this is the result delivered.
     */
    @Override
    public void onAccountDeleted() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(IS_DELETE_ACTION_EXTRA, true);
        resultIntent.putExtra(IS_CREDIT_EXTRA, getPresenter().getAccountViewModel().isCreditAccount());
        resultIntent.putExtra(IS_LIFE_INSURANCE_EXTRA, getPresenter().getAccountViewModel().isLifeInsuranceAccount());
        resultIntent.putExtra(IS_LAST_ACCOUNT_EXTRA, getPresenter().isLastAccount());
        resultIntent.putExtra(CONNECTION_ID_EXTRA, connectionId);
        resultIntent.putExtra(BANK_LABEL_EXTRA, bankLabel);
        resultIntent.putExtra(IS_LAST_CONNECTION_EXTRA, isLastConnection);
        resultIntent.putExtra(IS_COME_FROM_SAVING_ACCOUNT_EXTRA, isComeFromSavingAccount);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * A null or empty label is ignored. Otherwise the presenter, the visible label and the pending
     * result are updated while the activity stays open; a later setResult, such as the one in
     * onAccountDeleted, replaces this rename result.
     */
    public final void onFillLabelResult(String stringExtra) {
        if (!TextUtils.isEmpty(stringExtra)) {
            getPresenter().updateAccountLabel(stringExtra);
            accountLabelTextView.setText(stringExtra);
            Intent resultIntent = new Intent();
            resultIntent.putExtra(IS_DELETE_ACTION_EXTRA, false);
            resultIntent.putExtra(SettingsAccountLabelActivity.ACCOUNT_LABEL_EXTRA, stringExtra);
            setResult(RESULT_OK, resultIntent);
        }
    }
}

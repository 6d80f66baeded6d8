/*
 * Lets the user edit an aggregated account's label and, once the presenter reports the save,
 * returns the new label under ACCOUNT_LABEL_EXTRA with RESULT_OK, which SettingsAccountActivity
 * reads in its result callback. The account travels from the intent extras through
 * instantiatePresenter into SettingsAccountLabelPresenter. A text watcher keeps the validate and
 * clear buttons in step with whether the field is empty. onValidatedClicked checks the length and
 * the presenter's name rule before asking the presenter to save.
 */
package fr.caldetro.android.customerarea.activities.settings.banks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;
import fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation.SettingsAccountLabelContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAccountLabelPresenter;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

/**
 * Activité pour la modification du libelle d'un compte aggrege
 */
public class SettingsAccountLabelActivity extends BaseActivity<SettingsAccountLabelPresenter> implements SettingsAccountLabelContract.View {
    public static final String ACCOUNT_VM_EXTRA = "account_viewModel_extra";
    /**
     * Key under which the saved label is returned; SettingsAccountActivity reads this same
     * constant.
     */
    public static final String ACCOUNT_LABEL_EXTRA = "account_label_extra";

    public LightAccountViewModel mAccountViewModel;
    public Button mValidateButton;
    public EditText mLabelEditText;
    public TextView mErrorTextView;
    public View mClearEditBtn;

    public static Intent createIntent(Context context, LightAccountViewModel accountViewModel) {
        Intent intent = new Intent(context, SettingsAccountLabelActivity.class);
        intent.putExtra(ACCOUNT_VM_EXTRA, accountViewModel);
        return intent;
    }

    /**
     * Starts without requesting a result, so no caller receives the label returned on success when
     * the screen is opened this way.
     */
    public static void startActivity(Activity activity, LightAccountViewModel accountViewModel) {
        activity.startActivity(createIntent(activity, accountViewModel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_account_label);

        initToolbar(R.id.activity_settings_account_label_toolbar, 2, R.string.settings_accounts_banks_title);

        final LightAccountViewModel account = getPresenter().getAccountViewModel();
        initViews(account);
        // Only non-isLcl accounts send the page tag when the screen opens.
        if(!account.isLcl()) { //Xiti
            getXitiManager().sendPage("Agregation::Mes_Comptes_Aggrege::Fiche_Compte::Modification_Libelle");
        }
    }

    @NonNull
    @Override
    public SettingsAccountLabelPresenter instantiatePresenter() {
        // Extras are read first because the presenter is given the account as soon as it is built.
        initExtras();
        SettingsAccountLabelPresenter accountLabelPresenter = new SettingsAccountLabelPresenter();
        accountLabelPresenter.setAccountViewModel(mAccountViewModel);
        return accountLabelPresenter;
    }

    /**
     * initialisation des extras
     */
    public final void initExtras() {
        mAccountViewModel = IntentCompat.getParcelableExtra(getIntent(), ACCOUNT_VM_EXTRA, LightAccountViewModel.class);
    }

    public final void initViews(@Nullable LightAccountViewModel account) {
        mValidateButton = findViewById(R.id.activity_settings_account_label_validate_btn);
        mLabelEditText = findViewById(R.id.activity_settings_account_label_editText);
        mErrorTextView = findViewById(R.id.activity_settings_account_label_editText_error);
        mClearEditBtn = findViewById(R.id.activity_settings_account_label_editText_clear_button);

        mValidateButton.setOnClickListener(v -> onValidatedClicked());
        // Every edit enables the validate button and shows the clear button only while the field
        // is non-empty, and it hides any earlier error.
        mLabelEditText.addTextChangedListener(new LightTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateButtonState(!TextUtils.isEmpty(s));
                updateErrorState(false);
            }
        });
        // The keyboard's done action validates only when the text is non-empty. Returning false
        // leaves the event unconsumed, so the default handling still runs.
        mLabelEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(mLabelEditText.getText())) {
                onValidatedClicked();
            }
            return false;
        });
        // Clearing the text fires the watcher, which disables validation and hides this button.
        mClearEditBtn.setOnClickListener(v -> mLabelEditText.setText(null));

        // Runs after the watcher is attached, so inserting the current label enables the validate
        // button and shows the clear button. With no label, both stay as the layout sets them.
        if (account != null && account.getLabel() != null) {
            mLabelEditText.append(account.getLabel());
        }
    }

    public final void onValidatedClicked() {
        getXitiManager().sendPage("Agregation::Mes_Comptes_Aggrege::Fiche_Compte::Modification_Libelle");
        String newLabel = mLabelEditText.getText().toString();
        // Labels must have at most 50 characters (length below 51) and pass the presenter's
        // isValidAccountName. For example, a 51-character label shows the error without calling
        // the presenter.
        if (newLabel.length() < 51 && getPresenter().isValidAccountName(newLabel)) {
            updateErrorState(false);
            showProgressDialog();
            getPresenter().saveNewAccountLabel(newLabel);
        } else {
            updateErrorState(true);
        }
    }

    /**
     * Called once the presenter reports the save: the saved label is set as the result for the
     * caller and the screen closes.
     */
    @Override
    public void displaySaveNewAccountLabelSuccess(String label) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(ACCOUNT_LABEL_EXTRA, label);
        setResult(RESULT_OK, resultIntent);

        finish();
    }

    /**
     * INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift when
     * the error toggles.
     */
    public final void updateErrorState(boolean error) {
        mErrorTextView.setVisibility(error ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Both enabled and clickable follow the flag, and the clear button is hidden when there is
     * nothing to clear.
     */
    public final void updateButtonState(boolean enabled) {
        mValidateButton.setEnabled(enabled);
        mValidateButton.setClickable(enabled);
        mClearEditBtn.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}

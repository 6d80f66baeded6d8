/*
 * Shows the accounts held under one bank connection and routes the actions started from that list.
 * The presenter is seeded from the launch intent, loads the accounts and calls back into
 * displayBankAccounts or displayBankAccountsError. Taps from the adapter open child screens
 * through three result launchers. Their results trigger a reload, and a callback passed along with
 * that reload shows a top snackbar. Updating credentials opens either a native credentials screen
 * or a web view whose result starts credential synchronisation. displayDeleteBankSuccess returns
 * DELETE_BANK_EXTRA and the connection label as the result, then finishes.
 */
package fr.caldetro.android.customerarea.activities.settings.banks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.banks.AggregCredentialsActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregSelectAccountProductActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregSynchroCredentialsActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregWebViewActivity;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.settings.SettingsBankAccountsAdapter;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation.SettingsBankAccountsContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsBankAccountsPresenter;
import fr.caldetro.android.customerarea.update.password.UpdatePasswordActivity;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.List;

/**
 * This class is able to display the bank accounts of a connection
 */
public class SettingsBankAccountsActivity extends BaseActivity<SettingsBankAccountsPresenter>
        implements SettingsBankAccountsContract.View, SettingsBankAccountsAdapter.ItemClickListener {

    /**
     * Result extra key carrying the deleted connection's label;
     * SettingsBanksActivity.handleBanksRefresh reads it back to word its confirmation snackbar.
     */
    public static final String BANK_LABEL_EXTRA = "bankLabelExtra";

    /**
     * Result extra flag set to true by displayDeleteBankSuccess; SettingsBanksActivity reloads its
     * bank list only when it finds this flag.
     */
    public static final String DELETE_BANK_EXTRA = "deleteBanksExtra";

    public static final String HANDLE_ACCOUNT_RESULT = "HANDLE_ACCOUNT_RESULT";

    public static final int REQUEST_CODE_ADD_ACCOUNT = 44;

    private View mHeaderView;
    private WSErrorPlaceHolderView mWSErrorPlaceHolderView;

    private RecyclerView mRecyclerView;
    private SettingsBankAccountsAdapter mAdapter;

    /**
     * Connection label used in tracking strings and passed to SettingsAccountActivity. It is
     * assigned only in displayBankAccounts on the branch where isLclBank is false, so it stays
     * null before the first successful load and for a connection where isLclBank is true.
     */
    private String mBankLabel;

    /**
     * Creates an intent to open the {@link SettingsBankAccountsActivity}
     *
     * @param context - The {@link Context} used to create the intent.
     * @return an intent to open the {@link SettingsBankAccountsActivity}
     */
    public static Intent createIntent(@NonNull Context context) {
        // Carries no extras, so instantiatePresenter reads no connection: the presenter gets a
        // null connection and a false last-connection flag.
        return new Intent(context, SettingsBankAccountsActivity.class);
    }

    /**
     * Creates an intent to open the {@link SettingsBankAccountsActivity}
     *
     * @param context                     - The {@link Context} used to create the intent.
     * @param bankViewModel               - The connection to display.
     * @param isCurrentBankOfLastBankList - True if the bankViewModel is in the last bank list.
     * @return an intent to open the {@link SettingsBankAccountsActivity}
     */
    public static Intent createIntent(@NonNull Context context,
                                      @NonNull BankViewModel bankViewModel,
                                      boolean isCurrentBankOfLastBankList) {
        Intent intent = new Intent(context, SettingsBankAccountsActivity.class);
        // These two keys must match the ones read in instantiatePresenter, which is the only place
        // they are consumed.
        intent.putExtra("connectionExtra", bankViewModel);
        // Exposed later as the presenter's isLastConnection, which picks the deactivation wording
        // of the delete prompt and is forwarded to SettingsAccountActivity.
        intent.putExtra("isLastConnectionExtra", isCurrentBankOfLastBankList);
        return intent;
    }

    @NonNull
    @Override
    protected SettingsBankAccountsPresenter instantiatePresenter() {
        final SettingsBankAccountsPresenter presenter = new SettingsBankAccountsPresenter();
        // Get the connection view model from the intent
        final BankViewModel bankViewModel =
                IntentCompat.getParcelableExtra(getIntent(), "connectionExtra", BankViewModel.class);
        // A missing flag defaults to false, so the delete prompt then uses the ordinary removal
        // wording.
        final boolean isLastConnection = getIntent().getBooleanExtra("isLastConnectionExtra", false);
        presenter.setConnectionViewModel(bankViewModel, isLastConnection);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_bank_accounts);
        initBackground(R.id.activity_settings_bank_accounts_mainLayout);
        initToolbar(R.id.activity_settings_bank_accounts_toolbar, 2, R.string.settings_accounts_banks_title);

        // Views are bound before loading because the presenter's view callbacks touch the header,
        // the list and the error placeholder.
        initViews();
        loadBankAccounts();
    }

    private void initViews() {
        mHeaderView = findViewById(R.id.activity_settings_bank_accounts_header);
        mWSErrorPlaceHolderView = findViewById(R.id.activity_settings_bank_accounts_errorView);

        mRecyclerView = findViewById(R.id.activity_settings_bank_accounts_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new SettingsBankAccountsAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadBankAccounts() {
        loadBankAccounts(null);
    }

    /**
     * Shows the progress dialog before asking the presenter. The optional callback travels with
     * the request, which is how the result launchers schedule a snackbar after the list is
     * refreshed.
     */
    private void loadBankAccounts(@Nullable final Runnable callback) {
        showProgressDialog();
        getPresenter().loadBankAccounts(callback);
    }

    @Override
    public void displayBankAccounts(@NonNull List<LightAccountViewModel> accountViewModelList,
                                    @NonNull final BankViewModel bankViewModel) {
        // Hides any earlier error placeholder, so a retry that succeeds replaces it with the list.
        mWSErrorPlaceHolderView.setVisibility(View.GONE);
        // The tracked page depends on the connection kind, and only the other branch records
        // mBankLabel for later tracking and navigation.
        if (bankViewModel.isLclBank()) {
            getXitiManager().sendPage("Agregation::Mes_Comptes_LCL");
        } else {
            mBankLabel = bankViewModel.getLabel();
            getXitiManager().sendPage(String.format("Agregation::Mes_Comptes_Aggrege::%s::Liste_Compte", mBankLabel));
        }

        //Disable Paylib
        for (LightAccountViewModel lightAccountViewModel : accountViewModelList) {
            lightAccountViewModel.setHasPaylib(false);
        }
        // The adapter receives the connection alongside the modified accounts, and only then are
        // the header and list revealed.
        mAdapter.setAccounts(accountViewModelList, bankViewModel);
        mHeaderView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayBankAccountsError(Throwable throwable) {
        // The list is hidden on failure. The retry action calls the no-argument overload, so a
        // snackbar callback attached to the failed load is not replayed.
        mHeaderView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mWSErrorPlaceHolderView.setNetworkError(throwable, this::loadBankAccounts);
        mWSErrorPlaceHolderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayDeleteBankSuccess() {
        // SettingsBanksActivity.handleBanksRefresh reads this result: the flag triggers its bank
        // reload and the label fills its confirmation text.
        Intent intent = new Intent();
        intent.putExtra(DELETE_BANK_EXTRA, true);
        intent.putExtra(BANK_LABEL_EXTRA, getPresenter().getConnectionViewModel().getLabel());
        setResult(Activity.RESULT_OK, intent);
        // setResult precedes finish so the caller receives this OK result instead of a
        // cancellation.
        finish();
    }

    @Override
    public void launchAddAccountSynchro() {
        // The add screen's result comes back in the addAccount launcher.
        Intent intent = SettingsAddAccountsActivity.createIntent(this, getPresenter().getConnectionViewModel());
        addAccount.launch(intent);
    }

    @Override
    public void onAccountClicked(LightAccountViewModel accountViewModel) {
        // The only-account flag is true when the presenter holds exactly one account. When a
        // delete result later returns with IS_LAST_ACCOUNT set, the settingsAccount launcher opens
        // the bank deletion prompt instead of reloading.
        Intent intent = SettingsAccountActivity.createIntent(this, accountViewModel,
                getPresenter().getAccountViewModels().size() == 1,
                mBankLabel,
                getPresenter().isLastConnection());
        settingsAccount.launch(intent);
    }

    @Override
    public void onUpdateCredentialsClicked() {
        getXitiManager().sendAction(String.format("Agregation::Mes_Comptes_Aggrege::%s::Clic_Mettre_a_jour_Identifiant", mBankLabel));
        getXitiManager().sendPage(String.format("Agregation::Mes_Comptes_Aggrege::%s::Mise_a_jour_Identifiant", mBankLabel));
        loadCredentials();
    }

    private void loadCredentials() {
        showProgressDialog();
        getPresenter().loadCredentials();
    }

    @Override
    public void displaySelectAccountProductView(@NonNull BankViewModel bankViewModel) {
        int requestCode = 2;
        // Started with plain startActivity, so nothing returns to this screen; the request code is
        // only placed in the target's intent.
        startActivity(AggregSelectAccountProductActivity.createIntent(this, bankViewModel, requestCode));
    }

    @Override
    public void displayCredentials(@NonNull BankViewModel bankViewModel) {
        // Only the first authentication mode decides the path, compared case-insensitively with
        // the embedded type. Embedded opens the native credentials screen; any other type goes
        // through the web view launcher.
        if (bankViewModel.getAuthenticationModes().get(0)
                .getType().equalsIgnoreCase(AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE.getType())) {
            AggregCredentialsActivity.startActivityForUpdateCredentials(this, bankViewModel, false);
        } else {
            // The web view receives the redirect channel from getChannelDefinitionId, and the bank
            // id and name fall back to empty strings rather than null.
            final Intent intent = AggregWebViewActivity.newIntent(
                    this,
                    getBankId(bankViewModel),
                    getBankName(bankViewModel),
                    getChannelDefinitionId(bankViewModel),
                    bankViewModel.getConnectionId(),
                    2
            );
            aggregWeb.launch(intent);
        }
    }

    private String getBankId(BankViewModel bankViewModel) {
        // TextUtils.isEmpty covers both null and empty, so this never returns null; for example, a
        // null bank id yields an empty string.
        return (!TextUtils.isEmpty(bankViewModel.getBankId())) ? bankViewModel.getBankId() : "";
    }

    private String getBankName(BankViewModel bankViewModel) {
        return (!TextUtils.isEmpty(bankViewModel.getLabel())) ? bankViewModel.getLabel() : "";
    }

    private String getChannelDefinitionId(BankViewModel bankViewModel) {
        // Returns the name of the first mode whose type equals the redirect type exactly, which is
        // case-sensitive unlike displayCredentials. A null list, or one without a redirect mode,
        // yields an empty string; for example, modes [embedded, redirect named X] return X.
        if (bankViewModel.getAuthenticationModes() != null) {
            for (AggregModeAuthentification aggregModeAuthentification : bankViewModel.getAuthenticationModes()) {
                if (AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE.getType().equals(aggregModeAuthentification.getType())) {
                    return aggregModeAuthentification.getNom();
                }
            }
        }
        return "";
    }

    @Override
    public void onAddAccountClicked() {
        getXitiManager().sendAction(String.format("Agregation::Mes_Comptes_Aggrege::%s::Clic_Ajouter_Compte", mBankLabel));
        // Progress is shown before the presenter's synchronisation request; the tracking action is
        // sent first.
        showProgressDialog();
        getPresenter().synchronizeAddAccount();
    }

    @Override
    public void onDeleteBankClicked() {
        getXitiManager().sendPage(String.format("Agregation::Mes_Comptes_Aggrege::%s::PopUp_Supprimer_Banque", mBankLabel));
        // The connection and last-connection flag are read once, before the dialog, to build its
        // message; the deactivation wording is used when this is the last connection.
        final BankViewModel bankViewModel = getPresenter().getConnectionViewModel();
        final boolean isLastConnection = getPresenter().isLastConnection();
        DialogUtils.showAlertDialog(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // Deletion starts only on the positive button, with progress shown first; the
                // negative button only records a tracking action.
                showProgressDialog();
                getXitiManager().sendAction(String.format("Agregation::%s::PopUp_Supprimer_Banques::Clic_Supprimer", mBankLabel));
                getPresenter().deleteBank();
            }

            @Override
            public void onClickNegative() {
                getXitiManager().sendAction(String.format(("Agregation::%s::PopUp_Supprimer_Banques::Clic_Annuler"), mBankLabel));
            }
        }, this, 0, getString(isLastConnection
                        ? R.string.aggregation_add_bank_remove_bank_popup_deactivation
                        : R.string.aggregation_add_bank_remove_bank_popup,
                bankViewModel.getLabel()), R.string.app_delete, R.string.app_cancel, true);
    }

    @Override
    public void onModifyPersonalCodeClicked() {
        getXitiManager().sendAction("Agregation::Mes_Comptes_LCL::Clic_Modifier_Code_Perso");
        // The access right is evaluated up front, but a device not enrolled as trusted is rejected
        // first with its own message. Otherwise the password screen opens only when the right
        // grants access; if it does not, the right's own message is shown.
        AccessRightCheckResult result = getPresenter().getAccessRightManager().checkGlobalAccessRight(AccessRight.ACCESS_CODE_MODIFICATION);
        if (getPresenter().isNotEnrolleOnTrustedDevice()) {
            getWsAlertDelegate().showAccessRightError(getString(R.string.update_password_not_enrolled_device));
        } else if (result.hasAccess()) {
            startActivity(UpdatePasswordActivity.newInstance(getContext(), null));
        } else {
            getWsAlertDelegate().showAccessRightError(result.getMessage());
        }
    }

    /**
     * Launchers are registered in field initialisers, so registration happens during construction,
     * before the activity starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> aggregWeb = registerForActivityResult(new
                    ActivityResultContracts.StartActivityForResult(),
            result -> onAggregWebViewActivityResult(result.getResultCode(), result.getData()));

    private void onAggregWebViewActivityResult(int resultCode, @Nullable Intent data) {
        // Only an OK result carrying extras starts synchronisation; cancellations and results
        // without extras are ignored.
        Bundle resultBundle = (data != null) ? data.getExtras() : null;
        if ((resultCode == Activity.RESULT_OK) && (resultBundle != null)) {
            // The queue id is transformed to Base64 while the connection id is passed as is; both
            // default to empty strings when their keys are absent.
            startActivity(
                    AggregSynchroCredentialsActivity.newIntent(
                            this,
                            getPresenter().getConnectionViewModel(),
                            AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE,
                            StringUtils.transformToBase64(
                                    resultBundle.getString("queue_id", "")),
                            resultBundle.getString("connection_id", "")));
        }
    }

    private final ActivityResultLauncher<Intent> settingsAccount = registerForActivityResult(new
                    ActivityResultContracts.StartActivityForResult(),
            result -> {
                // An OK delete on the last account opens the bank deletion prompt. Any other OK
                // delete reloads and then shows a delete snackbar. Any other OK result just
                // reloads, and a cancelled result changes nothing.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    if (result.getData().getBooleanExtra("is_delete_action_extra", false)) {
                        if (result.getData().getBooleanExtra("IS_LAST_ACCOUNT", false)) {
                            onDeleteBankClicked();
                        } else {
                            // The snackbar waits in the reload callback so it appears over the
                            // refreshed list; the extras are read when that callback runs.
                            loadBankAccounts(() -> displayDeleteAccountSuccess(result.getData().getBooleanExtra(
                                    "is_credit_extra", false), result.getData().getBooleanExtra(
                                    "is_life_insurance_extra", false)));
                        }
                    } else {
                        loadBankAccounts();
                    }
                }
            });

    private final ActivityResultLauncher<Intent> addAccount = registerForActivityResult(new
                    ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // A missing count defaults to 0, which selects the singular confirmation text.
                    loadBankAccounts(() -> displayAddAccountSuccess(result.getData().getIntExtra("nbAddedAccountsExtra", 0)));
                }
            });

    private void displayDeleteAccountSuccess(boolean isCredit, boolean isLifeInsurance) {
        // Set up the trash's drawable.
        Drawable trashDrawable = ContextCompat.getDrawable(this, R.drawable.ic_trash);
        // The trash icon is sized to a square the size of the regular margin. If the drawable is
        // missing, no bounds are set and null reaches the snackbar.
        if (trashDrawable != null) {
            int trashHeight = getResources().getDimensionPixelSize(R.dimen.lcl_margin_regular);
            trashDrawable.setBounds(0, 0, trashHeight, trashHeight);
        }
        // Credit takes priority over life insurance: both flags true give the credit text, and
        // both false give the generic account text.
        int snackBarText = isCredit
                ? R.string.settings_delete_credit_confirmation
                : (isLifeInsurance)
                ? R.string.settings_delete_life_insurance_confirmation
                : R.string.settings_delete_account_confirmation;

        SnackBarHelper.getTopSnackbar(
                findViewById(R.id.activity_settings_bank_accounts_snackbar_container),
                getString(snackBarText),
                R.color.burnt_sienna,
                trashDrawable,
                R.dimen.lcl_margin_tiny).show();
    }

    private void displayAddAccountSuccess(int nbAddedAccounts) {
        SnackBarHelper.getTopSnackbar(
                findViewById(R.id.activity_settings_bank_accounts_snackbar_container),
                getString(nbAddedAccounts > 1
                        ? R.string.settings_accounts_add_accounts_confirmation
                        : R.string.settings_accounts_add_account_confirmation),
                R.color.light_sea_green,
                null,
                R.dimen.lcl_margin_tiny).show();
    }
}

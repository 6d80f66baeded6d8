/*
 * Synchronizes one aggregated bank connection, lists the accounts that can be added, and sends the
 * user's selection to SettingsAddAccountsPresenter. The presenter answers through contract
 * callbacks; the list, empty and error display callbacks each leave exactly one of the account
 * list, the empty image or the network error placeholder visible. Synchronization failures open a
 * dialog whose choice comes back through onClick, driven by the error status the presenter stores.
 * A strong-authentication request goes through the aggregSynchro launcher, whose success restarts
 * the whole load. The screen ends with RESULT_OK and the number of added accounts under
 * NB_ADDED_ACCOUNTS_EXTRA.
 */
package fr.caldetro.android.customerarea.activities.settings.banks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.banks.AggregCredentialsActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregSynchroStrongAuthActivity;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.adapters.banks.AggregAddAccountsAdapter;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.LightAlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation.SettingsAddAccountsContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation.SettingsAddAccountsPresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.AggregProductViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.SettingAddAccountListViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.Collections;
import java.util.List;

public class SettingsAddAccountsActivity extends BaseActivity<SettingsAddAccountsPresenter> implements SettingsAddAccountsContract.View, AggregAddAccountsAdapter.ItemClickListener {

    /**
     * Key of the result extra holding the count passed to finishWithResult.
     */
    public static final String NB_ADDED_ACCOUNTS_EXTRA = "nbAddedAccountsExtra";

    public View headerView;
    public TextView headerTitleView;
    public TextView headerDescView;
    public RecyclerView recyclerView;
    public View noNewBankAccountsView;
    public AggregAddAccountsAdapter mAccountsAdapter;
    public WSErrorPlaceHolderView wsErrorPlaceHolderView;

    /**
     * Once strong authentication returns RESULT_OK, synchronisation and loading run again; any
     * other result closes this screen.
     */
    public final ActivityResultLauncher<Intent> aggregSynchro = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    launchSynchroAndLoadAccounts();
                } else {
                    finish();
                }
            });

    /**
     * The connection is stored under the literal key connectionExtra, which instantiatePresenter
     * must read with the same string.
     */
    public static Intent createIntent(Context context,BankViewModel bankViewModel) {
        Intent intent = new Intent(context, SettingsAddAccountsActivity.class);
        intent.putExtra("connectionExtra", bankViewModel);
        return intent;
    }
    /**
     * Starts without requesting a result, so the count set by finishWithResult reaches no caller
     * when the screen is opened this way.
     */
    public static void startActivity(Context context, BankViewModel bankViewModel) {
        context.startActivity(createIntent(context,bankViewModel));
    }

    @NonNull
    @Override
    public SettingsAddAccountsPresenter instantiatePresenter() {
        SettingsAddAccountsPresenter settingsAddAccountsPresenter = new SettingsAddAccountsPresenter();

        // The connection parcelled by createIntent is handed to the presenter, and onClick later
        // reads it back for the credential update.
        BankViewModel connectionModel = IntentCompat.getParcelableExtra(getIntent(), "connectionExtra", BankViewModel.class);
        settingsAddAccountsPresenter.setBankViewModel(connectionModel);

        return settingsAddAccountsPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_add_accounts);

        initBackground(R.id.settings_add_accounts_mainLayout);
        initToolbar(R.id.settings_add_accounts_toolbar, 2, R.string.aggregation_synchro_account_selection);

        // Views must exist before loading starts, since the presenter's callbacks write to them.
        initViews();
        launchSynchroAndLoadAccounts();
    }

    /**
     * Shows the progress dialog and restarts synchronization and loading. It is reached from
     * onCreate, the strong-authentication result, the placeholder retry and the default choice in
     * onClick. In this class the dialog is hidden only by displaySynchronizationSuccess and
     * finishWithResult.
     */
    public final void launchSynchroAndLoadAccounts() {
        showProgressDialog();
        getPresenter().synchronizeAndLoadBankAccounts();
    }

    public final void initViews() {
        headerView = findViewById(R.id.settings_add_accounts_header);
        headerTitleView = findViewById(R.id.settings_add_accounts_header_title);
        headerDescView = findViewById(R.id.settings_add_accounts_header_desc);
        recyclerView = findViewById(R.id.settings_add_accounts_recyclerView);
        noNewBankAccountsView = findViewById(R.id.settings_add_accounts_empty_image);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the user's selection, which onContinueButtonClicked reads through
        // getSelectedAccountsList.
        mAccountsAdapter = new AggregAddAccountsAdapter(this, false);
        recyclerView.setAdapter(mAccountsAdapter);

        wsErrorPlaceHolderView = findViewById(R.id.settings_add_accounts_wsError_placeholder);
        // The placeholder's secondary button leaves the flow: it returns to the synthesis screen
        // and closes this one without setting a result.
        wsErrorPlaceHolderView.setSecondaryButton(getString(R.string.confirmation_success_back_synthesis_label), () -> {
            SynthesisActivity.backToActivity(getContext());
            finish();
        });
    }

    @Override
    public void displayBankAccounts(@NonNull SettingAddAccountListViewModel bankAccounts) {
        // Shows the header and list and hides the empty and error views, so a successful reload
        // after an error replaces the placeholder.
        getXitiManager().sendPage("Agregation::Mes_Comptes_Aggrege::Ajouter_Compte::Selection");
        wsErrorPlaceHolderView.setVisibility(View.GONE);
        noNewBankAccountsView.setVisibility(View.GONE);

        headerTitleView.setText(bankAccounts.getBankName());
        headerDescView.setText(R.string.aggregation_synchro_select_accounts_to_show);
        headerView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        mAccountsAdapter.setAccounts(bankAccounts);
    }

    @Override
    public void displayNoNewBankAccounts(String bankName) {
        // The bank name fills the tag's %s. The list is hidden and the empty image is shown below
        // the header.
        getXitiManager().sendPage(String.format("Agregation::Mes_Comptes_Aggrege::%s::Liste_Compte_Vide", bankName));
        wsErrorPlaceHolderView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        headerTitleView.setText(bankName);
        headerDescView.setText(R.string.settings_accounts_add_accounts_no_accounts);
        headerView.setVisibility(View.VISIBLE);
        noNewBankAccountsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayPlaceholderWSError(Throwable error) {
        // The placeholder's retry re-runs launchSynchroAndLoadAccounts. The header, list and empty
        // views are hidden so that only the error remains.
        wsErrorPlaceHolderView.setNetworkError(error, this::launchSynchroAndLoadAccounts);
        headerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noNewBankAccountsView.setVisibility(View.GONE);
        wsErrorPlaceHolderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayAddAccountsSuccess(int nbAddedAccountsConnection) {
        getXitiManager().sendPage("Agregation::Mes_Comptes_Aggrege::Ajouter_Compte::Confirmation");
        finishWithResult(nbAddedAccountsConnection);
    }

    /**
     * A failure to add accounts still ends with RESULT_OK and the count the presenter passes, but
     * only after the user confirms the error dialog.
     */
    @Override
    public void displayAddAccountsError(int nbAddedAccountsConnection) {
        getXitiManager().sendPage("Agregation::Ajout_Banque::Erreur_Connexion");

        new DialogManager().showAddAccountsError(this, new LightAlertDialogListener() {
            @Override
            public void onClickPositive() {
                finishWithResult(nbAddedAccountsConnection);
            }
        });
    }

    /**
     * Hides the progress dialog shown in onContinueButtonClicked, then sets the result before
     * finish so the caller receives the count.
     */
    public final void finishWithResult(int nbAddedAccountsConnection) {
        hideProgressDialog();
        Intent resultIntent = new Intent();
        resultIntent.putExtra(NB_ADDED_ACCOUNTS_EXTRA, nbAddedAccountsConnection);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onContinueButtonClicked() {
        // The selection is read from the adapter at the moment of the click and handed to the
        // presenter.
        List<AggregProductViewModel> clickedAccounts = mAccountsAdapter.getSelectedAccountsList();
        showProgressDialog();
        getPresenter().addBankAccounts(clickedAccounts);
    }

    @Override
    public void displaySynchronizationSuccess() {
        hideProgressDialog();
    }

    @Override
    public void displaySynchronizationError(AggregSynchroStatusEnum errorStatus) {
        // Shows a dialog for the failed status. The user's choice is handled in onClick, using the
        // status the presenter exposes through getErrorStatusEnum.
        new DialogManager().showAggregSynchroErrorDialog(getContext(), errorStatus,getSupportFragmentManager());
    }

    @Override
    public void displayStrongAuthentRequired(AggregSynchroLastEvent synchroLastEvent) {
        // Strong authentication runs in its own activity, and its result is handled by
        // aggregSynchro.
        Intent intent = AggregSynchroStrongAuthActivity.createIntent(this, 1, synchroLastEvent);
        aggregSynchro.launch(intent);
    }

    /**
     * These three members satisfy the contract without behavior: no embedded credential flow, no
     * authentication type, and an empty list of modes.
     */
    @Override
    public void navigateToCredentialAuthentificationEmbedded() {
        // NO OP
    }

    @Override
    public AuthenticationTypeEnum getAuthenticationType() {
        return null;
    }

    @NonNull
    @Override
    public List<AggregModeAuthentification> getAuthenticationModesSelected() {
        return Collections.emptyList();
    }

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        // The dialog is dismissed first. The follow-up depends on the presenter's stored error
        // status and on which button was pressed.
        dialog.dismiss();
        AggregSynchroStatusEnum errorStatusEnum = getPresenter().getErrorStatusEnum();
        switch (errorStatusEnum) {

            // For a failed authentication, the positive button opens the credential update for
            // this connection, and the screen closes whichever button was pressed.
            case FAIL_AUTHENTICATION:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    AggregCredentialsActivity.startActivityForUpdateCredentials(getContext(), getPresenter().getBankViewModel(), false);
                }
                finish();
                break;


            // For these statuses only the positive button closes the screen; any other button
            // leaves it open as it is.
            case USER_ACTION_REQUIRED:
            case CHANGE_PASSWORD:
            case TOO_MANY_ATTEMPTS:
            case EXPIRED_TOKEN:
            case ASK_ID:
            case TIMEOUT_ID:
            case FAIL_ID:
            case CANCEL_ID: {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                }
                break;
            }

            // Any other status offers a retry: the positive button restarts synchronization and
            // loading, and any other button closes the screen.
            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    launchSynchroAndLoadAccounts();
                } else {
                    finish();
                }
                break;
        }
    }
}

/*
 * Lets the user review the accounts found at one bank and drop the ones they do not want to add.
 * The bank and authentication type come in as intent extras and are passed to the presenter, which
 * loads the accounts. The presenter answers through the contract's display callbacks, which switch
 * between the header and list and an error placeholder with retry. Continue sends the unselected
 * accounts for deletion, or goes straight back when there are none, and the delete button removes
 * the whole bank after confirmation. Every exit to the synthesis screen goes through
 * backToSynthesis, which also finishes this activity.
 */
package fr.caldetro.android.customerarea.activities.banks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.adapters.banks.AggregAddAccountsAdapter;
import fr.caldetro.android.customerarea.adapters.banks.AggregBankAccountsAdapter;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.LightAlertDialogListener;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationBankAccountsContract;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregBankAccountsPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.viewmodels.banks.AggregAccountListViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.List;

/**
 * Display an Activity allowing the user to unselect his account.
 */
public class AggregAddBankAccountsActivity extends BaseActivity<AggregBankAccountsPresenter> implements AggregationBankAccountsContract.View,
        AggregBankAccountsAdapter.ItemClickListener, AggregAddAccountsAdapter.ItemClickListener {
    /**
     * Filled from the intent by getDataIntent and handed to the presenter by loadBanks, so both
     * must be read before any load or retry.
     */
    public BankViewModel bankViewModel;
    public AuthenticationTypeEnum authenticationTypeEnum;
    public TextView headerTitleView;
    public View headerView;
    public RecyclerView recyclerView;
    public AggregBankAccountsAdapter accountsAdapter;
    public WSErrorPlaceHolderView wsErrorPlaceHolderView;

    /**
     * The extra keys here must match the ones read in getDataIntent. The bank goes in as a
     * Parcelable and the enum as a Serializable, which is how they are read back.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull BankViewModel bank, AuthenticationTypeEnum authenticationTypeEnum) {
        Intent intent = new Intent(context, AggregAddBankAccountsActivity.class);
        intent.putExtra("BANK_EXTRA", bank);
        intent.putExtra("AUTHENTICATION_TYPE_EXTRA", authenticationTypeEnum);
        return intent;
    }

    @NonNull
    @Override
    public AggregBankAccountsPresenter instantiatePresenter() {
        return new AggregBankAccountsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aggregation_bank_accounts);
        initBackground(R.id.aggregation_bank_accounts_mainLayout);

        // Intent data is read before initViews and loadBanks, and the views exist before loading
        // starts, because the display callbacks write straight into the view fields.
        getDataIntent();

        initCustomToolbar();
        initViews();

        loadBanks();

        getXitiManager().sendPage("Agregation::Ajout_Banque::Choix_Comptes");
    }

    public final void getDataIntent() {
        // A missing extra leaves the field null, and that null is passed on to the presenter
        // unchanged.
        bankViewModel = IntentCompat.getParcelableExtra(getIntent(), "BANK_EXTRA", BankViewModel.class);
        authenticationTypeEnum = (AuthenticationTypeEnum) getIntent().getSerializableExtra("AUTHENTICATION_TYPE_EXTRA");
    }

    public final void initCustomToolbar() {
        // The close button returns to the synthesis screen without going through the presenter.
        initToolbar(R.id.aggregation_bank_accounts_toolbar, 3, R.string.aggregation_synchro_product_selection)
                .setCloseButtonListener(v -> SynthesisActivity.backToActivity(this));
    }

    /**
     * Also serves as the retry action of the error placeholder, so each retry shows the progress
     * dialog again and reloads with the same bank and authentication type.
     */
    public final void loadBanks() {
        showProgressDialog();
        getPresenter().loadBankAccounts(bankViewModel, authenticationTypeEnum);
    }

    public final void initViews() {
        headerView = findViewById(R.id.aggregation_bank_accounts_header);
        headerTitleView = findViewById(R.id.aggregation_bank_accounts_header_title);

        recyclerView = findViewById(R.id.aggregation_bank_accounts_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        accountsAdapter = new AggregBankAccountsAdapter(this);
        recyclerView.setAdapter(accountsAdapter);

        wsErrorPlaceHolderView = findViewById(R.id.aggregation_bank_accounts_wsError_placeholder);

        // The secondary button leaves the flow entirely. It opens the synthesis screen and
        // finishes this activity instead of retrying.
        wsErrorPlaceHolderView.setSecondaryButton(getString(R.string.confirmation_success_back_synthesis_label), () -> {
            SynthesisActivity.backToActivity(getContext());
            finish();
        });
    }

    /**
     * Reverses the error state. It hides the placeholder, shows the header with the bank name and
     * shows the list. isNewAccountDeleted is passed to the adapter unchanged.
     */
    @Override
    public void displayBankAccounts(@NonNull AggregAccountListViewModel viewModel, boolean isNewAccountDeleted) {
        wsErrorPlaceHolderView.setVisibility(View.GONE);

        headerTitleView.setText(viewModel.getBankName());
        headerView.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.VISIBLE);
        accountsAdapter.setAccounts(viewModel, isNewAccountDeleted);
    }

    /**
     * The placeholder's retry callback is loadBanks. The header and list are hidden so that only
     * the error shows.
     */
    @Override
    public void displayPlaceholderWSError(Throwable throwable) {
        wsErrorPlaceHolderView.setNetworkError(throwable, getString(R.string.aggregation_synchro_not_dispo), this::loadBanks);

        headerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        wsErrorPlaceHolderView.setVisibility(View.VISIBLE);
    }

    /**
     * After a successful account deletion the synthesis screen opens with the success message,
     * because isAddAccount is true.
     */
    @Override
    public void displayDeleteAccountsSuccess(SynthesisPageType synthesisPageType) {
        backToSynthesis(synthesisPageType, true);
    }

    /**
     * After the whole bank is deleted, the user goes to the accounts page with no success message.
     */
    @Override
    public void displayDeleteBankSuccess() {
        backToSynthesis(SynthesisPageType.ACCOUNTS, false);
    }

    @Override
    public void displaySynchroAddAccountsError(SynthesisPageType synthesisPageType) {
        // Tags this error page before the dialog opens, so it is counted even if the dialog is
        // never confirmed.
        getXitiManager().sendPage("Agregation::Ajout_Banque::Erreur_Connexion_Autre_Banque");

        DialogManager dialogManager = new DialogManager();
        dialogManager.showAggregSynchroAddAccountsError(this, new LightAlertDialogListener() {
            @Override
            public void onClickPositive() {
                // The target page comes from the presenter's error callback, and no success
                // message is shown.
                backToSynthesis(synthesisPageType, false);
            }
        });
    }

    @Override
    public void goToSynthesis() {
        backToSynthesis(SynthesisPageType.ACCOUNTS, false);
    }

    /**
     * isAddAccount only decides whether the success string is passed to SynthesisActivity. finish
     * always runs, so Back cannot return to this screen.
     */
    public final void backToSynthesis(SynthesisPageType synthesisPageType, boolean isAddAccount) {
        if (isAddAccount) {
            SynthesisActivity.startActivity(this, synthesisPageType, getString(R.string.aggregation_add_bank_success));
        } else {
            SynthesisActivity.startActivity(this, synthesisPageType);
        }

        finish();
    }

    @Override
    public void onContinueButtonClicked() {
        // The accounts left unselected are the ones to delete. Selected loans clear the cached
        // credits in either branch below, before any navigation.
        List<LightAccountViewModel> accountToDeleteList = accountsAdapter.getUnSelectedAccountsList();
        if (!accountsAdapter.getSelectedLoans().isEmpty()) {
            // Clear cached credits
            getPresenter().cachesProvider.getSessionCache().getCreditCacheApollo().clearCredits();
        }
        if (accountToDeleteList.isEmpty()) {
            // With nothing to delete, the presenter is skipped and the user goes straight to the
            // success page.
            backToSynthesis(getPresenter().getSynthesisNextPage(0, 0, 0, 0), true);
        } else {
            showProgressDialog();
            // A progress dialog is shown first. The outcome comes back through
            // displayDeleteAccountsSuccess or displaySynchroAddAccountsError.
            getPresenter().deleteBankAccounts(accountToDeleteList);
        }
    }

    @Override
    public void onDeleteButtonClicked() {
        // The bank name in the prompt comes from the presenter's account list view model, which
        // the earlier load fills in.
        String message = getString(R.string.aggregation_add_bank_remove_bank_popup, getPresenter().getAccountListViewModel().getBankName());
        DialogUtils.showAlertDialog(new LightAlertDialogListener() {
            @Override
            public void onClickPositive() {
                // The tag, the progress dialog and the bank deletion run only from the positive
                // button. The result arrives through displayDeleteBankSuccess.
                getXitiManager().sendAction("Agregation::Ajout_Banque::Choix_Comptes::Clic_Supprimer_Banque");
                showProgressDialog();
                getPresenter().deleteBank();
            }
        }, this, 0, message, R.string.app_delete, R.string.app_cancel, true);
    }
}

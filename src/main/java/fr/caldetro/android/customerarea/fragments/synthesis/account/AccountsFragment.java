/*
 * The page loads through loadContent, and the presenter answers with displayAccounts,
 * displayNoAccounts, displayBankWithdrawalsView or an error display. A click on a bank header
 * stores the bank in mClickedBankModel and opens the parent's synchronization dialog. Its answer
 * comes back to onClick, which routes by the bank's status to polling, the credentials pages or a
 * resync. The web view credentials path saves the bank in the presenter before launching
 * updateCredentials, and onAggregWebViewActivityResult reads it back to start the credentials
 * synchronization. notifyRefreshAccounts drives the refresh spinner and the reload after a
 * synchronization.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.banks.AggregCheckEnrolmentActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregCredentialsActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregSynchroCredentialsActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregWebViewActivity;
import fr.caldetro.android.customerarea.activities.synthesis.ManualSynchroPollingActivity;
import fr.caldetro.android.customerarea.activities.synthesis.account.AccountOperationsActivity;
import fr.caldetro.android.customerarea.activities.synthesis.account.BankWithdrawalsActivity;
import fr.caldetro.android.customerarea.activities.synthesis.account.CardOperationsActivity;
import fr.caldetro.android.customerarea.activities.synthesis.account.SynthesisAccountsChartActivity;
import fr.caldetro.android.customerarea.adapters.synthesis.account.AccountsAdapter;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.account.MinorOpeningAccountAccessQuery;
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus;
import fr.caldetro.android.customerarea.fragments.synthesis.AbstractSynthesisWithAggregatedAccountFragment;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.models.ManualSynchroEvent;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.AccountsContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountsSynthesisPresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountListViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModelKt;
import fr.caldetro.android.customerarea.views.synthesis.CompanionHeaderView;

/**
 * Accounts synthesis page (the first tab of the main screen): the current accounts of the own bank and of
 * the aggregated banks with their deferred cards, the total balance in the companion, the bank
 * withdrawals and the aggregation entry. Pull-to-refresh synchronizes the aggregated banks, and a
 * bank in error routes its synchronization status to polling, credentials pages or a resync.
 */
public class AccountsFragment extends AbstractSynthesisWithAggregatedAccountFragment<AccountsContract.View, AccountsSynthesisPresenter> implements AccountsContract.View,
        AccountsAdapter.ItemClickListener {

    /**
     * Created in initNoContentView and used while no account is shown, including for withdrawals
     * in that state.
     */
    public AccountsAdapter mNoContentAdapter;
    /**
     * Created in initRecyclerView and filled by displayAccounts. It also receives withdrawals when
     * accounts are shown.
     */
    public AccountsAdapter mAccountsAdapter;
    public SwipeRefreshLayout mSwipeToRefreshLayout;
    public CompanionHeaderView mCompanion;
    /**
     * Set by onBankHeaderClicked and null until a header is clicked. The dialog routing and the
     * credentials flow both return early while it is null.
     */
    public SynthesisBankViewModel mClickedBankModel;

    /**
     * Registered at field initialization, as registerForActivityResult requires. Results are
     * handled in onAggregWebViewActivityResult.
     */
    public final ActivityResultLauncher<Intent> updateCredentials =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAggregWebViewActivityResult(result.getResultCode(), result.getData()));

    public static AccountsFragment newInstance() {
        return new AccountsFragment();
    }

    @Override
    public SynthesisPageType getSynthesisPageType() {
        return SynthesisPageType.ACCOUNTS;
    }

    @NonNull
    @Override
    public AccountsSynthesisPresenter instantiatePresenter() {
        return new AccountsSynthesisPresenter();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @NonNull FrameLayout rootContentView, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.accounts_fragment_accounts, rootContentView, false);
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        initCompanion(contentView);
        // The order matters: the companion, the list and the swipe layout are all set before any
        // presenter answer can bind them.
        initRecyclerView(contentView);
        initSwipeToRefresh(contentView);
    }

    public final void initCompanion(@NonNull View view) {
        mCompanion = view.findViewById(R.id.synthesis_accounts_companion);
        // A null chart view model also ignores the click. For example, a chart with one bank does
        // nothing, while one with two banks opens the chart activity with that view model.
        mCompanion.setOnClickListener(v -> {
            // The chart opens only with more than one bank.
            if (getPresenter().getChartViewModel() != null && getPresenter().getChartViewModel().getBankViewModels().size() > 1) {
                startActivity(SynthesisAccountsChartActivity.createIntent(getContext(), getPresenter().getChartViewModel()));
            }
        });
    }

    public final void initRecyclerView(@NonNull View view) {
        RecyclerView recyclerView = view.findViewById(R.id.accounts_fragment_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The scrollbar thumb follows item positions and counts rather than measured pixel
        // offsets.
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This fragment is the click listener for every row of the list.
        mAccountsAdapter = new AccountsAdapter(this);
        recyclerView.setAdapter(mAccountsAdapter);
    }

    public final void initSwipeToRefresh(@NonNull View view) {
        mSwipeToRefreshLayout = view.findViewById(R.id.accounts_fragment_swipeRefreshLayout);
        mSwipeToRefreshLayout.setColorSchemeResources(PaletteHelper.getSynthesisSwipeToRefreshColor());
        mSwipeToRefreshLayout.setOnRefreshListener(() -> {
            // Without a recorded synchronization date a full synchronization starts at once;
            // otherwise a dialog shows the date and its positive button starts it anyway.
            final String lastSynchroDate = getPresenter().getLastSynchroAllBanksDate();
            if (TextUtils.isEmpty(lastSynchroDate)) {
                getPresenter().synchroAllBanksAccounts();
            } else {
                // The dialog's answer reaches onClick below, where the positive button
                // synchronizes every bank and any other answer stops the spinner.
                new DialogManager().showBanksAlreadySynchronizedDialog(this, lastSynchroDate);
            }
        });
    }

    @Override
    public void initNoContentView(View rootContentView) {
        // Runs first, then the no-content list gets its own AccountsAdapter, separate from
        // mAccountsAdapter.
        super.initNoContentView(rootContentView);
        setNoContentHeader(R.string.accounts_synthesis_empty_content, R.string.synthesis_advisor_available, R.drawable.ic_compte);
        mNoContentAdapter = new AccountsAdapter(this);
        mNoContentRecyclerView.setAdapter(mNoContentAdapter);
    }

    @Override
    public void loadContent() {
        // The progress view stays until the presenter answers.
        displayProgressView();
        // Also called by notifyRefreshAccounts to reload the page once a synchronization is over.
        getPresenter().loadAccounts();
    }

    @Override
    public void displayAccounts(SynthesisAccountListViewModel viewModel) {
        // An empty total balance is shown as a no-data error.
        if (TextUtils.isEmpty(viewModel.getTotalBalance())) {
            // TextUtils.isEmpty treats both null and an empty string as missing. The companion and
            // the adapter are then left untouched, and the placeholder error is shown instead.
            displayPlaceholderWSErrorView(WSException.build(ERROR_WS_RETURN_NO_DATA));
            return;
        }
        mCompanion.bindView(getString(R.string.total_balance_accounts_long), viewModel.getTotalBalance(), R.raw.compagnon_smile_blue,
                false, viewModel.getShouldDisplayExcludingForeignDevices());
        mAccountsAdapter.setAccounts(viewModel);
        // A shortcoming message does not block the page. It appears as an error snackbar above the
        // content, which is still displayed.
        if (viewModel.getShortcomingMessage() != null) {
            getBaseActivity().getTopSnackbarsDelegate().displayErrorTopSnackbar(viewModel.getShortcomingMessage());
        }
        // The content view is shown last, after the companion and the list are bound.
        displayContentView();
    }

    @Override
    public void displayNoAccounts(SynthesisAccountListViewModel viewModel) {
        mNoContentAdapter.setAccounts(viewModel);
        displayNoContentView();
    }

    @Override
    public void displayBankWithdrawalsView(SynthesisAccountListViewModel viewModel) {
        // The withdrawals go to whichever adapter is on screen. For example, when the no-account
        // view is showing, mNoContentAdapter receives them.
        if (viewModel.getShouldShowNoAccountView()) {
            mNoContentAdapter.setWithdrawals(viewModel);
        } else {
            mAccountsAdapter.setWithdrawals(viewModel);
        }
    }

    @Override
    public void displayWithdrawalsErrorToast() {
        // getContext is null while the fragment is detached, and the toast is skipped then.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.accounts_bank_withdrawals_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void displayFeatureNotAvailable(String message) {
        // The error text is set before the error view is shown, so the view appears already
        // filled.
        setError(getString(R.string.feature_not_available_title), message);
        displayErrorView();
    }

    @Override
    public void displayGetInTouch(MinorOpeningAccountAccessQuery.Data data) {
        hideProgressDialog();
    }

    @Override
    public void displayGetInTouchOnError(Throwable throwable) {
        hideProgressDialog();
        // The loader is hidden first, then the activity shows the network error.
        showNetworkError(throwable);
    }

    // region click listeners

    @Override
    public void onAccountClicked(SynthesisAccountViewModel viewModel, int numberOfAccounts) {
        // Access is checked on every click. When access is refused, the message comes from the
        // check result and is shown by the activity's alert delegate.
        AccessRightCheckResult result = getPresenter().checkAccountDetailsEligibility();
        if (result.hasAccess()) {
            startActivity(AccountOperationsActivity.newIntent(requireContext(), viewModel, numberOfAccounts, false));
        } else {
            getBaseActivity().getWsAlertDelegate().showAccessRightError(result.getMessage());
        }
    }

    @Override
    public void onCardClicked(SynthesisAccountViewModel account, CardDelayedViewModel card) {
        // Same rule as for accounts, with its own eligibility check for deferred cards.
        AccessRightCheckResult result = getPresenter().checkDeferredCardDetailsEligibility();
        if (result.hasAccess()) {
            startActivity(CardOperationsActivity.createIntent(requireContext(), card, account));
        } else {
            getBaseActivity().getWsAlertDelegate().showAccessRightError(result.getMessage());
        }
    }

    @Override
    public void onBankWithdrawalsClicked() {
        // The tracking action is sent before the withdrawals screen opens, with the withdrawals
        // taken from the presenter.
        getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Comptes::Clic_Retraits");
        BankWithdrawalsActivity.startActivity(getBaseActivity(), getPresenter().getBankWithdrawals());
    }

    @Override
    public void onAggregationButtonClicked() {
        // The tracking action is sent before the enrolment check screen opens.
        getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Clic_Ajouter_Banque");
        AggregCheckEnrolmentActivity.startActivity(getBaseActivity());
    }

    @Override
    public void onBankHeaderClicked(SynthesisBankViewModel clickedBankModel) {
        // Kept so the dialog answer and the credentials flow act on this bank.
        mClickedBankModel = clickedBankModel;
        // The parent shows the dialog only for a non-null bank. It is shown in the child fragment
        // manager, and the answer arrives in onClick below.
        clickOnErrorAggregation(mClickedBankModel);
    }

    // endregion

    /**
     * The per-bank synchronization dialog routes the bank's status; any other dialog is the
     * already-synchronized one, whose positive button synchronizes every bank. A negative answer
     * stops the refresh spinner.
     */
    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int clickedButton) {
        dialog.dismiss();

        // This override replaces the parent's rule, which opened the credentials page on any
        // positive answer. Here the bank's status decides what happens.
        if (DialogManager.MANUAL_SYNCHRO_ERROR_DIALOG_TAG.equals(dialog.getTag())) {
            handleManualSynchroDialogClicked(clickedButton);
        } else if (clickedButton == DialogInterface.BUTTON_POSITIVE) {
            getPresenter().synchroAllBanksAccounts();
        } else {
            mSwipeToRefreshLayout.setRefreshing(false);
        }
    }

    public final void handleManualSynchroDialogClicked(int clickedButton) {
        // Nothing happens without a clicked bank or on any button other than the positive one. The
        // refresh spinner is not touched on this path.
        if (mClickedBankModel == null || clickedButton != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        // For example, IDENTIFICATION_EN_TIMEOUT shows the loader and prepares polling.
        // startManualSynchronizationAfterQueueCreated hides that loader when it opens the polling
        // screen.
        switch (SynthesisBankViewModelKt.getStatus(mClickedBankModel)) {
            case IDENTIFICATION_DEMANDEE:
            case IDENTIFICATION_EN_TIMEOUT:
            case ECHEC_IDENTIFICATION:
            case IDENTIFICATION_ANNULEE:
                showProgressDialog();
                getPresenter().preparePolling(mClickedBankModel);
                break;
            case ACTION_UTILISATEUR_REQUISE:
                break;
            case MOT_DE_PASSE_A_CHANGER:
            case TROP_DE_TENTATIVES:
            case JETON_EXPIRE:
            case ECHEC_AUTHENT:
            case VIDE:
                // These statuses all need new credentials, so they share the credentials flow
                // below.
                onStartCredentialsPageClick();
                break;
            default:
                // Any status not listed above resynchronizes the connection of the clicked bank.
                getPresenter().synchroBankAccounts(mClickedBankModel.getConnectionId());
                break;
        }
    }

    @Override
    public void onStartCredentialsPageClick() {
        // Guards against a click that arrives before any bank header was clicked.
        if (mClickedBankModel == null) {
            return;
        }
        // A redirect authentication (embedded succeeded, redirect did not) goes through the web
        // view; every other case opens the embedded credentials page.
        if (ChannelSyncStatus.SUCCES == mClickedBankModel.getEmbeddedStatus()
                && ChannelSyncStatus.SUCCES != mClickedBankModel.getRedirectStatus()) {
            // Saved in the presenter so that onAggregWebViewActivityResult can give the same bank
            // to the synchronization screen once the web view returns.
            getPresenter().saveSynthesisBankViewModelToUpdateWebviewCredentials(mClickedBankModel);
            String channelDefinitionId = mClickedBankModel.getChannelDefinitionId();
            if (TextUtils.isEmpty(channelDefinitionId)) {
                // Without a channel definition id, the presenter loads the credentials first.
                // Navigation continues in newCredentialsForRedirectAuthentificationLoaded.
                getPresenter().loadCredentialsForSynchroRedirect(mClickedBankModel);
            } else {
                navigateToWebViewCredentials(mClickedBankModel.getBankId(), mClickedBankModel.getLabel(), channelDefinitionId,
                        mClickedBankModel.getConnectionId());
            }
        } else {
            AggregCredentialsActivity.startActivityForUpdateCredentials(getBaseActivity(), mClickedBankModel, true);
        }
    }

    @Override
    public void newCredentialsForRedirectAuthentificationLoaded(BankViewModel bankViewModel) {
        // Uses the ids of the freshly loaded BankViewModel, not those of mClickedBankModel.
        navigateToWebViewCredentials(bankViewModel.getBankId(), bankViewModel.getLabel(), bankViewModel.getChannelDefinitionId(),
                bankViewModel.getConnectionId());
    }

    /**
     * Launching through updateCredentials sends the result to onAggregWebViewActivityResult.
     */
    public final void navigateToWebViewCredentials(String bankId, String bankLabel, String channelDefinitionId, String connectionId) {
        // Web view mode 2: update of the bank credentials
        updateCredentials.launch(AggregWebViewActivity.newIntent(requireContext(), bankId, bankLabel, channelDefinitionId, connectionId, 2));
    }

    public final void onAggregWebViewActivityResult(int resultCode, @Nullable Intent data) {
        Bundle extras = data != null ? data.getExtras() : null;
        // A cancelled web view or a result without extras is ignored. A missing queue_id or
        // connection_id becomes an empty string, and the queue id is Base64-encoded before it is
        // passed on.
        if (resultCode == Activity.RESULT_OK && extras != null) {
            startActivity(AggregSynchroCredentialsActivity.newIntent(
                    requireContext(),
                    getPresenter().getSynthesisBankViewModelSavedToUpdateWebviewCredentials(),
                    AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE,
                    StringUtils.transformToBase64(extras.getString("queue_id", "")),
                    extras.getString("connection_id", "")));
        }
    }

    @Override
    public void startManualSynchronizationAfterQueueCreated(SynthesisBankViewModel accountBalanceViewModel, String authorisationId) {
        // Hides the loader shown by handleManualSynchroDialogClicked before the polling screen
        // opens with the authorisation id.
        hideProgressDialog();
        startActivity(ManualSynchroPollingActivity.newIntent(getContext(), accountBalanceViewModel, authorisationId));
    }

    @Override
    public void notifyRefreshAccounts(@NonNull ManualSynchroEvent event) {
        // Loading state 1: the synchronization has started; any other state reloads the page.
        if (event.getLoadingState() == 1) {
            // While state 1 lasts, the spinner stays on and the adapter refreshes its rows. For
            // example, state 2 turns the spinner off and reloads through loadContent, which shows
            // the progress view.
            mSwipeToRefreshLayout.setRefreshing(true);
            mAccountsAdapter.refreshAccounts();
        } else {
            mSwipeToRefreshLayout.setRefreshing(false);
            loadContent();
        }
    }

    @Override
    public void playAnimation() {
        // Before initCompanion has run, mCompanion is null and the animation is skipped.
        if (mCompanion != null) {
            mCompanion.playAnimation();
        }
    }
}

/*
 * Shows the savings summary screen: a list of savings accounts, life insurance contracts and
 * aggregated banks, driven by a presenter that calls back into this view. loadContent shows
 * progress and asks the presenter for savings. The presenter answers with displaySavings,
 * displayNoSavings or displayFeatureNotAvailable. Pull-to-refresh and dialog answers start bank
 * synchronizations, and notifyRefreshAccounts reports their progress and reloads the list when
 * they end. A bank header click stores that bank in mClickedBankModel, which the later dialog and
 * credentials handlers read. Redirect credentials are entered in a web view launched through
 * updateCredentials, whose result opens the credentials synchronization screen.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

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
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.activities.synthesis.ManualSynchroPollingActivity;
import fr.caldetro.android.customerarea.activities.synthesis.account.AccountOperationsActivity;
import fr.caldetro.android.customerarea.activities.synthesis.account.LifeInsuranceActivity;
import fr.caldetro.android.customerarea.activities.synthesis.account.SynthesisAccountsChartActivity;
import fr.caldetro.android.customerarea.adapters.synthesis.account.SavingsAdapter;
import fr.caldetro.android.customerarea.bourse.PromoteBourseActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus;
import fr.caldetro.android.customerarea.fragments.synthesis.AbstractSynthesisWithAggregatedAccountFragment;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.models.ManualSynchroEvent;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.SavingsContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.SavingsSynthesisPresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModelKt;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisSavingListViewModel;
import fr.caldetro.android.customerarea.views.synthesis.CompanionHeaderView;

public class SavingsFragment extends AbstractSynthesisWithAggregatedAccountFragment<SavingsContract.View, SavingsSynthesisPresenter> implements SavingsContract.View,
        SavingsAdapter.ItemClickListener {

    /**
     * Adapter for the empty-state list. It is created in initNoContentView and filled by
     * displayNoSavings, separately from the main list's adapter.
     */
    public SavingsAdapter mNoContentAdapter;
    /**
     * Adapter for the main list, created in initRecyclerView. It gets the data in displaySavings
     * and a refreshAccounts call when a manual synchronization starts.
     */
    public SavingsAdapter mSavingsAdapter;
    /**
     * Its spinner is stopped when a refresh dialog is declined or a synchronization ends. It is
     * disabled when the loaded model says pull-to-refresh should not be offered.
     */
    public SwipeRefreshLayout mSwipeToRefreshLayout;
    public CompanionHeaderView mCompanion;
    /**
     * Bank last picked through onBankHeaderClicked. It stays null until then, and
     * handleManualSynchroDialogClicked and onStartCredentialsPageClick do nothing while it is
     * null.
     */
    public SynthesisBankViewModel mClickedBankModel;
    /**
     * Registered in a field initializer, during fragment construction, as the Activity Result API
     * requires before the fragment is created. Each result goes to onAggregWebViewActivityResult.
     */
    public final ActivityResultLauncher<Intent> updateCredentials =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAggregWebViewActivityResult(result.getResultCode(), result.getData())
            );

    public static SavingsFragment newInstance() {
        return new SavingsFragment();
    }

    @Override
    public SynthesisPageType getSynthesisPageType() {
        return SynthesisPageType.SAVINGS;
    }

    @NonNull
    @Override
    public SavingsSynthesisPresenter instantiatePresenter() {
        return new SavingsSynthesisPresenter();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @NonNull FrameLayout rootContentView, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_savings, rootContentView, false);
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        initAppBarLayout(contentView);
        initRecyclerView(contentView);
        initSwipeToRefresh(contentView);
    }

    /**
     * A pull either starts a synchronization of all banks or, if one already ran, shows a dialog
     * with its date. That dialog's answer comes back through onClick.
     */
    public final void initSwipeToRefresh(@NonNull View view) {
        mSwipeToRefreshLayout = view.findViewById(R.id.savings_fragment_swipeRefreshLayout);
        mSwipeToRefreshLayout.setColorSchemeResources(
                PaletteHelper.getSynthesisSwipeToRefreshColor()
        );
        mSwipeToRefreshLayout.setOnRefreshListener(
                () -> {
                    final var lastSynchroDate = getPresenter().getLastSynchroAllBanksDate();

                    // A null or empty last date means no full synchronization is recorded, so one
                    // starts at once. Any other value is shown to the user instead.
                    if (TextUtils.isEmpty(lastSynchroDate)) {
                        getPresenter().synchroAllBanksAccounts();
                    } else {
                        displayBanksAlreadySynchronized(lastSynchroDate);
                    }
                }
        );
    }

    public final void initRecyclerView(@NonNull View view) {
        RecyclerView recyclerView = view.findViewById(R.id.savings_fragment_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // With smooth scrollbar off, the scrollbar thumb is sized from item positions rather than
        // pixel offsets.
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mSavingsAdapter = new SavingsAdapter(this);
        recyclerView.setAdapter(mSavingsAdapter);
    }

    public final void initAppBarLayout(View contentView) {
        mCompanion = contentView.findViewById(R.id.synthesis_savings_companion);
        mCompanion.setOnClickListener(v -> {
            // The chart opens only when the chart model holds at least two banks. With one bank or
            // none, a tap on the header does nothing.
            if (getPresenter().getChartViewModel().getBankViewModels().size() > 1) {
                startActivity(SynthesisAccountsChartActivity.createIntent(getContext(), getPresenter().getChartViewModel()));
            }
        });
    }

    @Override
    public void initNoContentView(View rootContentView) {
        super.initNoContentView(rootContentView);
        setNoContentHeader(R.string.synthesis_savings_empty_content,
                R.string.synthesis_advisor_available,
                R.drawable.ic_compte);
        // A separate adapter instance, so the empty-state list keeps its own data apart from the
        // main list.
        mNoContentAdapter = new SavingsAdapter(this);
        mNoContentRecyclerView.setAdapter(mNoContentAdapter);
    }

    @Override
    public void loadContent() {
        // The progress view stays up until the presenter calls one of the display methods below.
        displayProgressView();
        getPresenter().loadSavings();
    }

    @Override
    public void displaySavings(SynthesisSavingListViewModel viewModel) {
        // A null or empty total balance counts as missing data. The placeholder error view is
        // shown instead of the list, even if the model holds accounts.
        if (!TextUtils.isEmpty(viewModel.getTotalBalance())) {
            mCompanion.bindView(
                    getString(R.string.total_balance_savings_short),
                    viewModel.getTotalBalance(),
                    R.raw.compagnon_smile_blue,
                    false,
                    false
            );
            mSavingsAdapter.setSavings(viewModel);

            // A shortcoming message is shown as an error snackbar while the loaded content is
            // still displayed.
            if (viewModel.getShortcomingMessage() != null) {
                getBaseActivity().getTopSnackbarsDelegate().displayErrorTopSnackbar(viewModel.getShortcomingMessage());
            }

            // The same flag controls both the "more" button and whether pull-to-refresh is allowed
            // on this screen.
            mSwipeToRefreshLayout.setEnabled(viewModel.getShouldDisplayMoreBtnAndPullRefresh());

            displayContentView();
        } else {
            displayPlaceholderWSErrorView(WSException.build("ErrorWSReturnNoData"));
        }
    }

    @Override
    public void displayNoSavings(SynthesisSavingListViewModel viewModel) {
        // The empty-state adapter still gets the model, so the no-content list can show what the
        // model provides.
        mNoContentAdapter.setSavings(viewModel);

        displayNoContentView();
    }

    @Override
    public void displayFeatureNotAvailable(String featureLabel) {
        // The feature label becomes the error message, under a fixed "not available" title.
        setError(
                getString(R.string.feature_not_available_title),
                featureLabel
        );

        displayErrorView();
    }

    /**
     * The dialog's button press is delivered to onClick, which tells it apart from the manual
     * synchronization dialog by its tag.
     */
    public final void displayBanksAlreadySynchronized(@NonNull String lastSynchroAllBankDate) {
        new DialogManager().showBanksAlreadySynchronizedDialog(this, lastSynchroAllBankDate);
    }

    /**
     * The dialog is always dismissed first. Dialogs tagged manualShowSynchroErrorDialog go to the
     * per-bank handler. For any other dialog, positive starts a full synchronization, and any
     * other button stops the spinner the pull gesture started.
     */
    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int clickedButton) {
        dialog.dismiss();

        if ("manualShowSynchroErrorDialog".equals(dialog.getTag())) {
            handleManualSynchroDialogClicked(clickedButton);
        } else if (clickedButton == DialogInterface.BUTTON_POSITIVE) {
            getPresenter().synchroAllBanksAccounts();
        } else {
            mSwipeToRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Picks the action from the clicked bank's status, and every branch except the user-action
     * case acts only on the positive button. Identification statuses show a progress dialog and
     * prepare polling. The presenter then calls startManualSynchronizationAfterQueueCreated, which
     * hides that dialog. Credential statuses (password change, too many attempts, expired token,
     * failed authentication, empty) open the credentials page. Any other status synchronizes just
     * this bank's connection.
     */
    public final void handleManualSynchroDialogClicked(int clickedButton) {
        if (mClickedBankModel != null) {
            switch (SynthesisBankViewModelKt.getStatus(mClickedBankModel)) {
                case IDENTIFICATION_DEMANDEE:
                case IDENTIFICATION_EN_TIMEOUT:
                case ECHEC_IDENTIFICATION:
                case IDENTIFICATION_ANNULEE:
                    if (clickedButton == DialogInterface.BUTTON_POSITIVE) {
                        showProgressDialog();
                        getPresenter().preparePolling(mClickedBankModel);
                    }

                    break;
                case ACTION_UTILISATEUR_REQUISE:
                    // nothing to do ...
                    break;
                case MOT_DE_PASSE_A_CHANGER:
                case TROP_DE_TENTATIVES:
                case JETON_EXPIRE:
                case ECHEC_AUTHENT:
                case VIDE:
                    if (clickedButton == DialogInterface.BUTTON_POSITIVE) {
                        onStartCredentialsPageClick();
                    }

                    break;
                default:
                    if (clickedButton == DialogInterface.BUTTON_POSITIVE) {
                        getPresenter().synchroBankAccounts(mClickedBankModel.getConnectionId());
                    }

                    break;
            }
        }
    }

    @Override
    public void onStartCredentialsPageClick() {
        if (mClickedBankModel != null) {
            // Redirect handling is chosen only when the embedded status is SUCCES and the redirect
            // status is not. For example, embedded SUCCES with a failed redirect goes to the web
            // view, while both SUCCES go to the embedded credentials page.
            if ((ChannelSyncStatus.SUCCES == mClickedBankModel.getEmbeddedStatus())
                    && (ChannelSyncStatus.SUCCES != mClickedBankModel.getRedirectStatus())) {

                // If authentication is redirected, we have to load the credentials in a web view
                // At this point, we don't have any credentials so we reload the bank dependencies
                getPresenter().saveSynthesisBankViewModelToUpdateWebviewCredentials(mClickedBankModel);
                // Without a channel definition id, the presenter loads it first. It answers
                // through newCredentialsForRedirectAuthentificationLoaded, which then opens the
                // same web view.
                String channelDefinitionId = mClickedBankModel.getChannelDefinitionId();
                if (TextUtils.isEmpty(channelDefinitionId)) {
                    getPresenter().loadCredentialsForSynchroRedirect(mClickedBankModel);
                } else {
                    navigateToWebViewCredentials(
                            mClickedBankModel.getBankId(),
                            mClickedBankModel.getLabel(),
                            channelDefinitionId,
                            mClickedBankModel.getConnectionId()
                    );
                }
            } else {
                // For embedded authentication, we already have all needed informations to handle the credentials page
                AggregCredentialsActivity.startActivityForUpdateCredentials(getBaseActivity(), mClickedBankModel, true);
            }
        }
    }

    /**
     * Dispatch the manual synchronization status to affected widget
     *
     * @param updateState Container informing the manual synchronization loading state
     */
    @Override
    public void notifyRefreshAccounts(@NonNull ManualSynchroEvent updateState) {
        // Loading state 1: the manual synchronization has started
        if (updateState.getLoadingState() == 1) {
            mSwipeToRefreshLayout.setRefreshing(true);
            mSavingsAdapter.refreshAccounts();
        } else {
            // Any loading state other than 1 counts as finished. The spinner stops and loadContent
            // reloads the whole list behind the progress view.
            mSwipeToRefreshLayout.setRefreshing(false);
            loadContent();
        }
    }

    @Override
    public void onSavingsClicked(SynthesisAccountViewModel synthesisAccountViewModel, int numberOfAccounts) {
        // Eligibility is checked on every click. A denial shows the check's message instead of
        // opening the account operations.
        AccessRightCheckResult result = getPresenter().checkAccountDetailsEligibility();
        if (result.hasAccess()) {
            startActivity(
                    AccountOperationsActivity.newIntent(
                            requireContext(),
                            synthesisAccountViewModel,
                            numberOfAccounts,
                            true
                    )
            );
        } else {
            getBaseActivity().getWsAlertDelegate().showAccessRightError(result.getMessage());
        }
    }

    @Override
    public void onInsuranceClicked(LifeInsuranceViewModel lifeInsuranceViewModel) {
        AccessRightCheckResult result = getPresenter().checkLifeInsuranceUrlEligibility();
        // The access check only matters when the model asks for the URL detail view. Otherwise the
        // insurance screen opens even if access is denied.
        if (!lifeInsuranceViewModel.getShowUrlDetailView() || result.hasAccess()) {
            startActivity(LifeInsuranceActivity.createIntent(getBaseActivity(), lifeInsuranceViewModel));
        } else {
            getBaseActivity().getWsAlertDelegate().showAccessRightError(result.getMessage());
        }
    }

    @Override
    public void onStockExchangeClicked() {
        // The tracking action is sent before navigation, so it is recorded even if the screen
        // fails to open.
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Epargne::Clic_Acceder_Espace_Bourse");
        startActivity(PromoteBourseActivity.newIntent(requireContext()));
    }

    @Override
    public void onAggregationButtonClicked() {
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Clic_Ajouter_Banque");
        AggregCheckEnrolmentActivity.startActivity(getBaseActivity());
    }

    @Override
    public void onBankHeaderClicked(SynthesisBankViewModel clickedBankModel) {
        // Stored before delegating to the base-class handler, because the dialog callbacks that
        // handler leads to read this field.
        mClickedBankModel = clickedBankModel;
        clickOnErrorAggregation(mClickedBankModel);
    }

    @Override
    public void onNewsHeritageClicked() {
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Epargne::Clic_Acceder_Actu_Patrimoine");
        // Records the click, then opens a fixed deep link through DeeplinkActivity.
        startActivity(DeeplinkActivity.createIntent(requireContext(),
                Uri.parse("https://links.example/?adj_t=sampletoken&adj_deep_link=sampleapp://sampleapp")));
    }

    @Override
    public void newCredentialsForRedirectAuthentificationLoaded(@NonNull BankViewModel bankViewModel) {
        // Reached only after onStartCredentialsPageClick saved the bank model, so the web view
        // result can find it.
        navigateToWebViewCredentials(
                bankViewModel.getBankId(),
                bankViewModel.getLabel(),
                bankViewModel.getChannelDefinitionId(),
                bankViewModel.getConnectionId()
        );
    }

    /**
     * Launched through updateCredentials rather than startActivity, so the web view's result comes
     * back to onAggregWebViewActivityResult.
     */
    public final void navigateToWebViewCredentials(String bankId, String bankLabel, String mChannelDefinitionId, String mConnectionId) {
        // Web view mode 2: update of the bank credentials
        updateCredentials.launch(
                AggregWebViewActivity.newIntent(
                        requireContext(),
                        bankId,
                        bankLabel,
                        mChannelDefinitionId,
                        mConnectionId,
                        2
                )
        );
    }

    public final void onAggregWebViewActivityResult(int resultCode, @Nullable Intent data) {
        // A null intent leaves extras null, which the check below treats like a cancelled result.
        Bundle extras = data != null ? data.getExtras() : null;

        // Only an OK result that carries extras continues. Missing queue_id or connection_id keys
        // default to empty strings, and the queue id is Base64-encoded before it is passed on. The
        // bank model is the one the presenter saved in onStartCredentialsPageClick.
        if ((resultCode == Activity.RESULT_OK) && extras != null) {
            startActivity(
                    AggregSynchroCredentialsActivity.newIntent(
                            requireContext(),
                            getPresenter().getSynthesisBankViewModelSavedToUpdateWebviewCredentials(),
                            AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE,
                            StringUtils.transformToBase64(extras.getString("queue_id", "")),
                            extras.getString("connection_id", "")
                    )
            );
        }
    }


    @Override
    public void startManualSynchronizationAfterQueueCreated(@NonNull BankViewModel bankViewModel, String queueId) {
        // Closes the progress dialog that handleManualSynchroDialogClicked opened before asking
        // the presenter to prepare polling.
        hideProgressDialog();
        startActivity(ManualSynchroPollingActivity.newIntent(getContext(), bankViewModel, queueId));
    }

    @Override
    public void playAnimation() {
        // The companion is null until initAppBarLayout runs in onViewCreated, so an earlier call
        // is ignored.
        if (mCompanion != null) {
            mCompanion.playAnimation();
        }
    }
}

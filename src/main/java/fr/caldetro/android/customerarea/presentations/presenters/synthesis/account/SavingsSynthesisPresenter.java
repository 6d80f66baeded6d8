/*
 * Presenter for the savings synthesis screen. loadSavings first checks the savings access right,
 * then fetches enrolment status, connections and savings accounts, and builds a
 * SynthesisSavingListViewModel plus a chart model from them. Both models are stored on the
 * presenter. Between onCreate and onDestroy the presenter is subscribed to the manual
 * synchronisation manager, which forwards synchronisation events to the view. preparePolling
 * depends on the list model stored by a successful load. The credential flow shows a progress
 * dialog, fetches the bank, and updates the bank model saved earlier through
 * saveSynthesisBankViewModelToUpdateWebviewCredentials.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.exceptions.GenericError;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery;
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType;
import fr.caldetro.android.customerarea.core.network.requests.type.ProductSynchroStatus;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.models.ManualSynchroEvent;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.SavingsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.utils.AggregConnectionUtilsKt;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SavingsViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountsChartViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisSavingListViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SavingsSynthesisPresenter extends BasePresenter<SavingsContract.View> implements SavingsContract.Presenter {

    // region :: Consumers
    public Consumer<ManualSynchroEvent> banksSynchroObservable = synchroEvent -> {
        // Events whose loading state is 0 are dropped. Any other state asks the view to refresh
        // its accounts with that event, under the task key "refresh_accounts".
        if (synchroEvent.getLoadingState() != 0) {
            //noinspection ResultOfMethodCallIgnored
            startOnViewAttached("refresh_accounts", view -> view.notifyRefreshAccounts(synchroEvent));
        }
    };
    // endregion

    // region :: variables
    @Inject
    public BanksManualSynchroManager mSynchroManager;
    /**
     * Manage WS agreg request on CCMP
     */
    public AggregRequest mAggregationRequest = getWsRequestManager().getAggregationRequest();

    /**
     * Manage WS agreg request on CCMP via Apollo
     */
    public AggregationRequest mAggregationRequestApollo = getWsRequestManager().getAggregationRequestApollo();

    /**
     * Rebuilt on every successful load from the same list model, and null until the first one.
     * getChartViewModel returns it as is.
     */
    public SynthesisAccountsChartViewModel mChartViewModel;

    /**
     * Last list model received from a successful load. preparePolling reads its bank map, so
     * calling preparePolling before any successful load dereferences null.
     */
    public SynthesisSavingListViewModel viewModel;
    // endregion

    @Nullable
    public SynthesisBankViewModel viewModelToUpdateWebviewAccount;

    // region :: Lifecycle
    @Override
    public void injectComponent() {
        // Must run before onCreate, because onCreate uses the injected mSynchroManager.
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes after the base setup. It is paired with unSubscribe in onDestroy, so events
        // stop reaching the view once the presenter is destroyed.
        mSynchroManager.subscribe(banksSynchroObservable);
    }
    // endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSynchroManager.unSubscribe();
    }

    public String getLastSynchroAllBanksDate() {
        // The stored value is used as epoch milliseconds. A value for 14:05 formats as "14h05",
        // and no recorded synchronisation yields null.
        Long delta = mSynchroManager.lastAllBankSynchroDate();
        if (delta != null) {
            return new DateTime(delta).toString("HH'h'mm", Locale.FRENCH);
        } else {
            return null;
        }
    }

    @Override
    public void synchroAllBanksAccounts() {
        // A null connection id together with SynchroAllBank starts synchronisation for all banks.
        // synchroBankAccounts below passes one connection id instead.
        mSynchroManager.startSynchro(new ManualSynchroEvent.SynchroAllBank(1), null);
    }

    @Override
    public void synchroBankAccounts(String connectionId) {
        mSynchroManager.startSynchro(new ManualSynchroEvent.SynchroBank(1), connectionId);
    }

    @Override
    public void accountAggregatedClosed(List<SynthesisAccountViewModel> savingViewModels) {
        //Delete all account in PENDING_CONSENT from user list.
        List<String> pendingConsentAccountId = new ArrayList<>();
        // Collects the ids of every account whose synchronisation status is PENDING_CONSENT.
        // Duplicated ids are kept, and other statuses are ignored.
        for (int i = 0; i < savingViewModels.size(); i++) {
            SynthesisAccountViewModel viewModel = savingViewModels.get(i);
            if (ProductSynchroStatus.PENDING_CONSENT == viewModel.getSynchroStatus()) {
                pendingConsentAccountId.add(viewModel.getId());
            }
        }
        // The delete request is sent only when at least one such account exists. Both callbacks
        // ignore the outcome, so the view is not told whether the deletion succeeded.
        if (!pendingConsentAccountId.isEmpty()) {
            //noinspection ResultOfMethodCallIgnored
            start("delete_aggreg_account_task", mAggregationRequest.deleteAccounts(pendingConsentAccountId, false), (view, sc) -> {
                //Nothing to do, accounts have been deleted.
            }, (view, dc) -> {
                //Nothing is required.
            });
        }
    }

    @Override
    public void loadSavings() {
        // The eligibility check runs first. If it throws, the accounts query is never subscribed
        // to and onLoadSavingsError receives the GenericError.
        start("load_synthesis_access", checkEligibilityObservable().andThen(getAccountsObservable()),
                this::onLoadSavingsSuccess, this::onLoadSavingsError);
    }

    public void onLoadSavingsSuccess(@NonNull SavingsContract.View view, SynthesisSavingListViewModel viewModel) {
        // The chart model is derived from the new list model before it replaces the stored one, so
        // both always come from the same load.
        mChartViewModel = SynthesisAccountsChartViewModel.build(viewModel);
        this.viewModel = viewModel;
        if (viewModel.getShouldDisplayNoSavings()) {
            view.displayNoSavings(viewModel);
        } else {
            view.displaySavings(viewModel);
        }
    }

    public void onLoadSavingsError(@NonNull SavingsContract.View view, @NonNull Throwable t) {
        // A GenericError, such as the one thrown by checkEligibilityObservable, shows the
        // feature-unavailable view with its message. Any other failure shows the generic web
        // service error placeholder.
        if (t instanceof GenericError) { //Feature not available
            view.displayFeatureNotAvailable(t.getMessage());
        } else {
            view.displayPlaceholderWSErrorView(t);
        }
    }

    /**
     * Observable invoking CCMP to retrieve data to display in accounts listing
     *
     * @return observable
     */
    public Single<SynthesisSavingListViewModel> getAccountsObservable() {
        String contractNumber = ProfileUtils.getContractNumber(getUserSession().getCurrentProfile());
        return getEnrolmentStatusSingle(contractNumber)
                .flatMap(enrolmentStatusData -> {
                    // External accounts are shown only when the user has the aggregation right and
                    // the enrolment status reports enrolled. Because a failed enrolment call falls
                    // back to enrolled=true, the access right alone decides in that case.
                    boolean showExternalAccounts = getAccessRightManager().checkGlobalAccessRight(AccessRight.AGGREGATION).hasAccess() && isEnrolled(enrolmentStatusData.getGetAccountEnrollmentStatus());

                    // Waits for both queries. Connection errors are already turned into an empty
                    // list, but an error from the accounts query fails the whole load.
                    return Single.zip(
                            getConnectionsSingle(contractNumber, showExternalAccounts),
                            getSavingsOrInsuranceAccountsSingle(contractNumber, showExternalAccounts),
                            (connections, accounts) -> SynthesisSavingListViewModel.build(
                                    getContext(),
                                    getAccessRightManager(),
                                    getCachesProvider().getCMSCache().getAgregation(),
                                    enrolmentStatusData,
                                    accounts,
                                    connections.getGetConnections()));
                });
    }

    public final Boolean isEnrolled(@Nullable AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus getAccountEnrollmentStatus) {
        // A missing status counts as not enrolled.
        return getAccountEnrollmentStatus != null && getAccountEnrollmentStatus.isEnrolled();
    }

    public final Single<AccountEnrollmentStatusQuery.Data> getEnrolmentStatusSingle(@NonNull String contractNumber) {
        // On any error, substitutes a status with an empty first value and enrolled=true, so the
        // load continues instead of failing.
        return mAggregationRequestApollo.getAccountEnrollmentStatus(contractNumber)
                .onErrorReturnItem(new AccountEnrollmentStatusQuery.Data(new AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus("", true)));
    }

    public final Single<ClientConnectionsQuery.Data> getConnectionsSingle(@NonNull String contractNumber, boolean showExternalAccounts) {
        // When external accounts are hidden, no request is made and an empty connection list is
        // returned immediately.
        return showExternalAccounts
                ? mAggregationRequestApollo
                .getConnections(contractNumber)
                .onErrorReturnItem(new ClientConnectionsQuery.Data(new ArrayList<>()))
                : Single.just(new ClientConnectionsQuery.Data(new ArrayList<>()));
    }

    public final Single<ClientAccountsQuery.Data> getSavingsOrInsuranceAccountsSingle(@NonNull String contractNumber, boolean showExternalData) {
        return mAggregationRequest.getSynthesisAccounts(contractNumber, showExternalData, getSynthesisSavingFilters());
    }

    /**
     * Returns the filters for the synthesis for the user.
     * If user has access to both savings and insurances, then both (returns SAVINGS_INSURANCES_GROUPINGS)
     * else only savings (returns SAVINGS_GROUPINGS)
     *
     * @return SAVINGS_INSURANCES_GROUPINGS if user has access to savings and insurances, SAVINGS_GROUPINGS otherwise
     */
    public final List<AccountType> getSynthesisSavingFilters() {
        // Example: savings access granted but insurance denied returns SAVINGS_GROUPINGS. Only
        // both granted returns SAVINGS_INSURANCES_GROUPINGS.
        AccessRightCheckResult savingsCheckResult = getSavingsCheckAccessResult();
        AccessRightCheckResult insuranceCheckResult = getInsuranceCheckAccessResult();

        if (savingsCheckResult.hasAccess() && insuranceCheckResult.hasAccess()) {
            return AggregWSHelper.SAVINGS_INSURANCES_GROUPINGS;
        } else {
            return AggregWSHelper.SAVINGS_GROUPINGS;
        }
    }

    /**
     * Check that user has access to the savings synthesis
     *
     * @return completable of the operation
     */
    public Completable checkEligibilityObservable() {
        // fromAction defers the check until subscription, so the access right is read when the
        // load starts, not when this method is called.
        return Completable.fromAction(() -> {
            AccessRightCheckResult savingsCheckResult = getSavingsCheckAccessResult();

            if (!savingsCheckResult.hasAccess()) {
                throw new GenericError(
                        8,
                        savingsCheckResult.getMessage());
            }
        });
    }

    public AccessRightCheckResult checkAccountDetailsEligibility() {
        // Profiles without the pro flag, including a missing profile, are checked against
        // ACCOUNT_DETAIL.
        return getAccessRightManager().checkGlobalAccessRight(isProProfile() ? AccessRight.PRO_ACCOUNT_DETAIL : AccessRight.ACCOUNT_DETAIL);
    }

    public final AccessRightCheckResult getSavingsCheckAccessResult() {
        return getAccessRightManager().checkGlobalAccessRight(isProProfile() ? AccessRight.SYNTHESIS_ACCOUNTS_PRO : AccessRight.SYNTHESIS_ACCOUNTS_PART);
    }

    public final boolean isProProfile() {
        Profile currentProfile = getUserSession().getCurrentProfile();
        // A null current profile is treated as a non-pro profile.
        return currentProfile != null && currentProfile.isPro();
    }

    public final AccessRightCheckResult getInsuranceCheckAccessResult() {
        return getAccessRightManager().checkGlobalAccessRight(AccessRight.SYNTHESIS_LIFE_INSURANCE);
    }

    public SynthesisAccountsChartViewModel getChartViewModel() {
        return mChartViewModel;
    }

    public AccessRightCheckResult checkLifeInsuranceUrlEligibility() {
        return getAccessRightManager().checkGlobalAccessRight(AccessRight.LIFE_INSURANCE);
    }

    /**
     * Request to create a queue and synchronize the connection before starting the manual synchronization
     *
     * @param synthesisBankViewModel synthesisBankViewModel to update
     */
    @Override
    public void preparePolling(@NonNull SynthesisBankViewModel synthesisBankViewModel) {
        // The authorisation id is resolved from the stored list model before the request and may
        // be "". Depending on the request outcome, the view either shows a network error or starts
        // manual synchronisation with this id.
        String authorisationId = getAuthorisationId(synthesisBankViewModel, viewModel.getBankAccountViewModels());
        //noinspection ResultOfMethodCallIgnored
        start("create_queue", mAggregationRequest.createQueueAndSynchronizeConnection(synthesisBankViewModel.getConnectionId()),
                BaseContract.BaseView::showNetworkError,
                view -> view.startManualSynchronizationAfterQueueCreated(synthesisBankViewModel, authorisationId)
        );
    }

    /**
     * Retrieves the authorisation id of the connection of synthesisBankViewModel in map binding a BankViewModel with a SavingsViewModel
     *
     * @param synthesisBankViewModel the viewModel targeted
     * @param map                    the map containing all viewModel
     * @return the authorisation id, or an empty string if none is found
     */
    @NonNull
    public final String getAuthorisationId(@NonNull SynthesisBankViewModel synthesisBankViewModel, @NonNull Map<SynthesisBankViewModel, SavingsViewModel> map) {
        // Connection ids are compared ignoring case. Keys with an empty connection id are skipped,
        // and a matching key whose accounts give no id does not end the search, so later keys are
        // still tried.
        String connectionViewId = synthesisBankViewModel.getConnectionId();

        for (SynthesisBankViewModel viewModel : map.keySet()) {
            String viewModelConnectionId = viewModel.getConnectionId();
            if (!TextUtils.isEmpty(viewModelConnectionId) && viewModelConnectionId.equalsIgnoreCase(connectionViewId)) {
                // A missing or null savings entry is skipped rather than treated as an error.
                SavingsViewModel savings = map.get(viewModel);
                List<SynthesisAccountViewModel> savingViewModels = savings != null ? savings.getSavingViewModels() : null;
                if (savingViewModels != null) {
                    String authorisationId = getAuthorisationId(savingViewModels, connectionViewId);
                    if (!TextUtils.isEmpty(authorisationId)) {
                        return authorisationId;
                    }
                }
            }
        }
        return "";
    }

    @Override
    public void saveSynthesisBankViewModelToUpdateWebviewCredentials(@NonNull SynthesisBankViewModel synthesisBankViewModel) {
        // Kept so that onLoadCredentialsSuccess can later update the authentication modes of this
        // same bank model.
        this.viewModelToUpdateWebviewAccount = synthesisBankViewModel;
    }

    @Nullable
    @Override
    public SynthesisBankViewModel getSynthesisBankViewModelSavedToUpdateWebviewCredentials() {
        return viewModelToUpdateWebviewAccount;
    }

    @Override
    public void loadCredentialsForSynchroRedirect(@NonNull SynthesisBankViewModel synthesisBankViewModel) {
        loadCredentials(synthesisBankViewModel);
    }

    /**
     * Load new credentials for a given bank.
     * This snippet returns a bank complete summary with last status of the bank.
     *
     * @param synthesisBankViewModel the viewModel to broadcast to the view level (see SavingsContract interface)
     */
    public void loadCredentials(@NonNull SynthesisBankViewModel synthesisBankViewModel) {
        // The progress dialog is requested before the fetch. Both the success and the error
        // handler hide it.
        startOnViewAttached("", BaseContract.BaseView::showProgressDialog);
        start("LOAD_BANK_CREDENTIALS_TASK", getLoadBankCredentials(synthesisBankViewModel),
                this::onLoadCredentialsSuccess,
                this::onLoadCredentialsError);
    }

    public final void onLoadCredentialsError(SavingsContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    /**
     * Without a saved bank model, the authentication modes are not copied, but the view still
     * receives the loaded bank.
     */
    public final void onLoadCredentialsSuccess(SavingsContract.View view, BankViewModel bankViewModel) {
        // Update authentication modes
        if (getSynthesisBankViewModelSavedToUpdateWebviewCredentials() != null) {
            getSynthesisBankViewModelSavedToUpdateWebviewCredentials().setAuthenticationModes(bankViewModel.getAuthenticationModes());
        }

        view.hideProgressDialog();
        view.newCredentialsForRedirectAuthentificationLoaded(bankViewModel);
    }

    public final Single<BankViewModel> getLoadBankCredentials(BankViewModel viewModel) {
        // The bank's content entry is read from the cache before the request and passed unchanged
        // to BankViewModel.build together with the fetched bank.
        CMSBank cmsBank = getCachesProvider().getCMSCache().getAgregation().getBankById(viewModel.getBankId());
        return mAggregationRequest.getBank(viewModel.getBankId())
                .map(bank -> BankViewModel.build(bank, viewModel, cmsBank));
    }

    @NonNull
    public final String getAuthorisationId(@NonNull List<SynthesisAccountViewModel> savingViewModels, @NonNull String connectionViewId) {
        // Scans every account's connections in list order and returns the first non-empty
        // authorisation id of a connection whose id matches, ignoring case. A null account entry
        // is treated as having no connections.
        for (int i = 0; i < savingViewModels.size(); i++) {
            SynthesisAccountViewModel synthesisAccountViewModel = savingViewModels.get(i);
            List<ClientConnectionsQuery.GetConnection> synthesisCardViewModelConnections = synthesisAccountViewModel != null ? synthesisAccountViewModel.getConnections() : new ArrayList<>();
            for (int j = 0; j < synthesisCardViewModelConnections.size(); j++) {
                ClientConnectionsQuery.GetConnection connection = synthesisCardViewModelConnections.get(j);
                if (connectionViewId.equalsIgnoreCase(connection.getId())) {
                    String authorisationId = AggregConnectionUtilsKt.getAuthorisationId(connection);
                    if (!TextUtils.isEmpty(authorisationId)) {
                        return authorisationId;
                    }
                }
            }
        }
        // Reached when no matching connection has a non-empty authorisation id, and the caller
        // then falls through to its own "" result.
        return "";
    }
}

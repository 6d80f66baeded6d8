/*
 * Presenter for the accounts synthesis screen. loadAccounts first checks the profile's synthesis
 * access right, then loads enrolment status, aggregated connections, checking accounts and
 * deferred cards, builds one list view model, shows it, and finally fetches bank withdrawals. The
 * stored viewModel is set only on a successful load, and the withdrawal, polling and
 * authorisation-id lookups read it, so they depend on that load having finished. Manual
 * synchronisation events from the injected synchro manager are forwarded to the view between
 * onCreate and onDestroy. Every background call runs through the base class start helpers under a
 * named task key, with separate success and error handlers.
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
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawalsErrorResponse;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawalsResponse;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery;
import fr.caldetro.android.customerarea.core.network.requests.bankwithdrawals.BankWithdrawalsRequest;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.account.MinorOpeningAccountAccessQuery;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.account.MinorOpeningAccountAccessRequest;
import fr.caldetro.android.customerarea.core.network.requests.type.ProductSynchroStatus;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager;
import fr.caldetro.android.customerarea.models.ManualSynchroEvent;
import fr.caldetro.android.customerarea.models.synthesis.account.AccountsSynthesisResponse;
import fr.caldetro.android.customerarea.models.synthesis.card.DeferredCardsWrapper;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.AccountsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.utils.AggregConnectionUtilsKt;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountListViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountsChartViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.WithdrawalsViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AccountsSynthesisPresenter extends BasePresenter<AccountsContract.View> implements AccountsContract.Presenter {
    /**
     * Task keys passed to start and startOnViewAttached; each key names one background operation
     * of this presenter.
     */
    private static final String TASK_FETCH_BANK_WITHDRAWALS = "TASK_FETCH_BANK_WITHDRAWALS";
    private static final String TASK_CHECK_GET_IN_TOUCH = "load_minor_opening_account_access_task";
    private static final String TASK_DELETE_AGGREG_ACCOUNT = "delete_aggreg_account_task";
    private static final String TASK_CREATE_QUEUE_AND_SYNCHRO = "create_queue";
    private static final String TASK_LOAD_BANK_CREDENTIALS = "LOAD_BANK_CREDENTIALS_TASK";
    private static final String TASK_CHECK_ACCOUNT_ELIGIBILITY = "load_synthesis_access";
    private static final String TASK_NOTIFY_REFRESH_ACCOUNTS = "refresh_accounts";

    @Inject
    public CardRepository cardRepository;
    /**
     * Must be injected before onCreate runs, because onCreate subscribes the synchronisation
     * consumer through it.
     */
    @Inject
    public BanksManualSynchroManager mSynchroManager;
    /**
     * Null until the first successful loadAccounts; onFetchBankWithdrawalsSuccess and
     * preparePolling read it without a null check.
     */
    public SynthesisAccountListViewModel viewModel;
    public SynthesisAccountsChartViewModel mChartViewModel;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unSubscribe in onDestroy, so synchronisation events reach this presenter
        // only while it is alive.
        mSynchroManager.subscribe(banksSynchroObservable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSynchroManager.unSubscribe();
    }

    /**
     * Events whose loading state is 0 are dropped; any other state is delivered to the view once
     * one is attached, under the refresh task key.
     */
    public final Consumer<ManualSynchroEvent> banksSynchroObservable = event -> {
        if (event.getLoadingState() != 0) {
            startOnViewAttached(TASK_NOTIFY_REFRESH_ACCOUNTS, view -> {
                view.notifyRefreshAccounts(event);
            });
        }
    };

    public AggregRequest mAggregationRequest;
    public AggregationRequest mAggregationRequestApollo;
    public BankWithdrawalsRequest bankWithdrawalsRequest;
    public MinorOpeningAccountAccessRequest minorOpeningAccountAccessRequest;
    @Nullable
    public SynthesisBankViewModel viewModelToUpdateWebviewAccount;

    /**
     * Request objects are taken from the request manager once, at construction, and reused for
     * every later call.
     */
    public AccountsSynthesisPresenter() {
        mAggregationRequest = getWsRequestManager().getAggregationRequest();
        mAggregationRequestApollo = getWsRequestManager().getAggregationRequestApollo();
        bankWithdrawalsRequest = getWsRequestManager().getBankWithdrawalsRequest();
        minorOpeningAccountAccessRequest = getWsRequestManager().getMinorOpeningAccountAccessRequest();
    }

    // region load accounts
    @Override
    public void loadAccounts() {
        // Completable.fromAction is lazy, so the access check runs only when start subscribes;
        // andThen starts the account fetch only if the check completes, and a denial goes straight
        // to onAccountsLoadError.
        final Completable checkEligibilityTask = checkEligibilityObservable();
        final Single<SynthesisAccountListViewModel> getAccountsAndDeferredCardsTask = getAccountsAndDeferredCardSingle();

        start(TASK_CHECK_ACCOUNT_ELIGIBILITY, checkEligibilityTask.andThen(getAccountsAndDeferredCardsTask), this::onAccountsLoadSuccess, this::onAccountsLoadError);
    }

    /**
     * Formats the last all-banks synchronisation time in the French locale, e.g. 14:05 becomes
     * "14h05"; returns null when the manager has no date.
     */
    public String getLastSynchroAllBanksDate() {
        Long lastSync = mSynchroManager.lastAllBankSynchroDate();
        if (lastSync != null) {
            return new DateTime(lastSync).toString("HH'h'mm", Locale.FRENCH);
        }
        return null;
    }

    @Override
    public void synchroAllBanksAccounts() {
        mSynchroManager.startSynchro(new ManualSynchroEvent.SynchroAllBank());
    }

    @Override
    public void synchroBankAccounts(String connectionId) {
        mSynchroManager.startSynchro(new ManualSynchroEvent.SynchroBank(), connectionId);
    }

    /**
     * Stores the loaded model and derives the chart model from it before fetching withdrawals,
     * which needs viewModel already set.
     */
    public void onAccountsLoadSuccess(@NonNull AccountsContract.View view, @NonNull SynthesisAccountListViewModel viewModel) {
        this.viewModel = viewModel;
        this.mChartViewModel = SynthesisAccountsChartViewModel.build(viewModel);
        if (viewModel.getShouldShowNoAccountView()) {
            view.displayNoAccounts(viewModel);
        } else {
            view.displayAccounts(viewModel);
        }
        fetchBankWithdrawals();
    }

    /**
     * A GenericError comes from the access-right check and its message is shown as the reason; any
     * other failure, such as a failed accounts request, gets the placeholder error view.
     */
    public void onAccountsLoadError(@NonNull AccountsContract.View view, @NonNull Throwable e) {
        if (e instanceof GenericError) {
            view.displayFeatureNotAvailable(e.getMessage());
        } else {
            view.displayPlaceholderWSErrorView(e);
        }
    }

    public Single<SynthesisAccountListViewModel> getAccountsAndDeferredCardSingle() {
        final String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());

        // Enrolment status is fetched first because both flags depend on it; aggregation for
        // checking accounts needs the AGGREGATION right and enrolment, while deferred cards need
        // enrolment only.
        return getEnrolmentStatusSingle(contractNumber).flatMap(data -> {
            final boolean checkingAccountsAggregation = getAccessRightManager().checkGlobalAccessRight(AccessRight.AGGREGATION).hasAccess() && isEnrolled(data.getGetAccountEnrollmentStatus());
            final boolean deferredCardsEnrolled = data.getGetAccountEnrollmentStatus() != null && data.getGetAccountEnrollmentStatus().isEnrolled();
            // Connections are loaded before accounts and cards, which then run together in zip;
            // zip fails if either fails, but only the checking-accounts call can still fail here,
            // since the others have fallbacks.
            return getConnectionsSingle(contractNumber, checkingAccountsAggregation).flatMap(connectionsData -> Single.zip(getCheckingAccountsSingle(contractNumber, checkingAccountsAggregation), getDeferredCardsSingle(contractNumber, deferredCardsEnrolled), (accountsData, deferredCards) ->
                    SynthesisAccountListViewModel.build(getContext(), getAccessRightManager(), getCachesProvider().getCMSCache().getAgregation(), data, new AccountsSynthesisResponse(accountsData, deferredCards), connectionsData.getGetConnections(), getProfile())));
        });
    }

    /**
     * A null status counts as not enrolled.
     */
    public final Boolean isEnrolled(AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus getAccountEnrollmentStatus) {
        return getAccountEnrollmentStatus != null && getAccountEnrollmentStatus.isEnrolled();
    }

    public final Single<AccountEnrollmentStatusQuery.Data> getEnrolmentStatusSingle(final @NonNull String contractNumber) {
        // Any error is replaced by a locally built status, so the chain never fails at this step
        // and loading continues.
        return mAggregationRequestApollo.getAccountEnrollmentStatus(contractNumber)
                .onErrorReturnItem(new AccountEnrollmentStatusQuery.Data(new AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus("", true)));
    }

    public final Single<ClientConnectionsQuery.Data> getConnectionsSingle(final @NonNull String contractNumber, final boolean isEnrolled) {
        // When not enrolled, no request is made; a failed request also becomes an empty connection
        // list, so connections never stop the load.
        return isEnrolled ? mAggregationRequestApollo.getConnections(contractNumber)
                .onErrorReturnItem(new ClientConnectionsQuery.Data(new ArrayList<>())) : Single.just(new ClientConnectionsQuery.Data(new ArrayList<>()));
    }

    public final Single<ClientAccountsQuery.Data> getCheckingAccountsSingle(final @NonNull String contractNumber, boolean isEnrolled) {
        // No error fallback here, so a failure of this request ends the whole load in
        // onAccountsLoadError.
        return mAggregationRequest.getSynthesisAccounts(contractNumber, isEnrolled, AggregWSHelper.ACCOUNTS_GROUPINGS);
    }

    public Single<DeferredCardsWrapper> getDeferredCardsSingle(final @NonNull String contractNumber, final boolean isEnrolled) {
        // Success wraps the cards with a true flag; any error becomes a wrapper flagged false, so
        // the screen still loads without cards.
        return cardRepository.getDDCards(contractNumber, isEnrolled)
                .map(data -> new DeferredCardsWrapper(true, data.getGetDDCards()))
                .onErrorReturnItem(new DeferredCardsWrapper(false));
    }

    public Completable checkEligibilityObservable() {
        // Pro profiles need SYNTHESIS_ACCOUNTS_PRO and all others, including a missing profile,
        // SYNTHESIS_ACCOUNTS_PART; a denial throws GenericError with code 8 and the right's
        // message.
        return Completable.fromAction(() -> {
            final AccessRightCheckResult result = getAccessRightManager().checkGlobalAccessRight(isProProfile() ? AccessRight.SYNTHESIS_ACCOUNTS_PRO : AccessRight.SYNTHESIS_ACCOUNTS_PART);
            if (!result.hasAccess()) {
                throw new GenericError(8, result.getMessage());
            }
        });
    }

    public AccessRightCheckResult checkAccountDetailsEligibility() {
        // Uses the same pro or private choice as the synthesis check, here for the account detail
        // right.
        return getAccessRightManager().checkGlobalAccessRight(isProProfile() ? AccessRight.PRO_ACCOUNT_DETAIL : AccessRight.ACCOUNT_DETAIL);
    }

    public AccessRightCheckResult checkDeferredCardDetailsEligibility() {
        // Same pro or private choice, here for the deferred card detail right.
        return getAccessRightManager().checkGlobalAccessRight(isProProfile() ? AccessRight.PRO_DEFERRED_CARD_DETAIL : AccessRight.DEFERRED_CARD_DETAIL);
    }

    public final Profile getProfile() {
        return getUserSession().getCurrentProfile();
    }

    public final boolean isProProfile() {
        // A missing profile is treated as not pro.
        Profile profile = getProfile();
        return profile != null && profile.isPro();
    }

    public SynthesisAccountsChartViewModel getChartViewModel() {
        return mChartViewModel;
    }
    // endregion

    // region check get in touch
    @Override
    public void checkMinorOpeningAccountAccess() {
        // Requests the minor account-opening access for the current profile's contract number and
        // type; the result or error is passed unchanged to the view.
        start(TASK_CHECK_GET_IN_TOUCH,
                minorOpeningAccountAccessRequest.getMinorOpeningAccountAccess(userSession.getCurrentProfile().getContractNumber(), userSession.getCurrentProfile().getContractType()),
                this::displayGetInTouch, this::displayGetInTouchOnError);
    }

    public final void displayGetInTouch(AccountsContract.View view, MinorOpeningAccountAccessQuery.Data data) {
        view.displayGetInTouch(data);
    }

    public final void displayGetInTouchOnError(AccountsContract.View view, Throwable throwable) {
        view.displayGetInTouchOnError(throwable);
    }
    // endregion

    @Override
    public void accountAggregatedClosed(final List<SynthesisAccountViewModel> viewModelsClosed) {
        // Collects only the ids of closed accounts whose synchronisation status is
        // PENDING_CONSENT; e.g. three closed accounts with one pending send one id.
        List<String> tempPendingConsent = new ArrayList<>();
        for (int i = 0; i < viewModelsClosed.size(); i++) {
            SynthesisAccountViewModel accountViewModel = viewModelsClosed.get(i);
            if (ProductSynchroStatus.PENDING_CONSENT == accountViewModel.getSynchroStatus()) {
                tempPendingConsent.add(accountViewModel.getId());
            }

        }
        // No request when nothing is pending; the delete result and any error are both ignored by
        // the empty handlers.
        if (!tempPendingConsent.isEmpty()) {
            start(TASK_DELETE_AGGREG_ACCOUNT, mAggregationRequest.deleteAccounts(tempPendingConsent, false), (v,r) -> {}, (v,t) -> {});
        }
    }

    // region polling
    @Override
    public void preparePolling(@NonNull SynthesisBankViewModel accountBalanceViewModel) {
        // The authorisation id is looked up from the loaded bank map before the queue request, so
        // viewModel must already be loaded.
        String authorisationId = getAuthorisationId(accountBalanceViewModel, viewModel.getBankAccountViewModels());
        // In this call the error handler comes before the completion handler: on failure a network
        // error is shown, on completion the view starts manual synchronisation with the bank and
        // the id found.
        start(TASK_CREATE_QUEUE_AND_SYNCHRO,
                mAggregationRequest.createQueueAndSynchronizeConnection(accountBalanceViewModel.getConnectionId()),
                BaseContract.BaseView::showNetworkError,
                view -> view.startManualSynchronizationAfterQueueCreated(accountBalanceViewModel, authorisationId));
    }

    @NonNull
    public final String getAuthorisationId(@NonNull SynthesisBankViewModel accountBalanceViewModel, @NonNull Map<SynthesisBankViewModel, List<SynthesisAccountViewModel>> map) {
        for (SynthesisBankViewModel bankAccountViewModel : map.keySet()) {
            String bankConnectionId = bankAccountViewModel.getConnectionId();
            String currentConnectionId = accountBalanceViewModel.getConnectionId();
            if (!TextUtils.isEmpty(bankConnectionId) && bankConnectionId.equalsIgnoreCase(currentConnectionId)) {
                List<SynthesisAccountViewModel> synthesisAccountViewModels = map.get(bankAccountViewModel);
                if (synthesisAccountViewModels != null) {
                    String authorisationId = getAuthorisationId(synthesisAccountViewModels, currentConnectionId);
                    if (!TextUtils.isEmpty(authorisationId)) {
                        return authorisationId;
                    }
                }
            }
        }
        return "";
    }


    @Override
    public void saveSynthesisBankViewModelToUpdateWebviewCredentials(@NonNull SynthesisBankViewModel viewModel) {
        // Kept so that onLoadCredentialsSuccess can copy authentication modes onto this bank
        // model.
        viewModelToUpdateWebviewAccount = viewModel;
    }

    @Nullable
    @Override
    public SynthesisBankViewModel getSynthesisBankViewModelSavedToUpdateWebviewCredentials() {
        return viewModelToUpdateWebviewAccount;
    }


    @Override
    public void loadCredentialsForSynchroRedirect(@NonNull SynthesisBankViewModel viewModel) {
        loadCredentials(viewModel);
    }

    public void loadCredentials(@NonNull SynthesisBankViewModel viewModel) {
        // The progress dialog is shown with an empty task key as soon as a view is attached; both
        // the success and the error handler hide it.
        startOnViewAttached("", v -> v.showProgressDialog());
        start(TASK_LOAD_BANK_CREDENTIALS, getLoadBankCredentials(viewModel), this::onLoadCredentialsSuccess, this::onLoadCredentialsError);
    }

    public final void onLoadCredentialsError(AccountsContract.View view, Throwable tr) {
        view.hideProgressDialog();
        view.showNetworkError(tr);
    }

    public final void onLoadCredentialsSuccess(AccountsContract.View view, BankViewModel bankViewModel) {
        // Only the saved bank model, if any, receives the loaded authentication modes, whichever
        // model started the load.
        if (getSynthesisBankViewModelSavedToUpdateWebviewCredentials() != null) {
            getSynthesisBankViewModelSavedToUpdateWebviewCredentials().setAuthenticationModes(bankViewModel.getAuthenticationModes());
        }
        view.hideProgressDialog();
        view.newCredentialsForRedirectAuthentificationLoaded(bankViewModel);
    }

    public final Single<BankViewModel> getLoadBankCredentials(BankViewModel viewModel) {
        // The CMS bank entry is read from the cached aggregation content by bank id and combined
        // with the bank response and the passed model when building the result.
        CMSBank cmsBank = getCachesProvider().getCMSCache().getAgregation().getBankById(viewModel.getBankId());
        return mAggregationRequest.getBank(viewModel.getBankId())
                .map(bankResponse -> BankViewModel.build(bankResponse, viewModel, cmsBank));
    }


    @NonNull
    public final String getAuthorisationId(@NonNull List<SynthesisAccountViewModel> synthesisAccountViewModels, @NonNull String currentConnectionId) {
        // Checks each account's connections in order; a null account entry counts as having none,
        // and the first connection matching the id ignoring case with a non-empty authorisation id
        // wins, else "".
        for (int i = 0; i < synthesisAccountViewModels.size(); i++) {
            SynthesisAccountViewModel synthesisAccountViewModel = synthesisAccountViewModels.get(i);
            List<ClientConnectionsQuery.GetConnection> connections = synthesisAccountViewModel != null ? synthesisAccountViewModel.getConnections() : new ArrayList<>();

            for (int j = 0; j < connections.size(); j++) {
                ClientConnectionsQuery.GetConnection connection = connections.get(j);
                if (currentConnectionId.equalsIgnoreCase(connection.getId())) {
                    String authorisationId = AggregConnectionUtilsKt.getAuthorisationId(connection);
                    if (!TextUtils.isEmpty(authorisationId)) {
                        return authorisationId;
                    }
                }
            }
        }
        return "";
    }
    // endregion

    // region bank withdrawals
    public final void fetchBankWithdrawals() {
        // Errors are already turned into an error response by getBankWithdrawalsSingle, so
        // failures normally reach the success handler; anything left is only logged and the view
        // is not told.
        start(TASK_FETCH_BANK_WITHDRAWALS, getBankWithdrawalsSingle(), this::onFetchBankWithdrawalsSuccess, (v, t) -> GlobalLogger.log(t));
    }

    public final void onFetchBankWithdrawalsSuccess(AccountsContract.View view, BankWithdrawalsResponse bankWithdrawalsResponse) {
        // The count is taken from the response list even for an error response; the not-available
        // flag then picks the error toast instead of the withdrawals view.
        WithdrawalsViewModel withdrawalsViewModel = viewModel.getWithdrawalsViewModel();
        withdrawalsViewModel.setNotAvailable(bankWithdrawalsResponse instanceof BankWithdrawalsErrorResponse);
        withdrawalsViewModel.setCount(bankWithdrawalsResponse.getBankWithdrawals().size());
        if (withdrawalsViewModel.getNotAvailable()) {
            view.displayWithdrawalsErrorToast();
        } else {
            view.displayBankWithdrawalsView(viewModel);
        }
    }

    public final Single<BankWithdrawalsResponse> getBankWithdrawalsSingle() {
        // Any request error is replaced by BankWithdrawalsErrorResponse, which
        // onFetchBankWithdrawalsSuccess detects by its type.
        return bankWithdrawalsRequest.getBankWithdrawals()
                .onErrorReturnItem(new BankWithdrawalsErrorResponse());
    }

    @NonNull
    @Override
    public List<BankWithdrawal> getBankWithdrawals() {
        // Reads the session cache rather than the network, returning an empty list when no
        // response is cached.
        BankWithdrawalsResponse response = cachesProvider.getSessionCache().getBankWithdrawalsCache().getResponse();
        return response == null ? Collections.emptyList() : response.getBankWithdrawals();
    }
    // endregion
}

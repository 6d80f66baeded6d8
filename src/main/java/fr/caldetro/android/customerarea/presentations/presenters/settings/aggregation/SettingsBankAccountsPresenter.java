/*
 * Backs the settings screen for one linked bank connection. The caller sets the connection view
 * model and whether it is the last connection; the view then asks to list its products,
 * resynchronize, delete the connection or reload the bank's credentials. Listing zips four
 * parallel requests (current accounts, savings, credits and insurances) into one
 * SettingBankAccountListViewModel. Access rights and the bank type decide which of these are real
 * requests and which are replaced by immediate empty results. Each action runs as a named task via
 * the base presenter's start, and every error path hides the progress dialog before reporting.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum;
import fr.caldetro.android.customerarea.cloudcard.CloudCardUtilsKt;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredential;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequest;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery;
import fr.caldetro.android.customerarea.core.utils.GetAccountEnrollmentStatusUtils;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation.SettingsBankAccountsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.settings.SettingBankAccountListViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bank Account presenter.
 */
public class SettingsBankAccountsPresenter extends BasePresenter<SettingsBankAccountsContract.View>
		implements SettingsBankAccountsContract.Presenter
{
	/**
	 * aggregRequest and aggregationRequest come from different manager getters and serve different
	 * queries; loanRequest is used only to load loans for connections that are not LCL banks.
	 */
	public AggregRequest aggregRequest;
	public LoanRequest loanRequest;
	public AggregationRequest aggregationRequest;
	public List<LightAccountViewModel> accountViewModels;
	public BankViewModel connectionViewModel;
	public boolean isLastConnection;

	public SettingsBankAccountsPresenter()
	{
		aggregRequest = getWsRequestManager().getAggregationRequest();
		loanRequest = getWsRequestManager().getLoanRequest();
		aggregationRequest = getWsRequestManager().getAggregationRequestApollo();
	}

	/**
	 * Must be called before any load, sync, delete or credentials call, since all of them read
	 * connectionViewModel without a null check.
	 */
	public void setConnectionViewModel(BankViewModel connectionViewModel, boolean isLastConnection)
	{
		this.connectionViewModel = connectionViewModel;
		this.isLastConnection = isLastConnection;
	}

	@Override
	public void injectComponent()
	{
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void loadBankAccounts(@Nullable Runnable onSuccess)
	{
		// The optional onSuccess callback runs only on success, after the accounts have been
		// shown.
		start("loadBankAccountsTask", getBankAccountsSingle(connectionViewModel), (view, data) -> {onLoadBankAccountsSuccess(view, data, onSuccess);}, this::onLoadBankAccountsError);
	}

	public void onLoadBankAccountsError(@NonNull SettingsBankAccountsContract.View view, @NonNull Throwable throwable)
	{
		view.hideProgressDialog();
		view.displayBankAccountsError(throwable);
	}

	public void onLoadBankAccountsSuccess(@NonNull SettingsBankAccountsContract.View view,
											 @NonNull SettingBankAccountListViewModel accountViewModels, @Nullable Runnable onSuccess)
	{
		// Stores the list first so that getAccountViewModels returns it, then the view displays
		// that stored list.
		setAccountViewModels(accountViewModels.getAccountViewModels());
		view.hideProgressDialog();
		view.displayBankAccounts(this.accountViewModels, connectionViewModel);
		if(onSuccess != null)
		{
			onSuccess.run();
		}
	}

	@Override
	public void synchronizeAddAccount()
	{
		start("synchronizeAddAccountTask", getSynchronizeConnectionAccountsSingle(), this::onSynchronizeAddAccountError, this::onSynchronizeAddAccountSuccess);
	}

	public void onSynchronizeAddAccountSuccess(@NonNull SettingsBankAccountsContract.View view)
	{
		view.hideProgressDialog();
		view.launchAddAccountSynchro();
	}

	public void onSynchronizeAddAccountError(@NonNull SettingsBankAccountsContract.View view, @NonNull Throwable throwable)
	{
		view.hideProgressDialog();
		view.showNetworkError(throwable);
	}

	public Single<SettingBankAccountListViewModel> getBankAccountsSingle(BankViewModel connectionViewModel)
	{
		// The pro or personal right is checked depending on the current profile; without it, both
		// the accounts and savings results are emitted empty instead of being requested.
		boolean hasAgregationSavingsAccess = getAccessRightManager().checkGlobalAccessRight(isProUser() ? AccessRight.SYNTHESIS_ACCOUNTS_PRO : AccessRight.SYNTHESIS_ACCOUNTS_PART).hasAccess();
		final String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
		// zip waits for all four singles and fails as soon as any one fails, which sends the whole
		// load to onLoadBankAccountsError; only the enrolment lookup inside the credits branch is
		// shielded by onErrorReturnItem.
		return Single.zip(
				getAccountsSingle(contractNumber, hasAgregationSavingsAccess),
				getSavingsSingle(contractNumber, hasAgregationSavingsAccess),
				getCreditsSingle(contractNumber, connectionViewModel.isLclBank()),
				loadInsurances(connectionViewModel, contractNumber),
				(accounts, savings, credits, insurances) -> SettingBankAccountListViewModel.build(getContext(), connectionViewModel, accounts, savings, credits.getGetLoans().getContracts(), insurances, getCachesProvider().getCMSCache().getAgregation()));
	}

	@NonNull
	private Single<ClientAccountsQuery.Data> loadInsurances(BankViewModel connectionViewModel, String contractNumber)
	{
		// Insurances are always requested, passing the inverse of isLclBank as the flag, whereas
		// accounts and savings always pass true.
		return aggregRequest.getSynthesisAccounts(contractNumber, !connectionViewModel.isLclBank(), AggregWSHelper.SAVINGS_INSURANCES_GROUPINGS);
	}

	@VisibleForTesting
	@NonNull
	public final Single<ClientAccountsQuery.Data> getAccountsSingle(@NonNull String contractNumber, boolean hasAgregationSavingsAccess)
	{
		// Without access, a Data built with null is emitted at once, so zip still receives a value
		// and no request is made.
		return hasAgregationSavingsAccess ?
				aggregRequest.getSynthesisAccounts(contractNumber, true, AggregWSHelper.ACCOUNTS_GROUPINGS) : Single.just(new ClientAccountsQuery.Data(null));
	}

	@VisibleForTesting
	@NonNull
	public final Single<ClientAccountsQuery.Data> getSavingsSingle(@NonNull String contractNumber, boolean hasAgregationSavingsAccess)
	{
		return hasAgregationSavingsAccess ?
				aggregRequest.getSynthesisAccounts(contractNumber, true, AggregWSHelper.SAVINGS_GROUPINGS) : Single.just(new ClientAccountsQuery.Data(null));
	}

	@VisibleForTesting
	@NonNull
	public final Single<LoansQuery.Data> getCreditsSingle(@NonNull String contractNumber, boolean isLclBank)
	{
		// For an LCL bank no loan request is made: an empty loans list is emitted, so the
		// combiner's credits.getGetLoans().getContracts() yields an empty list.
		return isLclBank ? Single.just(new LoansQuery.Data(new LoansQuery.GetLoans("", new ArrayList<>()))) : loadAggregationLoans(contractNumber);
	}

	private Single<LoansQuery.Data> loadAggregationLoans(@NonNull String contractNumber)
	{
		return getEnrolmentStatusSingle()
				.flatMap(enrolmentData -> {
					// The enrolment status request runs first, and its result decides the flag
					// passed to getLoans.
					Boolean isEnrolledForVForce = GetAccountEnrollmentStatusUtils.isEnrolled(enrolmentData.getGetAccountEnrollmentStatus());
					return loanRequest.getLoans(contractNumber, isEnrolledForVForce, "");
				});
	}

	public final Single<AccountEnrollmentStatusQuery.Data> getEnrolmentStatusSingle()
	{
		// If the enrolment status query fails, a default built with an empty string and true is
		// emitted instead, so the loan load still proceeds.
		return aggregationRequest.getAccountEnrollmentStatus(userSession.getCurrentProfile().getContractNumber())
				.onErrorReturnItem(new AccountEnrollmentStatusQuery.Data(new AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus("", true)));
	}

	public Completable getSynchronizeConnectionAccountsSingle()
	{
		// Completes once the queue is created and the synchronization has been requested; on
		// success the view launches the add-account synchronization flow.
		return aggregRequest.createQueueAndSynchronizeConnectionAccounts(connectionViewModel.getConnectionId(), connectionViewModel.getBankId());
	}

	public BankViewModel getConnectionViewModel()
	{
		return connectionViewModel;
	}

	public List<LightAccountViewModel> getAccountViewModels()
	{
		return accountViewModels;
	}

	public final void setAccountViewModels(List<LightAccountViewModel> accountViewModels)
	{
		this.accountViewModels = accountViewModels;
	}

	public boolean isLastConnection()
	{
		return isLastConnection;
	}

	/**
	 * Delete a bank.
	 */
	@Override
	public void deleteBank()
	{
		start("deleteConnectionTask", aggregRequest.deleteConnection(connectionViewModel.getConnectionId()), this::onDeleteBankError, this::onDeleteBankSuccess);
	}

	@VisibleForTesting
	public void onDeleteBankSuccess(@NonNull SettingsBankAccountsContract.View view)
	{
		view.hideProgressDialog();
		view.displayDeleteBankSuccess();
	}

	@VisibleForTesting
	public void onDeleteBankError(@NonNull SettingsBankAccountsContract.View view, @NonNull Throwable throwable)
	{
		showNetworkError(view, throwable);
	}

	public final boolean isProUser()
	{
		// Returns false when there is no current profile.
		Profile currentProfile = getUserSession().getCurrentProfile();
		return currentProfile != null && currentProfile.isPro();
	}

	@Override
	public void loadCredentials()
	{
		start("loadBankCredentialsTask", getLoadBankCredentials(connectionViewModel.getBankId()),
				this::onLoadCredentialsSuccess, this::onLoadCredentialsError);
	}

	@NonNull
	public final Single<BankViewModel> getLoadBankCredentials(String bankId)
	{
		// The CMS bank is read from the cache when this method is called, before the request is
		// subscribed, and is paired with the network bank in BankViewModel.build.
		CMSBank cachedBank = getCachesProvider().getCMSCache().getAgregation().getBankById(bankId);
		return aggregRequest.getBank(bankId)
				.map(aggregBank -> BankViewModel.build(aggregBank, cachedBank));
	}

	@VisibleForTesting
	public void onLoadCredentialsSuccess(@NonNull SettingsBankAccountsContract.View view, @NonNull BankViewModel bankViewModel)
	{
		view.hideProgressDialog();
		Map<String, List<AggregCredential>> credentialsMap = bankViewModel.getCredentialsMap();
		// The current connection's id is copied onto the loaded bank model before either view is
		// shown.
		bankViewModel.setConnectionId(connectionViewModel.getConnectionId());
		// More than one credential set, such as a map with two keys, leads to product selection
		// with the embedded authentication mode computed first; a null map, or one with zero or
		// one set, goes straight to the credential form.
		if(credentialsMap != null && credentialsMap.size() > 1)
		{
			bankViewModel.setEmbeddedAuthenticationMode(BankViewModel.getEmbeddedAuthenticationMode(bankViewModel));
			view.displaySelectAccountProductView(bankViewModel);
		}
		else
		{
			view.displayCredentials(bankViewModel);
		}
	}

	@VisibleForTesting
	public void onLoadCredentialsError(@NonNull SettingsBankAccountsContract.View view, @NonNull Throwable throwable)
	{
		showNetworkError(view, throwable);
	}

	public final void showNetworkError(@NonNull SettingsBankAccountsContract.View view, @NonNull Throwable throwable)
	{
		view.hideProgressDialog();
		view.showNetworkError(throwable);
	}

	public boolean isNotEnrolleOnTrustedDevice()
	{
		Profile currentProfile = getUserSession().getCurrentProfile();
		// No profile or no strong-auth data gives null here, and the method then returns false.
		String topEnrollement = currentProfile != null && currentProfile.getStrongAuthData() != null ? currentProfile.getStrongAuthData().getTopEnrolement() : null;
		// True only when enrolment is done or proposed and the cloud card data for this presenter
		// is not active.
		return topEnrollement != null && (TopEnrollmentEnum.ENROLLMENT_DONE.getValue().equals(topEnrollement) || TopEnrollmentEnum.ENROLLMENT_PROPOSAL.getValue().equals(topEnrollement)) && !CloudCardUtilsKt.isActive(CloudCardUtilsKt.currentData(this));
	}
}

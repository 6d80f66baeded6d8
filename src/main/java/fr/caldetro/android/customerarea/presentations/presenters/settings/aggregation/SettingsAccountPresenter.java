/*
 * Presents the settings screen for one aggregated account: the caller first hands in the account
 * view model and whether it is the bank's last account, after which the view can rename it locally
 * or ask for deletion. Deletion runs as a named background task through the base presenter's
 * start, built from the stored account's id and credit flag. The task ends in a success callback
 * that tells the view the account is gone, or in an error callback that hides the progress dialog
 * and shows the network error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation.SettingsAccountContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

/**
 * Account presenter.
 */
public class SettingsAccountPresenter extends BasePresenter<SettingsAccountContract.View> implements SettingsAccountContract.Presenter
{
	private static final String DELETE_ACCOUNT_TASK = "DELETE_ACCOUNT_TASK";

	public AggregRequest mAggregationRequest;

	public LightAccountViewModel mAccountViewModel;

	public boolean mIsLastAccount;

	public SettingsAccountPresenter()
	{
		mAggregationRequest = getWsRequestManager().getAggregationRequest();
	}

	@Override
	public void injectComponent()
	{
		LCLApplication.getAppComponent().inject(this);
	}

	/**
	 * Delete the account.
	 */
	@Override
	public void deleteAccount()
	{
		// Requires setAccountViewModel to have been called first, because the request is built
		// right away from mAccountViewModel; with a null model this throws before any task starts.
		start(
				DELETE_ACCOUNT_TASK,
				mAggregationRequest.deleteAccount(mAccountViewModel.getId(), mAccountViewModel.isCreditAccount()),
				this::onAccountDeleteError,
				this::onAccountDeleteSuccess);
	}

	public final void onAccountDeleteSuccess(@NonNull SettingsAccountContract.View view)
	{
		// Unlike onAccountDeleteError, this path does not hide the progress dialog itself.
		view.onAccountDeleted();
	}

	/**
	 * Handles the error on the task to delete an account.
	 */
	public void onAccountDeleteError(@NonNull SettingsAccountContract.View view, @NonNull Throwable throwable)
	{
		view.hideProgressDialog();
		view.showNetworkError(throwable);
	}

	/**
	 * Gets the account view model.
	 */
	public LightAccountViewModel getAccountViewModel()
	{
		return mAccountViewModel;
	}

	/**
	 * Set the account view model.
	 */
	public void setAccountViewModel(LightAccountViewModel accountViewModel, boolean isLastAccount)
	{
		this.mAccountViewModel = accountViewModel;
		mIsLastAccount = isLastAccount;
	}

	/**
	 * Update account's label.
	 */
	public void updateAccountLabel(String label)
	{
		// Changes only the held model in memory and sends no request; it throws if no account
		// model has been set.
		mAccountViewModel.setLabel(label);
	}

	/**
	 * Indicates if it is the last account of the bank.
	 */
	public boolean isLastAccount()
	{
		return mIsLastAccount;
	}
}

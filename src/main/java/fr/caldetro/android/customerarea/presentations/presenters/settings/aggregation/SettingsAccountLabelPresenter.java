package fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation.SettingsAccountLabelContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import io.reactivex.Completable;

import java.util.regex.Pattern;

/**
 * Account Label presenter.
 */
public class SettingsAccountLabelPresenter extends BasePresenter<SettingsAccountLabelContract.View>
		implements SettingsAccountLabelContract.Presenter
{
	private static final String UPDATE_ACCOUNT_LABEL_TASK = "UPDATE_ACCOUNT_LABEL_TASK";

	public AggregRequest mAggregationRequest;

	public LightAccountViewModel mAccountViewModel;

	public SettingsAccountLabelPresenter()
	{
		mAggregationRequest = getWsRequestManager().getAggregationRequest();
	}

	@Override
	public void injectComponent()
	{
		LCLApplication.getAppComponent().inject(this);
	}

	/**
	 * Start asynchronous task to save new account label.
	 */
	@Override
	public void saveNewAccountLabel(@NonNull String newLabel)
	{
		// mAccountViewModel must be set through setAccountViewModel before this is called. On
		// success the view gets the label that was sent, not a value read back from the server.
		start(
				UPDATE_ACCOUNT_LABEL_TASK,
				getUpdateAccountLabelCompletable(mAccountViewModel, newLabel),
				this::onSaveNewAccountLabelError,
				(view) -> onSaveNewAccountLabelComplete(view, newLabel));
	}

	/**
	 * Handle completion of the save new account label request.
	 */
	public void onSaveNewAccountLabelComplete(@NonNull SettingsAccountLabelContract.View view, @NonNull String newLabel)
	{
		view.hideProgressDialog();
		view.displaySaveNewAccountLabelSuccess(newLabel);
	}

	/**
	 * Handle errors of the save new account label request.
	 */
	public void onSaveNewAccountLabelError(@NonNull SettingsAccountLabelContract.View view, @NonNull Throwable throwable)
	{
		getXitiManager().sendPage("Agregation::Mes_Comptes_Aggrege::Fiche_Compte::Modification_Libelle_Erreur");
		view.hideProgressDialog();
		view.showNetworkError(throwable);
	}

	/**
	 * Check the account name.
	 *
	 * @param accountName String
	 * @return true if the account name is valid
	 */
	public boolean isValidAccountName(String accountName)
	{
		//Group 1 includes case of 1 character name
		//First and last character are alphanumeric
		//Group 2 includes names of 2 to 31 characters
		//First and last character are alphanumeric
		final Pattern pattern =
				Pattern.compile("^([a-zA-Z0-9]|([a-zA-Z0-9][a-zA-Z0-9 ]{0,29}[a-zA-Z0-9]))$");
		// A null name is rejected rather than throwing. The pattern allows 1 to 31 ASCII letters,
		// digits or spaces, and the first and last characters must not be spaces. For example, "My
		// savings 2" passes, while "Savings " fails on the trailing space and "Épargne" fails on
		// the accented letter.
		return accountName != null && pattern.matcher(accountName).matches();
	}

	public Completable getUpdateAccountLabelCompletable(@NonNull LightAccountViewModel accountViewModel, @NonNull String newLabel)
	{
		// The label update is scoped to the contract of the profile that is currently selected.
		final String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());

		// A null account id is sent as an empty string, so the request is still issued instead of
		// failing here.
		String accountId = accountViewModel.getId() != null ? accountViewModel.getId() : "";

		return mAggregationRequest.updateAccountLabel(accountId, contractNumber, newLabel);
	}

	public LightAccountViewModel getAccountViewModel()
	{
		return mAccountViewModel;
	}

	public void setAccountViewModel(LightAccountViewModel accountViewModel)
	{
		this.mAccountViewModel = accountViewModel;
	}
}

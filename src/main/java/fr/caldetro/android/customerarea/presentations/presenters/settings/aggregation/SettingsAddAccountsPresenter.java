/*
 * Drives adding accounts from an already linked bank connection. It first asks the server to
 * synchronize the current connection's accounts, then polls the synchronization status through the
 * inherited AggregSynchroPresenter flow, reacting to each reported step. Account synchronization
 * success yields the products to display, failures map to an error status, and identification
 * failures hand off to strong authentication. Once the user picks products, addBankAccounts sends
 * them in one request, and the per-product boolean results are tallied into full success, total
 * failure or partial success.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProduct;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.helpers.AggregConnectionHelper;
import fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation.SettingsAddAccountsContract;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroPresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.AggregProductViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Add bank accounts presenter.
 */
public class SettingsAddAccountsPresenter extends AggregSynchroPresenter<SettingsAddAccountsContract.View> implements SettingsAddAccountsContract.Presenter
{
	public AggregRequest aggregationRequest;
	public BankViewModel bankViewModel;

	public SettingsAddAccountsPresenter()
	{
		aggregationRequest = getWsRequestManager().getAggregationRequest();
	}

	/**
	 * Left empty because in this flow the authentication id is stored from the connection inside
	 * handleGetSynchroStep.
	 */
	@Override
	public void defineAuthorisationId(@NonNull String authentificationId)
	{
		// Nothing to do here
	}

	@Override
	public void synchronizeAndLoadBankAccounts()
	{
		// andThen subscribes to the status polling only after the synchronization request
		// completes; if that request fails, the status single is never subscribed.
		startSynchronisationStatus(getSynchronizeCurrentConnectionAccountsCompletable().andThen(getSynchronizationStatusSingle()));
	}

	@Override
	public void handleGetSynchroStep(@NonNull SettingsAddAccountsContract.View view, @NonNull AggregResourceConnection connection)
	{
		final AggregSynchroLastEvent lastEvent = connection.getLastEvent();
		switch (lastEvent.getType())
		{
			case ACCOUNTS_SYNCHRO_SUCCESS:
				// If bank has already been synced, merge the cached products with the new ones
				if (getConnectionCache() != null &&
						getConnectionCache().getLastEvent() != null &&
						getConnectionCache().getLastEvent().getDetails() != null &&
						getConnectionCache().getLastEvent().getDetails().getProducts() != null &&
						connection.getStatusSynchro() == AggregSynchroStatusEnum.SUCCESS &&
						lastEvent.getDetails() != null &&
						lastEvent.getDetails().getProducts() != null)
				{
					// addAll appends the new products to the list returned by the cache, and
					// duplicates are not filtered, so a product present in both lists appears
					// twice.
					List<AggregProduct> cacheProducts = getConnectionCache().getLastEvent().getDetails().getProducts();
					cacheProducts.addAll(lastEvent.getDetails().getProducts());
					onLoadBankAccountsSuccess(view, cacheProducts);

				}
				// If the previous cache is empty, try to get detail from the current request
				else if (lastEvent.getDetails() != null && lastEvent.getDetails().getProducts() != null)
				{
					// Reached when there is no usable cached list or the connection status is not
					// SUCCESS; a first sync returning 3 products passes those 3 as they are.
					onLoadBankAccountsSuccess(view, lastEvent.getDetails().getProducts());
				}
				else
				{
					// Otherwise, no data is available
					onLoadBankAccountsError(view, AggregSynchroStatusEnum.UNTREATED);
				}
				break;
			// Both failure types are reported with the synchro status of the connection's current
			// canal, as chosen by AggregConnectionHelper.
			case ACCOUNTS_SYNCHRO_FAIL:
			case GLOBAL_SYNCHRO_FAIL:
				// If the account synchronization failed, get the "statutSynchro" from the current canal
				onLoadBankAccountsError(view, AggregConnectionHelper.getCurrentCanal(connection.getCanaux()).getStatutSynchro());
				break;
			// The canal definition id is stored as the authentication id only when none is cached
			// yet, so an earlier value is kept across repeated failures; the view is then asked
			// for strong authentication with the event.
			case ACCOUNTS_SYNCHRO_FAIL_ID:
			case GLOBAL_SYNCHRO_FAIL_ID:
				// Save AuthentificationId during Add Account use's case
				if (TextUtils.isEmpty(getCachesProvider().getSessionCache().getAggregationCache().getSynchroCache().getAuthentificationId()))
				{
					getCachesProvider().getSessionCache().getAggregationCache().getSynchroCache().setAuthentificationId(connection.getCanalDefinitionId());
				}
				view.displayStrongAuthentRequired(lastEvent);
				break;
			// Every other event type falls back to the base presenter's handling.
			default:
				super.handleGetSynchroStep(view, connection);
				break;
		}
	}

	@Override
	public void handleNetworkError(@NonNull SettingsAddAccountsContract.View view, @NonNull Throwable t)
	{
		view.hideProgressDialog();
		view.displayPlaceholderWSError(t);
	}

	@Override
	public void injectComponent()
	{
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void addBankAccounts(List<AggregProductViewModel> accountViewModels)
	{
		Single<List<Boolean>> data = getAddAccountsSingle(accountViewModels);
		start("addBankAccountsTask", data, this::onAddBankAccountsSuccess, this::onAddBankAccountsError);
	}

	/**
	 * Handles the error on the task to add bank accounts.
	 */
	public void onAddBankAccountsError(@NonNull SettingsAddAccountsContract.View view, @NonNull Throwable throwable)
	{
		view.hideProgressDialog();
		view.showNetworkError(throwable);
	}

	/**
	 * Handles the successful result of the task to add bank accounts.
	 */
	public void onAddBankAccountsSuccess(@NonNull SettingsAddAccountsContract.View view, @NonNull List<Boolean> results)
	{
		view.hideProgressDialog();

		// Counts false entries, one for each product that was not added. For example, [true,
		// false, true] gives 1 error, so displayAddAccountsError receives 2, the number added;
		// [false, false] equals the size, so a general error is shown; an empty list gives 0 and
		// displays success with 0.
		int countErrors = 0;
		for (boolean result : results)
		{
			if (!result)
			{
				countErrors++;
			}
		}

		if (countErrors == 0)
		{
			view.displayAddAccountsSuccess(results.size());
		}
		else if (countErrors == results.size())
		{
			view.showNetworkError(new GeneralErrorException());
		}
		else
		{
			view.displayAddAccountsError(results.size() - countErrors);
		}
	}

	public Single<List<Boolean>> getAddAccountsSingle(List<AggregProductViewModel> accountViewModels)
	{
		// fromCallable defers extracting the products until subscription, and the whole list then
		// goes to a single addAccounts call; an empty input still calls addAccounts with an empty
		// list.
		return Single.fromCallable(() -> {
					List<AggregProduct> accounts = new ArrayList<>();
					for (AggregProductViewModel accountViewModel : accountViewModels)
					{
						accounts.add(accountViewModel.getProduct());
					}
					return accounts;
				})
				.flatMap(aggregationRequest::addAccounts);
	}

	public final Completable getSynchronizeCurrentConnectionAccountsCompletable()
	{
		return aggregationRequest.synchronizeCurrentConnectionAccounts();
	}

	public BankViewModel getBankViewModel()
	{
		return bankViewModel;
	}

	public void setBankViewModel(BankViewModel bankViewModel)
	{
		this.bankViewModel = bankViewModel;
	}
}

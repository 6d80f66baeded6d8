/*
 * Lists the user's current and savings accounts and lets them choose the favorite account used by
 * the one-click balance feature. loadAccounts fetches two account syntheses and merges them into
 * one list of light account view models for the view. updateFavoriteAccount sends the chosen
 * account's agency, number and key letter to the one-click service. When the response carries
 * data, the presenter clears the cached one-click balance for the current profile. It then stores
 * the new token, validation URL and favorite account on that profile, persists every profile and
 * refreshes the home screen widget. Both flows hide the progress dialog on success and on failure.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.GenerateOneClickResponse;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper;
import fr.caldetro.android.customerarea.core.network.requests.oneclickbalance.OneClickBalanceRequest;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.core.utils.SecurityUtils;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsOneClickAccountsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.settings.SettingBankAccountListViewModel;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SettingsOneClickAccountsPresenter extends BasePresenter<SettingsOneClickAccountsContract.View> implements SettingsOneClickAccountsContract.Presenter {

    /**
     * Both request objects come from the request manager once, in the constructor.
     */
    public final AggregRequest aggregationRequest;
    public OneClickBalanceRequest oneClickBalanceRequest;

    public SettingsOneClickAccountsPresenter() {
        aggregationRequest = getWsRequestManager().getAggregationRequest();
        oneClickBalanceRequest = getWsRequestManager().getOneClickBalanceRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadAccounts() {
        String GET_ACCOUNTS_TASK = "AccountsTask";
        // The task tag is a local constant, so each call starts the same named task.
        start(GET_ACCOUNTS_TASK, getAccountsSingle(),
                (view, accountList) -> {
                    view.hideProgressDialog();
                    view.displayAccounts(accountList);
                },
                (view, throwable) -> {
                    view.hideProgressDialog();
                    view.displayLoadAccountsError(throwable);
                });
    }

    @Override
    public void updateFavoriteAccount(LightAccountViewModel accountToUpdate) {
        String UPDATE_FAVORITE_ACCOUNT_TASK = "updateFavoriteAccountTask";

        // For a Completable task, start takes the error handler before the completion handler, the
        // reverse of the Single form used in loadAccounts.
        start(UPDATE_FAVORITE_ACCOUNT_TASK, getUpdateFavoriteAccountSingle(accountToUpdate),
                (view, throwable) -> {
                    view.hideProgressDialog();
                    view.showNetworkError(throwable);
                },
                view -> {
                    view.hideProgressDialog();
                    view.displayUpdateFavoriteAccountSuccess(accountToUpdate);
                });
    }

    /**
     * Despite its name this returns a Completable, which completes only after
     * saveNewFavoriteAccount has stored the response.
     */
    public final Completable getUpdateFavoriteAccountSingle(LightAccountViewModel accountToUpdate) {
        return oneClickBalanceRequest.getUpdateFavoriteAccount(accountToUpdate.getAgency(), accountToUpdate.getAccount(),
                accountToUpdate.getKeyLetter(), SecurityUtils.decrypt("", ""), SecurityUtils.decrypt("", ""))
                .flatMapCompletable(response -> saveNewFavoriteAccount(accountToUpdate, response));
    }

    /**
     * Always returns an already completed Completable, so the view reports success even when there
     * is no current profile or the response has no body and nothing was stored.
     */
    private CompletableSource saveNewFavoriteAccount(LightAccountViewModel accountToUpdate, GenerateOneClickResponse response) {
        Profile currentProfile = getUserSession().getCurrentProfile();
        if (currentProfile != null) {
            if (response.getResponse() != null) {
                // The cached balance belonged to the previous favorite account and token, so it is
                // dropped before the profile switches to the new ones.
                cachesProvider.getOneClickBalanceCache().removeOneClickBalance(currentProfile);
                currentProfile.setOneClickToken(response.getResponse().getAccessToken());
                currentProfile.setOneClickValidateUrlWs(response.getResponse().getUrl());
                currentProfile.saveFavoriteAccount(accountToUpdate.getAccount(), accountToUpdate.getAgency(), accountToUpdate.getKeyLetter());
                // Persisting comes after all three setters, so the token, the URL and the favorite
                // account are written in one save.
                getUserSession().saveProfiles();
                // The widget is refreshed after the save so that it reads the updated profile.
                WidgetProvider.updateAppWidget(context);
            }
        }

        return Completable.complete();
    }

    public final Single<List<LightAccountViewModel>> getAccountsSingle() {
        // The contract number of the current profile keys both synthesis requests below.
        String contractNumber = ProfileUtils.getContractNumber(getUserSession().getCurrentProfile());
        // zip waits for both requests to succeed before building the list. If either one fails,
        // the whole Single fails and loadAccounts shows the load error. The merged list is built
        // from the regular account groupings and the savings groupings, an empty list for the
        // fourth source, and the aggregation data from the CMS cache.
        return Single.zip(
                aggregationRequest.getSynthesisAccounts(contractNumber, true, AggregWSHelper.ACCOUNTS_GROUPINGS),
                aggregationRequest.getSynthesisAccounts(contractNumber, true, AggregWSHelper.SAVINGS_GROUPINGS),
                (lclAccountData, savingsAccountData) -> SettingBankAccountListViewModel.buildBankAccounts(
                        getContext(),
                        BankViewModel.buildLcl(getContext()),
                        lclAccountData,
                        savingsAccountData,
                        new ArrayList<>(),
                        getCachesProvider().getCMSCache().getAgregation()
                )
        );
    }

}

/*
 * Loads and deletes the aggregated bank connections shown on a settings screen.
 * getLoadConnectionsSingle chains an enrolment-status query into a connections query and maps the
 * result into a SettingBankListViewModel. onLoadBanksSuccess stores that model in
 * mSettingBankListViewModel and hands it to the view. deleteBanks removes the connections, sets
 * the enrolment status to false, clears three session caches and then shows a list built without
 * connection data through the same success path. navigateToLclBank reads the stored list, so it
 * relies on a load or delete having succeeded first.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings.aggregation;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation.SettingsBanksContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.settings.SettingBankListViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;

public class SettingsBanksPresenter extends BasePresenter<SettingsBanksContract.View> implements SettingsBanksContract.Presenter {

    /**
     * Set only through setBankListViewModel on load or delete success; it stays null until then,
     * and a failed load leaves it unchanged.
     */
    public SettingBankListViewModel mSettingBankListViewModel;

    public AggregRequest mAggregationRequest;
    public AggregationRequest mAggregationRequestApollo;

    public SettingsBanksPresenter() {
        // Both request objects are read once here and kept for all later calls:
        // mAggregationRequest serves the deletion, and mAggregationRequestApollo serves the
        // enrolment and connection queries.
        mAggregationRequest = getWsRequestManager().getAggregationRequest();
        mAggregationRequestApollo = getWsRequestManager().getAggregationRequestApollo();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadBanks(Runnable callback) {
        // On error the view still gets a list, built without connection data, but the callback is
        // not run and the stored list is not replaced.
        start("loadBanksTask", getLoadConnectionsSingle(),
                (view, settingBankListViewModel) -> onLoadBanksSuccess(view, settingBankListViewModel, callback),
                (view, throwable) -> onLoadBanksError(view)
        );
    }

    @Override
    public void navigateToLclBank() {
        startOnViewAttached("navigateToLclAccountsTask", view -> {
            BankViewModel lclBankViewModel = null;

            boolean foundLclBank = false;

            // Stops at the first bank whose isLclBank() is true, so later matches are ignored; if
            // none matches, the view receives null.
            for (Iterator<BankViewModel> bankViewModelIterator = mSettingBankListViewModel.getBankViewModels().iterator(); bankViewModelIterator.hasNext() && !foundLclBank; ) {
                BankViewModel bankViewModel = bankViewModelIterator.next();

                if (bankViewModel.isLclBank()) {
                    lclBankViewModel = bankViewModel;
                    foundLclBank = true;
                }
            }

            view.displayLclBankAccounts(lclBankViewModel);
        });
    }

    @Override
    public void deleteBanks() {

        // For this Completable the error handler comes before the completion action, the reverse
        // of the order used in loadBanks.
        start("deleteBanksTask", getDeleteConnectionsCompletable(),
                this::onDeleteBanksError, view -> {
                    // No reload happens after deletion: a list built without connection data
                    // replaces the stored one through onLoadBanksSuccess, whose callback shows the
                    // delete confirmation.
                    SettingBankListViewModel settingBankListViewModel = SettingBankListViewModel.build(this.getContext(),this.getAccessRightManager());
                    onLoadBanksSuccess(view, settingBankListViewModel, view::displayDeleteBanksSuccess);
                });

    }

    public void onLoadBanksSuccess(SettingsBanksContract.View view, SettingBankListViewModel settingBankListViewModel,
                                      Runnable callback) {
        setBankListViewModel(settingBankListViewModel);
        view.hideProgressDialog();
        view.displayBanks(settingBankListViewModel);

        if (callback != null) {
            callback.run();
        }
    }

    public void onLoadBanksError(SettingsBanksContract.View view) {
        view.hideProgressDialog();
        view.displayBanks(SettingBankListViewModel.build(this.getContext(),this.getAccessRightManager()));
    }

    public void onDeleteBanksError(SettingsBanksContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    public Single<SettingBankListViewModel> getLoadConnectionsSingle() {
        String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
        // If the enrolment query fails, a fixed default status is substituted, so the chain still
        // reaches the connections step instead of erroring.
        return getEnrolmentStatusSingle(contractNumber).flatMap( data ->
                getConnectionsSingle(contractNumber, getAccessRightManager().checkGlobalAccessRight(AccessRight.AGGREGATION).hasAccess() && isEnrolled(data.getGetAccountEnrollmentStatus()))
                        .map(connections -> SettingBankListViewModel.build(getContext(),
                                accessRightManager,
                                connections.getGetConnections(),
                                getCachesProvider().getCMSCache().getAgregation())));
    }

    public final Boolean isEnrolled(AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus status) {
        // A null status counts as not enrolled, so the result is never null despite the boxed
        // type.
        return status != null && status.isEnrolled();
    }

    public final Single<AccountEnrollmentStatusQuery.Data> getEnrolmentStatusSingle(@NonNull String contractNumber) {
        // Errors never reach the caller here: a failed query is replaced by a fixed default
        // status, so loading goes on to the connections step.
        return mAggregationRequestApollo.getAccountEnrollmentStatus(contractNumber).onErrorReturnItem( new AccountEnrollmentStatusQuery.Data( new AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus("", true)));
    }

    public final Single<ClientConnectionsQuery.Data> getConnectionsSingle(@NonNull String contractNumber, boolean checkAvailability ) {
        // When checkAvailability is false no request is made, and a failed request also yields an
        // empty list. Example: with the AGGREGATION right granted and the user enrolled, a request
        // is sent; if either is false, the empty list is returned straight away.
        return checkAvailability? mAggregationRequestApollo.getConnections(contractNumber)
                .onErrorReturnItem( new ClientConnectionsQuery.Data(new ArrayList<>()))
                : Single.just( new ClientConnectionsQuery.Data(new ArrayList<>()));

    }

    public Completable getDeleteConnectionsCompletable() {
        String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
        // andThen subscribes to the deactivation only after deleteConnections completes, so a
        // failed delete leaves the enrolment status untouched and reaches onDeleteBanksError.
        return mAggregationRequest.deleteConnections().andThen(getDeactivateEnrolmentCompletable(contractNumber));
    }

    public Completable getDeactivateEnrolmentCompletable(@NonNull String contractNumber) {
      return   mAggregationRequestApollo.setAccountEnrollmentStatus(contractNumber, false)
                .doOnComplete(()-> {
                    cachesProvider.getSessionCache().getAggregationCache().clearAccountEnrollmentStatus();
                    cachesProvider.getSessionCache().getAggregationCache().clearSynthesisCache();
                    cachesProvider.getSessionCache().getCardsSynthesisCache().clearCache();
                });
    }

    public SettingBankListViewModel getBankListViewModel() {
        return mSettingBankListViewModel;
    }

    public final void setBankListViewModel(SettingBankListViewModel settingBankListViewModel) {
        mSettingBankListViewModel = settingBankListViewModel;
    }
}

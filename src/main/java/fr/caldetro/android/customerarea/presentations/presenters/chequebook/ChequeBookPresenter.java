/*
 * Drives a cheque book order screen: it loads the orderable accounts, submits the chosen account
 * to get its delivery options, and records the choices of account, quantity, type, bill and
 * destination in one shared ChequeBookOrder. Each network or build step runs as a named task
 * through start, and its success and error callbacks update the view. The call order matters. The
 * account list fetch stores the token and fills mAccountViewModels, and the account submit needs
 * both for its request. The submit response then feeds every later rebuild of the destination
 * list.
 */
package fr.caldetro.android.customerarea.presentations.presenters.chequebook;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookDestination;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccount;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccountSubmit;
import fr.caldetro.android.customerarea.core.network.requests.chequebook.ChequeBookRequest;
import fr.caldetro.android.customerarea.models.chequebook.ChequeBookOrder;
import fr.caldetro.android.customerarea.presentations.contracts.chequebook.ChequeBookContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.chequebook.ChequeBookDestinationViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class ChequeBookPresenter extends BasePresenter<ChequeBookContract.View> implements ChequeBookContract.Presenter {

    /**
     * Response from the last account submit, null until getAccountSubmitSingle succeeds; read each
     * time the destination list is rebuilt.
     */
    public ChequeBookAccountSubmit mChequeBookAccountSubmit;
    public ChequeBookRequest mChequeBookRequest = getWsRequestManager().getChequeBookRequest();
    /**
     * Rebuilt in place by updateDestinationsViewModels and returned by reference from
     * getDestinationViewModels, so holders of this list see each rebuild.
     */
    public ArrayList<ChequeBookDestinationViewModel> mDestinationViewModels = new ArrayList<>();
    /**
     * Filled by getAccountsSingle; a position in this list is the index sent with the account
     * submit.
     */
    public ArrayList<LightAccountViewModel> mAccountViewModels = new ArrayList<>();
    /**
     * Holds the token from the account list response plus the account, quantity, type, bill and
     * destination chosen so far.
     */
    public ChequeBookOrder mChequeBookOrder = new ChequeBookOrder();

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadChequeBookOrderAccounts(@Nullable String accountNumber) {
        // The account number is captured in the success callback so the loaded list can preselect
        // that account.
        start("AccountsTask", getAccountsSingle(), (view, lightAccountViewModels) -> onLoadAccountsSuccess(view, lightAccountViewModels, accountNumber), this::onLoadAccountsError);
    }

    @Override
    public void selectChequeBookAccount(LightAccountViewModel accountViewModel) {
        // The account is recorded before the submit request, so it stays selected even if that
        // request fails.
        mChequeBookOrder.setAccountViewModel(accountViewModel);
        start("SelectAccountTask", getAccountSubmitSingle(accountViewModel), (view, destinationViewModel) -> {
            view.hideProgressDialog();
            // The boolean is true when the rebuilt destination list holds more than one entry.
            view.displayChequeBookDestination(destinationViewModel, mDestinationViewModels.size() > 1);
        }, (view, e) -> {
            view.hideProgressDialog();
            view.showNetworkError(e);
        });
    }

    @Override
    public void selectChequeBookQuantity(int quantity) {
        mChequeBookOrder.setQuantity(quantity);
    }

    @Override
    public void selectChequeBookDestination(ChequeBookDestinationViewModel destinationViewModel) {
        // Bill and destination are copied from the chosen view model; no request is made here.
        mChequeBookOrder.setBill(destinationViewModel.getDeliveryBill());
        mChequeBookOrder.setDestination(destinationViewModel.getChequeBookDestination());
    }

    @Override
    public void selectChequeBookType(ChequeBookType chequeBookType) {
        mChequeBookOrder.setChequeBookType(chequeBookType);
        // Rebuilds destinations for the new type from the stored account submit, without a network
        // call, and displays a view model built for the order's current destination.
        start("SelectTypeTask", getSelectChequeTypeSingle(), (view, destinationViewModel) -> view.displayChequeBookDestination(destinationViewModel, mDestinationViewModels.size() > 1), (view, e) -> {
        });
    }

    public void onLoadAccountsError(@NonNull ChequeBookContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.displayPlaceholderWSError(throwable);
    }

    /**
     * Falls back to the first account when the number is null, empty or not found. getAccountIndex
     * searches mAccountViewModels, the same list this callback receives. Selecting the account
     * then chains straight into the account submit.
     */
    public void onLoadAccountsSuccess(@NonNull ChequeBookContract.View view, List<LightAccountViewModel> accountViewModelsList, String accountNumber) {
        final int accountIndex = getAccountIndex(accountNumber);
        // Example: accounts A, B, C with number "B" give index 1 and select B; an unknown number
        // gives -1 and selects A.
        final LightAccountViewModel selectedAccountViewModel = accountViewModelsList.get(accountIndex < 0 ? 0 : accountIndex);
        view.displayChequeBookOrderAccounts(selectedAccountViewModel, accountViewModelsList.size() > 1);
        view.displayChequeBookOrder();
        selectChequeBookAccount(selectedAccountViewModel);
    }

    /**
     * An empty or missing account list fails the Single with a WSException built from code 9105,
     * so onLoadAccountsError shows the placeholder error rather than an empty screen.
     */
    public Single<List<LightAccountViewModel>> getAccountsSingle() {
        return mChequeBookRequest.getAccountList().map(ChequeBookAccountsResponse -> {
            final List<ChequeBookAccount> chequeBookAccountsList = ChequeBookAccountsResponse.getChequeBookAccountList();
            if (chequeBookAccountsList == null || chequeBookAccountsList.isEmpty()) {
                throw WSException.build("9105");
            }
            // Stored before the list is built because the account submit sends this token with its
            // request.
            mChequeBookOrder.setToken(ChequeBookAccountsResponse.getCsrfToken());
            // Cleared first so that a reload replaces the accounts instead of appending
            // duplicates.
            mAccountViewModels.clear();
            for (ChequeBookAccount chequeBookAccount : chequeBookAccountsList) {
                mAccountViewModels.add(LightAccountViewModel.build(chequeBookAccount));
            }
            return mAccountViewModels;
        });
    }

    /**
     * Runs when subscribed, refreshing mDestinationViewModels for the current type before building
     * the displayed destination.
     */
    public final Single<ChequeBookDestinationViewModel> getSelectChequeTypeSingle() {
        return Single.fromCallable(() -> {
            updateDestinationsViewModels();
            return ChequeBookDestinationViewModel.build(
                    getContext(),
                    mChequeBookOrder.getDestination(),
                    mChequeBookOrder.getChequeBookType(),
                    mChequeBookAccountSubmit,
                    getCachesProvider().getCMSCache().getInfoGroup()
            );
        });
    }

    public Single<ChequeBookDestinationViewModel> getAccountSubmitSingle(LightAccountViewModel accountViewModel) {
        // The index is the account's position in mAccountViewModels, so the account list must
        // already be loaded.
        return mChequeBookRequest.getSubmitAccountChoice(getAccountIndex(accountViewModel.getAccountNumber()), mChequeBookOrder.getToken()).map(ChequeBookAccountChooseSubmitResponse -> {
            mChequeBookAccountSubmit = ChequeBookAccountChooseSubmitResponse.getChequeBookChooseSubmit();
            // The submit response must be stored first, because updateDestinationsViewModels reads
            // it.
            updateDestinationsViewModels();
            // The first destination becomes the default and overwrites any earlier bill and
            // destination in the order.
            final ChequeBookDestinationViewModel firstDestination = mDestinationViewModels.get(0);
            mChequeBookOrder.setBill(firstDestination.getDeliveryBill());
            mChequeBookOrder.setDestination(firstDestination.getChequeBookDestination());
            return firstDestination;
        });
    }

    public ArrayList<ChequeBookDestinationViewModel> getDestinationViewModels() {
        return mDestinationViewModels;
    }

    public ArrayList<LightAccountViewModel> getAccountViewModels() {
        return mAccountViewModels;
    }

    public LightAccountViewModel getSelectedAccountViewModel() {
        return mChequeBookOrder.getAccountViewModel();
    }

    public ChequeBookDestination getSelectedDestination() {
        return mChequeBookOrder.getDestination();
    }

    /**
     * Linear search by account number. Returns the zero-based position, or -1 when the number is
     * null, empty or not in the list.
     */
    public final int getAccountIndex(@Nullable String accountNumber) {
        int result = 0;
        if (mAccountViewModels != null && !TextUtils.isEmpty(accountNumber)) {
            for (LightAccountViewModel viewModel : mAccountViewModels) {
                if (accountNumber.equals(viewModel.getAccountNumber())) {
                    return result;
                }
                result++;
            }
        }
        return -1;
    }

    public ChequeBookOrder getChequeBookOrder() {
        return mChequeBookOrder;
    }

    /**
     * Replaces the list's contents rather than the list object, so references handed out earlier
     * stay current. The result depends on the order's current type and the last account submit.
     */
    public final void updateDestinationsViewModels() {
        mDestinationViewModels.clear();
        mDestinationViewModels.addAll(ChequeBookDestinationViewModel.build(
                getContext(),
                mChequeBookOrder.getChequeBookType(),
                mChequeBookAccountSubmit,
                getCachesProvider().getCMSCache().getInfoGroup()
        ));
    }
}

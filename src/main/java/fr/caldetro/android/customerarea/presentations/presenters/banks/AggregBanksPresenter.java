/*
 * Loads the aggregation bank list once, keeps it in mBanks, and derives from it the full, popular,
 * group and search lists that the view displays. Each load method wraps a Single in loadBanks,
 * which runs it through start and reports to the view with a list type: 0 for all banks, 1
 * popular, 2 group, 3 search. Search text goes through a PublishSubject pipeline that debounces
 * typing and switches to the newest query. Selecting a bank routes to the mode choice, credential
 * or redirect view. getInfosForRedirectActivity stores the chosen bank in bankVMSelected, which
 * prepareDataForPolling later needs, so it must run first.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks;

import android.text.TextUtils;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.exceptions.NetworkException;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregBank;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationBanksContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AggregBanksPresenter extends BasePresenter<AggregationBanksContract.View> implements AggregationBanksContract.Presenter {

    public AggregRequest mAggregationRequest;
    /**
     * Sorted cache of displayable banks filled by getLoadBanksSingle; while it is empty, every
     * list request fetches the bank list again.
     */
    public List<BankViewModel> mBanks;
    /**
     * Null until the first search and again after a search error; loadSearchBanks rebuilds the
     * pipeline whenever it is null.
     */
    public PublishSubject<String> mSearchPublishSubject;

    /**
     * Bank chosen for a redirect connection, set by getInfosForRedirectActivity and read by
     * prepareDataForPolling; null until then.
     */
    public BankViewModel bankVMSelected;

    public AggregBanksPresenter() {
        mBanks = new ArrayList<>();
        mAggregationRequest = getWsRequestManager().getAggregationRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadPopularBanks() {
        loadBanks(getPopularBankSingle(), 1);
    }

    @Override
    public void loadAllBanks() {
        loadBanks(getAllBanksSingle(), 0);
    }

    @Override
    public void loadGroupBanks(String shortLabel) {
        loadBanks(getGroupBanksSingle(shortLabel), 2);
    }

    // The type is forwarded to the view to tell which kind of list is displayed
    public final void loadBanks(Single<List<BankViewModel>> observable, int type) {
        // Both handlers carry the same list type, so a failure shows either the web service
        // placeholder or an empty list of that type.
        start("loadBanks", observable, (view, listBank) -> onLoadBanksSuccess(view, listBank, type), (view, throwable) -> onLoadBanksError(view, throwable, type));
    }

    public void onLoadBanksSuccess(AggregationBanksContract.View view, List<BankViewModel> listBank, int bankType) {
        view.hideProgressDialog();
        view.displayBanks(listBank, bankType);
    }

    public void onLoadBanksError(AggregationBanksContract.View view, Throwable throwable, int bankType) {
        view.hideProgressDialog();
        // A NetworkException shows the web service error placeholder; any other failure is shown
        // as an empty list of the requested type, so the screen still renders a list.
        if (throwable instanceof NetworkException) {
            view.displayPlaceholderWSError(throwable);
        } else {
            view.displayBanks(new ArrayList<>(), bankType);
        }
    }

    @Override
    public void selectAccountProduct(AggregationBanksContract.View view, BankViewModel bankViewModel) {

        // A null mode list leaves the view unchanged. With two or more modes the bank gets both
        // its embedded and redirect modes set so the choice screen can offer each; with one mode,
        // its type alone decides between the credential form and the redirect view.
        List<AggregModeAuthentification> listAuthMode = bankViewModel.getAuthenticationModes();

        if (listAuthMode != null) {
            if (listAuthMode.size() > 1) {
                // Add in VM the way of authentification
                bankViewModel.setEmbeddedAuthenticationMode(BankViewModel.getEmbeddedAuthenticationMode(bankViewModel));
                bankViewModel.setRedirectAuthenticationMode(BankViewModel.getRedirectAuthenticationMode(bankViewModel));
                view.displaySelectAccountProductView(bankViewModel);
            } else {
                // If the bank is not a REDIRECT_AUTHENTICATION_TYPE then send the credential to view
                if (AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE.getType().equals(listAuthMode.get(0).getType())) {
                    view.displayCredentialView(bankViewModel);
                } else {
                    view.displayRedirectView(bankViewModel);
                }
            }
        }
    }

    @Override
    public void loadSearchBanks(String search) {
        // The subject and its pipeline are created on the first search, and again after an error
        // ended them. Later calls only push the new text into it.
        if (mSearchPublishSubject == null) {
            mSearchPublishSubject = PublishSubject.create();

            // Work runs on the io scheduler and results come back on the main thread; getView is
            // null-checked because a result can arrive while no view is attached.
            getSearchPublishSubjectObservable(mSearchPublishSubject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listBank -> {
                        if (getView() != null) {
                            onLoadBanksSuccess(getView(), listBank, 3);
                        }
                    }, throwable -> {
                        // The pipeline ends on error; the next search builds a new one.
                        mSearchPublishSubject = null;
                        if (getView() != null) {
                            onLoadBanksError(getView(), throwable, 3);
                        }
                    });
        }

        mSearchPublishSubject.onNext(search);
    }

    public Single<List<BankViewModel>> getLoadBanksSingle() {

        // Fetches only while the cache is empty; a fetch that keeps no bank leaves it empty, so
        // the next request fetches again.
        if (mBanks.isEmpty()) {
            return mAggregationRequest.getBankList().map(banks -> {
                Map<String, CMSBank> popularBanks = getCachesProvider().getCMSCache().getAgregation().getBanksAsMap();
                // mBanks is replaced by a new list filled here and returned, so the Single's
                // result and the cache are the same list.
                mBanks = new ArrayList<>();

                for (AggregBank bank : banks) {
                    // A bank is kept only if it has credentials and its id is a key of the CMS
                    // aggregation map; that CMS entry is merged into the view model by
                    // BankViewModel.build.
                    CMSBank popularBank = popularBanks.get(bank.getId());

                    // Check if bank has credentials
                    if (bank.hasCredentials() && popularBank != null) {
                        mBanks.add(BankViewModel.build(bank, popularBank));
                    }
                }

                // Sorting by full label, ignoring case, gives every derived list alphabetical
                // order; for example "banque B" sorts before "Banque C".
                Collections.sort(mBanks, (o1, o2) -> o1.getFullLabel().compareToIgnoreCase(o2.getFullLabel()));

                return mBanks;
            });
        } else {
            return Single.just(mBanks);
        }

    }

    public final Observable<List<BankViewModel>> getSearchPublishSubjectObservable(PublishSubject<String> searchSubject) {
        // debounce waits until 300 ms pass with no new text, so typing "abc" quickly yields one
        // query for "abc"; distinctUntilChanged then drops a settled text equal to the previous
        // one.
        return searchSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .filter(text -> {
                    // Empty text is never searched: it reloads the popular list as a side effect
                    // and is filtered out.
                    if (TextUtils.isEmpty(text)) {
                        loadPopularBanks();
                        return false;
                    } else {
                        return true;
                    }
                })
                .switchMapSingle(this::getSearchBanksSingle);
    }

    public Single<List<BankViewModel>> getAllBanksSingle() {
        // Keeps the first bank for each label; since the cache is sorted by full label, that is
        // the one whose full label sorts first.
        return getLoadBanksSingle()
                .flatMap(listBank -> Observable.fromIterable(listBank)
                        .distinct(BankViewModel::getLabel)
                        .toList()
                );
    }

    public Single<List<BankViewModel>> getPopularBankSingle() {
        // Same as the full list, but restricted to top banks before de-duplicating by label.
        return getLoadBanksSingle()
                .flatMap(listBank -> Observable.fromIterable(listBank)
                        .filter(BankViewModel::isTopBank)
                        .distinct(BankViewModel::getLabel)
                        .toList()
                );
    }

    public Single<List<BankViewModel>> getSearchBanksSingle(String search) {
        return getLoadBanksSingle()
                .flatMap(listBank -> Observable.fromIterable(listBank)
                        .filter(bank -> StringUtils.stripAccents(bank.getFullLabel().toLowerCase(Locale.getDefault())).contains(StringUtils.stripAccents(search.toLowerCase(Locale.getDefault()))))
                        .toList()
                );
    }

    public Single<List<BankViewModel>> getGroupBanksSingle(String search) {
        return getLoadBanksSingle()
                .flatMap(listBank -> Observable.fromIterable(listBank)
                        .filter(bank -> search.equalsIgnoreCase(bank.getShortLabel()))
                        .toList()
                );
    }

    @Override
    public void getInfosForRedirectActivity(BankViewModel bankViewModel) {
        // Deferred through startOnViewAttached under its own key, then handled by the overload
        // below with the attached view.
        startOnViewAttached("SHOW_REDIRECT_CREDENTIAL", view -> getInfosForRedirectActivity(view, bankViewModel));
    }

    public final void getInfosForRedirectActivity(AggregationBanksContract.View view, BankViewModel bankViewModel) {
        bankVMSelected = bankViewModel;
        // Bank id, label and redirect channel name are each replaced by an empty string when
        // missing.
        view.displayRedirectView(getBankId(bankViewModel), getBankName(bankViewModel), getChannelDefinitionId(bankViewModel));
    }

    @Override
    public void prepareDataForPolling(String titleFromURL, String displayResultFromURL) {
        startOnViewAttached("SHOW_POLLING", view -> prepareDataForPolling(view, titleFromURL, displayResultFromURL));
    }

    public final void prepareDataForPolling(AggregationBanksContract.View view, String titleFromURL, String displayResultFromURL) {
        // Polling needs the bank stored by getInfosForRedirectActivity; without it the view shows
        // a bank error instead.
        if (bankVMSelected != null) {
            view.displayPolling(bankVMSelected, titleFromURL, displayResultFromURL);
        } else {
            view.showBankViewModelError();
        }
    }

    public final String getBankId(BankViewModel bank) {
        // Null and empty ids both become an empty string.
        return !TextUtils.isEmpty(bank.getBankId()) ? bank.getBankId() : "";
    }

    public final String getBankName(BankViewModel bank) {
        return !TextUtils.isEmpty(bank.getLabel()) ? bank.getLabel() : "";
    }

    public final String getChannelDefinitionId(BankViewModel bank) {
        if (bank.getAuthenticationModes() != null) {
            // Returns the name of the first redirect mode in list order, or an empty string when
            // the list is null or holds none.
            for (AggregModeAuthentification mode : bank.getAuthenticationModes()) {
                if (AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE.getType().equals(mode.getType())) {
                    return mode.getNom();
                }
            }
        }
        return "";
    }
}

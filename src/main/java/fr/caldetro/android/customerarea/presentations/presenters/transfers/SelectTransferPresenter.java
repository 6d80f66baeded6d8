/*
 * Drives the first step of a transfer: loading issuer accounts, choosing an issuer, narrowing the
 * beneficiary list, deciding whether to offer a Paylib transfer to a phone number, and picking the
 * beneficiary. Data flows from TransferRequest into a SelectTransferViewModel and into a shared
 * TempTransferInfo draft that each selection step fills in, while the raw TransferAccountWS
 * objects are looked up by position in the session transfer cache. Selecting an issuer chains a
 * list-update request, then a Paylib ceiling request, then a Paylib eligibility request, each
 * success handler starting the next. A failed ceiling or eligibility call falls back to showing
 * the beneficiaries without the Paylib option. getAccounts must succeed before any selection,
 * since the selection methods read the view model and the draft built there.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountListWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountManagerWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateListAccountsResponse;
import fr.caldetro.android.customerarea.core.network.requests.account.AccountLclWsHelper;
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest;
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibCeilingQuery;
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibEligibleAccountQuery;
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibUserInformationQuery;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.models.paylib.PaylibTransferModel;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.SelectTransferContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.utils.PaylibErrors;
import fr.caldetro.android.customerarea.utils.PaylibUtils;
import fr.caldetro.android.customerarea.viewmodels.transfers.SelectTransferViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SelectTransferPresenter extends BasePresenter<SelectTransferContract.View> implements SelectTransferContract.Presenter {

    /**
     * Rebuilt from each accounts response in getAccountsIssuersSingle; the issuer lookups and
     * beneficiary lists of later selections read it, so it is null until getAccounts has
     * succeeded.
     */
    private SelectTransferViewModel mViewModel;

    /**
     * Beneficiaries of the selected issuer, without the issuer itself; filtered in place when the
     * list-update response arrives, then passed to every showTransfersBeneficiariesList call.
     */
    private List<TransferAccountViewModel> mBeneficiariesAccount;

    /**
     * True only when the list-update response sets both of its flags to "O"; forwarded to the view
     * together with the beneficiary list.
     */
    private boolean isBlockingSavingAccount = false;

    /**
     * Codes of the current beneficiaries that are sent with the list-update request; rebuilt in
     * handleShowBeneficiariesList.
     */
    private List<String> tabVirCptCrd = new ArrayList<>();

    /**
     * Returns the live list, so a later issuer selection changes what a caller already holds.
     */
    public List<String> getTabVirCptCrd() {
        return tabVirCptCrd;
    }

    /**
     * Collects the Paylib ceiling, the activation phone number and the chosen phone beneficiary
     * across the separate Paylib calls.
     */
    private PaylibTransferModel mPaylibTransferModel = new PaylibTransferModel();

    /**
     * Transfer draft filled in step by step: created from the first accounts response, then given
     * the issuer and the beneficiary or Paylib details. The selection methods read it directly, so
     * getAccounts or setTempTransferInfo must have set it first.
     */
    private TempTransferInfo mTempTransferInfo;

    /**
     * Set by both selectIssuer overloads; its IBAN is sent with the list-update request and is
     * checked for Paylib eligibility.
     */
    private TransferAccountViewModel mSelectedIssuerAccount;

    private TransferRequest mTransferRequest;

    public TransferAccountViewModel getSelectedIssuerAccount(){
        return mSelectedIssuerAccount;
    }

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    public SelectTransferPresenter() {
        super();
        // Taken once at construction and used to load the issuer accounts.
        mTransferRequest = getWsRequestManager().getTransferRequest();
    }

    // region transfers accounts
    @Override
    public void getAccounts() {
        start("getAccounts", getAccountsIssuersSingle(),
                (view, accounts) -> handleGetAccountsSuccessful(view, accounts),
                this::handleGetAccountsError);
    }

    Single<List<TransferAccountViewModel>> getAccountsIssuersSingle() {
        return mTransferRequest.getTransferAccounts()
                .map(ws -> {
                    // Only the first response creates the draft, so a reload keeps the choices
                    // already stored in it, while the view model below is rebuilt on every call.
                    if (mTempTransferInfo == null) {
                        mTempTransferInfo = TempTransferInfo.build(ws);
                    }

                    mViewModel = SelectTransferViewModel.build(getContext(), ws);
                    return mViewModel.getIssuerAccounts();
                });
    }

    private void handleGetAccountsSuccessful(SelectTransferContract.View view, @NonNull List<TransferAccountViewModel> beneficiaries) {
        view.showAccountSuccess(beneficiaries);
    }

    void handleGetAccountsError(@NonNull SelectTransferContract.View view,@NonNull  Throwable error) {
        if (error instanceof WSException
                && "UWVSA001".equals(((WSException) error).getErrorCode())) {
            // No accounts available: we just show an empty list
            handleGetAccountsSuccessful(view, new ArrayList<>());
        } else {
            view.showAccountsError(error);
        }
    }
    // endregion

    // region select account(s)
    @Override
    public void selectIssuer(@NonNull String accountCode) {
        // This overload resolves the issuer from an account code; a code matching no issuer fails
        // with "ErrorIssuerNotExist", which handlePreSelectedIssuerError turns into showing the
        // issuer list so the user can pick one.
        start("IssuerSelectTask", getAccountsBeneficiariesSingle(accountCode),
                (view, trf) -> handleShowBeneficiariesList(trf),
                (view, error) -> handlePreSelectedIssuerError(view, error));
    }

    @Override
    public void selectOther() {
        // Acts only while a view is attached, and passes the draft as it stands at that moment.
        if (getView() != null)
            getView().displayAccessOtpWithPhoneNumber(mTempTransferInfo);
    }

    /**
     * After the issuer is resolved, it is dropped from the beneficiary choices by IBAN, so the
     * same account is not offered as both issuer and beneficiary.
     */
    private Single<List<TransferAccountViewModel>> getAccountsBeneficiariesSingle(@NonNull String accountCode) {
        return Single.fromCallable(() -> {
            // An empty code and a code that matches no issuer both fall through to the same error
            // below.
            if(!TextUtils.isEmpty(accountCode)) {
                final TransferAccountViewModel selectedAccountViewModel = fetchTransferAccountViewModel(accountCode);
                if (selectedAccountViewModel != null) {
                    mSelectedIssuerAccount = selectedAccountViewModel;
                    TransferAccountWS issuer = getTransferAccountByIndex(selectedAccountViewModel);
                    // The draft receives the cached WS issuer found by the view model's index, not
                    // the view-model object itself.
                    mTempTransferInfo.setIssuerAccount(issuer);
                    return selectedAccountViewModel;
                }
            }
            // Thrown inside fromCallable, so the Single fails with this error and the error
            // handler receives it.
            throw WSException.build("ErrorIssuerNotExist");
        })
        .map(selectedAccountViewModel -> deleteIssuerFromBeneficiariesList(mViewModel.getBeneficiaryAccounts(), selectedAccountViewModel.getIban()));
    }

    private TransferAccountViewModel fetchTransferAccountViewModel(@NonNull String accountCode) {
        // Rebuilds each issuer's account code from agency, account and key letter with
        // AccountLclWsHelper and compares it to the given code; the first match wins, and null
        // means no match.
        for (TransferAccountViewModel transferAccountViewModel : mViewModel.getIssuerAccounts()) {
            if (accountCode.equals(
                    AccountLclWsHelper.getAccountCode(transferAccountViewModel.getAgency(), transferAccountViewModel.getAccount(), transferAccountViewModel.getKeyLetter()))) {
                return transferAccountViewModel;
            }
        }
        return null;
    }

    @Override
    public void selectIssuer(@NonNull TransferAccountViewModel selectedIssuerAccount) {
        // Stored before the lookup runs, so it stays set even when the cache lookup later fails.
        mSelectedIssuerAccount = selectedIssuerAccount;
        start("IssuerSelectTask", getAccountsBeneficiariesSingle(selectedIssuerAccount),
                (view, trf) -> handleShowBeneficiariesList(trf),
                (view, error) -> handleSelectIssuerError(view, error));
    }

    private Single<List<TransferAccountViewModel>> getAccountsBeneficiariesSingle(@NonNull TransferAccountViewModel selectedAccountViewModel) {
        // getTransferAccountByIndex may throw GeneralErrorException, which fails the Single and
        // reaches handleSelectIssuerError; in that case no issuer is written to the draft.
        return Single.fromCallable(() -> getTransferAccountByIndex(selectedAccountViewModel))
                .doOnSuccess(issuer -> mTempTransferInfo.setIssuerAccount(issuer))
                .map(issuer -> deleteIssuerFromBeneficiariesList(mViewModel.getBeneficiaryAccounts(), selectedAccountViewModel.getIban()));
    }

    @Override
    public void selectPaylibBeneficiary(String phone, String beneficiary) {
        mPaylibTransferModel.setName(beneficiary);
        mPaylibTransferModel.setPhoneNumber(phone);
        mTempTransferInfo.beneficiaryArea = TempTransferInfo.BeneficiaryArea.PAYLIB;
        mTempTransferInfo.beneficiaryName = beneficiary;
        mTempTransferInfo.setBeneficiaryName(beneficiary);
        // The phone number is stored in the IBAN field in E.164 form, read as a French number.
        // formatNumberToE164 returns null when it cannot parse the number.
        mTempTransferInfo.beneficiaryIban = PhoneNumberUtils.formatNumberToE164(phone, Locale.FRANCE.getCountry());
        mTempTransferInfo.setFrequency(null);

        // The issuer limit is the smaller of the RIB transfer ceiling and the Paylib ceiling, e.g.
        // 1500 and 500 give 500; the Paylib ceiling is the value that handleGetPayCeilingOnNext
        // stores, the only place in this class that sets it.
        double paylibMaxAmount = getCachesProvider().getSessionCache().getTransferCache().getTransferAccountListWS().getAccountManager().getAuthorizedCeilingForRibTransfer();
        mTempTransferInfo.setIssuerMaxAmount(Math.min(paylibMaxAmount, mPaylibTransferModel.getCeilingValue().doubleValue()));
    }

    @Override
    public void loadGetPaylibCeiling() {
        start("TASK_PAYLIB_GET_CEILING", getPaylibCielingSingle(),
                (v, data) -> handleGetPayCeilingOnNext(v, data),
                (v, error) -> handleCommonError(v));
    }

    private Single<GetPaylibCeilingQuery.Data> getPaylibCielingSingle() {
        return wsRequestManager.getPaylibRequest().getPaylibCeiling();
    }

    private void handleGetPayCeilingOnNext(SelectTransferContract.View view, @NonNull GetPaylibCeilingQuery.Data data) {
        view.hideProgressDialog();
        // There are two fallbacks: no ceiling block, or a ceiling without a value, both show the
        // beneficiaries with the Paylib option hidden. Only a real ceiling value moves on to the
        // eligibility check, and the progress dialog is hidden before either path.
        GetPaylibCeilingQuery.GetPaylibCeiling paylibCeiling = data.getGetPaylibCeiling();
        if (paylibCeiling == null) {
            view.showTransfersBeneficiariesList(mBeneficiariesAccount, false, isBlockingSavingAccount);
        } else {
            if (paylibCeiling.getCeiling() != null) {
                mPaylibTransferModel.setCeilingValue(paylibCeiling.getCeiling().getValue());
            } else {
                view.showTransfersBeneficiariesList(mBeneficiariesAccount, false, isBlockingSavingAccount);
                return;
            }
            // Next link in the chain; its handlers are the ones that finally show the beneficiary
            // list.
            loadGetPaylibEligibleAccount();
        }
    }

    /**
     * Shared by failed ceiling and eligibility calls: the error itself is dropped and the list is
     * shown without the Paylib option, so the normal transfer flow continues.
     */
    private void handleCommonError(SelectTransferContract.View view) {
        view.hideProgressDialog();
        view.showTransfersBeneficiariesList(mBeneficiariesAccount, false, isBlockingSavingAccount);
    }

    @Override
    public void loadGetPaylibUserInformation() {
        start("TASK_PAYLIB_USER_INFORMATION", getPaylibUserInformationSingle(),
                (v, data) -> handleGetPaylibUserInformationOnNext(v, data),
                (v, error) -> handleGetPaylibUserInformationError(v, error));
    }

    private Single<GetPaylibUserInformationQuery.Data> getPaylibUserInformationSingle() {
        // The cache is cleared when the Single is built, that is when start is called, not when
        // the request is subscribed.
        getCachesProvider().getSessionCache().getPaylibCache().clearUserInformation();
        return wsRequestManager.getPaylibRequest().getPaylibUserInformation();
    }

    private void handleGetPaylibUserInformationOnNext(SelectTransferContract.View view, GetPaylibUserInformationQuery.Data data) {
        view.hideProgressDialog();
        if (PaylibUtils.isEnrolled(data)) {
            view.startAddPaylibBeneficiaryActivity();
        } else {
            // isFavorite is false only when PaylibUtils reports an enrolment without a favorite.
            // Enrolment uses the issuer's IBAN code and the activation phone stored by the
            // eligibility step.
            boolean isFavorite = !PaylibUtils.isEnrolledWithoutFavorite(data);
            view.startPaylibEnrollement(mTempTransferInfo.getIssuer().getIbanCode(), mPaylibTransferModel.getActivationPhoneNumber(), isFavorite);
        }
    }

    private void handleGetPaylibUserInformationError(SelectTransferContract.View view, @NonNull Throwable error) {
        view.hideProgressDialog();
        // A not-enrolled error leads to enrolment with the favorite flag set, as for a new user;
        // every other error is shown as a network error.
        if (PaylibErrors.USER_NOT_ENROLLED == PaylibUtils.errorCode(error)) {
            view.startPaylibEnrollement(mTempTransferInfo.getIssuer().getIbanCode(), mPaylibTransferModel.getActivationPhoneNumber(), true);
        } else {
            view.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT);
        }
    }

    @Override
    public void loadGetPaylibEligibleAccount() {
        start("TASK_PAYLIB_ELIGIBLE_ACCOUNT", getPaylibEligibleAccountSingle(),
                (v, data) -> handleGetPaylibEligibleAccountonNext(v, data),
                (v, error) -> handleCommonError(v));
    }

    private Single<GetPaylibEligibleAccountQuery.Data> getPaylibEligibleAccountSingle() {
        // As with user information, the cached eligible account is cleared at build time, before
        // the request runs.
        getCachesProvider().getSessionCache().getPaylibCache().clearEliglibleAccount();
        return wsRequestManager.getPaylibRequest().getPaylibEligibleAccount();
    }

    private void handleGetPaylibEligibleAccountonNext(SelectTransferContract.View view, GetPaylibEligibleAccountQuery.Data data) {
        TransferAccountListWS transferAccountListWS = getCachesProvider().getSessionCache().getTransferCache().getTransferAccountListWS();
        // Stays null when no account list is cached, which then hides the Paylib option.
        Double paylibMaxAmount = null;
        if (transferAccountListWS != null) {
            paylibMaxAmount = transferAccountListWS.getAccountManager().getAuthorizedCeilingForRibTransfer();
        }
        // All four conditions are needed: the PAYLIB access right, the selected issuer eligible
        // according to PaylibUtils, and a known nonzero RIB ceiling; e.g. a ceiling of 0.0 hides
        // the option even with access and eligibility.
        boolean showPayLibCTA =
                accessRightManager.checkGlobalAccessRight(AccessRight.PAYLIB).hasAccess()
                        && isElligiblePaylib(data)
                        && paylibMaxAmount != null
                        && paylibMaxAmount != 0;
        if (showPayLibCTA) {
            // The first phone number of the eligible account becomes the activation number that is
            // later passed to enrolment.
            mPaylibTransferModel.setActivationPhoneNumber(data.getGetPaylibEligibleAccount().getPhoneNumbers().get(0).getValue());
        }
        view.showTransfersBeneficiariesList(mBeneficiariesAccount, showPayLibCTA, isBlockingSavingAccount);
    }

    @Override
    public void loadPostUpdateListAccounts(String accountIssuer, List<String> tabVirCptCrd) {
        // The dialog opened here stays up across the update request and is hidden by the ceiling
        // handlers that follow a successful update.
        startOnViewAttached("TASK_SHOW_PROGRESS_DALOG", BaseContract.BaseView::showProgressDialog);
        start("TASK_UPDATE_LIST_ACCOUNTS", postUpdateListAccounts(accountIssuer, tabVirCptCrd)
                , (view, data) -> handlePostUpdateListAccountsNext(data)
                , (view, error) -> handlePostUpdateListAccountsError(view, error));
    }

    @VisibleForTesting
    void handlePostUpdateListAccountsNext(@NonNull TransferUpdateListAccountsResponse data) {
        // The order matters: the flag and the filtered list must be set before the Paylib chain
        // starts, because its handlers pass both to the view.
        setIsBlockingSavingAccount(data);
        createBlockingSavingAccountList(data);
        loadGetPaylibCeiling();
    }

    @VisibleForTesting
    void handlePostUpdateListAccountsError(@NonNull SelectTransferContract.View view, @NonNull Throwable error) {
        view.showBlockingSavingAccountError(error);
    }

    private void setIsBlockingSavingAccount(@NonNull TransferUpdateListAccountsResponse data) {
        // Both values must be exactly "O"; any other value, null included, gives false.
        isBlockingSavingAccount = "O".equals(data.getTopActivationFiltrage()) &&
                "O".equals(data.getTopCompteEmetteurEpargne());
    }

    /**
     * Keeps only beneficiaries whose code appears, after trimming, in the returned list: external
     * accounts match on getIbanCode and internal ones on getIban. A null or empty list leaves the
     * beneficiaries unchanged, and an account that matches two entries is added twice.
     */
    private void createBlockingSavingAccountList(@NonNull TransferUpdateListAccountsResponse data) {
        List<TransferAccountViewModel> accountsAllowedForBeneficiaries = new ArrayList<>();
        List<String> tabVirCptCrd = data.getTabVirCptCrd();
        if (tabVirCptCrd != null && !tabVirCptCrd.isEmpty()) {
            for (TransferAccountViewModel transferAccountViewModel : mBeneficiariesAccount) {
                for (String compte : tabVirCptCrd) {
                    if ((transferAccountViewModel.isExternalAccount() && compte.trim().equals(transferAccountViewModel.getIbanCode())) ||
                            (!transferAccountViewModel.isExternalAccount() && compte.trim().equals(transferAccountViewModel.getIban()))) {
                        accountsAllowedForBeneficiaries.add(transferAccountViewModel);
                    }
                }
            }
            // The list is the copy made in deleteIssuerFromBeneficiariesList, so clearing it
            // leaves the view model's beneficiary list untouched.
            mBeneficiariesAccount.clear();
            mBeneficiariesAccount.addAll(accountsAllowedForBeneficiaries);
        }
    }

    private Single<TransferUpdateListAccountsResponse> postUpdateListAccounts(String accountIssuer, List<String> tabVirCptCrd) {
        return wsRequestManager.getTransferRequest().postUpdateListAccounts(accountIssuer, tabVirCptCrd);
    }

    private boolean isElligiblePaylib(GetPaylibEligibleAccountQuery.Data data) {
        // With no selected issuer the result is not eligible, without calling PaylibUtils.
        return mSelectedIssuerAccount != null && PaylibUtils.isElligible(data, mSelectedIssuerAccount.getIban());
    }

    private TransferAccountWS getTransferAccountByIndex(@NonNull TransferAccountViewModel transferAccountViewModel) throws GeneralErrorException {
        TransferAccountManagerWS transferAccountManagerWS = getCachesProvider().getSessionCache().getTransferCache().getTransferAccountList();
        // The view model's index is used as a position in the insertion order of the cached issuer
        // map; e.g. with keys A, B, C and index 2, key C is picked. An index past the end, or no
        // cached issuers, raises GeneralErrorException.
        if (transferAccountManagerWS != null &&
                transferAccountManagerWS.getIssuers() != null &&
                transferAccountManagerWS.getIssuers().size() > transferAccountViewModel.getIndex()) {
            LinkedHashMap<String, TransferAccountWS> issuers = transferAccountManagerWS.getIssuers();
            String key = issuers.keySet().toArray(new String[0])[transferAccountViewModel.getIndex()];
            TransferAccountWS issuer = issuers.get(key);
            // The WS object held in the cache is changed in place: it gets its map key, its index
            // and the permanent and deferred flags from the view model.
            issuer.setKeyIndex(key);
            issuer.setIndex(transferAccountViewModel.getIndex());
            issuer.setAllowedForPermanent(transferAccountViewModel.isAllowedForPermanent());
            issuer.setAllowedForDefer(transferAccountViewModel.isAllowedForDefer());
            return issuer;
        } else {
            throw new GeneralErrorException();
        }
    }

    @NonNull
    private List<TransferAccountViewModel> deleteIssuerFromBeneficiariesList(@NonNull List<TransferAccountViewModel> beneficiariesAccount, @NonNull String iban) {
        // Works on a copy, so the caller's list is not changed. Only the first account with the
        // IBAN is removed before returning, and an IBAN that is not in the list returns the copy
        // unchanged.
        List<TransferAccountViewModel> fillteredBeneficiariesAccount = new ArrayList<>(beneficiariesAccount);
        if (fillteredBeneficiariesAccount.isEmpty()) {
            return fillteredBeneficiariesAccount;
        }
        for (int i = 0; i < fillteredBeneficiariesAccount.size(); i++) {
            TransferAccountViewModel account = fillteredBeneficiariesAccount.get(i);
            if (account.getIban().equals(iban)) {
                fillteredBeneficiariesAccount.remove(account);
                return fillteredBeneficiariesAccount;
            }
        }

        return fillteredBeneficiariesAccount;
    }

    private void handleShowBeneficiariesList(@NonNull List<TransferAccountViewModel> accounts) {
        // Cleared first so that a repeated issuer selection does not append to the previous codes.
        tabVirCptCrd.clear();
        mBeneficiariesAccount = accounts;

        // collect the account codes of external and internal beneficiaries in a single list
        for (TransferAccountViewModel transferAccountViewModel : mBeneficiariesAccount) {

            if (transferAccountViewModel.isExternalAccount()) { // external beneficiary
                tabVirCptCrd.add(transferAccountViewModel.getIbanCode());
            } else {    // internal
                // An internal code is agency, a space, account number and key letter, e.g. agency
                // 01234, number 567890 and key K give "01234 567890K"; external beneficiaries send
                // their IBAN code.
                tabVirCptCrd.add(transferAccountViewModel.getAgency() + " " + transferAccountViewModel.getAccountNumber() + transferAccountViewModel.getKeyLetter());
            }
        }
        // Both selectIssuer overloads set mSelectedIssuerAccount before this success handler can
        // run.
        loadPostUpdateListAccounts(mSelectedIssuerAccount.getIban(), tabVirCptCrd);
    }

    private void handleSelectIssuerError(SelectTransferContract.View view, @NonNull Throwable error) {
        view.onIssuerSelectedError(error);
    }

    private void handlePreSelectedIssuerError(SelectTransferContract.View view, @NonNull Throwable error) {
        // Only the "ErrorIssuerNotExist" code reopens the issuer list; other WSException errors
        // make no view call here, and non-WS errors go to onIssuerSelectedError.
        if (error instanceof WSException) {
            if ("ErrorIssuerNotExist".equals(((WSException) error).getErrorCode())) {
                view.showTransfersIssuersList(mViewModel.getIssuerAccounts());
            }
        } else {
            view.onIssuerSelectedError(error);
        }
    }

    public TempTransferInfo getTempTransferInfo() {
        return mTempTransferInfo;
    }

    /**
     * A draft set here is kept by getAccountsIssuersSingle, which builds one only when none is
     * set.
     */
    public void setTempTransferInfo(TempTransferInfo tempTransferInfo) {
        mTempTransferInfo = tempTransferInfo;
    }

    public PaylibTransferModel getmPaylibTransferModel() {
        return mPaylibTransferModel;
    }

    public void selectBeneficiary(@NonNull TransferAccountViewModel beneficiary) {
        start("BeneficiarySelectTask", getSelectBeneficiaryObservable(beneficiary),
                (view, tempTransferInfo) -> {
                    // External and internal beneficiaries lead the view to different screens; both
                    // receive the same draft.
                    if (beneficiary.isExternalAccount()) { // external beneficiary
                        onSelectExternalBeneficiary(view, tempTransferInfo);
                    } else {    // internal beneficiary
                        onSelectInternalBeneficiary(view, tempTransferInfo);
                    }
                },
                (v, e) -> onSelectBeneficiaryError(v, e));
    }

    private Single<TempTransferInfo> getSelectBeneficiaryObservable(@NonNull TransferAccountViewModel beneficiary) {
        return Single.fromCallable(() -> {
            // The view model's index is a position in the cached internal or external list. A
            // missing entry yields null, which is stored as the beneficiary account without
            // raising an error.
            TransferAccountWS account = getBeneficiary(beneficiary.getIndex(), beneficiary.isExternalAccount());
            if (account != null) {
                account.setAllowedForDefer(beneficiary.isAllowedForDefer());
                account.setAllowedForPermanent(beneficiary.isAllowedForPermanent());
            }

            if (beneficiary.isExternalAccount()) {
                // Only external beneficiaries take their name from the WS label; for internal ones
                // the draft keeps whatever name it already had.
                mTempTransferInfo.setBeneficiaryName(account != null ? account.getLabel() : null);
            }
            mTempTransferInfo.setBeneficiaryAccount(account);

            return mTempTransferInfo;
        });
    }

    private void onSelectInternalBeneficiary(@NonNull SelectTransferContract.View view, @NonNull TempTransferInfo trf) {
        view.onSelectInternalBeneficiary(trf);
    }

    private void onSelectExternalBeneficiary(@NonNull SelectTransferContract.View view, @NonNull TempTransferInfo trf) {
        view.onSelectExternalBeneficiary(trf);
    }

    private void onSelectBeneficiaryError(@NonNull SelectTransferContract.View view, @NonNull Throwable error) {
        view.onSelectBeneficiaryError(error);
    }

    private TransferAccountWS getBeneficiary(int index, boolean isExternal){
        return getBeneficiary(index, isExternal ? getExternalBeneficiaries() : getInternalBeneficiaries());
    }

    private TransferAccountWS getBeneficiary(int index, @Nullable List<TransferAccountWS> beneficiaries){
        TransferAccountWS account = null;

        // An index beyond the list, or a null list, gives null; a found account is stamped with
        // the index that was used.
        if (beneficiaries != null && beneficiaries.size() > index){
            account = beneficiaries.get(index);
        }
        if (account!= null){
            account.setIndex(index);
        }
        return account;
    }

    @NonNull
    private ArrayList<TransferAccountWS> getInternalBeneficiaries(){
        TransferAccountManagerWS transferAccountManagerWS = getCachesProvider().getSessionCache().getTransferCache().getTransferAccountList();
        ArrayList<TransferAccountWS> beneficiaries = new ArrayList<>();
        if (transferAccountManagerWS != null && transferAccountManagerWS.getBeneficiaries() != null) {
            // Each internal beneficiary is stamped with its map key, and its position follows the
            // map's iteration order.
            for (Map.Entry<String, TransferAccountWS> entry: transferAccountManagerWS.getBeneficiaries().entrySet()){
                TransferAccountWS trf = entry.getValue();
                trf.setKeyIndex(entry.getKey());
                beneficiaries.add(trf);
            }
        }
        return beneficiaries;
    }

    @NonNull
    private ArrayList<TransferAccountWS> getExternalBeneficiaries(){
        TransferAccountManagerWS transferAccountManagerWS = getCachesProvider().getSessionCache().getTransferCache().getTransferAccountList();
        ArrayList<TransferAccountWS> beneficiaries = new ArrayList<>();

        if (transferAccountManagerWS != null && transferAccountManagerWS.getExternalBeneficiaries() != null) {
            // External beneficiaries are copied from the map values without their keys, so no key
            // index is set on them.
            beneficiaries.addAll(transferAccountManagerWS.getExternalBeneficiaries().values());
        }
        return beneficiaries;
    }
}

/*
 * Loads the accounts, loans and life insurances of one aggregated bank connection, and deletes
 * chosen accounts or the whole connection. loadBankAccounts reads the product categories of the
 * bank's authentication mode to choose which RxJava requests to combine. It keeps only entries
 * whose sync status qualifies, builds a list view model and stores it. deleteBankAccounts later
 * reads that stored model to pick which synthesis page to show after the delete. The connection
 * and bank ids come from the session synchro cache. Every outcome goes back to the view through
 * start, with success and error callbacks that first hide the progress dialog.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.aggregation.data.AggregationListsAccounts;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.common.preferences.AggregationPreferences;
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery;
import fr.caldetro.android.customerarea.core.network.cache.session.AggregationSynchroCache;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCategoriesProduct;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProductType;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequest;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery;
import fr.caldetro.android.customerarea.core.network.requests.type.DeferredDebitCardSynchroStatus;
import fr.caldetro.android.customerarea.core.network.requests.type.FamilyCode;
import fr.caldetro.android.customerarea.core.network.requests.type.ProductSynchroStatus;
import fr.caldetro.android.customerarea.core.utils.GetAccountEnrollmentStatusUtils;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationBankAccountsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.AggregAccountListViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class AggregBankAccountsPresenter extends BasePresenter<AggregationBankAccountsContract.View> implements AggregationBankAccountsContract.Presenter {
    public AggregRequest aggregRequest;
    public LoanRequest loanRequest;
    public AggregationSynchroCache synchroCache;
    /**
     * Set only when a load returns a non-empty list. getSynthesisNextPage dereferences it, so
     * deleteBankAccounts needs an earlier successful load.
     */
    public AggregAccountListViewModel accountListViewModel;
    /**
     * Stored by loadBankAccounts and read again in isEmbeddedMode when the load succeeds.
     */
    public BankViewModel bankViewModel;
    public AggregationRequest aggregationRequest;

    /**
     * The request objects and the synchro cache are fetched once here and reused for every later
     * call on this presenter.
     */
    public AggregBankAccountsPresenter() {
        aggregRequest = getWsRequestManager().getAggregationRequest();
        loanRequest = getWsRequestManager().getLoanRequest();
        aggregationRequest = getWsRequestManager().getAggregationRequestApollo();
        synchroCache = getCachesProvider().getSessionCache().getAggregationCache().getSynchroCache();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadBankAccounts(BankViewModel bankViewModel, AuthenticationTypeEnum authentication) {
        this.bankViewModel = bankViewModel;
        start(
                "loadBankAccountsTask",
                getAccountsCreditsAndLifeinsuranceSingle(bankViewModel, authentication),
                this::onLoadBankAccountsSuccess,
                this::onLoadBankAccountsError
        );
    }

    @Override
    public void deleteBankAccounts(List<LightAccountViewModel> accountsToDelete) {
        // Accounts and savings are sent together in one delete call, and loans in a second one.
        // Life insurance ids are used only to count how many remain.
        AggregationListsAccounts allLists = getAccountsAndCreditsIds(accountsToDelete);
        List<String> accountAndSavingIds = new ArrayList<>(allLists.getListAccountsId());
        accountAndSavingIds.addAll(allLists.getListSavingsId());
        List<String> loanIds = allLists.getListLoansId();

        // The target page is computed before the delete runs, from the stored list minus the ids
        // about to be removed. The result is final so both lambdas can capture it.
        final SynthesisPageType targetSynthesisPage = getSynthesisNextPage(
                allLists.getListAccountsId().size(),
                loanIds.size(),
                allLists.getListSavingsId().size(),
                allLists.getListInsuranceId().size()
        );

        start(
                "deleteBankAccountsTask",
                getDeleteAccountsSingle(accountAndSavingIds, loanIds),
                (view, result) -> {
                    view.hideProgressDialog();
                    // result is false when either delete call returned false, because
                    // getDeleteAccountsSingle ANDs the two results.
                    if (result) {
                        view.displayDeleteAccountsSuccess(targetSynthesisPage);
                    } else {
                        view.displaySynchroAddAccountsError(targetSynthesisPage);
                    }
                },
                (view, e) -> {
                    view.hideProgressDialog();
                    view.showNetworkError(e);
                }
        );
    }

    @Override
    public void deleteBank() {
        // In this call the two-argument lambda handles a failure and the one-argument lambda
        // handles completion, the reverse order of the other start calls.
        start(
                "deleteBankTask",
                aggregRequest.deleteConnection(synchroCache.getCurrentConnexionId()),
                (view, e) -> {
                    view.hideProgressDialog();
                    view.showNetworkError(e);
                },
                view -> {
                    view.hideProgressDialog();
                    view.displayDeleteBankSuccess();
                }
        );
    }

    /**
     * Checks run in order: credit first, then life insurance, then family AV or CE as savings,
     * else a plain account. An entry that is both a credit and of family AV therefore lands only
     * in the loans list. An empty input gives four empty lists.
     */
    public final AggregationListsAccounts getAccountsAndCreditsIds(List<LightAccountViewModel> accountsToDelete) {
        List<String> listAccountsId = new ArrayList<>();
        List<String> listSavingsId = new ArrayList<>();
        List<String> listLoansId = new ArrayList<>();
        List<String> listInsuranceId = new ArrayList<>();
        for (LightAccountViewModel lightAccountViewModel : accountsToDelete) {
            if (lightAccountViewModel.isCreditAccount()) {
                listLoansId.add(lightAccountViewModel.getId());
            } else if (lightAccountViewModel.isLifeInsuranceAccount()) {
                listInsuranceId.add(lightAccountViewModel.getId());
            } else if (lightAccountViewModel.getFamily() == FamilyCode.AV || lightAccountViewModel.getFamily() == FamilyCode.CE) {
                listSavingsId.add(lightAccountViewModel.getId());
            } else {
                listAccountsId.add(lightAccountViewModel.getId());
            }
        }
        return new AggregationListsAccounts(listAccountsId, listSavingsId, listLoansId, listInsuranceId);
    }

    /**
     * Splits the stored accounts into savings (AV or CE) and other accounts, then subtracts the
     * counts being deleted. Example: 2 accounts, 1 saving, no credit, no insurance, deleting both
     * accounts gives remaining accounts 0, credits 0, savings 1, so SAVINGS.
     */
    public SynthesisPageType getSynthesisNextPage(int listAccountsIdSize, int listLoansIdSize, int listSavingsIdSize, int listInsuranceIdSize) {
        List<LightAccountViewModel> accountViewModelList = new ArrayList<>();
        List<LightAccountViewModel> savingsViewModelList = new ArrayList<>();
        for (LightAccountViewModel lightAccountViewModel : accountListViewModel.getAccountViewModels()) {
            if (lightAccountViewModel.getFamily() == FamilyCode.AV || lightAccountViewModel.getFamily() == FamilyCode.CE) {
                savingsViewModelList.add(lightAccountViewModel);
            } else {
                accountViewModelList.add(lightAccountViewModel);
            }
        }
        int remainingAccountsCount = accountViewModelList.size() - listAccountsIdSize;
        int remainingSavingsCount = savingsViewModelList.size() - listSavingsIdSize;
        int remainingCreditsCount = accountListViewModel.getCreditViewModels().size() - listLoansIdSize;
        int remainingInsuranceCount = accountListViewModel.getInsurancelifeViewModels().size() - listInsuranceIdSize;
        // If everything is deleted, all counts are zero, neither branch matches, and ACCOUNTS is
        // returned. Credits win only when they are the sole thing left.
        if (remainingAccountsCount <= 0 && remainingCreditsCount <= 0 && (remainingInsuranceCount > 0 || remainingSavingsCount > 0)) {
            return SynthesisPageType.SAVINGS;
        } else if ((remainingAccountsCount <= 0) && (remainingSavingsCount <= 0) && (remainingInsuranceCount <= 0) && (remainingCreditsCount > 0)) {
            return SynthesisPageType.CREDITS;
        }
        return SynthesisPageType.ACCOUNTS;
    }

    /**
     * deleteAccounts is invoked for both lists even when one is empty. The boolean flag separates
     * the loan call from the account call. If either Single fails, the zipped Single fails, and
     * deleteBankAccounts shows a network error.
     */
    public final Single<Boolean> getDeleteAccountsSingle(List<String> listAccountsAndSavingsId, List<String> listLoansId) {
        return Single.zip(
                aggregRequest.deleteAccounts(listAccountsAndSavingsId, false),
                aggregRequest.deleteAccounts(listLoansId, true),
                (deleteAccountOK, deleteLoanOK) -> deleteAccountOK && deleteLoanOK
        );
    }

    /**
     * Each flag becomes true if any category name matches that product type's value. Repeated
     * categories do not change the outcome.
     */
    public Single<AggregAccountListViewModel> getAccountsCreditsAndLifeinsuranceSingle(BankViewModel bankViewModel, AuthenticationTypeEnum authentication) {
        String connexionId = synchroCache.getCurrentConnexionId();
        AggregModeAuthentification aggregModeAuthentification = getModeAuthentification(bankViewModel, authentication);
        boolean hasBankAccount = false;
        boolean hasLoan = false;
        boolean hasSaving = false;
        // A null mode or a null category list leaves all three flags false. The load then yields
        // an empty Data and makes no loan request.
        if (aggregModeAuthentification != null && aggregModeAuthentification.getCategoriesProduct() != null) {
            for (AggregCategoriesProduct categoriesProduct : aggregModeAuthentification.getCategoriesProduct()) {
                hasBankAccount |= AggregProductType.DEPOSIT.toValue().equals(categoriesProduct.getNom());
                hasLoan |= AggregProductType.CREDIT.toValue().equals(categoriesProduct.getNom());
                hasSaving |= AggregProductType.SAVING.toValue().equals(categoriesProduct.getNom());
            }
        }

        String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
        Single<ClientAccountsQuery.Data> aggregationAccountsSingle;
        // Deposit plus saving uses the connection-specific accounts call. Only one of them uses
        // the synthesis call with the matching grouping constant. Neither gives Data(null) with no
        // network call.
        if (hasBankAccount && hasSaving) {
            aggregationAccountsSingle = aggregRequest.getAccounts(contractNumber, connexionId);
        } else if (hasBankAccount || hasSaving) {
            if (!hasBankAccount) {
                aggregationAccountsSingle = aggregRequest.getSynthesisAccounts(contractNumber, true, AggregWSHelper.SAVINGS_INSURANCES_GROUPINGS);
            } else {
                aggregationAccountsSingle = aggregRequest.getSynthesisAccounts(contractNumber, true, AggregWSHelper.ACCOUNTS_GROUPINGS);
            }
        } else {
            aggregationAccountsSingle = Single.just(new ClientAccountsQuery.Data(null));
        }

        Single<AggregAccountListViewModel> response;
        // With loans, the enrolment status is fetched first and its result passed to getLoans. The
        // accounts and loans Singles are then zipped, so a failure in either fails the whole load
        // and reaches onLoadBankAccountsError.
        if (hasLoan) {
            response = getEnrolmentStatusSingle()
                    .flatMap(data -> {
                        Boolean isEnrolmentStatusEnabled = GetAccountEnrollmentStatusUtils.isEnrolled(data.getGetAccountEnrollmentStatus());
                        return Single.zip(aggregationAccountsSingle, loanRequest.getLoans(contractNumber, isEnrolmentStatusEnabled, connexionId),
                                (dataAccount, loan) -> getAggregAccountListViewModel(connexionId, dataAccount, loan.getGetLoans().getContracts()));
                    });
        } else {
            // Without loans, only the accounts Single runs, and an empty credit list is passed in.
            response = Single.wrap(aggregationAccountsSingle)
                    .map(dataAccount -> getAggregAccountListViewModel(connexionId, dataAccount, new ArrayList<>()));
        }

        return response;
    }

    public final Single<AccountEnrollmentStatusQuery.Data> getEnrolmentStatusSingle() {
        String contractNumber = userSession.getCurrentProfile().getContractNumber();
        // Any error from the enrolment request is replaced by a fixed default status, so a failing
        // status call never stops the loan load.
        return aggregationRequest.getAccountEnrollmentStatus(contractNumber)
                .onErrorReturnItem(new AccountEnrollmentStatusQuery.Data(
                        new AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus("", true)));
    }

    /**
     * When the bank has a non-null list of fewer than two authentication modes, the redirect or
     * embedded mode is recomputed and written onto the bank view model before being read.
     * Otherwise the value already stored there is returned. Every value other than the redirect
     * type takes the embedded branch.
     */
    public final AggregModeAuthentification getModeAuthentification(BankViewModel bankViewModel, AuthenticationTypeEnum authentication) {
        AggregModeAuthentification aggregModeAuthentification;

        if (authentication == AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE) {
            if (bankViewModel.getAuthenticationModes() != null && bankViewModel.getAuthenticationModes().size() < 2) {
                bankViewModel.setRedirectAuthenticationMode(BankViewModel.getRedirectAuthenticationMode(bankViewModel));
            }
            aggregModeAuthentification = bankViewModel.getRedirectAuthenticationMode();
        } else {
            if (bankViewModel.getAuthenticationModes() != null && bankViewModel.getAuthenticationModes().size() < 2) {
                bankViewModel.setEmbeddedAuthenticationMode(BankViewModel.getEmbeddedAuthenticationMode(bankViewModel));
            }
            aggregModeAuthentification = bankViewModel.getEmbeddedAuthenticationMode();
        }
        return aggregModeAuthentification;
    }

    @NonNull
    public final AggregAccountListViewModel getAggregAccountListViewModel(String connexionId, ClientAccountsQuery.Data dataAccount, List<LoansQuery.Contract> credits) {
        // Filter accounts
        List<ClientAccountsQuery.Account> accounts = getAggregationAccounts(connexionId, dataAccount);
        // Filter loans
        List<LoansQuery.Contract> loans = getAggregationCredits(credits);
        // Get lifeInsurances
        List<ClientAccountsQuery.LifeInsurance> lifeInsurances = getAggregationLifeInsurance(connexionId, dataAccount);

        // The CMS bank is looked up by the current bank id in the synchro cache, not by anything
        // in the loaded data.
        CMSBank cmsBank = getCachesProvider().getCMSCache().getAgregation().getBankById(synchroCache.getCurrentBankId());
        return AggregAccountListViewModel.build(getContext(), accounts, loans, lifeInsurances, cmsBank);
    }

    /**
     * blockingGet returns at once because the source is Single.just of data already in hand. If no
     * connection matches the id, the result is an empty list. Only accounts whose product status
     * is ACTIVE are kept.
     */
    public final List<ClientAccountsQuery.Account> getAggregationAccounts(String connexionId, ClientAccountsQuery.Data dataAccount) {
        return Single.just(dataAccount)
                .flattenAsObservable(data -> {
                    ClientAccountsQuery.Connection connection = AggregWSHelper.getConnectionById(connexionId, data);
                    return connection != null ? connection.getAccounts() : new ArrayList<>();
                })
                .filter(account -> isNeedToBeDisplay(account.getProduct().getSynchroStatus()))
                .toList()
                .blockingGet();
    }

    /**
     * Unlike accounts, loans are kept for four statuses (ACTIVE, MANUAL, ERROR and NOT_FOUND), so
     * a loan in error still shows.
     */
    public final List<LoansQuery.Contract> getAggregationCredits(List<LoansQuery.Contract> loans) {
        return Single.just(loans)
                .flattenAsObservable(list -> list)
                .filter(loan -> isNeedToBeDisplayLoans(loan.getProductStatus()))
                .toList()
                .blockingGet();
    }

    /**
     * Life insurances of the given connection are read through the helper and, like accounts, kept
     * only when ACTIVE.
     */
    public final List<ClientAccountsQuery.LifeInsurance> getAggregationLifeInsurance(String connexionId, ClientAccountsQuery.Data dataAccount) {
        return Single.just(dataAccount)
                .map(data -> AggregWSHelper.getLifeInsurances(connexionId, data))
                .flattenAsObservable(list -> list)
                .filter(lifeInsurance -> isNeedToBeDisplay(lifeInsurance.getProduct().getSynchroStatus()))
                .toList()
                .blockingGet();
    }

    public final boolean isNeedToBeDisplay(ProductSynchroStatus synchroStatus) {
        // The constant comes first, so a null status gives false instead of throwing.
        return ProductSynchroStatus.ACTIVE == synchroStatus;
    }

    public final boolean isNeedToBeDisplayLoans(DeferredDebitCardSynchroStatus synchroStatus) {
        return DeferredDebitCardSynchroStatus.ACTIVE == synchroStatus ||
                DeferredDebitCardSynchroStatus.MANUAL == synchroStatus ||
                DeferredDebitCardSynchroStatus.ERROR == synchroStatus ||
                DeferredDebitCardSynchroStatus.NOT_FOUND == synchroStatus;
    }

    public final void onLoadBankAccountsSuccess(AggregationBankAccountsContract.View view, AggregAccountListViewModel viewModel) {
        view.hideProgressDialog();
        // When all three lists are empty, the view goes to the synthesis screen and the model is
        // not stored, so accountListViewModel keeps its previous value.
        if (viewModel.getCreditViewModels().isEmpty() && viewModel.getAccountViewModels().isEmpty() && viewModel.getInsurancelifeViewModels().isEmpty()) {
            view.goToSynthesis();
        } else {
            setAccountListViewModel(viewModel);
            generateAggregationNews();
            view.displayBankAccounts(viewModel, isEmbeddedMode());

        }
    }

    /**
     * Compares the embedded mode's type with the enum's type, ignoring case. A missing mode or a
     * null type gives false. It checks the embedded mode even when the load used redirect
     * authentication.
     */
    public final boolean isEmbeddedMode() {
        AggregModeAuthentification embeddedAuthenticationMode = bankViewModel.getEmbeddedAuthenticationMode();
        String type = null;
        if (embeddedAuthenticationMode != null) {
            type = embeddedAuthenticationMode.getType();
        }
        return type != null && AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE.getType().equalsIgnoreCase(type);
    }

    public final void generateAggregationNews() {
        Profile profile = getUserSession().getCurrentProfile();
        if (profile == null) return;

        AggregationPreferences aggregationPreferences = getSharedPreferencesProvider().getAggregationPreferences();
        // Only a state of 0 is moved to 1. Any other stored value is left unchanged, and without a
        // current profile nothing is written.
        if (aggregationPreferences.getAddBankUseState(profile) == 0) {
            aggregationPreferences.setAddBankUseState(profile, 1);
        }
    }

    public final void onLoadBankAccountsError(AggregationBankAccountsContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.displayPlaceholderWSError(throwable);
    }

    /**
     * The only writer of accountListViewModel, called after a non-empty load.
     */
    public final void setAccountListViewModel(AggregAccountListViewModel accountListViewModel) {
        this.accountListViewModel = accountListViewModel;
    }

    public AggregAccountListViewModel getAccountListViewModel() {
        return accountListViewModel;
    }
}

/*
 * Runs the credits page of the account synthesis. It asks the presenter for the credits, then
 * shows either a header with a credit list or a no-content layout, which may carry a companion
 * header for a pre-offer or an instant credit. Clicks go to detail, chart, simulation and
 * bank-aggregation screens, and most of them send a Xiti tag first. Some state carries from one
 * call to the next: `fromDeepLink` is read in onViewCreated and then checked by the display
 * methods. `mClickedBankModel` is set on a bank header click and used by
 * onStartCredentialsPageClick. The presenter's view model to update is set before the credentials
 * web view opens and read back when its result arrives.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.credit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.banks.AggregCheckEnrolmentActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregCredentialsActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregSynchroCredentialsActivity;
import fr.caldetro.android.customerarea.activities.banks.AggregWebViewActivity;
import fr.caldetro.android.customerarea.activities.synthesis.ManualSynchroPollingActivity;
import fr.caldetro.android.customerarea.activities.synthesis.credit.CreditDetailsActivity;
import fr.caldetro.android.customerarea.activities.synthesis.credit.CreditFundsAmountPickerActivity;
import fr.caldetro.android.customerarea.activities.synthesis.credit.SynthesisCreditsChartActivity;
import fr.caldetro.android.customerarea.adapters.synthesis.credit.CreditsAdapter;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.models.credit.LoanContractWrapper;
import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper;
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditActivity;
import fr.caldetro.android.customerarea.digiconso.DigiconsoAccountViewModel;
import fr.caldetro.android.customerarea.digiconso.DigiconsoWebViewActivity;
import fr.caldetro.android.customerarea.digiconso.IdParcoursEnum;
import fr.caldetro.android.customerarea.digiconso.PersonalCreditActivity;
import fr.caldetro.android.customerarea.fragments.synthesis.AbstractSynthesisWithAggregatedAccountFragment;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.instantloan.consultation.InformationActivity;
import fr.caldetro.android.customerarea.instantloan.subscription.ChooseAccountActivity;
import fr.caldetro.android.customerarea.instantloan.subscription.SubscriptionExitDialogKt;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsActionType;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine;
import fr.caldetro.android.customerarea.neci.ui.NeciActivity;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditsContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditsSynthesisPresenter;
import fr.caldetro.android.customerarea.revolvingpreoffer.RevolvingCreditPreOfferDetailActivity;
import fr.caldetro.android.customerarea.revolvingpreoffer.RevolvingDetailViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditsSynthesisViewModel;
import fr.caldetro.android.customerarea.views.SynthesisCreditHeaderView;
import fr.caldetro.android.customerarea.views.synthesis.CompanionHeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the presenter's view through CreditsContract.View. It also listens for clicks on list
 * items through CreditsAdapter.ItemClickListener and on header actions through
 * CreditActionListener, so every callback arrives on this one instance.
 */
public class CreditsFragment extends AbstractSynthesisWithAggregatedAccountFragment<CreditsContract.View, CreditsSynthesisPresenter> implements CreditsContract.View, CreditsAdapter.ItemClickListener, SynthesisCreditHeaderView.CreditActionListener {

    // region FIELDS
    public CreditsAdapter mCreditsAdapter;
    /**
     * Created in initNoContentView and attached to `mNoContentRecyclerView`. The three no-content
     * display methods fill it, so it must exist before any of them runs.
     */
    public CreditsAdapter mNoContentAdapter;
    /**
     * Found in initRecyclerView. displayCredits fills it only when the presenter's model carries a
     * header view model.
     */
    public SynthesisCreditHeaderView mSynthesisCreditHeaderView;
    /**
     * Holds the companion header returned by setNoContentHeaderWithoutIcon. Only the pre-offer and
     * instant-credit displays set it, so playAnimation checks it for null.
     */
    public CompanionHeaderView mCompanion;
    /**
     * Remembers the bank whose header was tapped, so onStartCredentialsPageClick can act on it
     * later. It stays null until the first tap, and that method then does nothing.
     */
    public SynthesisBankViewModel mClickedBankModel;
    /**
     * Filled from the "FROM_DEEP_LINK" argument in onViewCreated. displayPreOfferRevolvingCredit
     * and displayCompanionInstantCredit compare it with two fixed deep-link strings to open a flow
     * without a tap.
     */
    @Nullable public String fromDeepLink;

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the fragment is started. navigateToWebViewCredentials launches it, and every result
     * is passed to onAggregWebViewActivityResult.
     */
    public final ActivityResultLauncher<Intent> updateCredentials = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        onAggregWebViewActivityResult(result.getResultCode(), result.getData());
    });

    /**
     * Launched by onInstantCreditClicked, so only that path observes the result of the account
     * chooser.
     */
    public final ActivityResultLauncher<Intent> chooseAccountInstantLoan = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only the subscription exit result code from the instant-loan account chooser reloads the
        // list. Any other result leaves the screen as it is.
        if (result.getResultCode() == SubscriptionExitDialogKt.SUBSCRIPTION_EXIT_RESULT_CODE)  {
            resetContentHeaderVisibility();
            loadContent();
        }
    });

    /**
     * Identifies this page as CREDITS to the synthesis base class.
     */
    @Override public SynthesisPageType getSynthesisPageType() {
        return SynthesisPageType.CREDITS;
    }

    // endregion

    // region SYSTEM
    public static CreditsFragment newInstance(@Nullable String fromDeepLink) {
        // Stores the deep link under the key that onViewCreated reads back. A null link is stored
        // as well, and reading it back then yields null.
        Bundle args = new Bundle();
        args.putString("FROM_DEEP_LINK", fromDeepLink);
        final CreditsFragment fragment = new CreditsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @NonNull FrameLayout parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credits, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the header and the list before the arguments are read. displayCredits needs both
        // `mSynthesisCreditHeaderView` and `mCreditsAdapter` to be set.
        initRecyclerView(view);
        // A fragment built without newInstance has no arguments, and `fromDeepLink` then stays
        // null.
        if (getArguments() != null) {
            fromDeepLink = getArguments().getString("FROM_DEEP_LINK");
        }
    }

    public final void initRecyclerView(View view) {
        // Header
        mSynthesisCreditHeaderView = view.findViewById(R.id.credits_fragment_headerView);

        // List
        RecyclerView recyclerView = view.findViewById(R.id.credits_fragment_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reports item clicks back to this fragment through onCreditClicked and the
        // other ItemClickListener callbacks.
        mCreditsAdapter = new CreditsAdapter(this);
        recyclerView.setAdapter(mCreditsAdapter);
    }

    @Override
    public void initNoContentView(View rootView) {
        super.initNoContentView(rootView);
        // The no-content list gets its own adapter, so the content list and the no-content list
        // keep separate data.
        mNoContentAdapter = new CreditsAdapter(this);
        mNoContentRecyclerView.setAdapter(mNoContentAdapter);
    }

    // endregion

    // region MVP
    @NonNull @Override public CreditsSynthesisPresenter instantiatePresenter() {
        return new CreditsSynthesisPresenter();
    }

    /**
     * Shows the progress view, then asks the presenter for the credits. The presenter answers
     * through displayCredits, displayNoCredits or one of the pre-offer displays.
     */
    @Override public void loadContent() {
        displayProgressView();
        getPresenter().loadCredits();
    }

    @Override public void displayCredits(@NonNull CreditsSynthesisViewModel creditsSynthesisViewModel) {
        // The header view model decides the layout. With a header model the credits are shown in
        // the content list. Without one, even a non-empty model goes to displayNoCredits.
        if (creditsSynthesisViewModel.getHeaderViewModel() != null) {
            mSynthesisCreditHeaderView.setContent(creditsSynthesisViewModel.getHeaderViewModel(), this);

            // If credits loading failed display snackbar
            if (creditsSynthesisViewModel.getShouldShowAggregatedCreditsLoadErrorView() || creditsSynthesisViewModel.getShouldDisplayAggregatedBanksBlocked()) {
                getBaseActivity().getTopSnackbarsDelegate().displayErrorTopSnackbar(R.string.aggregation_banks_not_available);
            }

            mCreditsAdapter.setCredits(creditsSynthesisViewModel);

            // The content view is switched on only after the header and the adapter have their
            // data.
            displayContentView();
        } else {
            displayNoCredits(creditsSynthesisViewModel);
        }
    }

    public final void loadCreditsTimeLines() {
        // The progress dialog stays up while the presenter loads the timeline. The answer comes
        // back through displayCreditsTimeline or displayCreditsTimelineError.
        showProgressDialog();
        getPresenter().loadCreditsTimeline();
    }

    public final void openPreOfferCredit(final String text,
                                    final String amount,
                                    final boolean isRevolving,
                                    final boolean isDigiconso) {
        // Tags the page, then waits behind a progress dialog while the presenter checks
        // eligibility. displayPreOffer or displayPersonalCredit then hides the dialog and opens
        // the matching screen.
        getPresenter().getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_En_Savoir_Plus_Offre_Personnalis\u00e9e");
        showProgressDialog();
        getPresenter().loadAppointmentEligibilityAndAvailability(text, amount, isRevolving, isDigiconso);
    }

    @Override
    public void displayNoCredits(@NonNull CreditsSynthesisViewModel model) {
        // Uses the no-content header with an icon, unlike the two companion variants below, which
        // have none.
        setNoContentHeader(R.string.synthesis_credit_no_content, R.string.synthesis_advisor_available, R.drawable.ic_compte);

        // If credits loading failed display snackbar
        if (model.getShouldShowAggregatedCreditsLoadErrorView() || model.getShouldDisplayAggregatedBanksBlocked()) {
            getBaseActivity().getTopSnackbarsDelegate().displayErrorTopSnackbar(R.string.aggregation_banks_not_available);
        }

        mNoContentAdapter.setCredits(model);
        // Whether header space is added at the top of the no-content list follows the model's
        // `getShouldShowNoCreditsView` flag.
        mNoContentRecyclerView.addRecyclerViewHeaderSpace(model.getShouldShowNoCreditsView());
        displayNoContentViewForCredit();
    }

    @Override
    public void displayPreOfferRevolvingCredit(@NonNull CreditsSynthesisViewModel model, final String text, final String amount, final boolean isRevolving, final boolean isDigiconso) {

        // The description depends on `isRevolving`: revolving or personal credit. The button
        // lambda captures all four arguments, so a tap reopens the same offer through
        // openPreOfferCredit.
        mCompanion = setNoContentHeaderWithoutIcon(
                R.string.pre_offer_credit_title,
                isRevolving ? R.string.pre_offer_revolving_credit_desc : R.string.pre_offer_personal_credit_desc,
                R.string.pre_offer_credit_button,
                v -> openPreOfferCredit(text, amount, isRevolving, isDigiconso));
        // If credits loading failed display snackbar
        if (model.getShouldShowAggregatedCreditsLoadErrorView() || model.getShouldDisplayAggregatedBanksBlocked()) {
            getBaseActivity().getTopSnackbarsDelegate().displayErrorTopSnackbar(R.string.aggregation_banks_not_available);
        }

        // The no-content list is filled the same way as in displayNoCredits, but
        // displayNoContentView is used here instead of the credit-specific variant.
        mNoContentAdapter.setCredits(model);
        mNoContentRecyclerView.addRecyclerViewHeaderSpace(model.getShouldShowNoCreditsView());
        displayNoContentView();
        setNoRefreshWSCalls();
        // Opening from this deep link starts the offer flow at once, always with isDigiconso
        // false.
        if ("lcl://detail_preco_credit".equals(fromDeepLink)){
            openPreOfferCredit(text, amount, isRevolving, false );
        }
    }

    @Override
    public void displayPreOffer(RevolvingDetailViewModel model) {
        // Hides the dialog that openPreOfferCredit showed before it leaves for the revolving
        // pre-offer detail.
        hideProgressDialog();
        startActivity(RevolvingCreditPreOfferDetailActivity.newIntent(getBaseActivity(), model));
    }

    @Override
    public void displayPersonalCredit(RevolvingDetailViewModel model) {
        // Closes the same dialog as displayPreOffer, but opens the personal-credit screen for the
        // model.
        hideProgressDialog();
        startActivity(PersonalCreditActivity.newIntent(getBaseActivity(), model));
    }

    @Override
    public void displayCreditsTimeline(List<CreditTimeLine> items) {
        // The chart intent is built from the presenter's timeline view model, not from the list
        // passed in.
        startActivity(SynthesisCreditsChartActivity.createIntent(getContext(), getPresenter().getCreditTimeLineViewModel()));
    }

    @Override
    public void displayCreditsTimelineError(Throwable error) {
        // Network failures while loading the timeline reach the shared network error display.
        showNetworkError(error);
    }

    @Override
    public void displayFeatureNotAvailable(String error) {
        // The error view gets a fixed "feature not available" title, and the presenter's message
        // becomes its body.
        setError(getString(R.string.feature_not_available_title), error);
        displayErrorView();
    }

    @Override
    public void displayCompanionInstantCredit(final CreditsSynthesisViewModel model) {
        // Passing 0 as the button text resource goes with a header whose click opens the
        // instant-credit information screen and sends its tag.
        mCompanion = setNoContentHeaderWithoutIcon(R.string.pre_offer_credit_title, R.string.pre_offer_credit_desc, 0, view -> {
            startActivity(InformationActivity.newIntent(requireContext()));
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_Notif_Credit_Instantane");
        });

        mNoContentAdapter.setCredits(model);
        mNoContentRecyclerView.addRecyclerViewHeaderSpace(model.getShouldShowNoCreditsView());
        setNoRefreshWSCalls();
        // With the subscription deep link, the account chooser opens through startActivity and not
        // through `chooseAccountInstantLoan`, so its exit result code does not reload the list
        // here. The detail deep link tags and opens the information screen instead.
        if ("lcl://souscrip_credit_inst".equals(fromDeepLink)){
            startActivity(ChooseAccountActivity.newIntent(requireContext()));
        }
        else if ("lcl://detail_preco_credit".equals(fromDeepLink)){
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_Credit_Instantane");
            startActivity(InformationActivity.newIntent(requireContext()));
        }
    }

    @Override
    public void startManualSynchronizationAfterQueueCreated(@NonNull BankViewModel bankViewModel, String queueId) {
        // Closes the progress dialog, then opens polling for the manual synchronization queue that
        // was just created.
        hideProgressDialog();
        startActivity(ManualSynchroPollingActivity.newIntent(requireContext(), bankViewModel, queueId));
    }

    @Override
    public void newCredentialsForRedirectAuthentificationLoaded(@NonNull BankViewModel bankViewModel) {
        // Once the presenter has loaded redirect credentials, the flow joins the same web view
        // path that onStartCredentialsPageClick takes when a channel definition id is already
        // known.
        navigateToWebViewCredentials(bankViewModel.getBankId(), bankViewModel.getLabel(), bankViewModel.getChannelDefinitionId(), bankViewModel.getConnectionId());
    }

    // endregion

    // region CALLBACKS
    @Override public void onCreditClicked(CreditViewModel viewModel) {
        final LoanContractWrapper loanContractWrapper;
        // A credit without a contract opens its details with a null wrapper, and it is then tagged
        // by credit type.
        if (viewModel.getContract() != null) {
            loanContractWrapper = CreditWsHelper.getLoanContractWrapper(viewModel.getContract());
        } else {
            loanContractWrapper = null;
        }
        CreditDetailsActivity.startActivity(getBaseActivity(),
                viewModel.getLabel(),
                viewModel.getId(),
                viewModel.isLcl(),
                viewModel.getCreditType(),
                loanContractWrapper,
                viewModel.getAggregationError());
        // A wrapper whose product code equals "2883" gets its own page tag. Every other credit,
        // including one with no wrapper, is tagged through tagCreditDetailsDisplayed.
        if (loanContractWrapper != null && Objects.equals(loanContractWrapper.getProductCode(), "2883")) {
            getPresenter().getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours");
        } else {
            tagCreditDetailsDisplayed(viewModel.getCreditType());
        }
    }

    @Override
    public void onImmoCreditClicked() {
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_Pret_Immo");
        // The home-loan screen opens only if the global PIWEB_ACCESS right is granted. Otherwise
        // the access check's message is shown as an access-right alert.
        AccessRightCheckResult access = getPresenter().accessRightManager.checkGlobalAccessRight(AccessRight.PIWEB_ACCESS);
        if (access.hasAccess()) {
            startActivity(NeciActivity.newIntent(requireContext()));
        } else {
            getBaseActivity().getWsAlertDelegate().showAccessRightError(access.getMessage());
        }
    }

    @Override
    public void onAggregationButtonClicked() {
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Clic_Ajouter_Banque");
        AggregCheckEnrolmentActivity.startActivity(getBaseActivity());
    }

    @Override
    public void onCreditFundsActionClick(CreditFundsAction action) {
        // The amount picker opens first, and then the action is tagged by its credit type and
        // action type.
        CreditFundsAmountPickerActivity.startActivity(getBaseActivity(), action);
        tagCreditFundsActionClicked(action);
    }

    @Override
    public void onDueTimeClicked() {
        loadCreditsTimeLines();
    }

    @Override
    public void onConsumerCreditClicked() {

        // Xiti
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_Credit_Conso");

        // The "DIGICONSO" tag set by show is what onClick matches to send the picked index to
        // onClickDigiconsoLinkBottomSheet. The three items map to indexes 0, 1 and 2.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.digiconso_bottom_sheet_title))
                .setItems(new CharSequence[]{
                        getString(R.string.digiconso_bottom_sheet_link_one),
                        getString(R.string.digiconso_bottom_sheet_link_two),
                        getString(R.string.digiconso_bottom_sheet_link_three)
                })
                .setAnimation(R.raw.compagnon_message)
                .create()
                .show(getChildFragmentManager(), "DIGICONSO");
    }

    public final void tagCreditFundsActionClicked(CreditFundsAction action) {
        // Tag XITI
        if (action.getCreditType() == 2) {
            if (action.getFundsAction() == CreditFundsActionType.USE) {
                getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_Utiliser_Renouvelable");
            } else if (action.getFundsAction() == CreditFundsActionType.REFUND) {
                getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_Rembourser_Renouvelable");
            }
        }  else if (action.getCreditType() == 3) {
            getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Solution_Enveloppe_Pro::Clic_Utiliser");
        }
    }

    @Override
    public void displayFundsEligibilityError(String message) {
        getBaseActivity().getWsAlertDelegate().showAccessRightError(message);
    }

    @Override
    public void creditsAccountFiltered(List<String> bankAccountIds) {
        getPresenter().deleteCreditsAccount(bankAccountIds);
    }
    // endregion

    // region METHODS
    public final void tagCreditDetailsDisplayed(int creditType) {
        final String page;
        // Credit types 1 to 5 each have their own page name. Any other value, for example 0 or 6,
        // is tagged as "Pret_Autre".
        switch (creditType) {

            case 1:
                page = "Synthese_Comptes_et_Cartes::Accueil_Credits::Decouvert_Autorise";
                break;
            case 2:
                page = "Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Renouvelable";
                break;
            case 3:
                page = "Synthese_Comptes_et_Cartes::Accueil_Credits::Solution_Enveloppe_Pro";
                break;
            case 4:
                page = "Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Conso";
                break;
            case 5:
                page = "Synthese_Comptes_et_Cartes::Accueil_Credits::Pret_Immo";
                break;
            default:
                page = "Synthese_Comptes_et_Cartes::Accueil_Credits::Pret_Autre";
                break;
        }

        getPresenter().getXitiManager().sendPage(page);
    }

    // endregion

    // region INTERFACES
    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int index) {
        // The tag is read before the super call, so the choice below uses the dialog's tag as it
        // stood when the item was clicked.
        String dialogTag = dialog.getTag();
        super.onClick(dialog, index);
        if ("DIGICONSO".equals(dialogTag)) {
            onClickDigiconsoLinkBottomSheet(index);
        } else {
            // Any bottom sheet whose tag is not "DIGICONSO" opens the advisor screen with the
            // fixed arguments 1 and true.
            AdvisorActivity.startActivity(getBaseActivity(), 1, true);
        }
    }

    public final void onClickDigiconsoLinkBottomSheet(final int index) {
        final IdParcoursEnum idParcours;

        // Index 0 starts a simulation and index 1 resumes a saved one. Any other index, such as 2
        // for the third link, follows an existing request.
        switch (index) {
            case 0:
                idParcours = IdParcoursEnum.SIMULATION;
                getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Conso::Clic_Simuler_Demander_Credit");
                break;

            case 1:
                idParcours = IdParcoursEnum.CONTINUE_SIMULATION;
                getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Conso::Clic_Reprendre_Simulation_Sauvegardee");
                break;

            default:
                idParcours = IdParcoursEnum.FOLLOW_DEMAND;
                getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Conso::Clic_Suivre_demande");
                break;
        }

        // The presenter answers with displayAccounts on success or with showError on failure.
        getPresenter().getAccounts(idParcours.getValue());
    }

    @Override public void playAnimation() {
        if (mCompanion != null) {
            mCompanion.playAnimation();
        }
    }

    @Override
    public void displayAccounts(@NonNull List<DigiconsoAccountViewModel> accounts, @NotNull String parcoursId, String idCodeOffre) {
        // The accounts are copied into an ArrayList before they are passed to the intent, together
        // with the path id.
        startActivity(ChooserConsoCreditActivity.newIntent(getBaseActivity(), parcoursId, new ArrayList<>(accounts)));
    }

    @Override
    public void showError(Throwable throwable) {
        hideProgressDialog();
        // A null throwable is treated as the case with no account and shows its dedicated dialog.
        // A non-null one is shown as a network error.
        if (throwable == null) {
            new DialogManager().showDigiConsoNoAccount(getBaseActivity(), getChildFragmentManager());
        } else {
            showNetworkError(throwable);
        }
    }

    @Override
    public void displayWebViewDigiconso(String url, String nniHmiToken) {
        startActivity(DigiconsoWebViewActivity.newIntent(getBaseActivity(), url, nniHmiToken));
    }

    @Override
    public void showErrorToken(@Nullable Throwable throwable) {
        // Hides the progress dialog before showing the token error. A null throwable is passed on
        // to showNetworkError unchanged.
        hideProgressDialog();
        showNetworkError(throwable);
    }

    @Override
    public void onInstantCreditClicked() {
        getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Clic_Credit_Instantane");
        // Launches through the result launcher so that the subscription exit result code can
        // reload the list.
        chooseAccountInstantLoan.launch(ChooseAccountActivity.newIntent(getBaseActivity()));
    }

    @Override
    public void onBankHeaderClicked(SynthesisBankViewModel model) {
        mClickedBankModel = model;
        clickOnErrorAggregation(mClickedBankModel);
    }

    @Override
    public void onStartCredentialsPageClick() {
        if (mClickedBankModel != null) {
            // A bank whose embedded sync succeeded but whose redirect sync did not goes through
            // redirect renewal. Any other combination of statuses opens the credentials update
            // screen.
            if (ChannelSyncStatus.SUCCES == mClickedBankModel.getEmbeddedStatus()
                    && ChannelSyncStatus.SUCCES != mClickedBankModel.getRedirectStatus()) {

                // Set before any navigation, because onAggregWebViewActivityResult reads this view
                // model back when the web view returns.
                getPresenter().setViewModelToUpdate(mClickedBankModel);

                final String channelDefinitionId = mClickedBankModel.getChannelDefinitionId();

                // A null or empty channel definition id makes the presenter load the credentials
                // first. It then answers through newCredentialsForRedirectAuthentificationLoaded,
                // which comes back to navigateToWebViewCredentials.
                if (TextUtils.isEmpty(channelDefinitionId)) {
                    getPresenter().loadCredentialsForSynchroRedirect(mClickedBankModel);
                } else {
                    navigateToWebViewCredentials(mClickedBankModel.getBankId(), mClickedBankModel.getLabel(),
                            channelDefinitionId, mClickedBankModel.getConnectionId());
                }
            } else {

                AggregCredentialsActivity.startActivityForUpdateCredentials(getBaseActivity(), mClickedBankModel, true);
            }
        }
    }

    public final void navigateToWebViewCredentials(String bankId, String label, String channelDefinitionId, String connectionId) {
        // Launching through `updateCredentials` sends the web view's result to
        // onAggregWebViewActivityResult.
        updateCredentials.launch(AggregWebViewActivity.newIntent(requireContext(), bankId, label, channelDefinitionId,
                connectionId, 2));
    }

    public final void onAggregWebViewActivityResult(int resultCode, @Nullable Intent data) {
        Bundle bundle = data != null ? data.getExtras() : null;
        // A cancelled flow or a result without extras starts nothing.
        if (resultCode == Activity.RESULT_OK && bundle != null) {
            // A missing "queue_id" extra defaults to an empty string before the Base64 transform.
            // A missing "connection_id" extra defaults to an empty string as well.
            String queueId = StringUtils.transformToBase64(bundle.getString("queue_id", ""));
            startActivity(AggregSynchroCredentialsActivity.newIntent(requireContext(), getPresenter().getViewModelToUpdate(),
                    AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE, queueId, bundle.getString("connection_id", "")));
        }
    }
    // endregion
}

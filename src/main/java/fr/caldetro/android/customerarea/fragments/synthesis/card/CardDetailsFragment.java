/*
 * Shows a horizontal pager of the user's bank cards and, below it, a details panel for the
 * selected card with option rows such as contactless, remote payment, payment ceiling, mobile
 * payment, saving system, City Explorer and virtual card service. Selecting a page stores its
 * index in mCardPosition and calls loadContent. loadContent hides every row, switches the flipper
 * to its loading child and asks the presenter for that card's details. The presenter then answers
 * through the CardDetailsContract.View callbacks here, which pick a flipper child and re-show the
 * rows that apply. Row clicks launch activities through result launchers that are registered when
 * the fragment is constructed. Their results either reload a page or open bottom-sheet drawers,
 * and clicks on those drawers come back through onClick and onCancel, which route them by fragment
 * tag. mCardPosition and mCardId are the shared state that almost every action reads.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.card;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.IntentCompat;
import androidx.core.os.BundleCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.card.NfcStatusChangeActivity;
import fr.caldetro.android.customerarea.activities.synthesis.card.RemotePaymentStatusChangeActivity;
import fr.caldetro.android.customerarea.adapters.synthesis.card.CardsVisualPagerAdapter;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.cards.ActionView;
import fr.caldetro.android.customerarea.cards.InfiniteActivity;
import fr.caldetro.android.customerarea.cards.PlatinumPlusActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.cards.virtualcards.VirtualCardSelectOtpActivity;
import fr.caldetro.android.customerarea.cards.virtualcards.VirtualCardServiceActivity;
import fr.caldetro.android.customerarea.cityexplorer.CityExplorerAdvantagesActivity;
import fr.caldetro.android.customerarea.cityexplorer.CityExplorerDataViewModel;
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.card.BankCardModel;
import fr.caldetro.android.customerarea.core.network.models.card.CardCeilingWrapper;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.GetCityExplorerPackagesQuery;
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation;
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery;
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.extensions.UiExtension;
import fr.caldetro.android.customerarea.fragments.synthesis.card.virtual.VirtualCardBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.fragments.synthesis.card.virtual.VirtualCardKeypadActivity;
import fr.caldetro.android.customerarea.fragments.synthesis.ceiling.CeilingActivity;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.LightPageChangeListener;
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadViewModel;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.CardDetailsContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter;
import fr.caldetro.android.customerarea.savingcard.SavingCardInterstitialActivity;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsActivity;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsBeneficiaryModel;
import fr.caldetro.android.customerarea.soscards.SOSCardsActivity;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.viewmodels.mobilepayment.MobilePaymentViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsDetailsViewModel;
import fr.caldetro.android.customerarea.views.WarningView;
import fr.caldetro.android.customerarea.views.card.CardVisualView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import morpho.ccmid.sdk.data.Transaction;

import org.jetbrains.annotations.NotNull;

/**
 * Besides the presenter contract, it listens to the card visuals in the pager (virtualCardClick)
 * and to the virtual card bottom sheet's cancel and copy events, which are only tracked.
 */
public class CardDetailsFragment extends CardCommonFragment<CardDetailsPresenter> implements CardDetailsContract.View,
        CardVisualView.CardVisualListener,
        VirtualCardBottomSheetDialogFragment.OnCancelListener,
        VirtualCardBottomSheetDialogFragment.OnCopyListener {

    public static final String ERROR_A004 = "A004";
    /**
     * updateCityExplorerBtn compares raw error codes against this prefix. When a City Explorer
     * state is UNDEFINED, an error whose code starts with it is shown as it is, and any other
     * error becomes a generic network error.
     */
    public static final String FIRST_LETTER_ERROR_G = "G";
    public static final String ERROR_G100 = "G100";
    public static final String ERROR_G101 = "G101";
    public static final String ERROR_G102 = "G102";
    public static final String ERROR_G103 = "G103";
    public static final String ERROR_G104 = "G104";

    public ViewPager mViewPager;
    public ViewFlipper mViewFlipper;
    public ActionView mMobilePaymentView;
    public ActionView mNfcView;
    public ActionView mRemotePaymentView;
    public ActionView mCeilingView;
    public WarningView mCardExpireContainer;
    public ActionView mPlatinumPlusView;
    public ActionView mInfiniteView;
    public ActionView mTripAbroadView;
    public ActionView mSavingSystemView;
    public ActionView mCityExplorerView;
    public ActionView mVirtualCardServiceView;
    public WSErrorPlaceHolderView mWSErrorPlaceHolderView;
    public Button mSosButton;
    /**
     * Index of the selected pager page. onPageSelected and nothing else in this class sets it, so
     * it stays 0 until the pager reports a different page. Most presenter calls and launched
     * activities receive it to identify the card.
     */
    public int mCardPosition;
    /**
     * Id of the card whose details were last displayed. displayCardDetails sets it, so it is null
     * until the first details arrive. The NFC, remote payment, ceiling and keypad intents pass it
     * on.
     */
    public String mCardId;
    /**
     * Start page read from the arguments. It is applied once, after layout, by the post in
     * initViewPager.
     */
    public int mViewPagerPosition;
    public CardsVisualPagerAdapter mCardsAdapter;
    /**
     * True only until the first displayCardDetails call, which passes it to the adapter and then
     * clears it. Later detail loads therefore get the non-first flag.
     */
    public boolean mFirstAnimation = true;
    /**
     * Read from the arguments and forwarded to the presenter on every loadContent call.
     */
    public boolean mCheckMobilePayment;

    /**
     * The three keys written here must match the ones onCreate reads. The fragment has to be
     * created through this method, because onCreate throws when the view model argument is absent.
     */
    public static CardDetailsFragment newInstance(CardsDetailsViewModel viewModel, int position, boolean checkMobilePayment) {
        CardDetailsFragment fragment = new CardDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("activity_details_position_arg", position);
        bundle.putParcelable("activity_details_cards_arg", viewModel);
        bundle.putBoolean("activity_check_mobile_payment", checkMobilePayment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible, so returning from any launched activity
        // reports the page again.
        getPresenter().getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Carte");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing arguments bundle and a bundle without the parcelable both leave viewModel null
        // and end in the exception below. The presenter must hold its view model before
        // onViewCreated reads getSelectOptions and getCards.
        CardsDetailsViewModel viewModel = null;
        if (getArguments() != null) {
            viewModel = BundleCompat.getParcelable(getArguments(), "activity_details_cards_arg", CardsDetailsViewModel.class);
        }
        if (viewModel != null) {
            getPresenter().setViewModel(viewModel);
        } else {
            throw new IllegalArgumentException("CardDetailsFragment :: CardsDetailsViewModel should not be null");
        }
        // getArguments() cannot be null here: a null bundle leaves viewModel null, and the throw
        // above ends the method first. A missing position key reads as 0, which is the first card.
        mViewPagerPosition = getArguments().getInt("activity_details_position_arg");
        mCheckMobilePayment = getArguments().getBoolean("activity_check_mobile_payment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_card_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireViewById throws if an id is absent from the layout. Tabs 0 and 1 are taken to be
        // the settings tab and the options tab, and each is tied to its panel below.
        TabLayout tabLayout = ViewCompat.requireViewById(view, R.id.tabs);
        TabLayout.Tab settingsTab = tabLayout.getTabAt(0);
        TabLayout.Tab optionsTab = tabLayout.getTabAt(1);
        View settingsView = ViewCompat.requireViewById(view, R.id.settings);
        View optionsView = ViewCompat.requireViewById(view, R.id.options);

        mMobilePaymentView = ViewCompat.requireViewById(view, R.id.mobile_payment);
        mNfcView = ViewCompat.requireViewById(view, R.id.nfc);
        mRemotePaymentView = ViewCompat.requireViewById(view, R.id.remote_payment);
        mCeilingView = ViewCompat.requireViewById(view, R.id.ceiling);
        mPlatinumPlusView = ViewCompat.requireViewById(view, R.id.platinum_plus);
        mInfiniteView = ViewCompat.requireViewById(view, R.id.infinite);
        mTripAbroadView = ViewCompat.requireViewById(view, R.id.trip_abroad);
        mSavingSystemView = ViewCompat.requireViewById(view, R.id.saving_system);
        mCityExplorerView = ViewCompat.requireViewById(view, R.id.city_explorer);
        mVirtualCardServiceView = ViewCompat.requireViewById(view, R.id.virtual_card_service);
        // Each tab only toggles the visibility of its own panel. Selecting one tab shows its
        // panel, and the unselect callback for the other tab hides the other panel. Reselecting a
        // tab changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == settingsTab) {
                    settingsView.setVisibility(View.VISIBLE);
                } else if (tab == optionsTab) {
                    optionsView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == settingsTab) {
                    settingsView.setVisibility(View.GONE);
                } else if (tab == optionsTab) {
                    optionsView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs after the listener is attached, so the selection goes through onTabSelected and can
        // show the matching panel. The view model decides whether the screen opens on the options
        // tab or on the settings tab.
        if (getPresenter().getViewModel().getSelectOptions()) {
            tabLayout.selectTab(optionsTab);
        } else {
            tabLayout.selectTab(settingsTab);
        }

        // Order matters: initViewPager creates mCardsAdapter, and displayContent then uses both
        // the adapter and every row field looked up above, because loadContent hides all of them.
        initViewFlipper(view);
        initViewPager(view);
        initCardPaymentMethodBlock(view);
        initCardExpire(view);
        // Load Delayed operation
        getPresenter().loadCardsDelayed();
        // Loads the details of mCardPosition, which is still 0 here, and fills the adapter. A
        // different start page is applied later by the posted setCurrentItem.
        displayContent();
        handleSosCard(view);
    }

    /**
     * The warning view that showCardExpireView fills. loadContent hides it again on each page
     * change.
     */
    public final void initCardExpire(@NonNull View rootView) {
        mCardExpireContainer = rootView.findViewById(R.id.card_expire_container);
    }

    /**
     * Child indexes used by this class, going by the existing comments: 0 is the progress bar, 1
     * the content, 2 the error placeholder and 3 the opposed-card view. The fades animate each
     * setDisplayedChild switch.
     */
    public final void initViewFlipper(View view) {
        mViewFlipper = view.findViewById(R.id.card_details_viewFlipper);
        mViewFlipper.setInAnimation(getContext(), R.anim.fade_in);
        mViewFlipper.setOutAnimation(getContext(), R.anim.fade_out);
    }

    /**
     * The placeholder that displayPlaceholderWSError sets up with a retry action and a secondary
     * SOS button.
     */
    public final void initCardPaymentMethodBlock(View view) {
        mWSErrorPlaceHolderView = view.findViewById(R.id.card_details_error);
    }

    /**
     * The presenter is asked for the ceiling data of the current card. Its answer opens
     * openRaiseCeilingPaymentActivity, whose result reloads a page through ceilingRaiseOnResult.
     */
    public final void onRaiseCeilingClicked() {
        getPresenter().displayCeilingRaise(mCardPosition);
    }

    /**
     * The click is tracked before the presenter checks whether this card's contactless setting may
     * be changed. The outcome of the check comes back through the View callbacks.
     */
    public final void onNFCViewClicked() {
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Paiement_Sans_Contact");
        getPresenter().checkNFCAccessToModification(mCardPosition);
    }

    public final void onRemotePaymentViewClicked() {
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Paiement_a_Distance");
        getPresenter().checkRemotePaymentAccessToModification(mCardPosition);
    }

    /**
     * isActivate only selects which of the two tracking actions is sent. The presenter then
     * receives it together with the card position to decide between the activation flow and the
     * settings flow.
     */
    public final void onSettingsSavingCardClicked(boolean isActivate) {
        getPresenter().getXitiManager().sendAction(isActivate ? "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Activer_System_Epargne" : "Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Parametrer_System_Epargne");
        getPresenter().checkIfUserCanChangeSavingCardSettings(mCardPosition, isActivate);
    }

    @Override
    public void activateNFC(int activateNFC) {
        Intent intent = NfcStatusChangeActivity.newIntent(requireContext(), mCardPosition, mCardId, true);

        launchPaymentOption.launch(intent);
    }

    @Override
    public void deactivateNFC(int deactivateNFC) {
        Intent intent = NfcStatusChangeActivity.newIntent(requireContext(), mCardPosition, mCardId, false);

        launchPaymentOption.launch(intent);
    }

    @Override
    public void activateRemotePayment(int activateRemotePayment) {
        Intent intent = RemotePaymentStatusChangeActivity.newIntent(requireContext(), mCardPosition, mCardId, true);

        launchPaymentOption.launch(intent);
    }

    @Override
    public void deactivateRemotePayment(int deactivateRemotePayment) {
        Intent intent = RemotePaymentStatusChangeActivity.newIntent(requireContext(), mCardPosition, mCardId, false);

        launchPaymentOption.launch(intent);
    }

    @Override
    public void showAccessError(@NonNull String errorMsg) {
        DialogUtils.showAlertDialog(null, getActivity(), 0, errorMsg, R.string.ok, 0);
    }

    @Override
    public void showRaisePaymentCeilingButton(@NonNull String amountRaisable) {
        String desc = getString(R.string.card_entry_ceiling_desc, amountRaisable);
        mCeilingView.setContent(R.drawable.ico_ceiling, getString(R.string.card_entry_ceiling_title), desc);
        mCeilingView.setChecked(null);
        mCeilingView.setOnClickListener(v -> onRaiseCeilingClicked());
        mCeilingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRaisePaymentCeilingButton() {
        mCeilingView.setVisibility(View.GONE);
    }

    /**
     * The SOS screen gets the current card position, whether the market choice is CLA, and the
     * presenter's detail view model for that card. An OK result with data goes to
     * cardOppositionResult, which picks the drawer to show.
     */
    public final void handleSosCard(@NonNull View view) {
        mSosButton = view.findViewById(R.id.card_detail_sos_card);
        mSosButton.setOnClickListener(v -> {
            getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Detail_Carte::Clic_SOS_Carte");
            boolean isCLAClient = getPresenter().getMarketChoice() == MarketTypeEnum.CLA;
            Intent intent = SOSCardsActivity.createIntent(
                    view.getContext(),
                    mCardPosition,
                    isCLAClient,
                    getPresenter().getDetailViewModel(mCardPosition)
            );
            launchSosCard.launch(intent);
        });
    }

    /**
     * The error placeholder also uses this as its retry action. A retry therefore reloads the
     * current card and pushes the view model's card list to the adapter again.
     */
    public final void displayContent() {
        // load the default content
        loadContent(mCardPosition);
        // add the cards displayed by the ViewPager
        mCardsAdapter.updateCards(getPresenter().getViewModel().getCards());
    }

    /**
     * Side padding combined with setClipToPadding(false) lets the neighbouring cards show at the
     * edges. Margin pixels are taken from a dimension resource, so the result depends on screen
     * density.
     */
    public final void initViewPager(View view) {
        // Retrieve the view pager.
        mViewPager = view.findViewById(R.id.card_details_fragment_cards_viewpager);
        // Allows showing the below cards margin.
        mViewPager.setClipToPadding(false);
        // add some margin on the right and left.
        int viewPagerMarginPx = getResources().getDimensionPixelSize(R.dimen.cards_viewpager_margin);
        mViewPager.setPadding(viewPagerMarginPx, 0, viewPagerMarginPx, 0);
        // instantiate the adapter.
        mCardsAdapter = new CardsVisualPagerAdapter(getPresenter().getXitiManager());
        mViewPager.setAdapter(mCardsAdapter);
        // The pager reports every settled page change here. The new index is stored before
        // loadContent runs, so later callbacks and click handlers see the new card.
        mViewPager.addOnPageChangeListener(new LightPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCardPosition = position;

                loadContent(position);
            }
        });
        mCardsAdapter.setVirtualCardListener(this);

        // The post defers the jump until the adapter is attached and the view is laid out.
        // ViewPager only dispatches onPageSelected when the item differs from the current one. A
        // start position of 0 therefore causes no second load. A start position of 2 triggers a
        // load of card 0 from displayContent and then a load of card 2.
        mViewPager.post(() -> mViewPager.setCurrentItem(mViewPagerPosition));
    }

    /**
     * Every row is hidden and the card click is disabled before the request, so nothing from the
     * previous card stays on screen. Rows come back only through the presenter's show callbacks
     * for the new card.
     */
    public final void loadContent(int position) {
        mCardsAdapter.setIsClickable(false);
        mMobilePaymentView.setVisibility(View.GONE);
        mNfcView.setVisibility(View.GONE);
        mRemotePaymentView.setVisibility(View.GONE);
        mCeilingView.setVisibility(View.GONE);
        mPlatinumPlusView.setVisibility(View.GONE);
        mInfiniteView.setVisibility(View.GONE);
        mTripAbroadView.setVisibility(View.GONE);
        mSavingSystemView.setVisibility(View.GONE);
        mCardExpireContainer.setVisibility(View.GONE);
        mCityExplorerView.setVisibility(View.GONE);
        mVirtualCardServiceView.setVisibility(View.GONE);
        // progress bar
        mViewFlipper.setDisplayedChild(0);
        getPresenter().getCardDetails(position, mCheckMobilePayment);
    }

    @Override
    public int getCurrentPosition() {
        return mCardPosition;
    }

    @NonNull
    @Override
    public CardDetailsPresenter instantiatePresenter() {
        return new CardDetailsPresenter();
    }


    @Override
    public void displayCardsDelayed(@Nullable List<CardDelayedViewModel> operations) {
        mCardsAdapter.updateCardsDelayed(operations);
    }

    @Override
    public void displayCardDetails(@NonNull CardDetailViewModel cardDetailViewModel, @Nullable String dateOfDebit) {
        mCardId = cardDetailViewModel.getId();

        if (cardDetailViewModel.getCardStatus() == BankCardModel.BankCardStatus.ACTIVE) {
            handleMainBlock(cardDetailViewModel);
        } else {
            handleInactiveBankCard();
        }

        CardVisualView.Info visualInfo = cardDetailViewModel.getVisualInfo();
        if (TextUtils.isEmpty(dateOfDebit)) {
            visualInfo.setmExpenseDescription1(getString(R.string.card_details_expenditures_title));
            // instead of date information we display sliding for 30 days information
            visualInfo.setmExpenseDescription2(getString(R.string.sliding_30_days));
        } else {
            visualInfo.setmExpenseDescription1(getString(R.string.card_deferred_title));
            visualInfo.setmExpenseDescription2(getString(R.string.card_deferred_subtitle, dateOfDebit));
        }
        visualInfo.setmExpenseAmount(cardDetailViewModel.getCurrentSpending());
        visualInfo.setHasNFC(cardDetailViewModel.showNFC());

        // findViewWithTag compares with equals, so it finds a page only if that page was tagged
        // with the Integer equal to mCardPosition. The adapter receives whatever the lookup
        // returns, together with the first-animation flag and the card ids.
        View view = mViewPager.findViewWithTag(mCardPosition);
        mCardsAdapter.updateInfo(view,
                visualInfo,
                mFirstAnimation,
                cardDetailViewModel.getDebitType(),
                cardDetailViewModel.getIdCardOperations(),
                cardDetailViewModel.getId());

        mFirstAnimation = false;
    }

    /**
     * Reports the opposed-card page and hides SOS, since the card is already blocked.
     */
    public final void handleInactiveBankCard() {
        getPresenter().getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Carte_Opposee");
        mSosButton.setVisibility(View.GONE);

        // inactive card
        mViewFlipper.setDisplayedChild(3);
    }

    /**
     * Switches to the content child and shows SOS. The Platinum Plus and Infinite rows appear only
     * when the detail model's flags ask for them, and each opens its own activity after a tracking
     * action. The trip-abroad row is filled in here but made visible elsewhere.
     */
    public final void handleMainBlock(CardDetailViewModel cardDetailViewModel) {
        // content
        mViewFlipper.setDisplayedChild(1);
        mSosButton.setVisibility(View.VISIBLE);

        if (cardDetailViewModel.getShowPlatinumPlus()) {
            mPlatinumPlusView.setChecked(null);
            mPlatinumPlusView.setOnClickListener(v -> {
                getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Services_Platinum");
                startActivity(PlatinumPlusActivity.newIntent(requireContext()));
            });
            mPlatinumPlusView.setVisibility(View.VISIBLE);
        } else {
            mPlatinumPlusView.setVisibility(View.GONE);
        }

        if (cardDetailViewModel.getShowInfinite()) {
            mInfiniteView.setChecked(null);
            mInfiniteView.setOnClickListener(v -> {
                getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Services_Infinite");
                startActivity(InfiniteActivity.newIntent(requireContext()));
            });
            mInfiniteView.setVisibility(View.VISIBLE);
        } else {
            mInfiniteView.setVisibility(View.GONE);
        }

        mTripAbroadView.setContent(R.drawable.ico_trip_abroad, getString(R.string.card_entry_trip_abroad_title), getString(R.string.card_entry_trip_abroad_desc));
        mTripAbroadView.setChecked(null);
        mTripAbroadView.setOnClickListener(v -> {
        });
    }

    @Override
    public void displayCardDetailsError(@NonNull Throwable error) {
        // error
        mViewFlipper.setDisplayedChild(2);
        mSosButton.setVisibility(View.GONE);
        displayPlaceholderWSError(error);
    }

    public void displayPlaceholderWSError(Throwable error) {
        mWSErrorPlaceHolderView.setNetworkError(error, this::displayContent);
        // This SOS entry starts the activity with the context alone, without the card position
        // that the SOS button passes.
        mWSErrorPlaceHolderView.setSecondaryButton(getString(R.string.sos_cartes),
                () -> SOSCardsActivity.startActivity(requireContext()));
    }

    @Override
    public void showNFCPaymentView() {
        mNfcView.setOnCheckedChangeListener(((button, isChecked) -> {
            mNfcView.setChecked(!isChecked);
            onNFCViewClicked();
        }));
        mNfcView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNFCPaymentView() {
        mNfcView.setVisibility(View.GONE);
    }

    @Override
    public void showRemotePaymentView() {
        mRemotePaymentView.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            mRemotePaymentView.setChecked(!isChecked);
            onRemotePaymentViewClicked();
        }));
        mRemotePaymentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRemotePaymentView() {
        mRemotePaymentView.setVisibility(View.GONE);
    }

    @Override
    public void showNFCPendingActivationStatus() {
        String desc = getString(R.string.card_details_nfc_status_activation_in_progress);
        mNfcView.setContent(R.drawable.ico_contactless, getString(R.string.card_entry_nfc_title), desc);
        mNfcView.setChecked(false);
        mNfcView.setEnabled(false);
    }

    @Override
    public void showNFCPendingDeactivationStatus() {
        String desc = getString(R.string.card_details_nfc_status_deactivation);
        mNfcView.setContent(R.drawable.ico_contactless, getString(R.string.card_entry_nfc_title), desc);
        mNfcView.setChecked(false);
        mNfcView.setEnabled(false);
    }

    @Override
    public void showNFCActivatedStatus() {
        String desc = getString(R.string.card_details_nfc_status_on);
        mNfcView.setContent(R.drawable.ico_contactless, getString(R.string.card_entry_nfc_title), desc);
        mNfcView.setChecked(true);
        mNfcView.setEnabled(true);
    }

    @Override
    public void showNFCDeactivatedStatus() {
        String desc = getString(R.string.card_details_nfc_status_off);
        mNfcView.setContent(R.drawable.ico_contactless, getString(R.string.card_entry_nfc_title), desc);
        mNfcView.setChecked(false);
        mNfcView.setEnabled(true);
    }

    @Override
    public void showNFCUnavailable() {
        String desc = getString(R.string.app_temp_unavailable);
        mNfcView.setContent(R.drawable.ico_contactless, getString(R.string.card_entry_nfc_title), desc);
        mNfcView.setChecked(false);
        mNfcView.setEnabled(false);
    }

    @Override
    public void showRemotePaymentActivatedStatus() {
        String desc = getString(R.string.card_details_remote_payment_status_on);
        mRemotePaymentView.setContent(R.drawable.ico_remote_payment, getString(R.string.card_entry_remote_payment_title), desc);
        mRemotePaymentView.setChecked(true);
    }

    @Override
    public void showRemotePaymentDeactivatedStatus() {
        String desc = getString(R.string.card_details_remote_payment_status_off);
        mRemotePaymentView.setContent(R.drawable.ico_remote_payment, getString(R.string.card_entry_remote_payment_title), desc);
        mRemotePaymentView.setChecked(false);
    }

    @Override
    public void showRemotePaymentUnavailable() {
        String desc = getString(R.string.app_temp_unavailable);
        mRemotePaymentView.setContent(R.drawable.ico_remote_payment, getString(R.string.card_entry_remote_payment_title), desc);
        mRemotePaymentView.setChecked(false);
    }

    @Override
    public void displayVirtualCardServiceView(boolean isVisible, @NonNull String cardId) {
        if (isVisible) {
            mVirtualCardServiceView.setVisibility(View.VISIBLE);
            mVirtualCardServiceView.setChecked(null);
            mVirtualCardServiceView.setOnClickListener(
                    v -> {
                        getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Clic_Services_Virtuelle");
                        Intent intent = VirtualCardServiceActivity.newIntent(requireActivity(), cardId);
                        startActivity(intent);
                    }
            );
        } else {
            mVirtualCardServiceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVirtualCardBloopError(String blooperErrorMessage) {
        new RoundedBottomSheetDialogFragment.Builder()
                .setMessage(blooperErrorMessage)
                .setPositiveButton(getString(R.string.ok))
                .setAnimation(R.raw.compagnon_oups)
                .setCancelable(false)
                .create().show(getChildFragmentManager(), "");
    }

    @Override
    public void showVirtualCardErrorNotEnrolled() {
        getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Services_Virtuelle::Popin_Virtuelle_Pas_Visible");
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.virtual_card_not_enrolled_title))
                .setMessage(getString(R.string.virtual_card_not_enrolled_content))
                .setPositiveButton(getString(R.string.ok_it_is_noted_with_coma))
                .setCancelable(false)
                .create().show(getChildFragmentManager(), "virtual_card");
    }

    @Override
    public void showKeypad(String cardId) {
        Intent intent = VirtualCardKeypadActivity.newIntent(requireContext(), cardId);
        launchKeypad.launch(intent);
    }

    @Override
    public void openRaiseCeilingPaymentActivity(@NonNull CardCeilingWrapper wrapper) {
        Intent intent = CeilingActivity.newIntent(requireContext(), mCardId, mCardPosition, wrapper);
        launchCeilingRaise.launch(intent);
    }

    @Override
    public void displayMobilePaymentLink(@NonNull MobilePaymentViewModel mobilePaymentViewModel) {
        String title = getString(R.string.card_entry_mobile_payment_title);
        String content = "";
        if (mobilePaymentViewModel.isEligibleToDeActivation()) {
            content = getString(R.string.mobile_payment_link_deactivate_subtitle);
        } else if (mobilePaymentViewModel.isEligibleToActivation()) {
            if (!mobilePaymentViewModel.isApplicationInstalled()) {
                content = getString(R.string.mobile_payment_link_install_app_subtitle);
            } else {
                content = getString(R.string.mobile_payment_link_launch_app_subtitle);
            }
        } else if (mobilePaymentViewModel.isEligibleToReActivation()) {
            content = getString(R.string.mobile_payment_link_reactivate_subtitle);
        }

        mMobilePaymentView.setContent(R.drawable.ico_lcl_mobile_payment, title, content);
        mMobilePaymentView.setChecked(null);
        mMobilePaymentView.setOnClickListener((v) -> onMobilePaymentClick(mobilePaymentViewModel));
        mMobilePaymentView.setVisibility(View.VISIBLE);
    }

    public final void onMobilePaymentClick(@NonNull MobilePaymentViewModel mobilePaymentViewModel) {
        // The pair's first value grants access, and its second value is the message shown when
        // access is refused. Both link checks run independently, so a model that asks for both
        // links triggers the presenter call and also the confirmation dialog.
        Pair<Boolean, String> accessRightsPair = mobilePaymentViewModel.getFeatureAccessRight();
        if (accessRightsPair.first) {
            if (mobilePaymentViewModel.shouldDisplayActivateLink()) {
                getPresenter().onMobilePaymentItemClicked(mobilePaymentViewModel);
            }

            if (mobilePaymentViewModel.shouldDisplayDeactivateLink()) {
                showDeactivateConfirmationDialog();
            }
        } else {
            getBaseActivity()
                    .getWsAlertDelegate()
                    .showAccessRightError(accessRightsPair.second);
        }
    }

    public final void savingCardSettingOnResult(@Nullable Intent data) {
        // The extra defaults to 0, so a result without it reloads the first card while
        // mCardPosition and the pager stay where they were. The success toast is shown only when
        // data is present.
        if (data != null) {
            loadContent(data.getIntExtra("extraPagePosition", 0));
            UiExtension.toast(R.string.card_saving_settings_operation_ok, requireContext(), 1);
        }
    }

    public final void paymentOptionsOnResult(@Nullable Intent data) {
        // Same default-to-0 rule, under the "position" key that the NFC and remote-payment
        // activities return.
        if (data != null) {
            loadContent(data.getIntExtra("position", 0));
        }
    }

    public final void ceilingRaiseOnResult(@Nullable Intent data) {
        if (data != null) {
            loadContent(data.getIntExtra("activity_raise_ceiling_position", 0));
        }
    }

    public final void showActivationSuccess(Intent data) {
        // cardInfo is the label plus the last four characters of the number. For example, label
        // "Gold" with number "4970101234565678" gives "Gold 5678". A package amount that parses to
        // 0 selects the free HTML message. Any other number, a non-numeric amount, or a missing
        // cityDetails selects the paid message. A missing cityDetails also leaves the amount
        // empty.
        CityExplorerDataViewModel cityDetails = IntentCompat.getParcelableExtra(data, "extra_exit_data", CityExplorerDataViewModel.class);
        String dateCityExplorer = data.getStringExtra("extra_exit_date_data");

        CardViewModel cardBasicInfo = getPresenter().getViewModel().getCards().get(mCardPosition);
        String cardNumber = cardBasicInfo.getNumber();
        String cardInfo = cardBasicInfo.getLabel() + " " + cardNumber.substring(cardNumber.length() - 4);

        String amount = cityDetails != null ? getString(R.string.card_expense_euro_devise, cityDetails.getPackageAmount()) : "";

        String messageActivationSuccess = null;
        Spanned messageFree = null;
        String formattedCityExplorerDate = getDisplayedDateCityExplorer(dateCityExplorer);
        try {
            if (cityDetails != null && Integer.parseInt(cityDetails.getPackageAmount()) == 0) {
                messageFree = HtmlCompat.fromHtml(getString(R.string.city_explore_activation_free_success_desc, formattedCityExplorerDate, cardInfo), HtmlCompat.FROM_HTML_MODE_LEGACY);
            } else {
                //cityDetails.getPackageAmount() is a number or null
                messageActivationSuccess = getString(R.string.city_explore_activation_success_desc, formattedCityExplorerDate, cardInfo, amount);
            }
        } catch (NumberFormatException numberFormatException) {
            //cityDetails.getPackageAmount() is not a number
            messageActivationSuccess = getString(R.string.city_explore_activation_success_desc, formattedCityExplorerDate, cardInfo, amount);
        }

        // The single list item is the CGU link, which onClick receives as index 0. The tag makes
        // its positive button track the finish action and reload the current card.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.city_explore_activation_success_title))
                .setMessage(messageFree != null ? messageFree : messageActivationSuccess)
                .setAnimation(R.raw.compagnon_message)
                .setPositiveButton(getString(R.string.city_explore_activation_success_buttton))
                .setItems(new CharSequence[]{getString(R.string.city_explore_advantages_cgu)})
                .create()
                .show(getChildFragmentManager(), "activate_city_explorer_success");
        getPresenter().getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Popin_Confirmation_Activer");
    }

    public final void showDeactivationSuccess(Intent data) {
        // Only the date extra is used. As with activation, a date that cannot be parsed falls back
        // to today's date.
        String dateCityExplorer = data.getStringExtra("extra_exit_date_data");
        String formattedCityExplorerDate = getDisplayedDateCityExplorer(dateCityExplorer);
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.city_explore_deactivation_success_title))
                .setMessage(getString(R.string.city_explore_deactivation_success_desc, formattedCityExplorerDate))
                .setAnimation(R.raw.compagnon_message)
                .setPositiveButton(getString(R.string.city_explore_activation_success_buttton))
                .create()
                .show(getChildFragmentManager(), "deactivate_city_explorer_success");
        getPresenter().getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Popin_Confirmation_Desactiver");
    }

    public final void cardOppositionResult(@NonNull Intent data) {
        // The extra must be present: switching on a null enum throws NullPointerException. Each of
        // the four types opens a drawer tagged with the type's name.
        OppositionKeypadViewModel.PasswordViewState.Success.Type oppoType = (OppositionKeypadViewModel.PasswordViewState.Success.Type) data.getSerializableExtra("EXTRA_BOTTOM_SHEET_RESULT");

        switch (oppoType) {
            case ERROR_ORDER_CARD:
                displayErrorOrderCard();
                break;
            case ERROR_CREATE_VIRTUAL_CARD:
                displayErrorCreateVirtualCard();
                break;
            case SUCCESS_WITH_REFECTION:
                displaySuccessWithRefection(data.getStringExtra("EXTRA_CARD_ID_OPPOSITION"));
                break;
            case SUCCESS_WITHOUT_REFECTION:
                displaySuccessWithoutRefection(data.getStringExtra("EXTRA_CARD_ID_OPPOSITION"));
                break;
        }
    }

    public final void displayErrorOrderCard() {
        getXitiManager().sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Erreur_Fabrication_Carte_Physique_KO");

        // Using the enum name as the tag lets checkOppositionDrawerResult map clicks back through
        // findType. Any button on this drawer opens the advisor screen.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.oppo_card_error_virtual_card_id_title))
                .setMessage(getString(R.string.oppo_card_error_virtual_card_id_subtitle))
                .setPositiveButton(getString(R.string.contact_your_advisor))
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(true)
                .create()
                .show(getChildFragmentManager(), OppositionKeypadViewModel.PasswordViewState.Success.Type.ERROR_ORDER_CARD.name());
    }

    public final void displayErrorCreateVirtualCard() {
        getXitiManager().sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Erreur_Creation_Carte_Virtuelle_KO");

        // Not cancellable, so the user has to choose. The positive button reloads after
        // opposition, and the negative one opens the contest-operations page.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.oppo_card_success_drawer_title))
                .setMessage(getString(R.string.oppo_card_error_virtual_card_subtitle))
                .setPositiveButton(getString(R.string.apps_ok_understand))
                .setNegativeButton(getString(R.string.oppo_card_success_negative_button))
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false)
                .create()
                .show(getChildFragmentManager(), OppositionKeypadViewModel.PasswordViewState.Success.Type.ERROR_CREATE_VIRTUAL_CARD.name());
    }

    public final void displaySuccessWithRefection(@Nullable String cardId) {
        getXitiManager().sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Carte_Opposee_Nouvelle_Carte");

        // The opposed card's id is stored in the drawer's own arguments under the key that
        // handleSuccessWithReflexion reads back. The id therefore travels with the drawer rather
        // than with this fragment.
        RoundedBottomSheetDialogFragment drawer = new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.oppo_card_success_drawer_title))
                .setMessage(getString(R.string.oppo_card_success_refection_subtitle))
                .setPositiveButton(getString(R.string.oppo_card_success_with_refection_positive))
                .setNegativeButton(getString(R.string.oppo_card_success_negative_button))
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false)
                .create();

        Bundle bundle = drawer.getArguments();
        bundle.putString("EXTRA_CARD_ID_OPPOSITION", cardId);

        drawer.show(getChildFragmentManager(), OppositionKeypadViewModel.PasswordViewState.Success.Type.SUCCESS_WITH_REFECTION.name());
    }

    public final void displaySuccessWithoutRefection(@Nullable String cardId) {
        getXitiManager().sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Carte_Opposee_Pas_Nouvelle_Carte");

        // Same layout and message as the refabrication drawer, with a different positive label.
        // Its click handler reloads with the refabrication flag false.
        RoundedBottomSheetDialogFragment drawer = new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.oppo_card_success_drawer_title))
                .setMessage(getString(R.string.oppo_card_success_refection_subtitle))
                .setPositiveButton(getString(R.string.ok_it_is_noted_with_coma))
                .setNegativeButton(getString(R.string.oppo_card_success_negative_button))
                .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                .setCancelable(false)
                .create();

        Bundle bundle = drawer.getArguments();
        bundle.putString("EXTRA_CARD_ID_OPPOSITION", cardId);

        drawer.show(getChildFragmentManager(), OppositionKeypadViewModel.PasswordViewState.Success.Type.SUCCESS_WITHOUT_REFECTION.name());
    }

    @NotNull
    public final String getDisplayedDateCityExplorer(String dateCityExplorer) {
        String formattedCityExplorerDate;
        Date date = DateHelper.getDateFromPattern(dateCityExplorer, "dd-MM-yyyy");
        if (date != null) {
            formattedCityExplorerDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
        } else {
            formattedCityExplorerDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        }
        return formattedCityExplorerDate;
    }

    public final void showDeactivateConfirmationDialog() {
        // Confirming this dialog leads handlePositiveClick to show progress and ask the presenter
        // to deactivate mobile payment. The neutral button only cancels.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.mobile_payment_link_deactivate_confirmation))
                .setMessage(getString(R.string.mobile_payment_deactivation_message))
                .setPositiveButton(getString(R.string.mobile_payment_deactivation_confirmation))
                .setNeutralButton(getString(R.string.app_cancel))
                .setAnimation(R.raw.compagnon_message)
                .create()
                .show(getChildFragmentManager(), "deactivate_mobile_payment");
    }

    @Override
    public void showMobilePaymentDeactivationSuccess() {
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.mobile_payment_deactivate_success_title))
                .setMessage(getString(R.string.mobile_payment_deactivate_success))
                .setAnimation(R.raw.compagnon_validation_white, false)
                .setPositiveButton(getString(R.string.raise_ceiling_confirm))
                .create()
                .show(getChildFragmentManager(), "deactivate_mobile_payment_success");
    }

    @Override
    public void initSavingCardView(boolean isEligible, int totalTransaction, int balance, @NonNull String transactionDate, boolean activatingSavingCard) {
        if (!(!isEligible && activatingSavingCard)) {
            mSavingSystemView.setContent(R.drawable.ico_saving_system, getString(R.string.card_entry_saving_system_title), getString(R.string.card_entry_saving_system_desc));
            mSavingSystemView.setChecked(null);
            mSavingSystemView.setOnClickListener(v -> onSettingsSavingCardClicked(!isEligible));
            mSavingSystemView.setVisibility(View.VISIBLE);
        } else {
            mSavingSystemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideSavingCardView() {
        mSavingSystemView.setVisibility(View.GONE);
    }

    @Override
    public void showSettingsSavingCard(@NonNull CardDetailViewModel cardDetailViewModel, @NonNull ArrayList<SavingCardSettingsBeneficiaryModel> eligibleAccounts, @NonNull ArrayList<SavingCardSettingsBeneficiaryModel> blockedAccountList, int actualAmount) {
        Context context = requireContext();

        if (cardDetailViewModel.isSavingCardActivated()) {
            cardDetailViewModel.setActivatingCardSaving(false);
            Intent intent = SavingCardSettingsActivity.newIntent(context, cardDetailViewModel, eligibleAccounts, blockedAccountList, actualAmount);

            launchSavingCardSetting.launch(intent);
        } else {
            cardDetailViewModel.setActivatingCardSaving(true);
            Intent intent = SavingCardInterstitialActivity.newIntent(context, cardDetailViewModel, eligibleAccounts, blockedAccountList, actualAmount);

            launchSavingCardSetting.launch(intent);
        }
    }

    @Override
    public void showCardExpireView(String dateStr, boolean isVirtualCard) {
        if (isVirtualCard) {
            mCardExpireContainer.setTitle(getString(R.string.virtual_card_details_expiration_title));
            mCardExpireContainer.setDescription(getString(R.string.virtual_card_details_expiration));
        } else {
            mCardExpireContainer.setTitle(getString(R.string.card_details_expiration_title));
            mCardExpireContainer.setDescription(dateStr);
        }

        mCardExpireContainer.setAnimation(R.raw.compagnon_alert);
        mCardExpireContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCardExpireView() {
        mCardExpireContainer.setVisibility(View.GONE);
    }

    @Override
    public void updateCityExplorerBtn(@Nullable GetCityExplorerPackagesQuery.Data pkgOfferData, String accountId, @NonNull CardDetailsPresenter.CityExplorerState cardState, @Nullable Throwable networkError, boolean withPackage) {
        if (withPackage && cardState != CardDetailsPresenter.CityExplorerState.ACTIVATED) {
            mCityExplorerView.setVisibility(View.GONE);
        } else {
            mCityExplorerView.setVisibility(View.VISIBLE);
            mCityExplorerView.setChecked(null);
            String content = "";
            switch (cardState) {
                case CANCELLATION:
                    content = getString(R.string.city_explorer_info_deactivation_in_progress);
                    break;
                case ACTIVATED:
                    content = getString(R.string.activated);
                    break;
                case DEACTIVATED:
                case UNDEFINED:
                    content = getString(R.string.city_explorer_info_main_error);
                    break;

            }
            mCityExplorerView.setContent(R.drawable.ic_city_explorer, getString(R.string.city_explorer_info_main_title), content);
            // A defined state shows progress and asks the presenter for eligible offers, which end
            // in showAdvantages. UNDEFINED shows the stored error when its raw code starts with
            // the G prefix, and otherwise shows a generic network error.
            mCityExplorerView.setOnClickListener((v) -> {
                        sendTagCityExplorerClicked();
                        if (cardState != CardDetailsPresenter.CityExplorerState.UNDEFINED) {
                            showProgressDialog();
                            getPresenter().getCityExplorerEligibleOffers(pkgOfferData, accountId, cardState, withPackage);
                        } else {
                            if (networkError != null && ApolloResponseException.getRawErrorCode(networkError).startsWith(FIRST_LETTER_ERROR_G)) {
                                showNetworkError(networkError, WSErrorMsgSource.CMS_WS_DEFAULT);
                                return;
                            }
                            showNetworkError(new Throwable(), WSErrorMsgSource.CMS_WS_DEFAULT);
                        }
                    }
            );
        }
    }

    @Override
    public void showAdvantages(CityExplorerDataViewModel pkgOfferData, CardDetailsPresenter.CityExplorerState cardState, boolean isActivationAvailable) {
        hideProgressDialog();
        Intent intent = CityExplorerAdvantagesActivity.newIntent(requireContext(), pkgOfferData, cardState, isActivationAvailable);
        switch (cardState) {
            case ACTIVATED:
                launchCityExplorerDisable.launch(intent);
                break;
            case DEACTIVATED:
                launchCityExplorerActivate.launch(intent);
                break;
            default:
                launchCityExplorerConsult.launch(intent);
                break;
        }
    }

    /**
     * Opposition drawers are checked first and consume the click. Otherwise 0 is the index of the
     * single list item, the CGU link, added in showActivationSuccess. The parent handler always
     * runs afterwards.
     */
    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        if (!checkOppositionDrawerResult(dialog, which)) {
            // positive button
            if (which == DialogInterface.BUTTON_POSITIVE) {
                handlePositiveClick(dialog);
            } else if (which == 0) {
                // Dialog button constants are negative (positive -1, negative -2, neutral -3), so
                // 0 can only be a list item index.
                displayCityExplorerCGU();
            }
        }

        super.onClick(dialog, which);
    }

    public final void handlePositiveClick(@NonNull RoundedBottomSheetDialogFragment dialog) {
        // Tags with no case here, such as the empty tag, do nothing on a positive click. Both
        // ceiling error tags track the same action and open the advisor screen. Both City Explorer
        // success tags reload the current card.
        String tag = dialog.getTag();
        if (tag != null) {
            switch (tag) {
                case "deactivate_mobile_payment":
                    showProgressDialog();
                    getPresenter().deactivateMobilePayment();
                    break;
                case "deactivate_mobile_payment_success":
                    showProgressDialog();
                    getPresenter().loadMobilePaymentContext();
                    break;
                case "reached_limit_ceiling":
                case "out_of_date_ceiling_error":
                    getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Reglage_Plafond_Impossible::Clic_Contacter_Conseiller");
                    openContactAdvisord();
                    break;
                case "activate_city_explorer_success":
                    getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Clic_Popin_Active_Terminer");
                    loadContent(mCardPosition);
                    break;
                case "deactivate_city_explorer_success":
                    getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Clic_Popin_Desactive_Terminer");
                    loadContent(mCardPosition);
                    break;
                case "logout_tag":
                    showProgressDialog();
                    getPresenter().unEnroll("mob_mpin_blocked");
                    break;
                case "virtual_card":
                    getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Services_Virtuelle::Popin_Virtuelle_Pas_Visible::Clic_OK");
                    break;
            }
        }
    }

    public final boolean checkOppositionDrawerResult(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        // findType turns the drawer tag back into an opposition type. Only the four opposition
        // types return true, which stops onClick from running its own positive-button and
        // list-item handling.
        OppositionKeypadViewModel.PasswordViewState.Success.Type oppoType = OppositionKeypadViewModel.PasswordViewState.Success.Type.findType(dialog.getTag());
        if (oppoType != null) {
            switch (oppoType) {
                case ERROR_ORDER_CARD:
                    openContactAdvisord();
                    return true;
                case ERROR_CREATE_VIRTUAL_CARD:
                    handleErrorCreateVirtualCard(dialog, which);
                    return true;
                case SUCCESS_WITH_REFECTION:
                    handleSuccessWithReflexion(dialog, which);
                    return true;
                case SUCCESS_WITHOUT_REFECTION:
                    handleSuccessWithoutReflexion(dialog, which);
                    return true;
                default:
                    return false;
            }
        }

        return false;
    }

    public final void handleSuccessWithReflexion(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        // A positive click reloads the opposed card with the refabrication flag true, using the
        // stored id or "" if none was stored. A negative click, or a drawer without arguments,
        // opens the contest-operations page instead.
        if (which == DialogInterface.BUTTON_POSITIVE && dialog.getArguments() != null) {
            showProgressDialog();
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Carte_Opposee_Nouvelle_Carte::Clic_OK_Decouvrir_Carte_Virtuelle");
            String cardIdToRefetch = dialog.getArguments().getString("EXTRA_CARD_ID_OPPOSITION", "");
            getPresenter().reloadAfterOpposition(cardIdToRefetch, true);
        } else {
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Carte_Opposee_Nouvelle_Carte::Clic_Contester_Une_Operation");
            openContestOperationsPage();
        }
    }

    public final void handleSuccessWithoutReflexion(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        // Same branching as the refabrication handler, except that the reload passes false and a
        // different action is tracked.
        if (which == DialogInterface.BUTTON_POSITIVE && dialog.getArguments() != null) {
            showProgressDialog();
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Carte_Opposee_Pas_Nouvelle_Carte::Clic_OK");
            String cardIdToRefetch = dialog.getArguments().getString("EXTRA_CARD_ID_OPPOSITION", "");
            getPresenter().reloadAfterOpposition(cardIdToRefetch, false);
        } else {
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Carte_Opposee_Pas_Nouvelle_Carte::Clic_Contester_Une_Operation");
            openContestOperationsPage();
        }
    }

    public final void handleErrorCreateVirtualCard(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        // Same branching as the other opposition handlers, but with no tracking action. The reload
        // passes false.
        if (which == DialogInterface.BUTTON_POSITIVE && dialog.getArguments() != null) {
            showProgressDialog();
            String cardIdToRefetch = dialog.getArguments().getString("EXTRA_CARD_ID_OPPOSITION", "");
            getPresenter().reloadAfterOpposition(cardIdToRefetch, false);
        } else {
            openContestOperationsPage();
        }
    }

    public final void openContactAdvisord() {
        startActivity(AdvisorActivity.createIntent(getBaseActivity(), 1, false));
    }

    public final void openContestOperationsPage() {
        // Opens the contest web page by setting it as the Custom Tab intent's data and starting
        // that intent directly.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

        customTabsIntent.intent.setData(Uri.parse("https://www.bank.example/diglit"));

        startActivity(customTabsIntent.intent);
    }

    @Override
    public void onCancel(@NonNull RoundedBottomSheetDialogFragment dialog) {
        if (dialog == getChildFragmentManager().findFragmentByTag("deactivate_city_explorer_success")) {
            getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Clic_Popin_Active_Terminer");
            loadContent(mCardPosition);
        } else if (dialog == getChildFragmentManager().findFragmentByTag("activate_city_explorer_success")) {
            getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Clic_Popin_Desactive_Terminer");
            loadContent(mCardPosition);
        } else if (OppositionKeypadViewModel.PasswordViewState.Success.Type.findType(dialog.getTag()) == OppositionKeypadViewModel.PasswordViewState.Success.Type.ERROR_ORDER_CARD && dialog.getArguments() != null) {
            showProgressDialog();
            String cardIdToRefetch = dialog.getArguments().getString("EXTRA_CARD_ID_OPPOSITION", "");
            getPresenter().reloadAfterOpposition(cardIdToRefetch, false);
        }

        super.onCancel(dialog);
    }

    public final void displayCityExplorerCGU() {
        // Reached through list item 0 of the activation success sheet and opened in a Custom Tab.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

        customTabsIntent.intent.setData(Uri.parse("https://www.bank.example/cartes-bancaires/cityexplorer-paiement-carte-etranger"));

        startActivity(customTabsIntent.intent);
    }

    public final void sendTagCityExplorerClicked() {
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_CityExplorer");
    }

    @Override
    public void virtualCardClick() {
        getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Services_Virtuelle::Clic_Visualisation_Carte_Virtuelle");
        getPresenter().virtualCardClick(mCardPosition);
    }

    @Override
    public void showVirtualCardBottomSheet(@Nullable String cvx, @Nullable String date, @Nullable String pan, @Nullable CardVisualView.Info info) {
        hideProgressDialog();
        getPresenter().getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Services_Virtuelle::Popin_Carte_Virtuelle");
        VirtualCardBottomSheetDialogFragment
                .create(info, pan, date, cvx)
                .show(getChildFragmentManager(), "");
    }

    @Override
    public void onOppositionReloaded(int cardPosition) {
        loadContent(cardPosition);
        mCardsAdapter.updateCards(getPresenter().getViewModel().getCards());
        mViewPager.setCurrentItem(cardPosition);
    }

    /**
     * All result launchers are created as field initializers, so they are registered while the
     * fragment is constructed, as the Activity Result API requires before the fragment is started.
     * Any result other than Activity.RESULT_OK, including a back press, is ignored, except that
     * the keypad launcher hides the progress dialog.
     */
    public final ActivityResultLauncher<Intent> launchKeypad = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            onKeypadResult(result.getData());
        } else {
            hideProgressDialog();
        }
    });

    /**
     * On OK, reloads the page returned under "extraPagePosition" and shows a success toast. A
     * missing intent does nothing.
     */
    public final ActivityResultLauncher<Intent> launchSavingCardSetting = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            savingCardSettingOnResult(result.getData());
        }
    });

    public final ActivityResultLauncher<Intent> launchPaymentOption = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            paymentOptionsOnResult(result.getData());
        }
    });

    public final ActivityResultLauncher<Intent> launchCeilingRaise = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ceilingRaiseOnResult(result.getData());
        }
    });

    public final ActivityResultLauncher<Intent> launchCityExplorerDisable = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            showDeactivationSuccess(result.getData());
        }
    });

    public final ActivityResultLauncher<Intent> launchCityExplorerActivate = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            showActivationSuccess(result.getData());
        }
    });

    /**
     * DEACTIVATED and UNDEFINED states, or any other non-ACTIVATED state, land here. An OK result
     * with data shows the same activation success sheet as the activate launcher.
     */
    public final ActivityResultLauncher<Intent> launchCityExplorerConsult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            showActivationSuccess(result.getData());
        }
    });

    /**
     * Both the result code and a non-null intent are required, so cardOppositionResult always
     * receives data.
     */
    public final ActivityResultLauncher<Intent> launchSosCard = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            cardOppositionResult(result.getData());
        }
    });

    public final void onKeypadResult(@Nullable Intent data) {
        // Both the keypad launcher and the phone-selection launcher deliver here. Any of the three
        // extras may be null, and the presenter receives them as they are, along with the current
        // position.
        if (data != null) {
            String cvx = data.getStringExtra("EXTRA_VIRTUAL_DETAILS_CVX");
            String date = data.getStringExtra("EXTRA_VIRTUAL_DETAILS_DATE");
            String pan = data.getStringExtra("EXTRA_VIRTUAL_DETAILS_PAN");

            getPresenter().getVirtualCardDetails(mCardPosition, cvx, date, pan);
        }
    }

    @Override
    public void onCancel(@NonNull VirtualCardBottomSheetDialogFragment dialog) {
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Services_Virtuelle::Popin_Carte_Virtuelle::Clic_Fermer");
    }

    @Override
    public void onCopy(@NonNull VirtualCardBottomSheetDialogFragment dialog) {
        getPresenter().getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Services_Virtuelle::Popin_Carte_Virtuelle::Clic_Copier-Chiffres-Carte-Virtuelle");
    }

    @Override
    public void showStrongAuthError(boolean closeActivity, @Nullable String message) {
        hideProgressDialog();
        String errorMsg = getString(R.string.error_eligible);
        if (message != null && message.isEmpty()) {
            message = errorMsg;
        }
        new RoundedBottomSheetDialogFragment.Builder()
                .setMessage(message)
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton(getString(R.string.ok))
                .setCancelable(false)
                .create()
                .show(getParentFragmentManager(), "logout_tag");
    }

    @Override
    public void showSpecificError(@NonNull Throwable error) {
        hideProgressDialog();

        switch (ApolloResponseException.getRawErrorCode(error)) {
            case "NO_TEL_ELIGIBILITY":
                showNoPhoneErrorDialog(error.getMessage());
                break;
            case "USER_NOT_ENROLLED":
                showStrongAuthError(true, error.getMessage());
                break;
            case "FACTOR_MPIN_BLOCKED":
                this.showStrongAuthError(true, error.getMessage());
                break;
            default:
                showNetworkError(error);
        }
    }

    public final void showNoPhoneErrorDialog(String errorMsg) {
        new DialogManager().showNoPhoneError(getBaseActivity(), "OtpNoPhoneDialog", errorMsg);
    }

    @Override
    public void logout() {
        hideProgressDialog();
        getBaseActivity().getLogoutDelegate().logout();
    }

    @Override
    public void onFinalizationSuccess(@Nullable FinalizeMfaAndExecuteOperationMutation.Data data) {
        showProgressDialog();
        showKeypad(mCardId);
    }

    @Override
    public void showFinalizationError(@NonNull StatusEnum status, @NonNull Throwable throwable) {

    }

    @Override
    public void displayPersonalCode(@NonNull Transaction transaction, @NonNull InitResponse initResponse) {

    }

    @Override
    public void displayWaitingScreen(@NonNull String requestId, @NonNull String uid, @Nullable String paylibId, @NonNull BaseStrongAuthPresenter.OperationType operationType, @Nullable String deviceName) {

    }

    @Override
    public void showPhoneNumberSelection(@NonNull IsEligibleMFAQuery.Data data, @NonNull String operationLabelId, @NonNull BaseStrongAuthPresenter.OperationType operationType) {
        hideProgressDialog();
        ArrayList<String> phones = new ArrayList<>();

        if (data.isEligibleMfaOperation().getContacts() != null) {
            for (IsEligibleMFAQuery.Contact value : data.isEligibleMfaOperation().getContacts()) {
                phones.add(value.getLabel());
            }
        }

        Intent intent = VirtualCardSelectOtpActivity.newIntent(getContext(), phones, operationLabelId, operationType);
        launchPhoneNumberSelection.launch(intent);
    }

    /**
     * Declared after the methods, but field initializers run in textual order during construction,
     * so this launcher is registered before onCreate like the others.
     */
    public final ActivityResultLauncher<Intent> launchPhoneNumberSelection = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            onKeypadResult(result.getData());
        }
    });
}

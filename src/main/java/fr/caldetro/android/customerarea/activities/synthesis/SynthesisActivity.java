/*
 * Main synthesis screen: a tabbed ViewPager whose pages come from SynthesisAdapter, inside the
 * drawer layout of its base class. Static factories encode launch options as intent extras
 * (from-login flag, toast message, initial tab, deep link, credit confirmation flags), and
 * onCreate reads them to build the tabs, show a top snackbar, start the presenter's synthesis
 * process and show any credit confirmation. Each page selection pushes the tab type into
 * tabDisplayedSubject and plays that page's animation. The presenter calls back through
 * SynthesisContract.View to show profile-memorization sheets, notification opt-in, malware alerts
 * and deep links, and sheet button clicks return through onClick, routed by fragment tag.
 */
package fr.caldetro.android.customerarea.activities.synthesis;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseDrawerActivity;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.adapters.synthesis.SynthesisAdapter;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware;
import fr.caldetro.android.customerarea.dsp2.notifications.ActivateNotificationsActivity;
import fr.caldetro.android.customerarea.fragments.synthesis.AbstractSynthesisAnimationPlayer;
import fr.caldetro.android.customerarea.fragments.synthesis.account.AccountsFragment;
import fr.caldetro.android.customerarea.fragments.synthesis.credit.CreditsFragment;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.helpers.OptInDialogHelper;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.listeners.LightPageChangeListener;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.SynthesisContract;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.SynthesisPresenter;
import fr.caldetro.android.customerarea.utils.NotificationHelper;
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class SynthesisActivity extends BaseDrawerActivity<SynthesisPresenter> implements SynthesisContract.View {

    public SynthesisAdapter synthesisAdapter;
    /**
     * Created in initPublishSubject and exposed by getTabDisplayedSubject. A PublishSubject
     * delivers a page type only to subscribers that are already subscribed when the page is
     * selected.
     */
    public PublishSubject<SynthesisPageType> tabDisplayedSubject;
    /**
     * Created once and reused. initViewPager can run again through refreshSynthesisPage, and the
     * null check there stops a second listener from being registered on the same pager.
     */
    public LightPageChangeListener pageChangeListener;
    public final NotificationHelper notificationHelper = new NotificationHelper(this, null);

    public static Intent createIntent(Context context, boolean fromLogin) {
        Intent intent = new Intent(context, SynthesisActivity.class);
        intent.putExtra("from_login_extra", fromLogin);
        // setFlags replaces every flag on the intent, leaving only CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntent(Context context, String toastMsg) {
        Intent intent = new Intent(context, SynthesisActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("toast_msg_extra", toastMsg);
        return intent;
    }

    /**
     * The page type travels as a Serializable extra and is matched against the adapter's tabs in
     * selectInitialPage.
     */
    public static Intent createIntentForTab(Context context, SynthesisPageType synthesisPageType) {
        Intent intent = createIntent(context, false);
        intent.putExtra("page_type_extra", synthesisPageType);
        return intent;
    }

    public static Intent createIntentForTabWithDeepLinkFlag(Context context, SynthesisPageType synthesisPageType, String deepLink) {
        Intent intent = createIntent(context, false);
        intent.putExtra("page_type_extra", synthesisPageType);
        intent.putExtra("deep_link_extra", deepLink);
        return intent;
    }

    public static void backToActivity(Context context) {
        Intent intent = new Intent(context, SynthesisActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing instance at the top receives the intent
        // instead of being recreated. No extras are added, so no tab, toast or confirmation is
        // requested.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void startActivity(Context context) {
        context.startActivity(createIntent(context, false));
    }

    public static void startActivity(Context context, SynthesisPageType synthesisPageType) {
        context.startActivity(createIntentForTab(context, synthesisPageType));
    }

    public static void startActivity(Context context, SynthesisPageType synthesisPageType, String toastMsg) {
        Intent intent = createIntentForTab(context, synthesisPageType);
        intent.putExtra("toast_msg_extra", toastMsg);
        context.startActivity(intent);
    }

    // Generic Activity (subscription & retraction)
    public static void startActivityForInstantLoanConfirmation(Context context, boolean isRetraction, boolean isImmediateLoanRetraction) {
        // Opens the credits tab with a confirmation flag that maybeHandleExtraConfirmation acts on
        // during onCreate.
        Intent intent = createIntentForTab(context, SynthesisPageType.CREDITS);
        // Exactly one of the two confirmation keys is set, chosen by isRetraction.
        intent.putExtra(isRetraction ? "extra_confirmation_credit_retraction" : "extra_confirmation_credit_subscription", true);
        if (isRetraction) {
            // Only for logXiti
            intent.putExtra("is_immediate_loan", isImmediateLoanRetraction);
        }
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public SynthesisPresenter instantiatePresenter() {
        return new SynthesisPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from the start, so every back press goes to onBackInvoked instead of the default
        // finish.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackInvoked();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Inflates into mContentView from the base class. This must happen before the findViewById
        // lookups in initBackground, initToolbar and initViewPager.
        View.inflate(this, R.layout.activity_synthesis, mContentView);
        initBackground(R.id.activity_synthesis_mainLayout);
        initToolbar(R.id.activity_synthesis_toolbar, 1, R.string.title_synthesis);
        initViewPager();
        // Running after initViewPager is still fine: the listener uses the subject only on page
        // selection, and selectInitialPage posts its call to run after onCreate returns.
        initPublishSubject();
        displayMessageEventIdNeeded();
        // Passes true only when the extra exists and is true. A missing extra gives false.
        getPresenter().startSynthesisProcess(getIntent().hasExtra("from_login_extra")
                && getIntent().getBooleanExtra("from_login_extra", false));
        maybeHandleExtraConfirmation(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().checkForSynthesisRefresh();
    }

    @Override
    public void displayMalwareError(@Nullable ArrayList<Malware> malwareList) {
        // A null or empty list shows the generic alert. Otherwise the alert is given the detected
        // list.
        if (malwareList == null || malwareList.isEmpty()) {
            malwareAlertDelegate.displayMalwareAlertDialog();
        } else {
            malwareAlertDelegate.displayMalwareAlertDialog(malwareList);
        }
    }

    public final void onBackInvoked() {
        // An open drawer is closed and the back press ends there. Otherwise a logout confirmation
        // is shown instead of leaving the screen.
        if (closeDrawerIfNeeded()) return;
        logoutDelegate.logoutWithConfirmation();
    }

    public final void maybeHandleExtraConfirmation(Intent intent) {
        // If both flags were set, retraction wins and the subscription branch is skipped.
        if (intent.getBooleanExtra("extra_confirmation_credit_retraction", false)) {
            if (intent.hasExtra("is_immediate_loan") && intent.getBooleanExtra("is_immediate_loan", false)) {
                getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours::Annulation_Immediat::Popin_Confirmation_Annulation");
            } else {
                getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours::Annulation_Differe::Popin_Confirmation_Annulation");
            }
            // Removing the flag keeps a later call with the same Intent from showing the sheet
            // again.
            intent.removeExtra("extra_confirmation_credit_retraction");
            // The sheet cannot be dismissed without its button. Its tag is matched in onClick to
            // log the OK click and refresh the credit and account pages.
            new RoundedBottomSheetDialogFragment.Builder()
                    .setAnimation(R.raw.compagnon_validation_white)
                    .setTitle(getString(R.string.retraction_confirmation_message))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.ok_it_is_noted_with_coma))
                    .create()
                    .show(getSupportFragmentManager(), "tag_confirmation_credit_retraction");
        } else if (intent.getBooleanExtra("extra_confirmation_credit_subscription", false)) {
            intent.removeExtra("extra_confirmation_credit_subscription");
            // After a subscription only the cache is cleared; passing false skips reloading the
            // pages.
            onRefreshCreditsAndAccounts(false);
        }
    }

    public final void initPublishSubject() {
        tabDisplayedSubject = PublishSubject.create();
    }

    /**
     * Can run more than once through refreshSynthesisPage, and each run creates a new adapter.
     */
    public final void initViewPager() {
        ViewPager viewPager = findViewById(R.id.activity_synthesis_view_pager);
        TabLayout tabLayout = findViewById(R.id.activity_synthesis_tabs);
        // Choose if boolean || tabMode
        if (getResources().getBoolean(R.bool.synthesis_tab_layout_scrollable)) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        String deepLinkExtra = getIntent().getStringExtra("deep_link_extra");
        synthesisAdapter = new SynthesisAdapter(getSupportFragmentManager(), deepLinkExtra);
        viewPager.setAdapter(synthesisAdapter);
        // setupWithViewPager creates tabs from the adapter. addTabs then removes them and adds one
        // custom view per tab.
        tabLayout.setupWithViewPager(viewPager);
        SynthesisPageType[] tabs = synthesisAdapter.getTabs();
        addTabs(tabLayout, tabs);
        if (pageChangeListener == null) {
            pageChangeListener = new LightPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // position indexes the tabs array captured when this listener was created. The
                    // cast requires every page the adapter returns to extend
                    // AbstractSynthesisAnimationPlayer.
                    tabDisplayedSubject.onNext(tabs[position]);
                    AbstractSynthesisAnimationPlayer item = (AbstractSynthesisAnimationPlayer) synthesisAdapter.getItem(position);
                    item.playAnimation();
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        // count - 1 keeps every page alive. For example, 4 pages give a limit of 3. With one page
        // the limit is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(synthesisAdapter.getCount() - 1);
        selectInitialPage(viewPager, pageChangeListener, tabs);
    }

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment bottomSheet, int which) {
        // The base class handles the click first. The tag then routes the click to profile
        // memorization or to the credit retraction confirmation.
        super.onClick(bottomSheet, which);
        String tag = bottomSheet.getTag();
        if ("memorize_profile".equals(tag)) {
            onClickMemorizeProfile(bottomSheet, which);
        } else if ("tag_confirmation_credit_retraction".equals(tag)) {
            // is_immediate_loan is never removed from the intent, so it is still readable when the
            // sheet is closed.
            if (getIntent().hasExtra("is_immediate_loan") && getIntent().getBooleanExtra("is_immediate_loan", false)) {
                getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours::Annulation_Immediat::Clic_OK_Popin_Confirmation_Annulation");
            } else {
                getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours::Annulation_Differe::Clic_OK_Popin_Confirmation_Annulation");
            }
            // true both reloads credit pages and flags account pages to redo their calls.
            onRefreshCreditsAndAccounts(true);
        }
    }

    /**
     * The presenter's credit and account cache is cleared on every call, and false stops there.
     * With true, each CreditsFragment page reloads its content and each AccountsFragment page is
     * flagged to redo its web-service calls; other pages are untouched.
     */
    public final void onRefreshCreditsAndAccounts(boolean mustRefresh) {
        getPresenter().clearCreditsAndAccountsCache();
        if (!mustRefresh) return;
        for (int i = 0; i < synthesisAdapter.getCount(); i++) {
            if (synthesisAdapter.getItem(i) instanceof CreditsFragment) {
                ((CreditsFragment) synthesisAdapter.getItem(i)).loadContent();
            } else if (synthesisAdapter.getItem(i) instanceof AccountsFragment) {
                ((AccountsFragment) synthesisAdapter.getItem(i)).needToRefreshWSCalls();
            }
        }
    }

    public final void onClickMemorizeProfile(@NonNull RoundedBottomSheetDialogFragment bottomSheet, int which) {
        // Reads back the flag that displayMemorizeProfile stored in the sheet's arguments.
        boolean isNewProfile = bottomSheet.requireArguments().getBoolean("is_new_profile");
        // Only the neutral and positive buttons are handled, matching the two buttons the sheet is
        // built with.
        switch (which) {
            // For "not now", the refusal is logged only for an existing profile.
            case Dialog.BUTTON_NEUTRAL:
                if (!isNewProfile) {
                    getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil::PopUp_Nouveau_Contrat::Clic_Refus_Nouveau_Profil");
                }
                getPresenter().doNotMemorizeProfile();
                break;
            case Dialog.BUTTON_POSITIVE:
                if (isNewProfile) {
                    getXitiManager().sendAction("Connexion::Creation_Profil::PopUp_Memoriser_Identifiant::Clic_Memoriser");
                } else {
                    getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil::PopUp_Nouveau_Contrat::Clic_Creer_Nouveau_Profil");
                }
                getPresenter().memorizeProfile();
                break;
        }
    }

    @Override
    public void refreshSynthesisPage() {
        initViewPager();
    }

    @Override
    public void displayDeviceNotifSettings() {
        notificationHelper.displayDeviceNotifSettingsIfNeeded();
    }

    @Override
    public void displayMemorizeProfile(Profile profile, boolean isNewProfile) {
        // Posting to the main looper shows the sheet on the UI thread even when the presenter
        // calls from another thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            RoundedBottomSheetDialogFragment bottomSheetDialogFragment = new RoundedBottomSheetDialogFragment.Builder()
                    .setTitle(getString(R.string.memorize_profile_title))
                    .setPositiveButton(getString(R.string.yes))
                    .setNeutralButton(getString(R.string.not_now))
                    .setCancelable(false)
                    .create();
            // The flag is stored in the arguments so onClickMemorizeProfile can choose which
            // analytics action to send.
            bottomSheetDialogFragment.requireArguments().putBoolean("is_new_profile", isNewProfile);
            // The tag "memorize_profile" is what routes this sheet's clicks in onClick.
            bottomSheetDialogFragment.show(getSupportFragmentManager(), "memorize_profile");
            if (isNewProfile) {
                getXitiManager().sendPage("Connexion::Creation_Profil::PopUp_Memoriser_Identifiant");
            } else {
                getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil::PopUp_Nouveau_Contrat");
            }
        });
    }

    @Override
    public void displaySynthesis() {
        // empty
    }

    @Override
    public int getNavigationItemType() {
        return 0;
    }

    @Override
    public void displayMemorizeProfileSuccess() {
        onProfileMemorized();
    }

    @Override
    public void displayDeeplink(@NonNull Uri uri) {
        startActivity(DeeplinkActivity.createIntent(this, uri));
    }

    public final void selectInitialPage(ViewPager viewPager, LightPageChangeListener pageChangeListener, SynthesisPageType[] tabs) {
        // Posting delays selection until after onCreate and the pager's setup. onPageSelected is
        // then called directly, because setCurrentItem does not report a selection when the item
        // does not change (for example 0 to 0). This makes sure the first page still gets its
        // emission and animation.
        viewPager.post(() -> {
            SynthesisPageType synthesisPageType = (SynthesisPageType) getIntent().getSerializableExtra("page_type_extra");
            // Defaults to the first page. When the extra is missing, the null type matches no tab.
            // If the requested type sits at index 2 of tabs, position becomes 2; with duplicates
            // the last match wins.
            int position = 0;
            for (int i = 0; i < tabs.length; i++) {
                if (synthesisPageType == tabs[i]) {
                    position = i;
                }
            }
            viewPager.setCurrentItem(position);
            pageChangeListener.onPageSelected(position);
        });
    }

    public final void addTabs(TabLayout tabLayout, SynthesisPageType[] tabs) {
        tabLayout.removeAllTabs();
        for (SynthesisPageType tab : tabs) {
            // Inflated with the TabLayout as parent but not attached. The tab attaches it through
            // setCustomView.
            View tabView = LayoutInflater.from(this).inflate(R.layout.synthesis_tab, tabLayout, false);
            ((TextView) tabView.findViewById(R.id.tab_title)).setText(tab.getPageTitleId());
            ((TextView) tabView.findViewById(R.id.tab_title)).setTextColor(PaletteHelper.getSynthesisTabStateList(this));
            tabView.findViewById(R.id.indicator_color).setBackground(PaletteHelper.getSynthesisTabBackground(this));
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        }
    }

    public final void displayMessageEventIdNeeded() {
        // The snackbar appears only when a toast message was passed in the intent.
        if (getIntent().hasExtra("toast_msg_extra")) {
            SnackBarHelper.getTopSnackbar(findViewById(R.id.activity_synthesis_snackbar_container)
                    , getIntent().getStringExtra("toast_msg_extra"), R.color.light_sea_green, null
                    , R.dimen.lcl_margin_tiny).show();
        }
    }

    public PublishSubject<SynthesisPageType> getTabDisplayedSubject() {
        return tabDisplayedSubject;
    }

    @Override
    public void displayOptNotifOnboarding(@NonNull NotifOptViewModel notifOptViewModel, int notifType) {
        // The presenter is cast to NotifOptPresenter, so SynthesisPresenter must be one for this
        // call to work.
        OptInDialogHelper.displayOptNotifOnboarding(this, (NotifOptPresenter) getPresenter(), notifOptViewModel);
    }

    @Override
    public void displayOptNotifError(boolean isOptIn) {
        new DialogManager().showNotifOptError(this, isOptIn, "");
    }

    @Override
    public void displayActivateNotifications(int notifType) {
        startActivity(ActivateNotificationsActivity.newIntent(this, notifType));
    }
}

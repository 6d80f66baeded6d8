/*
 * Provides an abstract base activity that hosts a left navigation drawer, a bottom navigation bar
 * and a content frame, and routes taps from both to other screens. onCreate inflates the shared
 * layout, caches its views, then installs the drawer fragment and the listeners that keep the back
 * callback in step with the drawer and the fragment back stack. Taps reach navigate either
 * directly or through closeDrawerAndNavigate, which waits for the drawer to finish closing;
 * navigate first checks access rights, then maps the item type to an analytics action and an
 * Intent. Subclasses supply getNavigationItemType so that the current screen's own item is
 * ignored. Toolbar setup adds a drawer opener and a right icon that leads to settings or to
 * logout, depending on whether the profile is persisted.
 */
package fr.caldetro.android.customerarea.activities.baseactivities;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.chequebook.ChequeBookActivity;
import fr.caldetro.android.customerarea.activities.documents.DocumentsHomeActivity;
import fr.caldetro.android.customerarea.activities.immoproject.ImmoProjectActivity;
import fr.caldetro.android.customerarea.activities.newsfeed.NewsFeedActivity;
import fr.caldetro.android.customerarea.activities.rib.RibActivity;
import fr.caldetro.android.customerarea.activities.settings.SettingsActivity;
import fr.caldetro.android.customerarea.activities.settings.banks.SettingsBanksActivity;
import fr.caldetro.android.customerarea.activities.settings.profile.SettingsProfileActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.activities.usefulinfo.FAQActivity;
import fr.caldetro.android.customerarea.activities.usefulinfo.LegalActivity;
import fr.caldetro.android.customerarea.activities.usefulinfo.SendOpinionActivity;
import fr.caldetro.android.customerarea.activities.usefulinfo.UsefulNumbersActivity;
import fr.caldetro.android.customerarea.activities.vadd.VaddActivity;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.bourse.PromoteBourseActivity;
import fr.caldetro.android.customerarea.cards.CardsActivity;
import fr.caldetro.android.customerarea.close.CloseAccountActivity;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.dsp2.validation.PendingOperationsActivity;
import fr.caldetro.android.customerarea.extensions.UiExtension;
import fr.caldetro.android.customerarea.fragments.common.NavigationDrawerFragment;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.models.drawer.INavigationItem;
import fr.caldetro.android.customerarea.models.drawer.NavigationItem;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.rgpd.ManageCookiesActivity;
import fr.caldetro.android.customerarea.soscards.SOSCardsActivity;
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity;
import fr.caldetro.android.customerarea.update.password.UpdatePasswordActivity;
import fr.caldetro.android.customerarea.viewmodels.DrawerViewModel;
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar;
import fr.caldetro.simba.view.MenuItem;
import fr.caldetro.simba.widget.BottomNavigationView;

import java.util.Arrays;
import java.util.List;

public abstract class BaseDrawerActivity<P extends BasePresenter<?>> extends BaseActivity<P> implements NavigationDrawerFragment.NavigationDrawerListener {
    protected DrawerLayout mDrawerLayout;
    protected FrameLayout mContentView;
    protected BottomNavigationView mBottomNavigationView;
    protected FrameLayout mNavigationView;

    /**
     * Starts disabled and is switched on only by onDrawerBackChanged. While it is disabled, back
     * presses fall through to the dispatcher's other handlers, such as popping the fragment back
     * stack.
     */
    public final OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            onDrawerBackInvoked();
        }
    };

    /*****************************************************/
    /**              PARENT BASE ACTIVITY                **/
    /*****************************************************/

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);
        setContentView(R.layout.activity_base_drawer);

        /*********** view ***********/
        mDrawerLayout = ActivityCompat.requireViewById(this, R.id.drawer_layout);
        // The view fields must be assigned before initContentView, because onDrawerBackChanged
        // reads mDrawerLayout immediately.
        mContentView = ActivityCompat.requireViewById(this, R.id.content);
        mBottomNavigationView = ActivityCompat.requireViewById(this, R.id.bottom_navigation);
        mNavigationView = ActivityCompat.requireViewById(this, R.id.navigation);

        initContentView();
    }

    /*****************************************************/
    /**                   NAVIGATION                     **/
    /*****************************************************/
    private void initContentView() {
        // Recomputes the back callback state whenever the drawer opens or closes. Opening also
        // hides the soft keyboard so it does not stay over the drawer.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                onDrawerBackChanged();
                closeKeyboard();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                onDrawerBackChanged();
            }
        });
        // The back stack listener plus the direct call below keep the callback enabled exactly
        // when the drawer is open or no fragment is stacked, starting from the first frame.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onDrawerBackChanged);
        onDrawerBackChanged();

        //initialize the fragment
        NavigationDrawerFragment fragment = NavigationDrawerFragment.newInstance();
        // The tag "navigation" is the key getNavigationDrawerFragment later uses to find this
        // fragment again.
        getSupportFragmentManager().beginTransaction().replace(R.id.navigation, fragment, "navigation").commit();
    }

    @Override
    public void setNavigationItems(@NonNull List<NavigationItem> items) {
        // Builds one bottom bar MenuItem per NavigationItem at the same index. That index
        // alignment is what lets the non-selectable click handler below map a MenuItem back to its
        // NavigationItem.
        BottomNavigationView bottomNavigationView = ActivityCompat.requireViewById(this, R.id.bottom_navigation);

        //menu items for bottom navigation view
        MenuItem[] menuItems = new MenuItem[items.size()];
        for (int i = 0; i < menuItems.length; i++) {
            NavigationItem item = items.get(i);
            menuItems[i] = new MenuItem(item.type, item.title, item.icon, item.badgeNumber, item.selectable);
        }

        bottomNavigationView.setItemTextAppearanceActive(ResourcesCompat.getFont(this, R.font.montserrat_bold));
        bottomNavigationView.setItemTextAppearanceInactive(ResourcesCompat.getFont(this, R.font.montserrat_medium));
        bottomNavigationView.setItemBadgeAppearance(ResourcesCompat.getFont(this, R.font.montserrat_semibold));

        bottomNavigationView.setMenu(menuItems);
        // Marks the current screen's item as selected, using the same type value that navigate
        // compares against.
        bottomNavigationView.setSelectedItemId(getNavigationItemType());
        bottomNavigationView.setOnNavigationItemSelectedListener(menuItem -> {
            // With an expired session the tap is swallowed: the listener returns true and nothing
            // navigates.
            if (logoutDelegate.isSessionExpired()) {
                return true;
            }
            int type = menuItem.getId();
            if (type != getNavigationItemType()) {
                NavigationItem clickedItem = getNavigationItem(items, type);
                if (clickedItem != null) {
                    onNavigationItemClick(clickedItem);
                    // After the first successful dispatch the listener detaches itself, so further
                    // taps on this bar do nothing until setNavigationItems runs again. Returning
                    // false leaves the dispatched tap to the new screen rather than this bar's
                    // selection.
                    bottomNavigationView.setOnNavigationItemSelectedListener(null);
                    return false;
                }
            }
            return true;
        });
        bottomNavigationView.setOnNotSelectableNavigationItemClickedListener(menuItem -> {
            if (logoutDelegate.isSessionExpired()) {
                return;
            }
            // Finds the tapped entry's position in menuItems and reads the NavigationItem at that
            // same position, then shows its access right error.
            int position = Arrays.asList(menuItems).indexOf(menuItem);
            NavigationItem item = items.get(position);
            handleAccessRightError(item);
        });
    }

    /**
     * Linear scan that returns the first item whose type matches, or null when no item has that
     * type, for example an empty list.
     */
    public final NavigationItem getNavigationItem(@NonNull List<NavigationItem> items, int type) {
        for (NavigationItem item : items) {
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }

    /**
     * Type of the item that represents this screen. navigate ignores items of this type, and the
     * bottom bar preselects it.
     */
    public abstract int getNavigationItemType();

    @Override
    public void onNavigationItemClick(INavigationItem item) {
        closeDrawerAndNavigate(item);
    }

    @Override
    public void onCloseClick() {
        closeDrawerIfNeeded();
    }

    @Override
    public void onProfileItemClick() {
        closeDrawerIfNeeded();
        startActivity(SettingsProfileActivity.newIntent(this, true));
    }

    @Override
    public void onProfileMemorized() {
        // Once a profile is saved, the toolbar's right icon switches to settings (true) and the
        // drawer content is reloaded.
        UiExtension.toast(R.string.toast_profile_saved, getApplicationContext(), Toast.LENGTH_LONG);
        updateToolbarProfile(toolbar, true);
        refreshDrawer();
    }

    public void closeDrawerAndNavigate(INavigationItem item) {
        // When the drawer is open, navigation is deferred until its close animation ends. The
        // one-shot listener removes itself after firing, so later closes do not navigate again.
        if (isDrawerOpen()) {
            mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    super.onDrawerClosed(drawerView);
                    navigate(item);
                    mDrawerLayout.removeDrawerListener(this);
                }
            });
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            navigate(item);
        }
    }

    /**
     * Display the access right error message if the item has no access
     * @param item item to check
     * @return true if an error message was displayed and false otherwise
     */
    public final boolean handleAccessRightError(INavigationItem item) {
        // Type 1 errors, the transfers entry in navigate, appear as a top snackbar. Every other
        // type opens an alert whose action starts the synthesis screen.
        if (!item.getAccessRightResult().hasAccess()) {
            String message = item.getAccessRightResult().getMessage();
            if (item.getType() == 1) {
                getTopSnackbarsDelegate().displayErrorTopSnackbar(message);
            } else {
                wsAlertDelegate.showAccessRightError(message, this::startSynthesisActivity);
            }
            return true;
        }
        return false;
    }

    public void navigate(INavigationItem item) {
        // Tapping the item of the screen already shown is a no-op, as is any item without access.
        // handleAccessRightError shows its message before returning true.
        if (item.getType() == getNavigationItemType()) {
            return;
        }
        if (handleAccessRightError(item)) {
            return;
        }
        // Cases that start an activity or show a dialog themselves (19, 23, 24) leave intent null,
        // so they skip the flag and animation below. Types with no case, such as 16, do nothing.
        Intent intent = null;
        switch (item.getType()) {
            case 0:
                getPresenter().getXitiManager().sendAction("Menu::Tabbar::Clic_Synthese");
                intent = SynthesisActivity.createIntent(this, false);
                break;
            case 1:
                getPresenter().getXitiManager().sendAction("Menu::Tabbar::Clic_Virements");
                intent = TransferHomeActivity.createIntent(this);
                break;
            case 2:
                getPresenter().getXitiManager().sendAction("Menu::Tabbar::Clic_Cartes");
                intent = CardsActivity.newIntent(getContext());
                break;
            case 3:
                getPresenter().getXitiManager().sendAction("Menu::Tabbar::Clic_Conseiller");
                intent = AdvisorActivity.createIntent(this, 1, true);
                break;
            case 4:
                getPresenter().getXitiManager().sendAction("Menu::Tabbar::Clic_Mes_Actus");
                intent = NewsFeedActivity.createIntent(this);
                break;
            case 5:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Afficher_RIB");
                intent = RibActivity.createIntent(this);
                break;
            case 6:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Espace_Projet_Immo");
                intent = ImmoProjectActivity.createIntent(this);
                break;
            case 7:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Bourse");
                intent = PromoteBourseActivity.newIntent(this);
                break;
            case 8:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Changer_Code_Perso");
                intent = UpdatePasswordActivity.newInstance(getContext(), null);
                break;
            case 9:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Donner_Avis");
                intent = SendOpinionActivity.newIntent(this);
                break;
            case 10:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_SOS_Carte");
                intent = SOSCardsActivity.createIntent(this);
                break;
            case 11:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Numeros_Utiles");
                intent = UsefulNumbersActivity.newIntent(this, isConnectedActivity());
                break;
            case 12:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Mentions_Legales");
                intent = LegalActivity.createIntent(this);
                break;
            case 13:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Cheque");
                intent = ChequeBookActivity.createIntent(this);
                break;
            case 14:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Releves_et_Documents");
                intent = DocumentsHomeActivity.createIntent(this);
                break;
            case 15:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_FAQ");
                intent = FAQActivity.createIntent(this);
                break;
            case 17:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Signature_VADD");
                intent = VaddActivity.createIntent(this);
                break;
            case 18:
                // Unlike its neighbours, this case sends no analytics action.
                intent = SettingsBanksActivity.createIntent(this);
                break;
            case 19:
                startActivity(PendingOperationsActivity.newIntent(getContext(), null, true));
                break;
            case 23:
                // Shows the device identifier from the presenter's cloud card provider in a dialog
                // instead of opening a screen.
                new DialogManager().showIdDevice(this, getSupportFragmentManager(), getPresenter().cloudCardProvider.getUuid());
                break;
            case 24:
                startActivity(ManageCookiesActivity.newIntent(this));
                break;
            case 25:
                getPresenter().getXitiManager().sendAction("Menu::Plus::Clic_Fermeture_Compte");
                intent = CloseAccountActivity.newIntent(this);
                break;
            default:
                break;
        }

        if (intent != null) {
            // CLEAR_TOP makes an instance of the target already in the task come to the front with
            // the activities above it finished, instead of stacking a duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The fade transition is applied only from Android 10 (API 29) upward; older versions
            // use the default transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out);
                startActivity(intent, options.toBundle());
            } else {
                startActivity(intent);
            }
        }
    }

    /**
     * Used as the action of the access right alert. The fade is applied here on every API level,
     * unlike navigate.
     */
    public final void startSynthesisActivity() {
        startActivity(SynthesisActivity.createIntent(this, false),
                ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle());
    }

    /*****************************************************/
    /**                    TOOLBAR                      **/
    /*****************************************************/

    @Override
    public CustomToolbar initToolbar(CustomToolbar customToolbar, int leftIconType, String title) {
        super.initToolbar(customToolbar, leftIconType, title);

        // Only the left icon type 1 turns the home button into a drawer opener and adds the
        // profile dependent right icon. A null current profile counts as not persisted.
        if (leftIconType == 1) {
            customToolbar.setHomeButtonListener(view -> mDrawerLayout.openDrawer(GravityCompat.START));
            Profile currentProfile = getPresenter().getUserSession().getCurrentProfile();
            updateToolbarProfile(customToolbar, currentProfile != null && currentProfile.isPersisted());
        }

        return customToolbar;
    }

    public void updateToolbarProfile(@NonNull CustomToolbar customToolbar, boolean isProfilePersisted) {
        // The persisted flag is captured when the icon is set. After the profile state changes,
        // this method must be called again, as onProfileMemorized does, for the icon and its
        // action to match.
        customToolbar.setRightIcon(isProfilePersisted ? R.drawable.ic_setting : R.drawable.ic_logout, view -> {
            if (isProfilePersisted) {
                SettingsActivity.startActivity(getContext());
            } else {
                getLogoutDelegate().logoutWithConfirmation();
            }
        });
    }

    /*****************************************************/
    /**                     DRAWER                      **/
    /*****************************************************/
    public boolean isDrawerOpen() {
        // Null-safe so that it can be called before onCreate has assigned the drawer, returning
        // false in that case.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Returns whether a close was started, letting callers tell if the drawer had been open.
     */
    public boolean closeDrawerIfNeeded() {
        if (isDrawerOpen()) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    /**
     * Does nothing if the drawer fragment has not been added yet or has been removed.
     */
    public void refreshDrawer() {
        NavigationDrawerFragment navigationDrawerFragment = getNavigationDrawerFragment();
        if (navigationDrawerFragment != null) {
            navigationDrawerFragment.loadDrawerInfo();
        }
    }

    public final NavigationDrawerFragment getNavigationDrawerFragment() {
        return (NavigationDrawerFragment) getSupportFragmentManager().findFragmentByTag("navigation");
    }

    public final void onDrawerBackChanged() {
        // Enabled when the drawer is open or the fragment back stack is empty. For example, with
        // one stacked fragment and the drawer closed it is disabled, so back pops that fragment
        // instead.
        mOnBackPressedCallback.setEnabled(mDrawerLayout.isDrawerOpen(GravityCompat.START)
                || getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    public void onDrawerBackInvoked() {
        // Back first closes an open drawer. With the drawer closed and nothing stacked, back asks
        // for logout confirmation instead of leaving the activity.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            logoutDelegate.logoutWithConfirmation();
        }
    }

    public void decrementTotalUnreadNewsOnDrawer() {
        NavigationDrawerFragment drawerFragment = getNavigationDrawerFragment();
        if (drawerFragment == null) {
            return;
        }
        // The drawer presenter's current view model may be null before its data loads, in which
        // case no badge changes.
        DrawerViewModel drawerViewModel = drawerFragment.getPresenter().getCurrentDrawerViewModel();
        if (drawerViewModel != null) {
            drawerViewModel.decrementTotalUnreadNews();
            // Rebuilds the whole bottom bar so its badges show the lowered unread news count. This
            // also reattaches the item selected listener.
            setNavigationItems(drawerViewModel.getNavigationItems());
        }
    }
}

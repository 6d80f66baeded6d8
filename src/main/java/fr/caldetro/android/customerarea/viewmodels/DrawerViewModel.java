/*
 * Builds the navigation model from the user session and the access-right checks. The static build
 * runs every check once and keeps the results: the "more" sections as a ready list, and the
 * transfer and news rights as fields. getNavigationItems rebuilds the five tab entries from those
 * fields on each call. The only state that changes after build is the unread-news count.
 * decrementTotalUnreadNews lowers it, and the next getNavigationItems call puts the new value on
 * the news tab badge.
 */
package fr.caldetro.android.customerarea.viewmodels;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.models.drawer.NavigationItem;
import fr.caldetro.android.customerarea.models.drawer.NavigationMoreItem;
import fr.caldetro.android.customerarea.models.drawer.NavigationMoreSection;

/**
 * What the navigation shows for the connected profile: the tab bar (synthesis, transfers, cards,
 * advisor, news with the count of unread news) and the sections of the "more" menu, each entry
 * with the result of its access right. The types are the ones BaseDrawerActivity.navigate opens.
 */
public class DrawerViewModel {

    /**
     * Ids carried by both tab items and menu items. The values are not contiguous, so they work as
     * ids and cannot be used as list positions.
     */
    public static final int TYPE_SYNTHESIS = 0;
    public static final int TYPE_TRANSFERS = 1;
    public static final int TYPE_CARDS = 2;
    public static final int TYPE_ADVISOR = 3;
    public static final int TYPE_NEWS = 4;
    public static final int TYPE_RIB = 5;
    public static final int TYPE_IMMO_PROJECT = 6;
    public static final int TYPE_STOCK_EXCHANGE = 7;
    public static final int TYPE_CHANGE_CODE = 8;
    public static final int TYPE_OPINION = 9;
    public static final int TYPE_SOS_CARD = 10;
    public static final int TYPE_USEFUL_NUMBERS = 11;
    public static final int TYPE_LEGAL = 12;
    public static final int TYPE_CHEQUE_BOOK = 13;
    public static final int TYPE_DOCUMENTS = 14;
    public static final int TYPE_FAQ = 15;
    public static final int TYPE_VADD = 17;
    public static final int TYPE_BANKS = 18;
    public static final int TYPE_PENDING_OPERATIONS = 19;
    public static final int TYPE_MEMORIZE_PROFILE = 21;
    public static final int TYPE_DEVICE_ID = 23;
    public static final int TYPE_COOKIES = 24;
    public static final int TYPE_CLOSE_ACCOUNT = 25;

    /**
     * One shared granted result, handed to every entry that has no access right to check.
     */
    private static final AccessRightCheckResult GRANTED = new AccessRightCheckResult(true);

    private final AccessRightCheckResult transferRight;
    private final AccessRightCheckResult newsRight;
    @NonNull
    private final List<NavigationMoreSection> navigationMoreSections;
    /**
     * Not final because decrementTotalUnreadNews lowers it after construction.
     */
    private int totalUnreadNews;

    /**
     * Takes the check results as already computed; build is the path that gets them from an
     * AccessRightManager.
     */
    public DrawerViewModel(@NonNull AccessRightCheckResult transferRight, @NonNull AccessRightCheckResult newsRight,
                           int totalUnreadNews, @NonNull List<NavigationMoreSection> navigationMoreSections) {
        this.transferRight = transferRight;
        this.newsRight = newsRight;
        this.totalUnreadNews = totalUnreadNews;
        this.navigationMoreSections = navigationMoreSections;
    }

    /**
     * @param totalUnreadNews unread news and unreviewed messages, shown on the news tab
     * @param hasCloudCard    whether the device is a trusted device (pending operations, device id)
     */
    @NonNull
    public static DrawerViewModel build(@NonNull UserSession userSession, @NonNull AccessRightManager accessRightManager,
                                        int totalUnreadNews, boolean hasCloudCard) {
        // Sections go in display order: accounts, services, security, help. Entries inside each
        // section keep the order they are added.
        List<NavigationMoreSection> sections = new ArrayList<>();

        List<NavigationMoreItem> accounts = new ArrayList<>();
        accounts.add(item(TYPE_RIB, R.string.title_activity_iban, accessRightManager.checkGlobalAccessRight(AccessRight.RIB_EXPORT)));
        accounts.add(item(TYPE_DOCUMENTS, R.string.drawer_more_documents, accessRightManager.checkGlobalAccessRight(AccessRight.DOCUMENT_EXPORT)));
        accounts.add(item(TYPE_CHEQUE_BOOK, R.string.title_activity_cheque, accessRightManager.checkGlobalAccessRight(AccessRight.CHEQUE_BOOK_COMMAND)));
        accounts.add(item(TYPE_BANKS, R.string.drawer_more_banks, accessRightManager.checkGlobalAccessRight(AccessRight.AGGREGATION)));
        sections.add(new NavigationMoreSection(R.string.drawer_more_section_accounts, accounts));

        List<NavigationMoreItem> services = new ArrayList<>();
        services.add(item(TYPE_IMMO_PROJECT, R.string.drawer_more_immo_project, GRANTED));
        services.add(item(TYPE_STOCK_EXCHANGE, R.string.drawer_more_stock_exchange, accessRightManager.checkGlobalAccessRight(AccessRight.STOCK_EXCHANGE_A)));
        // The VADD entry appears only when the visibility right passes. It then carries the
        // separate access right, so the entry can be visible and still refused.
        if (accessRightManager.checkGlobalAccessRight(AccessRight.VADD_VISIBILITY).hasAccess()) {
            services.add(item(TYPE_VADD, R.string.drawer_more_vadd, accessRightManager.checkGlobalAccessRight(AccessRight.VADD_ACCESS)));
        }
        sections.add(new NavigationMoreSection(R.string.drawer_more_section_services, services));

        List<NavigationMoreItem> security = new ArrayList<>();
        security.add(item(TYPE_CHANGE_CODE, R.string.drawer_more_change_code, accessRightManager.checkGlobalAccessRight(AccessRight.ACCESS_CODE_MODIFICATION)));
        if (hasCloudCard) {
            // Built directly rather than through item, so its third argument is
            // userSession.isAfPending() instead of the fixed false.
            security.add(new NavigationMoreItem(TYPE_PENDING_OPERATIONS, R.string.drawer_more_pending_operations, userSession.isAfPending(), GRANTED));
            security.add(item(TYPE_DEVICE_ID, R.string.drawer_more_device_id, GRANTED));
        }
        Profile profile = userSession.getCurrentProfile();
        // Added only for a current profile that is not persisted; a null profile adds nothing.
        if (profile != null && !profile.isPersisted()) {
            security.add(item(TYPE_MEMORIZE_PROFILE, R.string.drawer_more_memorize_profile, GRANTED));
        }
        security.add(item(TYPE_COOKIES, R.string.drawer_more_cookies, GRANTED));
        sections.add(new NavigationMoreSection(R.string.drawer_more_section_security, security));

        List<NavigationMoreItem> help = new ArrayList<>();
        help.add(item(TYPE_SOS_CARD, R.string.drawer_more_sos_card, GRANTED));
        help.add(item(TYPE_USEFUL_NUMBERS, R.string.drawer_more_useful_numbers, GRANTED));
        help.add(item(TYPE_FAQ, R.string.drawer_more_faq, GRANTED));
        help.add(item(TYPE_OPINION, R.string.title_activity_send_opinion, GRANTED));
        help.add(item(TYPE_LEGAL, R.string.drawer_more_legal, GRANTED));
        help.add(item(TYPE_CLOSE_ACCOUNT, R.string.drawer_more_close_account, GRANTED));
        sections.add(new NavigationMoreSection(R.string.drawer_more_section_help, help));

        // The transfer and news rights are checked here, once, and held for every later
        // getNavigationItems call.
        return new DrawerViewModel(
                accessRightManager.checkGlobalAccessRight(AccessRight.TRANSFER_OCCASIONAL),
                accessRightManager.checkGlobalAccessRight(AccessRight.ACCESS_NEW_FEED),
                totalUnreadNews,
                sections);
    }

    @NonNull
    private static NavigationMoreItem item(int type, int label, @NonNull AccessRightCheckResult right) {
        // Shortcut for entries whose third argument is false; the pending-operations entry is the
        // one built without it.
        return new NavigationMoreItem(type, label, false, right);
    }

    /**
     * The entries of the tab bar, the news tab counting the unread news.
     */
    @NonNull
    public List<NavigationItem> getNavigationItems() {
        // A new list is built on each call. Synthesis, cards and advisor are always granted, and
        // only the news tab gets a non-zero count, read from the current field. Example: built
        // with 3 unread, one decrement, and the next call shows 2.
        List<NavigationItem> items = new ArrayList<>();
        items.add(new NavigationItem(TYPE_SYNTHESIS, R.string.title_synthesis, R.raw.tabbar_synthesis, 0, true, GRANTED));
        items.add(new NavigationItem(TYPE_TRANSFERS, R.string.title_transfer, R.raw.tabbar_transfers, 0, true, transferRight));
        items.add(new NavigationItem(TYPE_CARDS, R.string.drawer_tab_cards, R.raw.tabbar_cards, 0, true, GRANTED));
        items.add(new NavigationItem(TYPE_ADVISOR, R.string.title_advisor, R.raw.tabbar_advisor, 0, true, GRANTED));
        items.add(new NavigationItem(TYPE_NEWS, R.string.title_news, R.raw.tabbar_news, totalUnreadNews, true, newsRight));
        return items;
    }

    @NonNull
    public List<NavigationMoreSection> getNavigationMoreSections() {
        // Returns the same list instance built in build, so changes made to it change the menu
        // seen by every caller.
        return navigationMoreSections;
    }

    public int getTotalUnreadNews() {
        return totalUnreadNews;
    }

    /**
     * One news was read: the badge counts one less (never below 0).
     */
    public void decrementTotalUnreadNews() {
        // The guard also leaves a negative count passed to the constructor unchanged.
        if (totalUnreadNews > 0) {
            totalUnreadNews--;
        }
    }
}

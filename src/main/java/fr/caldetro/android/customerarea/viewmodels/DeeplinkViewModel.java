/*
 * Each public build method turns its source into a Uri and passes it to one private build. That
 * private build picks the access right from the link's host and checks it with the
 * AccessRightManager before making the immutable object. A link that DeeplinkHelper does not find
 * valid, or whose host is not in the host table, gets a granted result. The getters only read the
 * fields, while hasInternalDeepLink and isExternalDeeplink classify the address.
 */
package fr.caldetro.android.customerarea.viewmodels;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.network.cache.cms.CMSCache;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.models.transverse.DeepLinkErrorDialogModel;

/**
 * A link to open (from a push, a news or a plain address): the address, the news it comes from,
 * and whether the customer may open it (the access right of the screen it leads to).
 */
public class DeeplinkViewModel {

    /** Prefix of the hosts of the links handled inside the news feed. */
    private static final String INTERNAL_HOST_PREFIX = "internal_";

    /** Access right of the screens that need one, by host of their link. */
    private static final Map<String, AccessRight> RIGHTS_BY_HOST = new HashMap<>();

    static {
        // Hosts are matched exactly, case included, against Uri.getAuthority(), so "cityExplorer"
        // needs that exact casing. A host missing from this table needs no right.
        RIGHTS_BY_HOST.put("fil_activite", AccessRight.ACCESS_NEW_FEED);
        RIGHTS_BY_HOST.put("virement", AccessRight.TRANSFER_OCCASIONAL);
        RIGHTS_BY_HOST.put("documents", AccessRight.DOCUMENT_EXPORT);
        RIGHTS_BY_HOST.put("commande_chequier", AccessRight.CHEQUE_BOOK_COMMAND);
        RIGHTS_BY_HOST.put("vadd", AccessRight.VADD_ACCESS);
        RIGHTS_BY_HOST.put("appointment", AccessRight.APPOINTMENT);
        RIGHTS_BY_HOST.put("analyser_appareil", AccessRight.SECURITY_SCAN);
        RIGHTS_BY_HOST.put("aggregation_setting", AccessRight.AGGREGATION);
        RIGHTS_BY_HOST.put("prelevements", AccessRight.DEBITS_MANAGEMENT);
        RIGHTS_BY_HOST.put("digiconso", AccessRight.DIGICONSO);
        RIGHTS_BY_HOST.put("souscrip_credit_inst", AccessRight.INSTANT_CREDIT);
        RIGHTS_BY_HOST.put("cityExplorer", AccessRight.CITY_EXPLORER);
        RIGHTS_BY_HOST.put("mes_alertes", AccessRight.ALERT);
    }

    @Nullable
    private final Uri uri;
    @Nullable
    private final NewsFeedItem news;
    @Nullable
    private final DeepLinkErrorDialogModel errorDialogModel;
    /**
     * Result of the check made at build time; being final, it does not follow later changes of
     * rights.
     */
    @NonNull
    private final AccessRightCheckResult accessRightResult;

    public DeeplinkViewModel(@Nullable Uri uri, @Nullable NewsFeedItem news,
                             @Nullable DeepLinkErrorDialogModel errorDialogModel,
                             @NonNull AccessRightCheckResult accessRightResult) {
        this.uri = uri;
        this.news = news;
        this.errorDialogModel = errorDialogModel;
        this.accessRightResult = accessRightResult;
    }

    @NonNull
    public static DeeplinkViewModel build(@NonNull MileRixPushExtra pushExtra, @NonNull CMSCache cmsCache,
                                          @NonNull AccessRightManager accessRightManager) {
        // The cast makes null a NewsFeedItem, which picks the private overload. A bare null would
        // match the public CMSCache overload too.
        return build(DeeplinkHelper.buildDeeplink(pushExtra), (NewsFeedItem) null, accessRightManager);
    }

    @NonNull
    public static DeeplinkViewModel build(@NonNull NewsFeedItem newsFeedItem, @NonNull CMSCache cmsCache,
                                          @NonNull AccessRightManager accessRightManager) {
        // A news item with no link gives a null Uri, and the news item is still kept.
        Uri uri = newsFeedItem.hasLink() ? DeeplinkHelper.buildDeeplink(newsFeedItem.getLinkValue()) : null;
        return build(uri, newsFeedItem, accessRightManager);
    }

    @NonNull
    public static DeeplinkViewModel build(@Nullable Uri uri, @NonNull CMSCache cmsCache,
                                          @NonNull AccessRightManager accessRightManager) {
        return build(uri, (NewsFeedItem) null, accessRightManager);
    }

    @NonNull
    private static DeeplinkViewModel build(@Nullable Uri uri, @Nullable NewsFeedItem news,
                                           @NonNull AccessRightManager accessRightManager) {
        // A right is looked up only for a link DeeplinkHelper finds valid. For example, host
        // "virement" gives TRANSFER_OCCASIONAL, while an unknown host gives null.
        AccessRight right = DeeplinkHelper.isValidDeeplink(uri) ? RIGHTS_BY_HOST.get(uri.getAuthority()) : null;
        // With no right to check, access is granted through a new AccessRightCheckResult(true);
        // otherwise the manager's global check decides.
        AccessRightCheckResult accessRightResult = right == null
                ? new AccessRightCheckResult(true)
                : accessRightManager.checkGlobalAccessRight(right);
        // The error dialog model is null for every object made here; only the public constructor
        // can set one.
        return new DeeplinkViewModel(uri, news, null, accessRightResult);
    }

    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Nullable
    public NewsFeedItem getNews() {
        return news;
    }

    @Nullable
    public DeepLinkErrorDialogModel getErrorDialogModel() {
        return errorDialogModel;
    }

    @NonNull
    public AccessRightCheckResult getAccessRightResult() {
        return accessRightResult;
    }

    /**
     * Whether the link leads to a screen of the news feed (lcl://internal_...).
     */
    public boolean hasInternalDeepLink() {
        // The authority null check comes before startsWith. For example, "internal_news" passes
        // while "virement" does not.
        return DeeplinkHelper.isValidDeeplink(uri) && uri.getAuthority() != null
                && uri.getAuthority().startsWith(INTERNAL_HOST_PREFIX);
    }

    /**
     * Whether the link is a web address (opened outside the app) rather than an app link.
     */
    public boolean isExternalDeeplink() {
        // Decided entirely by DeeplinkHelper; the access right plays no part here.
        return DeeplinkHelper.isValidExternalLink(uri);
    }
}

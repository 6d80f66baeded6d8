/*
 * Resolves CMS resource ids to a URL and type from CMSCache and passes them to a
 * CMSResourceDownloader, or resolves an id to a bundled animation asset path. For images it picks
 * one URL per id from a screen-density index computed once in the constructor. A creation
 * timestamp kept in SharedPreferences drives deleteExpiredResources, which wipes the downloader's
 * disk cache once that timestamp is at least six months old.
 */
package fr.caldetro.android.customerarea.core.common.managers.cmsresource;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.CMSResourceType;
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.cache.cms.CMSCache;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSResourceItem;

import java.io.File;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Period;

/**
 * Classe permettant de gérer le téléchargement et la récupération des resources faites pour le CMS
 */
public class CMSResourceManager {

    public CMSCache mCMSCache;
    public int mResourceDensityIndex;
    public AssetManager mAssetManager;
    public CMSResourceDownloader mDownloader;
    public SharedPreferences mPreferences;

    public CMSResourceManager(Context context, CMSCache cmsCache, WSRequestManager wsRequestManager) {
        mCMSCache = cmsCache;
        mDownloader = new CMSResourceDownloader(context, wsRequestManager);
        mAssetManager = context.getAssets();
        // Computed once, so density changes after construction are not reflected.
        mResourceDensityIndex = measureResourceDensityIndex(context);
        mPreferences = context.getSharedPreferences("pref_cms_time", Context.MODE_PRIVATE);
    }

    /**
     * Charge une ressource depuis internet en utilsant son id pour l'injecter dans la
     * resources vue
     *
     * @param resourceId   id de la resource
     * @param resourceView resource vue
     */
    public void loadNetworkResourceFromId(int resourceId, @NonNull ResourceViewContract resourceView) {
        Pair<String, CMSResourceType> urlAndType = getResourceUrlFormId(resourceId);
        if (urlAndType != null) {
            loadResourceFromUrl(urlAndType.first, urlAndType.second, resourceView);
        } else {
            // When the id does not resolve, the view gets only the error callback, without
            // onDownloadStart.
            resourceView.onDownloadError();
        }
    }

    /**
     * Returns null when the id does not resolve.
     */
    public String getUrlResourceFromId(int resourceId) {
        Pair<String, CMSResourceType> urlAndType = getResourceUrlFormId(resourceId);
        if (urlAndType != null) {
            return urlAndType.first;
        }
        return null;
    }

    /**
     * Charge une ressource locale (assets) en utilisant son id pour l'injecter dans la
     * resources vue
     *
     * @param resourceId   id de la resource
     * @param resourceView resource vue
     */
    public void loadLocalResourceFromId(int resourceId, @NonNull ResourceViewContract resourceView) {
        String path = getAnimResourcePathFormId(resourceId);
        // path is null when the asset is missing and is passed to the view unchanged.
        resourceView.setFromPath(path);
    }

    public void deleteExpiredResources() {
        try {
            // With no stored value the default is now, giving an empty period, so nothing is
            // cleared and nothing is stored.
            long cacheCreationTimeInMillis = getCMSResourceCacheDateCreation();

            Period period = new Period(new DateTime(cacheCreationTimeInMillis), new DateTime());
            // Together these mean an age of at least six months. Example: 1 year 2 months clears
            // through years; 0 years 6 months clears through months; 5 months 30 days does not.
            if (period.getYears() > 0) {
                mDownloader.clearCache();
                resetCMSResourceCacheDateCreation();
            } else {
                if (period.getMonths() >= 6) {
                    mDownloader.clearCache();
                    resetCMSResourceCacheDateCreation();
                }
            }
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
    }

    @Nullable
    public final String getAnimResourcePathFormId(int resourceId) {
        // Example: id 12 gives "animations/anim_feature_12.json".
        String fileName = "anim_feature_" + resourceId + ".json";
        String path = new File("animations", fileName).toString();
        if (!AssetUtil.assetExists(mAssetManager, "animations", fileName)) {
            return null;
        }
        return path;
    }

    @Nullable
    public final Pair<String, CMSResourceType> getResourceUrlFormId(int resourceId) {
        // Called twice, first for the null check and again for the lookup.
        if (mCMSCache.getResources() == null) {
            return null;
        }

        CMSResourceItem resourceItem = mCMSCache.getResources().getItem(resourceId);

        if (resourceItem == null || resourceItem.getType() == null || resourceItem.getUrls() == null || resourceItem.getUrls().isEmpty()) {
            return null;
        }

        List<String> urls = resourceItem.getUrls();
        CMSResourceType type = resourceItem.getType();


        if (type == CMSResourceType.ANIMATION) {
            // Animations always use the first URL, whatever the density.
            return new Pair<>(urls.get(0), CMSResourceType.ANIMATION);
        } else {
            //Choix de l'url selon la densité de l'écran
            int index;
            // Clamps the density index to the last URL. Example: two URLs and index 2 gives index
            // 1; three URLs and index 1 gives index 1.
            if (urls.size() <= mResourceDensityIndex) {
                index = urls.size() - 1; // Take the last
            } else {
                index = mResourceDensityIndex;
            }

            return new Pair<>(urls.get(index), CMSResourceType.IMAGE);
        }
    }

    public final void loadResourceFromUrl(String url, CMSResourceType type, @NonNull ResourceViewContract resourceView) {
        mDownloader.download(url, type, resourceView);
    }

    public final long getCMSResourceCacheDateCreation() {
        // Defaults to the current time when nothing has been stored yet.
        return mPreferences.getLong("pref_cms_resource_cache", System.currentTimeMillis());
    }

    public final void resetCMSResourceCacheDateCreation() {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putLong("pref_cms_resource_cache", System.currentTimeMillis());
        edit.apply();
    }

    public final int measureResourceDensityIndex(Context context) {
        int index;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int densityDpi = metrics.densityDpi;

        // Below DENSITY_HIGH (240) gives 0, below DENSITY_XHIGH (320) gives 1, else 2. Example:
        // 280 dpi gives 1 and 213 dpi gives 0.
        if (densityDpi < DisplayMetrics.DENSITY_HIGH) {
            index = 0;
        } else if (densityDpi < DisplayMetrics.DENSITY_XHIGH) {
            index = 1;
        } else {
            index = 2;
        }

        return index;
    }
}

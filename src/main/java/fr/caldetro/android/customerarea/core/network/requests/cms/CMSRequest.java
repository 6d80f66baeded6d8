package fr.caldetro.android.customerarea.core.network.requests.cms;

import io.reactivex.Completable;

public interface CMSRequest
{
    /**
     * Update all CMS data
     */
    Completable getAllCMS();

    /**
     * Gets and saves the current mandatory in the cache
     */
    Completable getNewMandatory();

    /**
     * Fetches and caches only the login animation resources.
     */
    Completable getResourcesAnimationLogin();
}

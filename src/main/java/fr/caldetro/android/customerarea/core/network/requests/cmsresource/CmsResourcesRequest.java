package fr.caldetro.android.customerarea.core.network.requests.cmsresource;

import androidx.annotation.NonNull;

import io.reactivex.Single;

/**
 * Fetches raw CMS resource bytes; callers get one emission or an error.
 */
public interface CmsResourcesRequest {

    /**
     * Return the CMS resource Content
     *
     * @param resourceId The resource id
     */
    Single<byte[]> getResourceContent(@NonNull String resourceId);
}

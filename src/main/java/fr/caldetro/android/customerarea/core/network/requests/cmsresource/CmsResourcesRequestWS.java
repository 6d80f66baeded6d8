/*
 * Fetches a CMS resource's content as raw bytes: the resource id goes to the CMS API service, and
 * the inherited callWSAndGetBytesResponse turns the returned Result into the byte array the Single
 * emits.
 */
package fr.caldetro.android.customerarea.core.network.requests.cmsresource;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.CMSApiService;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

public class CmsResourcesRequestWS extends BaseRequestWS implements CmsResourcesRequest {

    /**
     * Public and not final, so getResourceContent uses whatever service is held here at the time
     * of each call.
     */
    public CMSApiService mCMSApiService;

    /**
     * Both services come from one provider: the base class is built on the main apiService, while
     * resource downloads go through cmsApiService.
     */
    public CmsResourcesRequestWS(final ApiServiceProvider apiServiceProvider, final WSSessionManager sessionManager, final CachesProvider cachesProvider) {
        super(apiServiceProvider.apiService, sessionManager, cachesProvider);
        this.mCMSApiService = apiServiceProvider.cmsApiService;
    }

    /**
     * Return the CMS resource Content
     *
     * @param resourceId The resource id
     */
    @Override
    public Single<byte[]> getResourceContent(@NonNull final String resourceId) {
        final Single<Result<ResponseBody>> response = mCMSApiService.getCMSResourceContent(resourceId);
        return callWSAndGetBytesResponse(response);
    }
}

/*
 * Downloads content from the CMS services with blocking Retrofit calls and stores each raw
 * response body as a string in CMSCache. getAllCMS runs eight loaders one after another inside a
 * single Completable action, while getNewMandatory and getResourcesAnimationLogin each wrap one
 * loader. Every loader catches any exception and hands it to GlobalLogger, so the Completables
 * complete normally even when a download fails. A step that fails before its save call leaves the
 * cached value for that item as it was, and the later steps still run.
 */
package fr.caldetro.android.customerarea.core.network.requests.cms;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.api.CMSApiService;
import fr.caldetro.android.customerarea.core.network.api.CMSDocumentApiService;
import fr.caldetro.android.customerarea.core.network.cache.cms.CMSCache;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSAgencies;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSInfoGroup;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import io.reactivex.Completable;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class CMSRequestWS implements CMSRequest
{
    /**
     * Used for the document and bank list downloads; all other loaders go through cmsApiService.
     */
    public CMSDocumentApiService cmsPubliApiService;
    public CMSApiService         cmsApiService;

    public CMSCache              cache;
    /**
     * Only compared against 3, in loadNewMandatory, to pick the endpoint path.
     */
    public int mEnvironmentType;

    public CMSRequestWS(final ApiServiceProvider apiServiceProvider,
                        final CachesProvider cachesProvider, final int environmentType)
    {
        cmsApiService = apiServiceProvider.cmsApiService;
        cmsPubliApiService = apiServiceProvider.cmsDocumentApiService;
        cache = cachesProvider.getCMSCache();
        mEnvironmentType = environmentType;
    }

    @Override
    public Completable getAllCMS()
    {
        // The action runs on whichever thread subscribes. Each load blocks on its network call
        // before the next one starts, so the total time is the sum of all eight requests.
        return Completable.fromAction(() ->{
            loadNewMandatory();
            loadInfoGroup();
            loadDocuments();
            loadProductCards();
            loadResources();
            loadAgenciesInfo();
            loadBlackList();
            loadBankList();
        });
    }

    @Override
    public Completable getNewMandatory()
    {
        return Completable.fromAction(this::loadNewMandatory);
    }

    public final void loadNewMandatory()
    {
        try
        {
            String url;
            // Environment type 3 is the pilot environment
            if (mEnvironmentType == 3) {
                url = "new_mandatories/pilote-android";
            } else {
                url = "new_mandatories/android";
            }
            // On an unsuccessful HTTP response, Retrofit's body() returns null, so string() throws
            // here; the catch logs the error and the cached mandatory is not replaced.
            cache.saveNewMandatory(cmsApiService.getNewMandatory(url).execute().body().string());
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }

    public final void loadInfoGroup()
    {
        try
        {
            // The creation date of the cached info group is sent with the request. When nothing is
            // cached, the date stays null and is still put into the parameter map.
            CMSInfoGroup infoGroup = cache.getInfoGroup();
            String date = null;
            if (infoGroup != null) date = infoGroup.getDateCreation();

            Call<ResponseBody> response = cmsApiService.getInfoGroup(CMSWSHelper.getInfoGroupParams(date));
            ResponseBody responseBody = response.execute().body();
            String res = responseBody.string();
            cache.saveInfoGroup(res);
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }

    public final void loadAgenciesInfo() {
        try
        {
            // Unlike in loadInfoGroup, a missing cached date does not reach the request as null,
            // because CMSWSHelper substitutes its fixed fallback date.
            CMSAgencies agencies = cache.getAgencies();
            String date = null;
            if (agencies != null) date = agencies.getCreationDate();

            Call<ResponseBody> responseBodyCall = cmsApiService.getAgenciesInfo(CMSWSHelper.getAgenciesInfoParams(date));
            ResponseBody responseBody = responseBodyCall.execute().body();
            cache.saveAgencies(responseBody.string());
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }

    public final void loadResources() {
        try
        {
            // Resources and product cards are requested with an empty parameter map, so no date or
            // other filter is sent.
            Call<ResponseBody> responseBodyCall = cmsApiService.getResources(new HashMap<>());
            ResponseBody responseBody = responseBodyCall.execute().body();
            cache.saveResources(responseBody.string());
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }

    public final void loadBlackList() {
        try
        {
            // The device manufacturer, model and product from android.os.Build are sent as
            // parameters for this list.
            Call<ResponseBody> responseBodyCall = cmsApiService.getBlackList(CMSWSHelper.getBlackListParams());
            ResponseBody responseBody = responseBodyCall.execute().body();
            cache.saveBlackList(responseBody.string());
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }

    public final void loadProductCards()
    {
        try
        {
            Call<ResponseBody> responseBodyCall = cmsApiService.getProductCards(new HashMap<>());
            ResponseBody responseBody = responseBodyCall.execute().body();
            cache.saveProductCards(responseBody.string());
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }

    public final void loadDocuments()
    {
        try
        {
            Call<ResponseBody> responseBodyCall = cmsPubliApiService.getDocuments(new HashMap<>());
            ResponseBody responseBody = responseBodyCall.execute().body();
            cache.saveDocuments(responseBody.string());
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }

    public final void loadBankList()
    {
        try
        {
            Call<ResponseBody> responseBodyCall = cmsPubliApiService.getBankList(new HashMap<>());
            ResponseBody responseBody = responseBodyCall.execute().body();
            // The bank list body is stored through saveAgregation rather than through a method
            // named after the bank list.
            cache.saveAgregation(responseBody.string());
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }

    @Override
    public Completable getResourcesAnimationLogin() {
        return Completable.fromAction(this::loadResourcesLogin);
    }

    public final void loadResourcesLogin() {
        try
        {
            // This download is not part of getAllCMS; only getResourcesAnimationLogin triggers it.
            Call<ResponseBody> responseBodyCall = cmsApiService.getResourcesAnimationLogin();
            ResponseBody responseBody = responseBodyCall.execute().body();
            cache.saveResourceLogin(responseBody.string());
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }
}

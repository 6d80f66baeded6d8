/*
 * Declares Retrofit GET endpoints for content-management data: login animations and resources,
 * news, dialog boxes, new-mandatory content, product sheets, agency and group info, and a device
 * blacklist. Most return a Call of ResponseBody and leave parsing to the caller. News, dialog
 * boxes and resource content come back as a Single of Result.
 */
package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.newsfeed.CMSDialogBox;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedCmsMessageItem;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CMSApiService {

    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's path. That
     * path must end in a slash for its last segment to be kept.
     */
    String URL_ANIMATIONS = "animations/";
    String URL_NEWS = "actuality_messages/";
    String URL_RESSOURCES_LOGIN = "ressources-login/?os=android";
    String URL_CMS_NEW_MANDATORY = "new_mandatories/android";
    String URL_CMS_NEW_MANDATORY_PILOTE = "new_mandatories/pilote-android";
    String URL_CMS_RESOURCES = "o2c_resources/";

    String URL_CMS_FICHES_PRODUITS = "o2c_product_sheets/";

    /**
     * Carries a static os=android query. getAgenciesInfo adds its map entries after it, so a key
     * "k" with value "v" gives "agencies/?os=android&k=v".
     */
    String URL_CMS_AGENCIES_INFO = "agencies/?os=android";
    String URL_CMS_INFOS_GROUPES = "group_info_parameters/";
    String URL_CMS_BLACK_LIST = "device_blacklist/";
    String URL_DIALOG_BOX = "dialog_box/?os=android";

    @GET(URL_ANIMATIONS)
    @Headers("Accept: application/json")
    Call<ResponseBody> getResourcesAnimationLogin();

    @GET(URL_RESSOURCES_LOGIN)
    @Headers("Accept: application/json")
    Call<ResponseBody> getResourcesLogin();

    @GET(URL_NEWS)
    @Headers("Accept: application/json")
    Single<Result<List<NewsFeedCmsMessageItem>>> getNews();

    @GET(URL_DIALOG_BOX)
    @Headers("Accept: application/json")
    Single<Result<List<CMSDialogBox>>> getDialogBoxMessages();

    @GET
    @Headers("Accept: application/json")
    Call<ResponseBody> getNewMandatory(@Url String newMandatoryServiceUrl);

    @GET(URL_CMS_RESOURCES)
    @Headers("Accept: application/json")
    Call<ResponseBody> getResources(@QueryMap Map<String, String> cmsResources);

    @GET(URL_CMS_FICHES_PRODUITS)
    @Headers("Accept: application/json")
    Call<ResponseBody> getProductCards(@QueryMap Map<String, String> queryParams);

    @GET(URL_CMS_AGENCIES_INFO)
    @Headers("Accept: application/json")
    Call<ResponseBody> getAgenciesInfo(@QueryMap Map<String, String> cmsResources);

    @GET(URL_CMS_INFOS_GROUPES)
    @Headers("Accept: application/json")
    Call<ResponseBody> getInfoGroup(@QueryMap Map<String, String> cmsResources);

    @GET(URL_CMS_BLACK_LIST)
    @Headers("Accept: application/json")
    Call<ResponseBody> getBlackList(@QueryMap Map<String, String> cmsResources);

    /**
     * Unlike the other methods, it sends no Accept header. The raw body is returned inside a
     * Result.
     */
    @GET
    Single<Result<ResponseBody>> getCMSResourceContent(@Url String url);
}

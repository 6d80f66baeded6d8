/*
 * Declares two GET endpoints that return the raw body: one for meeting documents and one for the
 * aggregation bank list. Each takes query parameters from the caller, and the relative paths
 * resolve under the base URL's path.
 */
package fr.caldetro.android.customerarea.core.network.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface CMSDocumentApiService {

    String URL_CMS_DOCUMENTS = "meeting_required_documents/";
    String URL_CMS_BANK_LIST = "aggregation_banks/";

    @GET(URL_CMS_DOCUMENTS)
    @Headers("Accept: application/json")
    Call<ResponseBody> getDocuments(@QueryMap Map<String, String> cmsResources);

    @GET(URL_CMS_BANK_LIST)
    @Headers("Accept: application/json")
    Call<ResponseBody> getBankList(@QueryMap Map<String, String> cmsResources);
}

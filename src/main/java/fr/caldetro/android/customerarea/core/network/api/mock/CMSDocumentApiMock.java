package fr.caldetro.android.customerarea.core.network.api.mock;

import android.content.Context;

import fr.caldetro.android.customerarea.core.network.api.CMSDocumentApiService;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.mock.Calls;
import retrofit2.mock.MockRetrofit;

/**
 * Mock of the CMS document service. Each endpoint answers with a canned body read from a file
 * under bouchons/cms, whatever headers or parameters are passed.
 */
public class CMSDocumentApiMock extends AbstractMockApi<CMSDocumentApiService> implements CMSDocumentApiService {

    public CMSDocumentApiMock(Context context, MockRetrofit mockRetrofit) {
        super(context, mockRetrofit, CMSDocumentApiService.class);
    }

    @Override
    public Call<ResponseBody> getDocuments(Map<String, String> params) {
        String documents = responseFromFile("bouchons/cms/getDocuments.json");
        // The canned text is wrapped as a ResponseBody in a successful Call and replayed through the
        // MockRetrofit delegate. The query parameters are forwarded only to match the service
        // signature.
        return getDelegate().returning(Calls.response(ResponseBody.create(documents, MediaType.parse("application/json")))).getDocuments(params);
    }

    @Override
    public Call<ResponseBody> getBankList(Map<String, String> params) {
        String agregation = responseFromFile("bouchons/cms/getAgregation.json");
        return getDelegate().returning(Calls.response(ResponseBody.create(agregation, MediaType.parse("application/json")))).getBankList(params);
    }
}

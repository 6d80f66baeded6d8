/*
 * Serves canned credit responses from JSON files under bouchons/credit/, passing each through the
 * mock delegate so callers get the same Single of Result as from the real service. Most methods
 * use one fixed file. postCreditDetail instead derives a credit type from the contrat form field,
 * matching its codeProduit against the products in listeProduit.json and asking
 * CreditWsHelper.getCreditType, then picks a detail file by type and, for types 4 and 5, by
 * contract id. JSON parse errors are logged and replaced by default values instead of failing the
 * call.
 */
package fr.caldetro.android.customerarea.core.network.api.mock;

import android.content.Context;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.api.CreditApiService;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetailResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditFundsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProFundsIncrementsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProduct;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProductsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditsResponse;
import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.mock.Calls;
import retrofit2.mock.MockRetrofit;

public class CreditApiMock extends AbstractMockApi<CreditApiService> implements CreditApiService {

    public CreditApiMock(Context context, MockRetrofit mockRetrofit) {
        super(context, mockRetrofit, CreditApiService.class);
    }

    @Override
    public Single<Result<CreditDetailResponse>> postCreditDetail(Map<String, Object> options) {

        // Kept for any type the switch does not list, for example 0 or 2.
        String fileName = "bouchons/credit/detailContrat.json";
        int typeCredit = getTypeFromBody(options);
        // Credit type codes as returned by CreditWsHelper.getCreditType
        switch (typeCredit) {
            case 1:
                fileName = "bouchons/credit/detailContrat_overdrafts.json";
                break;
            case 4:
            case 5:
                // With idContrat "42" this reads detailContrat_personal_42.json; without a
                // readable idContrat the suffix is empty and detailContrat_personal.json is read.
                fileName = "bouchons/credit/detailContrat_personal" + getContractIdFromBody(options) + ".json";
                break;
            // Type 3 is also what getTypeFromBody returns for an unknown product or bad JSON, so
            // those contracts get the pro file.
            case 3:
                fileName = "bouchons/credit/detailContrat_pro.json";
                break;
        }

        CreditDetailResponse result = responseFromFile(fileName, CreditDetailResponse.class);
        CreditApiService delegate = getDelegate().returning(Calls.response(result));
        return delegate.postCreditDetail(options);
    }

    /**
     * Returns "_" plus idContrat so the caller can append it to a file name, or an empty string
     * when the id cannot be read.
     */
    private String getContractIdFromBody(Map<String, Object> options) {
        // The contrat value must be a String holding JSON text; any other type throws
        // ClassCastException here, outside the try.
        String contrat = (String) options.get("contrat");
        try {
            JSONObject jsonObject = new JSONObject(contrat);
            // getString throws JSONException when idContrat is absent, which is logged and leads
            // to the empty suffix.
            String id = jsonObject.getString("idContrat");
            return "_" + id;
        } catch (JSONException e) {
            GlobalLogger.log(e);
        }
        return "";
    }

    private int getTypeFromBody(Map<String, Object> options) {
        // The product list is reloaded on every detail call from the same file postCreditProducts
        // serves, so types match the products the caller was shown.
        CreditProductsResponse response = responseFromFile("bouchons/credit/listeProduit.json", CreditProductsResponse.class);
        Map<String, CreditProduct> credits = new HashMap<>();
        if(response.getProducts() != null) {
            for (CreditProduct product : response.getProducts()) {
                // Products are keyed by getFormat; when two share a format, the later one in the
                // list wins.
                credits.put(product.getFormat(), product);
            }
        }
        String contrat = (String) options.get("contrat");
        try {
            JSONObject jsonObject = new JSONObject(contrat);
            // codeProduit is required: if it is missing, getString throws and the method falls
            // through to the default type.
            String codeProduit = jsonObject.getString("codeProduit");
            // CNE is optional and defaults to "0" before being handed to getCreditType.
            String cne = jsonObject.optString("CNE", "0");
            if(credits.containsKey(codeProduit)) {
                CreditProduct product = credits.get(codeProduit);
                return CreditWsHelper.getCreditType(product, cne);
            }
        } catch (JSONException e) {
            GlobalLogger.log(e);
        }
        // Reached when the product code is not in the list or the JSON cannot be parsed.
        return 3;
    }

    @Override
    public Single<Result<CreditProFundsIncrementsResponse>> postCreditProIncrements(Map<String, Object> options) {
        // Fixed file; the submitted fields do not affect the increments returned.
        CreditProFundsIncrementsResponse result = responseFromFile("bouchons/credit/trtDebl.json", CreditProFundsIncrementsResponse.class);
        CreditApiService delegate = getDelegate().returning(Calls.response(result));
        return delegate.postCreditProIncrements(options);
    }

    @Override
    public Single<Result<CreditFundsResponse>> postConfirmCreditProUnblockingFunds(Map<String, Object> options) {
        // Every confirmation returns the same canned funds response, whatever the form fields say.
        CreditFundsResponse result = responseFromFile("bouchons/credit/deblSep.json", CreditFundsResponse.class);
        CreditApiService delegate = getDelegate().returning(Calls.response(result));
        return delegate.postConfirmCreditProUnblockingFunds(options);
    }

    @Override
    public Single<Result<CreditProductsResponse>> postCreditProducts(Map<String, Object> options) {
        // The same file getTypeFromBody reads, so both agree on the product list.
        CreditProductsResponse result = responseFromFile("bouchons/credit/listeProduit.json", CreditProductsResponse.class);
        CreditApiService delegate = getDelegate().returning(Calls.response(result));
        return delegate.postCreditProducts(options);
    }

    @Override
    public Single<Result<CreditsResponse>> postCreditsList(Map<String, Object> options) {
        // The contract list never depends on the options sent.
        CreditsResponse result = responseFromFile("bouchons/credit/listeContrat.json", CreditsResponse.class);
        CreditApiService delegate = getDelegate().returning(Calls.response(result));
        return delegate.postCreditsList(options);
    }
}

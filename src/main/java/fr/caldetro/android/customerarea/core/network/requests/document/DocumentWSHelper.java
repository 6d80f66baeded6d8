package fr.caldetro.android.customerarea.core.network.requests.document;

import android.util.Pair;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.cache.session.DocumentsCache;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public final class DocumentWSHelper {
    public static final String ID_DOCUMENT_PARAMS = "iden";

    /**
     * Build the required parameters to get the documents list
     * @param families the document families
     * @param documentType the document type
     * @return the map with all the parameters
     */
    public static Map<String, Object> getDocumentsParams(@Nullable String families, @Nullable String documentType) {
        // Null families or type are still put as null values. "mobile" is a Boolean here, but the
        // string "true" in the other maps.
        Map<String, Object> params = new HashMap<>();
        params.put("listeFamille", families);
        params.put("typeDocFamHidden", documentType);
        params.put("mobile", true);

        return params;
    }

    /**
     * Build the required parameters to get the document content
     * @param documentId the document id
     * @param documentFamilyId the document family id
     * @return the map with all the parameters
     */
    public static Map<String, String> getDocumentContentParams(String documentId, int documentFamilyId) {
        final Map<String, String> params = new HashMap<>();
        params.put(ID_DOCUMENT_PARAMS, documentId);
        params.put("mobile", "true");

        // Only family 1 adds typeDoc; other families send just the id and the mobile flag.
        if (documentFamilyId == 1) {
            params.put("typeDoc", "RLV");
        }

        return params;
    }

    /**
     * Build the required parameters to get the latest documents content
     * @param documentId the document id
     * @return the map with all the parameters
     */
    public static Map<String, String> getLatestDocumentContentParams(String documentId) {
        final Map<String, String> params = new HashMap<>();
        params.put(ID_DOCUMENT_PARAMS, documentId);
        params.put("mobile", "true");
        return params;
    }

    public static Single<Pair<Map<String,String>, Map<String,String>>> getContractFamiliesHeadersAndParams(DocumentsCache documentsCache) {
        // fromCallable reads the access token on subscription, not when this method is called.
        return Single.fromCallable(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("idwscible", getWSCibleId(1));

            Map<String, String> headers = new HashMap<>();
            headers.put("authorization", documentsCache.getAccessToken());

            // Headers come first and params second; the caller passes them to the API in that
            // order.
            return new Pair<>(headers, params);
        });
    }

    public static String getWSCibleId(int wsId) {
        // For example, wsId 2 gives "WSWDM_2".
        return String.format("%s_%s", "WSWDM", wsId);
    }

    public static Single<Map<String,Object>> getContractsBodyParams(String contractFamilies, DocumentsCache documentsCache) {
        return Single.fromCallable(() -> {
            Map<String, Object> queryParams = new HashMap<>();
            queryParams.put("idwscible", getWSCibleId(2));
            // The family is inserted as is: "X" gives {"famille":"X"}.
            queryParams.put("params", String.format("{\"famille\":\"%s\"}", contractFamilies));
            queryParams.put("authorization", documentsCache.getAccessToken());
            return queryParams;
        });
    }

    public static Single<Map<String, Object>> getContractContentBodyParams(DocumentsCache documentsCache) {
        return Single.fromCallable(() -> {
            Map<String, Object> queryParams = new HashMap<>();
            queryParams.put("idwscible", getWSCibleId(3));
            queryParams.put("authorization", documentsCache.getAccessToken());
            return queryParams;
        });
    }

    public static Map<String, Object> getDocumentFamiliesSingleParams() {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", "true");
        return params;
    }
}

package fr.caldetro.android.customerarea.core.network.requests.document;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.DocumentsCache;
import fr.caldetro.android.customerarea.core.network.models.documents.ContractFamiliesResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.ContractsResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.Document;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentFamiliesResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentsResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.StatementsResponse;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * Listings are stored in the session DocumentsCache only after a successful call, so a failed call
 * caches nothing. Downloads first fetch the matching listing again without the cache, then the
 * content.
 */
public class DocumentRequestWS extends BaseRequestWS implements DocumentRequest {

    public BaseApiService mApiService;
    public DocumentsCache mDocumentsCache;

    public DocumentRequestWS(@NonNull final BaseApiService apiService,
                             @NonNull WSSessionManager sessionManager,
                             @NonNull CachesProvider cachesProvider) {
        super(apiService, sessionManager, cachesProvider);
        this.mDocumentsCache = cachesProvider.getSessionCache().getDocumentsCache();
        this.mApiService = apiService;
    }

    /**
     * Get the document families.
     */
    @Override
    public Single<DocumentFamiliesResponse> getDocumentFamilies() {
        // A cached families response is returned at once, with no session check.
        if (mDocumentsCache.getDocumentFamiliesResponse() != null) {
            return Single.just(mDocumentsCache.getDocumentFamiliesResponse());
        }

        // Built here but only subscribed after checkGlobalSession completes, so the call always
        // follows the session check.
        Single<Result<DocumentFamiliesResponse>> response = mApiService.postDocumentFamilies(DocumentWSHelper.getDocumentFamiliesSingleParams());
        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(response))
                .doOnSuccess(documentFamiliesResponse -> mDocumentsCache.setDocumentFamiliesResponse(documentFamiliesResponse));
    }

    /**
     * Get the documents for a given families and document type
     *
     * @param families the document families
     * @param documentType the document type filter
     */
    @Override
    public Single<DocumentsResponse> getDocuments(String families, String documentType) {
        return getDocumentsSingle(true, families, documentType);
    }

    /**
     * Get the document content of a given document
     *
     * @param content the document id
     * @param documentFamily the document family
     * @param documentInfoType the document sub type
     * @param families the families the document was listed with
     * @param documentType the document type filter the document was listed with
     */
    @Override
    public Single<byte[]> getDocumentContent(String content, int documentFamily, int documentInfoType, String families, String documentType) {
        // Family 2 takes the contract path, which uses only the families; otherwise info type 2
        // marks an entry from the latest documents listing.
        if (documentFamily == 2) {
            return getContractContentSingle(content, families);
        } else if (documentInfoType == 2) {
            return getLatestDocumentContentSingle(content, documentFamily);
        } else {
            return getDocumentContentSingle(content, documentFamily, families, documentType);
        }
    }

    /**
     * Internal request fetching Document list filtered by families and document type
     * @param useCache whether a cached response may be returned
     * @param families the document families (can be null)
     * @param documentType The document type (can be null)
     */
    public final Single<DocumentsResponse> getDocumentsSingle(boolean useCache, String families, String documentType) {
        // The key is plain concatenation, and null prints as "null": families "A" with type null
        // gives key "Anull".
        String key = String.format("%s%s", families, documentType);

        if (useCache
                && mDocumentsCache.getDocumentsResponse(key) != null) {
            return Single.just(mDocumentsCache.getDocumentsResponse(key));
        }

        Single<Result<DocumentsResponse>> response = mApiService.postDocuments(DocumentWSHelper.getDocumentsParams(families, documentType));
        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(response))
                .doOnSuccess(documentsResponse -> mDocumentsCache.setDocumentsResponse(key, documentsResponse));
    }

    /**
     * Internal request fetching the latest documents.
     * @param useCache whether a cached response may be returned.
     */
    public final Single<DocumentsResponse> getLatestDocumentsSingle(boolean useCache) {
        if (useCache
                && mDocumentsCache.getLatestDocumentsResponse() != null) {
            return Single.just(mDocumentsCache.getLatestDocumentsResponse());
        }

        Single<Result<DocumentsResponse>> response = mApiService.getLatestDocuments();
        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(response))
                .doOnSuccess(latestDocumentsResponse -> mDocumentsCache.setLatestDocumentsResponse(latestDocumentsResponse));
    }

    /**
     * Internal request fetching the latest statements.
     * @param useCache whether a cached response may be returned.
     */
    public final Single<StatementsResponse> getLatestStatementsSingle(boolean useCache) {
        if (useCache
                && mDocumentsCache.getLatestStatementsResponse() != null) {
            return Single.just(mDocumentsCache.getLatestStatementsResponse());
        }

        Single<Result<StatementsResponse>> response = mApiService.getLatestStatements();
        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(response))
                .doOnSuccess(latestStatementsResponse -> mDocumentsCache.setLatestStatementsResponse(latestStatementsResponse));
    }

    /**
     * Get the latest documents
     */
    @Override
    public Single<List<Document>> getLatestDocuments() {
        // Both listings must succeed or the zip fails. Statements come first in the list, then
        // documents; an empty response adds nothing.
        return Single.zip(getLatestDocumentsSingle(true), getLatestStatementsSingle(true),
                (documentsResponse, statementsResponse) -> {
                    List<Document> documents = new ArrayList<>();

                    if (statementsResponse.isNotEmpty()) {
                        documents.addAll(statementsResponse.getStatementList());
                    }

                    if (documentsResponse.isNotEmpty()) {
                        documents.addAll(documentsResponse.getDocumentList());
                    }

                    return documents;
                });
    }

    /**
     * Get the contract families
     */
    @Override
    public Single<ContractFamiliesResponse> getContractFamilies() {
        if (mDocumentsCache.getContractFamiliesResponse() != null) {
            return Single.just(mDocumentsCache.getContractFamiliesResponse());
        }


        Single<Result<ContractFamiliesResponse>> request = DocumentWSHelper.getContractFamiliesHeadersAndParams(mDocumentsCache).flatMap(pair -> mApiService.getContractFamilies(pair.first, pair.second));
        // Contract endpoints use a feature session kept with the documents cache. The access token
        // is read from that cache only when the request is subscribed, after this check completes.
        return checkFeatureSessionV1("CONTRATHEQUE", "UWOA", mDocumentsCache)
                .andThen(callWSAndGetParsedResponse(request))
                .doOnSuccess(response -> mDocumentsCache.setContractFamiliesResponse(response));
    }

    /**
     * Get the contracts for a given contract families type
     */
    @Override
    public Single<ContractsResponse> getContracts(@NonNull String contractFamilies) {
        return getContractsSingle(true, contractFamilies);
    }

    /**
     * Internal request fetching contracts from contract families type
     * @param useCache whether a cached response may be returned
     */
    public final Single<ContractsResponse> getContractsSingle(boolean useCache, @NonNull String contractFamilies) {
        // The contract family string itself is the cache key.
        if (useCache
                && mDocumentsCache.getContractsResponse(contractFamilies) != null) {
            return Single.just(mDocumentsCache.getContractsResponse(contractFamilies));
        }
        Single<Result<ContractsResponse>> request = DocumentWSHelper.getContractsBodyParams(contractFamilies, mDocumentsCache).flatMap(params -> mApiService.postContracts(params));

        return checkFeatureSessionV1("CONTRATHEQUE", "UWOA", mDocumentsCache)
                .andThen(callWSAndGetParsedResponse(request))
                .doOnSuccess(contractsResponse -> mDocumentsCache.setContractsResponse(contractFamilies, contractsResponse));
    }

    public final Single<byte[]> getDocumentContentSingle(String content, int documentFamily, String families, String documentType) {
        Single<Result<ResponseBody>> request = mApiService.getDocumentContent(DocumentWSHelper.getDocumentContentParams(content, documentFamily));

        // Needs the cache to exist so we have to do its corresponding request
        request = getDocumentsSingle(false, families, documentType).ignoreElement().andThen(request);

        // Order on subscribe: session check, uncached listing, then the content, read as
        // application/pdf.
        return checkGlobalSession()
                .andThen(callWSAndGetBytesResponse(request, APPLICATION_PDF));
    }

    public final Single<byte[]> getContractContentSingle(String content, String contractFamilies) {
        Single<Result<ResponseBody>> request = DocumentWSHelper.getContractContentBodyParams(mDocumentsCache).flatMap(params -> mApiService.postContractContent(content, params));

        // Fetches the contracts listing again, uncached, before the download.
        request = getContractsSingle(false, contractFamilies).ignoreElement().andThen(request);

        return checkFeatureSessionV1("CONTRATHEQUE", "UWOA", mDocumentsCache)
                .andThen(callWSAndGetBytesResponse(request, APPLICATION_PDF));
    }

    public final Single<byte[]> getLatestDocumentContentSingle(String id, int documentFamily) {
        Single<Result<ResponseBody>> request = mApiService.getLatestDocumentContent(DocumentWSHelper.getLatestDocumentContentParams(id));

        // Needs the cache to exist so we have to do its corresponding request
        if (documentFamily == 1) {
            // Family 1 content is tied to the statements listing; any other family is tied to the
            // latest documents listing.
            request = getLatestStatementsSingle(false).ignoreElement().andThen(request);
        } else {
            request = getLatestDocumentsSingle(false).ignoreElement().andThen(request);
        }

        return checkGlobalSession()
                .andThen(callWSAndGetBytesResponse(request, APPLICATION_PDF));
    }
}

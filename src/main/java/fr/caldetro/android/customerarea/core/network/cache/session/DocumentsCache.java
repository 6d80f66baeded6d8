/*
 * Keeps document-related service responses for the session so they can be reused: four single
 * slots for contract families, document families, latest documents and latest statements, plus two
 * maps of responses keyed by contract id and by contract family. Each getter returns whatever its
 * setter last stored, or null before anything is stored. Nothing here clears or expires an entry,
 * so a value stays until it is overwritten.
 */
package fr.caldetro.android.customerarea.core.network.cache.session;

import fr.caldetro.android.customerarea.core.network.models.documents.ContractFamiliesResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.ContractsResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentFamiliesResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentsResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.StatementsResponse;

import java.util.HashMap;
import java.util.Map;

public class DocumentsCache extends AuthorizationCache {

    /**
     * These fields are public, so code may read or replace them without the accessors, which add
     * no checks of their own.
     */
    public ContractFamiliesResponse mContractFamiliesResponse;
    public DocumentsResponse mLatestDocumentsResponse;
    public DocumentFamiliesResponse mDocumentFamiliesResponse;
    public StatementsResponse mLatestStatementsResponse;
    /**
     * Holds one response per contract id. Storing again under the same id replaces the previous
     * response, and HashMap also accepts a null id.
     */
    public Map<String, DocumentsResponse> mDocumentsResponseMap = new HashMap<>();
    public Map<String, ContractsResponse> mContractsResponseMap = new HashMap<>();

    public void setDocumentFamiliesResponse(DocumentFamiliesResponse documentFamiliesResponse) {
        mDocumentFamiliesResponse = documentFamiliesResponse;
    }

    public DocumentFamiliesResponse getDocumentFamiliesResponse() {
        return mDocumentFamiliesResponse;
    }

    public void setLatestDocumentsResponse(DocumentsResponse latestDocumentsResponse) {
        mLatestDocumentsResponse = latestDocumentsResponse;
    }

    public DocumentsResponse getLatestDocumentsResponse() {
        return mLatestDocumentsResponse;
    }

    public StatementsResponse getLatestStatementsResponse() {
        return mLatestStatementsResponse;
    }

    public void setLatestStatementsResponse(StatementsResponse statementsResponse) {
        mLatestStatementsResponse = statementsResponse;
    }

    public ContractFamiliesResponse getContractFamiliesResponse() {
        return mContractFamiliesResponse;
    }

    public void setContractFamiliesResponse(ContractFamiliesResponse contractFamiliesResponse) {
        this.mContractFamiliesResponse = contractFamiliesResponse;
    }

    /**
     * Null means either that nothing was stored for this id or that null itself was stored. The
     * two cases cannot be told apart here.
     */
    public DocumentsResponse getDocumentsResponse(String contractId) {
        return mDocumentsResponseMap.get(contractId);
    }

    public void setDocumentsResponse(String contractId, DocumentsResponse documentsResponse) {
        mDocumentsResponseMap.put(contractId, documentsResponse);
    }

    /**
     * Keyed by contract family rather than contract id. It lives in its own map, so a family value
     * never collides with a contract id.
     */
    public ContractsResponse getContractsResponse(String contractFamily) {
        return mContractsResponseMap.get(contractFamily);
    }

    public void setContractsResponse(String contractFamily, ContractsResponse contractsResponse) {
        mContractsResponseMap.put(contractFamily, contractsResponse);
    }
}

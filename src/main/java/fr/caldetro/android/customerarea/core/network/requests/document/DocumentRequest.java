package fr.caldetro.android.customerarea.core.network.requests.document;

import fr.caldetro.android.customerarea.core.network.models.documents.ContractFamiliesResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.ContractsResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.Document;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentFamiliesResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentsResponse;

import io.reactivex.Single;

import java.util.List;

/**
 * Fetches document and contract listings and downloads content as raw bytes. The families and type
 * filter passed to getDocumentContent must be those the document was listed with, because that
 * listing is fetched again before the download.
 */
public interface DocumentRequest {

    /**
     * Get the document families.
     */
    Single<DocumentFamiliesResponse> getDocumentFamilies();

    /**
     * Get the documents for a given families and document type
     *
     * @param families the document families
     * @param documentType the document type filter
     */
    Single<DocumentsResponse> getDocuments(String families, String documentType);

    /**
     * Get the document content of a given document
     *
     * @param content the document id
     * @param documentFamily the document family
     * @param documentInfoType the document sub type
     * @param families the families the document was listed with
     * @param documentType the document type filter the document was listed with
     */
    Single<byte[]> getDocumentContent(String content,
                                      int documentFamily,
                                      int documentInfoType,
                                      String families,
                                      String documentType);

    /**
     * Get the latest documents
     */
    Single<List<Document>> getLatestDocuments();

    /**
     * Get the contract families
     */
    Single<ContractFamiliesResponse> getContractFamilies();

    /**
     * Get the contracts for a given contract families type
     */
    Single<ContractsResponse> getContracts(String contractFamilies);
}

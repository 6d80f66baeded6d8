/*
 * Bundles three responses: document families, latest documents and latest statements. They are set
 * once in the constructor and exposed through getters. Any of them may be null, and both
 * has-methods check for null before asking a response whether it holds entries.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

public class DocumentFamiliesWrapper {

    private DocumentFamiliesResponse mDocumentFamiliesResponse;

    private DocumentsResponse mDocumentsResponse;

    private StatementsResponse mStatementsResponse;

    public DocumentFamiliesWrapper(DocumentFamiliesResponse docFamiliesResponse, DocumentsResponse documentsResponse, StatementsResponse statementsResponse) {
        mDocumentFamiliesResponse = docFamiliesResponse;
        mDocumentsResponse = documentsResponse;
        mStatementsResponse = statementsResponse;
    }

    public boolean hasLatestDocuments() {
        // True when either documents or statements has at least one entry. A null or empty
        // response on one side does not hide entries on the other.
        return (mDocumentsResponse != null && mDocumentsResponse.isNotEmpty()) || (mStatementsResponse != null && mStatementsResponse.isNotEmpty());
    }

    public boolean hasDocumentFamilies() {
        return mDocumentFamiliesResponse != null && mDocumentFamiliesResponse.isNotEmpty();
    }

    public DocumentFamiliesResponse getDocumentFamiliesResponse() {
        return mDocumentFamiliesResponse;
    }

    public DocumentsResponse getDocumentsResponse() {
        return mDocumentsResponse;
    }

    public StatementsResponse getStatementsResponse() {
        return mStatementsResponse;
    }
}

/*
 * Carries the document list from the documents key next to the error fields inherited from
 * BaseResponseWithError. The same Document type also backs StatementsResponse.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

public class DocumentsResponse extends BaseResponseWithError {

    @JsonProperty("documents")
    private List<Document> mDocumentList;

    public List<Document> getDocumentList() {
        return mDocumentList;
    }

    public void setDocumentList(List<Document> documentList) {
        mDocumentList = documentList;
    }

    public boolean isNotEmpty() {
        return (mDocumentList != null) && (!mDocumentList.isEmpty());
    }

    /**
     * A null list makes both isEmpty and isNotEmpty false, so this returns true only for a list
     * that is present but has no entries.
     */
    public boolean isEmpty() {
        return (mDocumentList != null) && (mDocumentList.isEmpty());
    }
}

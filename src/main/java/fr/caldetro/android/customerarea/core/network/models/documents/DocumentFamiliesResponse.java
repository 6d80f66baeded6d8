/*
 * Carries the document family list from the listeFamilles key along with the error fields
 * inherited from BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

public class DocumentFamiliesResponse extends BaseResponseWithError {

    @JsonProperty("listeFamilles")
    private List<DocumentFamily> mDocumentFamilyList;

    public List<DocumentFamily> getDocumentFamilyList() {
        return mDocumentFamilyList;
    }

    public void setDocumentFamilyList(List<DocumentFamily> documentFamilyList) {
        mDocumentFamilyList = documentFamilyList;
    }

    /**
     * Returns false for a null list as well as an empty one.
     */
    public boolean isNotEmpty() {
        return (mDocumentFamilyList != null) && (!mDocumentFamilyList.isEmpty());
    }
}

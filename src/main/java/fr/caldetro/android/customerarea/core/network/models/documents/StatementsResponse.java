/*
 * Carries the statement list from the releves key, typed as Document just as in DocumentsResponse,
 * together with the error fields from BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

public class StatementsResponse extends BaseResponseWithError {

    @JsonProperty("releves")
    private List<Document> mStatementList;

    public List<Document> getStatementList() {
        return mStatementList;
    }

    public void setStatementList(List<Document> statementList) {
        mStatementList = statementList;
    }

    public boolean isNotEmpty() {
        return (mStatementList != null) && (!mStatementList.isEmpty());
    }

    /**
     * True only for a list that is present with no entries. With a null list this method and
     * isNotEmpty both return false, so a missing list counts as neither empty nor non-empty.
     */
    public boolean isEmpty() {
        return (mStatementList != null) && (mStatementList.isEmpty());
    }
}

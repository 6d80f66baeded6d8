/*
 * Carries the contract family list found under the familles key, together with the error fields
 * inherited from BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

public class ContractFamiliesResponse extends BaseResponseWithError {

    @JsonProperty("familles")
    private List<ContractFamily> mFamilyList;

    public List<ContractFamily> getFamilyList() {
        return mFamilyList;
    }

    public void setFamilyList(List<ContractFamily> familyList) {
        mFamilyList = familyList;
    }

    /**
     * Returns false both when the list is null and when it is empty, so callers need no separate
     * null check.
     */
    public boolean isNotEmpty() {
        return (mFamilyList != null) && (!mFamilyList.isEmpty());
    }

}

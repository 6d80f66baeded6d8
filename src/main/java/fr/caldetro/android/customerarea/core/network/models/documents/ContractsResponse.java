/*
 * Carries the contract list from the contrats key alongside the error fields inherited from
 * BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

public class ContractsResponse extends BaseResponseWithError {

    @JsonProperty("contrats")
    private List<Contract> mContractList;

    public List<Contract> getContractList() {
        return mContractList;
    }

    public void setContractList(List<Contract> contractList) {
        mContractList = contractList;
    }

    public boolean isNotEmpty() {
        return (mContractList != null) && (!mContractList.isEmpty());
    }

    /**
     * This is not the negation of isNotEmpty. A null list makes both methods return false, so only
     * a list that is present but has no entries counts as empty.
     */
    public boolean isEmpty() {
        return (mContractList != null) && (mContractList.isEmpty());
    }
}

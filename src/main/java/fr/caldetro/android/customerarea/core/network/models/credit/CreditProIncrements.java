/*
 * Jackson model for a set of credit increments, pairing a declared count from nbTranches with the
 * list from listeTranches.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CreditProIncrements {
    /**
     * The count is kept as sent and is not checked against the list size. It stays 0 when the key
     * is missing.
     */
    @JsonProperty("nbTranches")
    private int mSlicesSize;

    @JsonProperty("listeTranches")
    private List<CreditIncrement> mSlices;

    public CreditProIncrements() {
    }

    public int getSlicesSize() {
        return mSlicesSize;
    }

    public List<CreditIncrement> getSlices() {
        return mSlices;
    }

    public void setSlicesSize(int slicesSize) {
        this.mSlicesSize = slicesSize;
    }

    public void setSlices(List<CreditIncrement> slices) {
        this.mSlices = slices;
    }
}

/*
 * Jackson model holding the reference id returned after a renewable credit funds operation is
 * saved, read from idReference.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditRenewableFundsSave {
    @JsonProperty("idReference")
    private String mReferenceId;

    public String getReferenceId() {
        return mReferenceId;
    }

    public void setReferenceId(String mReferenceId) {
        this.mReferenceId = mReferenceId;
    }
}

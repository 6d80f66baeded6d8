/*
 * Response holding a nested CreditUnblockingFunds under "deblFonds" and reporting success from its
 * code.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditFundsResponse extends CreditGenericResponse {
    private static final String OK_CODE = "0000";

    @JsonProperty("deblFonds")
    private CreditUnblockingFunds mUnblockingFunds;

    /**
     * A missing object, or a code such as "0001" or null, gives false.
     */
    public boolean isOk() {
        return mUnblockingFunds != null && OK_CODE.equals(mUnblockingFunds.getCode());
    }
}

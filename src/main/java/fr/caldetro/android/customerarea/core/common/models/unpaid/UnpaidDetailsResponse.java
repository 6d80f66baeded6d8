/*
 * Carries the unpaid operations read under the "impayes" key, next to whatever the base error
 * response holds. The field starts as an empty list, and the setter swaps a null argument for a
 * new empty list.
 */
package fr.caldetro.android.customerarea.core.common.models.unpaid;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.ArrayList;
import java.util.List;

/**
 * The unpaid operations of the user's accounts; an absent list reads as empty.
 */
public class UnpaidDetailsResponse extends BaseResponseWithError {

    @JsonProperty("impayes")
    private List<UnpaidDetail> mUnpaidDetails = new ArrayList<>();

    public List<UnpaidDetail> getUnpaidDetails() {
        return mUnpaidDetails;
    }

    public void setUnpaidDetails(List<UnpaidDetail> unpaidDetails) {
        mUnpaidDetails = unpaidDetails != null ? unpaidDetails : new ArrayList<>();
    }
}

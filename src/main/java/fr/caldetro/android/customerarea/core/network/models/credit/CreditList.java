package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's credit contracts ("restitContrats"); an absent list reads as empty.
 */
public class CreditList {
    @JsonProperty("contrats")
    private List<Credit> mCredits = new ArrayList<>();

    public List<Credit> getCredits() {
        return mCredits;
    }
}

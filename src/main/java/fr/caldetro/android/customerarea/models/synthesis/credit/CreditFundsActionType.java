package fr.caldetro.android.customerarea.models.synthesis.credit;

import androidx.annotation.NonNull;

/**
 * What the customer does with the funds of a credit: use them, or pay them back.
 */
public enum CreditFundsActionType {
    USE,
    REFUND;

    /**
     * The action as the revolving-credit request names it.
     */
    @NonNull
    public String getId() {
        return name();
    }
}

package fr.caldetro.android.customerarea.models.synthesis.credit;

/**
 * What the customer does with the funds of a credit: use them (draw) or pay them back. The id is
 * the action type sent to the revolving-loan action request.
 */
public enum CreditFundsActionType {
    USE("USE"),
    REFUND("REFUND");

    private final String id;

    CreditFundsActionType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

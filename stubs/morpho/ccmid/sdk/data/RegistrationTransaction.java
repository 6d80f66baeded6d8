// Stand-in for the strong-authentication SDK's RegistrationTransaction (not in the tree): the
// transaction that enrols a keyring, carrying its registration session id.
package morpho.ccmid.sdk.data;

public class RegistrationTransaction extends Transaction {

    private static final long serialVersionUID = 1L;

    private String registrationSessionId;

    public RegistrationTransaction(String id) {
        super(id, TransactionType.REGISTRATION);
    }

    public String getRegistrationSessionId() {
        return registrationSessionId;
    }

    public void setRegistrationSessionId(String registrationSessionId) {
        this.registrationSessionId = registrationSessionId;
    }
}

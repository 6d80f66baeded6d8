// Stand-in for the strong-authentication SDK's Transaction (not in the tree): a plain serializable
// bean for one server operation (registration or authentication) of a keyring, with the
// authenticator factors it asks for.
package morpho.ccmid.sdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import morpho.ccmid.sdk.model.Keyring;

public class Transaction implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Status {
        PENDING, FINISHED, CANCELLED, EXPIRED
    }

    private String id;
    private TransactionType type;
    private Status status = Status.PENDING;
    private Date creationDate;
    private String senderName;
    private String description;
    private String activationCode;
    private String userIdentity;
    private Keyring keyring = new Keyring();
    private final List<IAuthenticatorFactor> authenticatorFactors = new ArrayList<IAuthenticatorFactor>();

    public Transaction(String id) {
        this(id, TransactionType.AUTHENTICATION);
    }

    protected Transaction(String id, TransactionType type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TransactionType getType() {
        return type;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public Keyring getKeyring() {
        return keyring;
    }

    public void setKeyring(Keyring keyring) {
        this.keyring = keyring;
    }

    public List<IAuthenticatorFactor> getAuthenticatorFactors() {
        return authenticatorFactors;
    }

    /** Replaces any factor of the same type. */
    public void putAuthenticatorFactor(IAuthenticatorFactor factor) {
        IAuthenticatorFactor existing = getAuthenticatorFactor(factor.getType());
        if (existing != null) {
            authenticatorFactors.remove(existing);
        }
        authenticatorFactors.add(factor);
    }

    /** The factor of that type, or null when the transaction does not ask for it. */
    public IAuthenticatorFactor getAuthenticatorFactor(IAuthenticatorFactor.TYPE type) {
        for (IAuthenticatorFactor factor : authenticatorFactors) {
            if (factor.getType() == type) {
                return factor;
            }
        }
        return null;
    }
}

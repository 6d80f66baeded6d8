// Stand-in for the strong-authentication SDK's plain authenticator factor (not in the tree): a
// type with its remaining attempts, as read from the server's JSON ("remainingAuthenticationAttempts").
package morpho.ccmid.sdk.data.authenticators;

import org.json.JSONObject;

public class AuthenticatorFactor implements IAuthenticatorFactor, Cloneable {

    private static final long serialVersionUID = 1L;

    private final TYPE type;
    private int remainingAuthenticationAttempts;

    public AuthenticatorFactor(TYPE type) {
        this.type = type;
    }

    public AuthenticatorFactor(AuthenticatorFactor other) {
        this.type = other.type;
        this.remainingAuthenticationAttempts = other.remainingAuthenticationAttempts;
    }

    public AuthenticatorFactor(JSONObject json, TYPE type) {
        this.type = type;
        this.remainingAuthenticationAttempts = json.optInt("remainingAuthenticationAttempts", 0);
    }

    @Override
    public TYPE getType() {
        return type;
    }

    @Override
    public int getRemainingAuthenticationAttempts() {
        return remainingAuthenticationAttempts;
    }

    @Override
    public void setRemainingAuthenticationAttempts(int remainingAuthenticationAttempts) {
        this.remainingAuthenticationAttempts = remainingAuthenticationAttempts;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

// Stand-in for the strong-authentication SDK's IAuthenticatorFactor (not in the tree): one means of
// authentication of a transaction, with the attempts left before it locks.
package morpho.ccmid.sdk.data.authenticators;

import java.io.Serializable;

public interface IAuthenticatorFactor extends Serializable {

    enum TYPE {
        PIN_SRP, FACE_SERVER
    }

    TYPE getType();

    int getRemainingAuthenticationAttempts();

    void setRemainingAuthenticationAttempts(int remainingAuthenticationAttempts);
}

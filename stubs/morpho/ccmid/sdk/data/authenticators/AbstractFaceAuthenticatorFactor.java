// Stand-in for the strong-authentication SDK's AbstractFaceAuthenticatorFactor (not in the tree):
// base of the face factors (in-tree FaceServerAuthenticatorFactor).
package morpho.ccmid.sdk.data.authenticators;

import org.json.JSONObject;

import morpho.ccmid.api.error.exceptions.CcmidException;

public abstract class AbstractFaceAuthenticatorFactor extends AuthenticatorFactor {

    private static final long serialVersionUID = 1L;

    protected AbstractFaceAuthenticatorFactor(TYPE type) {
        super(type);
    }

    protected AbstractFaceAuthenticatorFactor(AbstractFaceAuthenticatorFactor other) {
        super(other);
    }

    protected AbstractFaceAuthenticatorFactor(JSONObject json, TYPE type) throws CcmidException {
        super(json, type);
    }
}

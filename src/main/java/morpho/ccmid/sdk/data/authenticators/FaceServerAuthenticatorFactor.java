package morpho.ccmid.sdk.data.authenticators;

import morpho.ccmid.api.error.exceptions.CcmidException;

import org.json.JSONObject;

public class FaceServerAuthenticatorFactor extends AbstractFaceAuthenticatorFactor {

    /**
     * Constructor
     */
    public FaceServerAuthenticatorFactor() {
        super(IAuthenticatorFactor.TYPE.FACE_SERVER);
    }

    /**
     * Build an FaceServerAuthenticatorFactor based on another one
     *
     * @param other the other FaceServerAuthenticatorFactor
     */
    public FaceServerAuthenticatorFactor(FaceServerAuthenticatorFactor other) {
        super(other);
    }

    /**
     * Build an FaceServerAuthenticatorFactor based on a JSON Object
     *
     * @param bytes the JSON Object
     * @throws CcmidException
     */
    public FaceServerAuthenticatorFactor(JSONObject bytes) throws CcmidException {
        super(bytes, IAuthenticatorFactor.TYPE.FACE_SERVER);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (FaceServerAuthenticatorFactor) super.clone();
    }
}

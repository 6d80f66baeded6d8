// Stand-in for the strong-authentication SDK's AuthenticationTransaction (not in the tree): an
// authentication transaction built from the server's JSON answer ("id", optional "keyringId",
// "senderName", "description", "creationDate" in ms since the epoch, and "authenticatorFactors",
// each with "type" and "remainingAuthenticationAttempts"); factors of an unknown type are skipped.
package morpho.ccmid.sdk.data;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.authenticators.AuthenticatorFactor;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;

public class AuthenticationTransaction extends Transaction {

    private static final long serialVersionUID = 1L;

    private final SessionContext sessionContext = new SessionContext();
    private String uniqueId;

    public AuthenticationTransaction(String id) {
        super(id, TransactionType.AUTHENTICATION);
    }

    public AuthenticationTransaction(JSONObject response, CryptoContext cryptoContext, String tid) throws JSONException {
        this(response.getString("id"));
        getKeyring().setId(response.optString("keyringId", null));
        getKeyring().setServerUrl(cryptoContext.getServerUrl());
        setSenderName(response.optString("senderName", null));
        setDescription(response.optString("description", null));
        if (response.has("creationDate")) {
            setCreationDate(new Date(response.getLong("creationDate")));
        }
        JSONArray factors = response.optJSONArray("authenticatorFactors");
        if (factors != null) {
            for (int i = 0; i < factors.length(); i++) {
                JSONObject factor = factors.getJSONObject(i);
                IAuthenticatorFactor.TYPE type;
                try {
                    type = IAuthenticatorFactor.TYPE.valueOf(factor.getString("type"));
                } catch (IllegalArgumentException unknownType) {
                    continue;
                }
                putAuthenticatorFactor(new AuthenticatorFactor(factor, type));
            }
        }
        sessionContext.setTerminalId(tid);
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}

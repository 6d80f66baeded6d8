// Stand-in for the strong-authentication SDK's Keyring (not in the tree): a plain serializable
// bean for one enrolment of the app with a strong-authentication server.
package morpho.ccmid.sdk.model;

import java.io.Serializable;

public class Keyring implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String serverUrl;
    private KeyringStatus keyringStatus;
    private Policy policy = new Policy();

    public Keyring() {
    }

    public Keyring(String id, String serverUrl, KeyringStatus keyringStatus) {
        this.id = id;
        this.serverUrl = serverUrl;
        this.keyringStatus = keyringStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public KeyringStatus getKeyringStatus() {
        return keyringStatus;
    }

    public void setKeyringStatus(KeyringStatus keyringStatus) {
        this.keyringStatus = keyringStatus;
    }

    public Policy getPolicy() {
        return policy;
    }

    public void setPolicy(Policy policy) {
        this.policy = policy;
    }
}

// Stand-in for the strong-authentication SDK's IServerUrl (not in the tree): one server URL stored
// per account (in-tree AccountProviderDB), keyed by type.
package morpho.ccmid.android.sdk.network;

public interface IServerUrl {

    enum ServerUrlType {
        CCMID, IDP
    }

    String getInternalId();

    void setInternalId(String internalId);

    String getUserExternalId();

    void setUserExternalId(String userExternalId);

    String getUrl();

    void setUrl(String url);

    ServerUrlType getUrlType();

    void setUrlType(ServerUrlType urlType);
}

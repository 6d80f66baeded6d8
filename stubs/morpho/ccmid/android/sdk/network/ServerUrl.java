// Stand-in for the strong-authentication SDK's ServerUrl (not in the tree): plain IServerUrl bean.
package morpho.ccmid.android.sdk.network;

public class ServerUrl implements IServerUrl {

    private String internalId;
    private String userExternalId;
    private String url;
    private ServerUrlType urlType;

    public ServerUrl() {
    }

    public ServerUrl(String userExternalId, String url, ServerUrlType urlType) {
        this.userExternalId = userExternalId;
        this.url = url;
        this.urlType = urlType;
    }

    @Override
    public String getInternalId() {
        return internalId;
    }

    @Override
    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    @Override
    public String getUserExternalId() {
        return userExternalId;
    }

    @Override
    public void setUserExternalId(String userExternalId) {
        this.userExternalId = userExternalId;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public ServerUrlType getUrlType() {
        return urlType;
    }

    @Override
    public void setUrlType(ServerUrlType urlType) {
        this.urlType = urlType;
    }
}

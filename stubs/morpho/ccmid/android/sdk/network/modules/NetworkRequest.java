// Stand-in for the strong-authentication SDK's NetworkRequest (not in the tree): names the request
// a network module performs (added to its exceptions' details).
package morpho.ccmid.android.sdk.network.modules;

public enum NetworkRequest {
    CHECK_DEVICE_ROOTED, CONFIRM_TRANSACTION, CREATE_APP_INSTANCE,
    CREATE_ROAMING_AUTHENTICATION_TRANSACTION, CREATE_B2C_AUTHENTICATION_TRANSACTION
}

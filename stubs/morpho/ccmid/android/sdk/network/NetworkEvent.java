// Stand-in for the strong-authentication SDK's NetworkEvent (not in the tree): the events a network
// module posts to a transaction; the name is sent as the "event" of the request body.
package morpho.ccmid.android.sdk.network;

public enum NetworkEvent {
    CHECK_DEVICE_ROOTED, CONFIRM_TRANSACTION, CREATE_APP_INSTANCE
}

// Stand-in for the strong-authentication SDK's TransactionType (not in the tree).
package morpho.ccmid.sdk.data;

public enum TransactionType {
    AUTHENTICATION, REGISTRATION
}

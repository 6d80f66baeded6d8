// Stand-in for the strong-authentication SDK's KeyringStatus (not in the tree): the states of a
// keyring (one enrolment of the app with a strong-authentication server).
package morpho.ccmid.sdk.model;

public enum KeyringStatus {
    ACTIVE, SUSPENDED, DELETED
}

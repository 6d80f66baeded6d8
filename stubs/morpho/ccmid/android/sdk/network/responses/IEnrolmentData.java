// Stand-in for the strong-authentication SDK's IEnrolmentData (not in the tree): the result of
// registering an authenticator factor.
package morpho.ccmid.android.sdk.network.responses;

public interface IEnrolmentData {

    String getKeyringId();
}

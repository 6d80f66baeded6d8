// Stand-in for the strong-authentication SDK's ICcmidBasicTerminalService (not in the tree): the
// constants shared by the terminal service calls.
package morpho.ccmid.android.sdk.service;

public interface ICcmidBasicTerminalService {

    /** How an authentication factor is checked. */
    enum AuthenticationMode {
        NORMAL, SILENT
    }

    /** Why the app instance check failed; an exception's message is the constant name. */
    enum AppInstanceError {
        NOT_FOUND, INVALID_SESSION, NETWORK
    }
}

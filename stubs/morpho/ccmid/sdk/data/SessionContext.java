// Stand-in for the strong-authentication SDK's transaction session context (not in the tree): the
// app-instance session and terminal id a transaction was created under.
package morpho.ccmid.sdk.data;

import java.io.Serializable;

public class SessionContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appInstanceSessionId;
    private String terminalId;

    public String getAppInstanceSessionId() {
        return appInstanceSessionId;
    }

    public void setAppInstanceSessionId(String appInstanceSessionId) {
        this.appInstanceSessionId = appInstanceSessionId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}

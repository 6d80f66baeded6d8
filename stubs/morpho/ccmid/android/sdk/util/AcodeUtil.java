// Stand-in for the strong-authentication SDK's AcodeUtil (not in the tree): the activation data of
// an enrolment (activation code and server URL), as scanned from a QR code or typed in.
package morpho.ccmid.android.sdk.util;

import java.io.Serializable;

public final class AcodeUtil {

    private AcodeUtil() {
    }

    public static class QrCodeData implements Serializable {

        private static final long serialVersionUID = 1L;

        private final String activationCode;
        private final String serverUrl;

        public QrCodeData(String activationCode, String serverUrl) {
            this.activationCode = activationCode;
            this.serverUrl = serverUrl;
        }

        public static QrCodeData newActivationCode(String activationCode, String serverUrl) {
            return new QrCodeData(activationCode, serverUrl);
        }

        public String getActivationCode() {
            return activationCode;
        }

        public String getServerUrl() {
            return serverUrl;
        }
    }
}

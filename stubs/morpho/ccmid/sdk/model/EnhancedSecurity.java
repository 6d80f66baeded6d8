// Stand-in for the strong-authentication SDK's enhanced-security policy section (not in the tree).
package morpho.ccmid.sdk.model;

import java.io.Serializable;

public class EnhancedSecurity implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean enhancedKeyEncryption;

    public EnhancedSecurity() {
    }

    public EnhancedSecurity(boolean enhancedKeyEncryption) {
        this.enhancedKeyEncryption = enhancedKeyEncryption;
    }

    public boolean isEnhancedKeyEncryption() {
        return enhancedKeyEncryption;
    }

    public void setEnhancedKeyEncryption(boolean enhancedKeyEncryption) {
        this.enhancedKeyEncryption = enhancedKeyEncryption;
    }
}

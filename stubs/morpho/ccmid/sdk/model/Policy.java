// Stand-in for the strong-authentication SDK's keyring policy (not in the tree): a plain bean; the
// enhanced-security section is absent (null) unless the server sent one.
package morpho.ccmid.sdk.model;

import java.io.Serializable;

public class Policy implements Serializable {

    private static final long serialVersionUID = 1L;

    private EnhancedSecurity enhancedSecurity;

    public EnhancedSecurity getEnhancedSecurity() {
        return enhancedSecurity;
    }

    public void setEnhancedSecurity(EnhancedSecurity enhancedSecurity) {
        this.enhancedSecurity = enhancedSecurity;
    }
}

// Stand-in for the strong-authentication SDK's EnrolmentData (not in the tree): plain bean.
package morpho.ccmid.android.sdk.network.responses;

public class EnrolmentData implements IEnrolmentData {

    private String keyringId;

    public EnrolmentData() {
    }

    public EnrolmentData(String keyringId) {
        this.keyringId = keyringId;
    }

    @Override
    public String getKeyringId() {
        return keyringId;
    }
}

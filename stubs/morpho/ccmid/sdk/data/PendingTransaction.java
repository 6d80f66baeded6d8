// Stand-in for the strong-authentication SDK's PendingTransaction (not in the tree): an
// authentication transaction waiting for the user, with what is shown to them (an optional visual
// and an optional representation of the data to sign).
package morpho.ccmid.sdk.data;

public class PendingTransaction extends AuthenticationTransaction {

    private static final long serialVersionUID = 1L;

    private byte[] visual;
    private byte[] dataToSignRepresentation;

    public PendingTransaction(String id) {
        super(id);
    }

    public byte[] getVisual() {
        return visual;
    }

    public void setVisual(byte[] visual) {
        this.visual = visual;
    }

    public byte[] getDataToSignRepresentation() {
        return dataToSignRepresentation;
    }

    public void setDataToSignRepresentation(byte[] dataToSignRepresentation) {
        this.dataToSignRepresentation = dataToSignRepresentation;
    }
}

package morpho.ccmid.data;

import java.io.Serializable;

public class SessionKeys implements Serializable {

    /**
     * Serial UID
     */
    private static final long serialVersionUID = 2531267555233546801L;

    /**
     * Kenc
     */
    private final byte[] kenc;

    /**
     * Kmac
     */
    private final byte[] kmac;

    /**
     * private empty constructor
     */
    private SessionKeys() {
        this.kenc = null;
        this.kmac = null;
    }

    /**
     * @param kenc
     * @param kmac
     */
    public SessionKeys(byte[] kenc, byte[] kmac) {
        this.kenc = kenc;
        this.kmac = kmac;
    }

    /**
     * @return the kenc
     */
    public byte[] getKenc() {
        return kenc;
    }

    /**
     * @return the kmac
     */
    public byte[] getKmac() {
        return kmac;
    }

}

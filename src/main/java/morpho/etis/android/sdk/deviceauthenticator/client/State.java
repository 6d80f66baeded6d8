/*
 * Holds the current step of a handshake, starting at INIT; each step demands an exact expected
 * value, and a mismatch throws IllegalStateException naming both values.
 */
package morpho.etis.android.sdk.deviceauthenticator.client;

import com.google.common.base.Preconditions;

public class State {

    public Value current = Value.INIT;

    public enum Value {
        INIT, PROCESS, FINISH, VALID, DESTROYED
    }

    public Value getCurrent() {
        return current;
    }

    public void setCurrent(Value current) {
        this.current = current;
    }

    public void checkValid() {
        check(Value.VALID);
    }

    public void check(Value target) {
        Preconditions.checkState(target.equals(current),
                "Invalid DeviceAuthenticator state, expected: " + target + ", got: " + current);
    }

}

/*
 * Exposes encryption, decryption, MAC signing and MAC verification under a label through the given
 * CryptoManager, but only while the given State is VALID. Each public operation checks the state,
 * validates its arguments with a static check method, then delegates. Invalid arguments go to
 * Utils.handleException with a message naming the operation. updateDeviceToken decrypts a token
 * sent by the server and replaces the stored one.
 */
package morpho.etis.android.sdk.deviceauthenticator.client;

import com.google.common.base.Preconditions;

import java.util.List;

import morpho.etis.android.sdk.deviceauthenticator.client.utils.Utils;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.interfaces.client.Session;

public class SessionImpl implements Session {

    public final CryptoManager cryptoManager;

    public final StorageManager storageManager;

    /**
     * Must have reached VALID, for example through a completed handshake, before any operation
     * below is used.
     */
    public final State state;

    public SessionImpl(CryptoManager cryptoManager, StorageManager storageManager, State state) {
        this.cryptoManager = cryptoManager;
        this.storageManager = storageManager;
        this.state = state;
    }

    @Override
    public byte[] encrypt(byte[] input, String label) throws DeviceAuthenticatorException {
        // Throws IllegalStateException from State.check unless the state is VALID.
        state.checkValid();

        checkEnc(input, label);
        return cryptoManager.encryptAndMac(input, label);
    }

    @Override
    public byte[] decrypt(byte[] input, String label) throws DeviceAuthenticatorException {
        state.checkValid();

        checkDec(input, label);
        return cryptoManager.verifyMacAndDecrypt(input, label);
    }

    @Override
    public byte[] sign(List<byte[]> input, String label) throws DeviceAuthenticatorException {
        state.checkValid();

        checkSign(input, label);
        return cryptoManager.macSign(input, label);
    }

    @Override
    public void verify(List<byte[]> input, String label, byte[] sig) throws DeviceAuthenticatorException {
        state.checkValid();

        checkVerify(input, label, sig);
        cryptoManager.verifyMac(input, label, sig);
    }

    @Override
    public void updateDeviceToken(byte[] encDeviceToken) throws DeviceAuthenticatorException {
        // checkDec runs here and again inside decrypt; the state is checked only inside decrypt,
        // so arguments are validated first.
        checkDec(encDeviceToken, "deviceAuthenticator.deviceToken");
        byte[] deviceToken = decrypt(encDeviceToken, "deviceAuthenticator.deviceToken");
        // Rejects tokens under 32 bytes, the bound registration uses, before replacing the stored
        // token.
        if (deviceToken.length < 32) {
            throw new DeviceAuthenticatorException("deviceToken length too small");
        }
        storageManager.setDeviceToken(deviceToken);
    }

    public static void checkEnc(byte[] input, String label) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(input, "input");
            Preconditions.checkNotNull(label, "label");
            Preconditions.checkArgument(!label.isEmpty(), "label must not be empty");
        } catch (Exception e) {
            Utils.handleException("Invalid data to encrypt", e);
        }
    }

    public static void checkDec(byte[] input, String label) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(input, "input");
            // 64 bytes is the smallest ciphertext accepted, the bound registration uses for the
            // encrypted token.
            Preconditions.checkArgument(input.length >= 64, "encrypted packet length too small");
            Preconditions.checkNotNull(label, "label");
            Preconditions.checkArgument(!label.isEmpty(), "label must not be empty");
        } catch (Exception e) {
            Utils.handleException("Invalid data to decrypt", e);
        }
    }

    public static void checkSign(List<byte[]> input, String label) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(input, "input");
            // An empty list passes; only null elements are rejected.
            for (byte[] e : input) {
                Preconditions.checkNotNull(e, "array in input");
            }

            Preconditions.checkNotNull(label, "label");
            Preconditions.checkArgument(!label.isEmpty(), "label must not be empty");
        } catch (Exception e) {
            Utils.handleException("Invalid data to sign", e);
        }
    }

    public static void checkVerify(List<byte[]> input, String label, byte[] sig) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(input, "input");
            for (byte[] e : input) {
                Preconditions.checkNotNull(e, "array in input");
            }

            Preconditions.checkNotNull(label, "label");
            Preconditions.checkArgument(!label.isEmpty(), "label must not be empty");

            Preconditions.checkNotNull(sig, "mac");
            // The MAC must be exactly 32 bytes.
            Preconditions.checkArgument(sig.length == 32, "invalid MAC length");
        } catch (Exception e) {
            Utils.handleException("Invalid data to verify", e);
        }
    }
}

/*
 * Sets up the shared core of a device authenticator. The constructor checks that the context and
 * identity are non-null, then hashes identity plus server id into a storage id that scopes
 * everything stored for this instance. It then builds the crypto manager, the storage manager and
 * the session in that order, and they all share the one state object. The session is only handed
 * out after the state validity check, and the key id is read from memory first or else from
 * preferences.
 */
package morpho.etis.android.sdk.deviceauthenticator.client;

import android.content.Context;
import android.util.Base64;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.hash.Hashing;

import java.io.ByteArrayOutputStream;

import morpho.etis.android.sdk.deviceauthenticator.client.utils.Utils;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.interfaces.client.DeviceAuthenticator;

/**
 * Common base of the DeviceAuthenticator implementations, holding identity, storage and crypto state
 */
public abstract class BaseDeviceAuthenticator implements DeviceAuthenticator {

    public final Context ctx;
    public final String identity;
    public final String serverId;
    public final boolean serverSupportsSHA256;
    public final String storageId;
    public final StorageManager storageManager;
    public final CryptoManager cryptoManager;
    public final SessionImpl session;
    public final State state;

    /**
     * Fixed 32-byte buffer: the reference is final, so its contents can be filled in place but the
     * array itself is never replaced.
     */
    public final byte[] clientRandom = new byte[32];
    /**
     * Fixed 48-byte buffer, final like clientRandom, so writes go into this same array.
     */
    public final byte[] masterSecret = new byte[48];
    public final ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);

    public byte[] keyId;
    public byte[] deviceStaticId;
    public byte[] hashedMasterSecret;
    public byte[] additionalKey;
    public byte[] deviceEnvironmentData;

    public BaseDeviceAuthenticator(final Context ctx, final String identity, final String serverId,
            final boolean serverSupportsSHA256, final boolean serverSupportsRSASignatureSchemePSS, boolean
            enableStrongBoxKeyManagerSupport)
            throws DeviceAuthenticatorException {

        this.state = new State();
        Preconditions.checkNotNull(ctx, "context must not be null");
        Preconditions.checkNotNull(identity, "identity must not be null");

        // Keeps the application context rather than the caller's context object.
        this.ctx = ctx.getApplicationContext();
        this.identity = identity;
        this.serverId = serverId;
        this.serverSupportsSHA256 = serverSupportsSHA256;
        // A null serverId counts as empty, so identity "a" with serverId null or "" gives the same
        // storageId. The hex output is 64 characters with SHA-256 and 40 with SHA-1.
        if (serverSupportsSHA256) {
            this.storageId = Hashing.sha256().hashString(this.identity + Strings.nullToEmpty(this.serverId), Charsets
                    .UTF_8).toString();
        } else {
            this.storageId = Hashing.sha1().hashString(this.identity + Strings.nullToEmpty(this.serverId), Charsets
                    .UTF_8).toString();
        }

        // The order matters: StorageManager takes the CryptoManager, and SessionImpl takes both
        // plus the state.
        this.cryptoManager = new CryptoManager(this.ctx, this.storageId, this.serverSupportsSHA256,
                serverSupportsRSASignatureSchemePSS,enableStrongBoxKeyManagerSupport);
        this.storageManager = new StorageManager(this.ctx, this.storageId, this.cryptoManager);
        this.session = new SessionImpl(this.cryptoManager, this.storageManager, this.state);
    }

    /**
     * Retrieves the DeviceAuthenticatorSession object
     */
    @Override
    public SessionImpl getSession() {
        // The session is returned only after the shared state passes its validity check.
        state.checkValid();
        return session;
    }

    /**
     * Sets an additional key for this device authenticator instance; a null
     * key is stored as an empty array
     *
     * @param addKey Additional key
     */
    @Override
    public void setAdditionalKey(final byte[] addKey) {

        // Cloning means later changes to the caller's array do not alter the stored key.
        this.additionalKey = addKey != null ? addKey.clone() : new byte[0];

    }

    /**
     * Retrieves the hashed master secret
     */
    @Override
    public byte[] getHashedMasterSecret() {
        // Returns the field itself, not a copy, and it is null until assigned.
        return hashedMasterSecret;
    }

    /**
     * Retrieves the identity of the DeviceAuthenticator instance
     */
    @Override
    public String getIdentity() {
        return identity;
    }

    /**
     * Retrieves the serverId of the DeviceAuthenticator instance
     */
    @Override
    public String getServerId() {
        return serverId;
    }

    /**
     * Retrieves the storageId of the DeviceAuthenticator instance
     */
    @Override
    public String getStorageId() {
        return storageId;
    }

    /**
     * Retrieves the keyId of the DeviceAuthenticator instance
     */
    @Override
    public String getKeyId() {

        // An in-memory key id wins and is Base64-encoded without line breaks. Otherwise the
        // "keyId" preference scoped by storageId is returned.
        if (keyId != null) {
            return Base64.encodeToString(keyId, Base64.NO_WRAP);
        } else {
            return Utils.getPref("keyId", ctx, storageId);
        }
    }

}

/*
 * Runs the client side of registering a device for an identity in three calls: initialize, process
 * and finish, which move the inherited state from INIT through PROCESS and FINISH to VALID. The
 * constructor collects V2 environment data and the static id, records model 2.0 and clears the
 * stored environment data and key id preferences. initialize creates device keys and sends the
 * public key. process checks and stores the server certificate, verifies the server signature over
 * the baos transcript and returns encrypted secrets. finish stores the device token and the
 * verified environment signature and only then persists keys and preferences.
 */
package morpho.etis.android.sdk.deviceauthenticator.client;

import android.content.Context;
import android.util.Base64;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import java.util.Arrays;

import morpho.etis.android.sdk.deviceauthenticator.client.external.DataCollector;
import morpho.etis.android.sdk.deviceauthenticator.client.utils.SP800SecureRandomHelper;
import morpho.etis.android.sdk.deviceauthenticator.client.utils.Utils;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.interfaces.client.DeviceRegistration;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationKeygenRequest;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationKeygenResponse;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationRequest;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationResponse;

public class DeviceRegistrationImpl extends BaseDeviceAuthenticator implements DeviceRegistration {


    public DeviceRegistrationImpl(Context ctx, String identity) throws DeviceAuthenticatorException {
        this(ctx, identity, null);
    }



    public DeviceRegistrationImpl(Context ctx, String identity, String storageId) throws DeviceAuthenticatorException {
        this(ctx, identity, storageId, false, false);
    }

    public DeviceRegistrationImpl(Context ctx, String identity, boolean disableSAF, boolean idCheckEnabled) throws DeviceAuthenticatorException {
        this(ctx, identity, null, disableSAF, idCheckEnabled);
    }

    public DeviceRegistrationImpl(Context ctx, String identity, String storageId, boolean disableSAF, boolean idCheckEnabled) throws DeviceAuthenticatorException {
        // Passes true as the last argument, where the authentication class passes false.
        super(ctx, identity, storageId, disableSAF, idCheckEnabled, true);

        DataCollector dc = new DataCollector(ctx);

        // Marks model 2.0, which makes the authentication constructor rebuild data with the same
        // V2 collectors used here.
        Utils.putPref("envDataModel", "2.0", ctx, this.storageId);

        deviceStaticId = dc.retrieveDeviceStaticIdV2();
        deviceEnvironmentData = dc.retrieveDeviceEnvironmentDataV2();

        // Initialised with true, the flag the authentication constructor passes as false.
        cryptoManager.init(true);
        storageManager.init(true);

        // Cleared here so that it is written again only in finish, after the server-signed data
        // has verified.
        Utils.putPref("deviceEnvironmentData", null, ctx, this.storageId);

        // Likewise rewritten only by finish, as Base64 without line wraps.
        Utils.putPref("keyId", null, ctx, this.storageId);
    }

    @Override
    public DeviceRegistrationKeygenRequest initialize() throws DeviceAuthenticatorException {
        state.check(State.Value.INIT);

        // Device keys must exist before the public key is read below.
        cryptoManager.generateDeviceKeys();

        SP800SecureRandomHelper.nextRandomBytes(clientRandom);

        DeviceRegistrationKeygenRequest result = new DeviceRegistrationKeygenRequest();
        result.setIdentity(identity);
        result.setClientRandom(clientRandom);
        result.setDevicePublicKey(cryptoManager.retrieveDevicePublicKey().getEncoded());

        // Transcript order is identity in UTF-8, client random, device public key; the server
        // signature covers these followed by server random and certificate.
        Utils.write(result.getIdentity().getBytes(Charsets.UTF_8), baos);
        Utils.write(result.getClientRandom(), baos);
        Utils.write(result.getDevicePublicKey(), baos);

        state.setCurrent(State.Value.PROCESS);
        return result;
    }

    @Override
    public DeviceRegistrationRequest process(DeviceRegistrationKeygenResponse response) throws DeviceAuthenticatorException {
        state.check(State.Value.PROCESS);
        check(response);

        byte[] serverRandom = response.getServerRandom();
        byte[] serverCertificate = response.getServerCertificate();

        // The certificate is checked and stored before keyId is read and before the signature
        // check below.
        cryptoManager.checkAndStoreServerCertificate(serverCertificate);
        this.keyId = cryptoManager.getKeyId(serverSupportsSHA256);

        Utils.write(serverRandom, baos);
        Utils.write(serverCertificate, baos);

        byte[] serverSignature = response.getSignature();
        // Verified over the whole transcript; the signature is appended only afterwards.
        if (!cryptoManager.verify(baos.toByteArray(), serverSignature)) {
            throw new DeviceAuthenticatorException("Invalid response signature");
        }
        Utils.write(serverSignature, baos);

        // Only the encrypted master secret is appended before signing, so the client signature
        // does not cover the encrypted static id or environment data.
        SP800SecureRandomHelper.nextRandomBytes(masterSecret);
        byte[] encryptedMasterSecret = cryptoManager.encryptAsym(masterSecret);

        // generate keys
        cryptoManager.generateKeys(masterSecret, clientRandom, serverRandom, additionalKey);
        hashedMasterSecret = cryptoManager.generateHashedMasterSecret(masterSecret, clientRandom, serverRandom);

        byte[] encryptedDeviceStaticId = cryptoManager.encryptAndMac(deviceStaticId, "deviceAuthenticator.deviceStaticId");
        byte[] encryptedDeviceEnvironmentData = cryptoManager.encryptAndMac(deviceEnvironmentData, "deviceAuthenticator.deviceEnvironmentData");

        DeviceRegistrationRequest result = new DeviceRegistrationRequest();
        result.setEncryptedMasterSecret(encryptedMasterSecret);
        result.setEncryptedDeviceStaticId(encryptedDeviceStaticId);
        result.setEncryptedDeviceEnvironmentData(encryptedDeviceEnvironmentData);
        Utils.write(result.getEncryptedMasterSecret(), baos);
        byte[] signature = cryptoManager.sign(baos.toByteArray());
        result.setSignature(signature);

        // FINISH leaves finish as the only accepted call.
        state.setCurrent(State.Value.FINISH);
        return result;
    }

    @Override
    public void finish(DeviceRegistrationResponse response) throws DeviceAuthenticatorException {
        state.check(State.Value.FINISH);
        // Needs at least 256 bytes of encrypted signature and 64 of encrypted token, and the two
        // must differ.
        check(response);

        byte[] deviceToken = cryptoManager.verifyMacAndDecrypt(response.getEncryptedDeviceToken(),
                "deviceAuthenticator.deviceToken");
        // A decrypted token under 32 bytes is refused before it is stored;
        // SessionImpl.updateDeviceToken applies the same bound.
        if (deviceToken.length < 32) {
            throw new DeviceAuthenticatorException("deviceToken length too small");
        }
        storageManager.setDeviceToken(deviceToken);

        byte[] encryptedDeviceEnvironmentDataSignature = response.getEncryptedDeviceEnvironmentDataSignature();
        byte[] deviceEnvironmentDataSignature = cryptoManager.verifyMacAndDecrypt(encryptedDeviceEnvironmentDataSignature, "deviceAuthenticator.deviceEnvironmentDataSignature");
        // The decrypted signature must verify over the environment data collected in the
        // constructor, the data the authentication constructor later rebuilds.
        if (!cryptoManager.verify(deviceEnvironmentData, deviceEnvironmentDataSignature)) {
            throw new DeviceAuthenticatorException("Invalid environment data signature");
        }
        storageManager.setDeviceEnvironmentDataSignature(deviceEnvironmentDataSignature);

        // persist everything
        cryptoManager.save();

        // Restores the two preferences the constructor cleared; keyId is written as null only if
        // process produced no key id.
        Utils.putPref("deviceEnvironmentData", new String(deviceEnvironmentData), ctx, storageId);
        Utils.putPref("keyId", keyId != null ? Base64.encodeToString(keyId, Base64.NO_WRAP) : null, ctx, storageId);

        // Reached only after every store above returned without throwing.
        state.setCurrent(State.Value.VALID);
    }

    /**
     * Same limits as the authentication response check, plus a non-null certificate.
     */
    public static void check(DeviceRegistrationKeygenResponse response) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(response.getServerRandom(), "serverRandom");
            Preconditions.checkArgument(response.getServerRandom().length >= 32, "serverRandom length too small");
            Preconditions.checkNotNull(response.getServerCertificate(), "serverCertificate");
            Preconditions.checkNotNull(response.getSignature(), "signature");
            Preconditions.checkArgument(response.getSignature().length == 256, "signature length invalid");
        } catch (Exception e) {
            Utils.handleException("Invalid response", e);
        }
    }

    /**
     * Example: a 300-byte token ciphertext passes the length check, a 48-byte one fails with
     * encryptedDeviceToken length too small.
     */
    public static void check(DeviceRegistrationResponse response) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(response.getEncryptedDeviceEnvironmentDataSignature(), "encryptedDeviceEnvironmentDataSignature");
            Preconditions.checkArgument(response.getEncryptedDeviceEnvironmentDataSignature().length >= 256, "deviceEnvironmentDataSignature length invalid");
            Preconditions.checkNotNull(response.getEncryptedDeviceToken(), "encryptedDeviceToken");
            Preconditions.checkArgument(response.getEncryptedDeviceToken().length >= 64, "encryptedDeviceToken length too small");
            Preconditions.checkArgument(!Arrays.equals(response.getEncryptedDeviceEnvironmentDataSignature(), response.getEncryptedDeviceToken()),
                    "deviceEnvironmentDataSignature cannot be equal to encryptedDeviceToken");
        } catch (Exception e) {
            Utils.handleException("Invalid response", e);
        }
    }
}

/*
 * Runs the client side of a device authentication handshake for an identity that was registered
 * before. The constructor initialises the crypto and storage managers and rebuilds the device
 * environment data and static id according to the stored envDataModel preference. It then checks
 * that data against the stored signature before any message is exchanged. initialize builds the
 * first request and process consumes the server reply to build the second. Both append each field
 * to the shared baos transcript, so each signature covers every byte sent before it, and the
 * inherited state object enforces the order INIT, PROCESS, VALID.
 */
package morpho.etis.android.sdk.deviceauthenticator.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

import morpho.etis.android.sdk.deviceauthenticator.client.external.DataCollector;
import morpho.etis.android.sdk.deviceauthenticator.client.utils.SP800SecureRandomHelper;
import morpho.etis.android.sdk.deviceauthenticator.client.utils.Utils;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.interfaces.client.DeviceAuthentication;
import morpho.etis.deviceauthenticator.messages.DeviceAuthenticationInitRequest;
import morpho.etis.deviceauthenticator.messages.DeviceAuthenticationInitResponse;
import morpho.etis.deviceauthenticator.messages.DeviceAuthenticationRequest;

public class DeviceAuthenticationImpl extends BaseDeviceAuthenticator implements DeviceAuthentication {

    /**
     * Set only when the environment signature check fails and the default shared preference flag
     * lets construction go on; it then holds the exception that would have been thrown, with all
     * its diagnostic user info.
     */
    public DeviceAuthenticatorException previousException;

    public DeviceAuthenticationImpl(Context ctx, String identity) throws DeviceAuthenticatorException {
        // Delegates with a null storageId; the constructor below reads this.storageId, not its
        // parameter.
        this(ctx, identity, null);
    }


    public DeviceAuthenticationImpl(Context ctx, String identity, String storageId) throws DeviceAuthenticatorException {
        this(ctx, identity, storageId, false, false);
    }

    public DeviceAuthenticationImpl(Context ctx, String identity, boolean forceDisableSAF, boolean idCheckEnabled) throws DeviceAuthenticatorException {
        this(ctx, identity, null, forceDisableSAF, idCheckEnabled);
    }

    public DeviceAuthenticationImpl(Context ctx, String identity, String storageId, boolean forceDisableSAF, boolean idCheckEnabled) throws DeviceAuthenticatorException {
        // Passes false as the last argument, where the registration class passes true.
        super(ctx, identity, storageId, forceDisableSAF, idCheckEnabled, false);

        // Both managers are initialised with false, the flag the registration constructor passes
        // as true; the stored signature is read from storageManager only after this.
        cryptoManager.init(false);
        storageManager.init(false);



        //check for forged environment data
        byte[] deviceEnvironmentDataSignature = storageManager.getDeviceEnvironmentDataSignature();

        // A missing preference counts as model 1.0; the registration constructor in this document
        // stores 2.0.
        String envDataModel = Utils.getPref("envDataModel", ctx, this.storageId, "1.0");

        DataCollector dc = new DataCollector(ctx);

        boolean checkForLegacy = false;
        // Model 2.0 uses the same V2 collectors as registration, so the rebuilt bytes match what
        // registration had signed.
        if ("2.0".equals(envDataModel)) {
            deviceEnvironmentData = dc.retrieveDeviceEnvironmentDataV2();
            deviceStaticId = dc.retrieveDeviceStaticIdV2();
        } else {
            // On API 29 and later under model 1.0, Serial and IMEI come from the environment data
            // string stored earlier, parsed as Properties text, instead of being collected again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //API 29+
                String deviceEnvironmentDataRef = Utils.getPref("deviceEnvironmentData", ctx, this.storageId);
                if (deviceEnvironmentDataRef != null) {

                    Properties p = new Properties();
                    try {
                        p.load(new StringReader(deviceEnvironmentDataRef));
                    } catch (IOException e) {
                        throw new DeviceAuthenticatorException("Could not load deviceEnvironmentDataRef", e);
                    }

                    String serial = p.getProperty("Serial");
                    String imei = p.getProperty("IMEI");

                    // Copies both values to the common preference store only when both were found.
                    if (serial != null && imei != null) {
                        Utils.putPref("serial", serial, ctx, "common");
                        Utils.putPref("imei", imei, ctx, "common");
                    }

                    deviceEnvironmentData = dc.retrieveDeviceEnvironmentData(serial, imei);
                    deviceStaticId = dc.retrieveDeviceStaticId(serial, imei);
                } else {
                    // With no stored reference, the literal serial unknown and a null IMEI are
                    // used; verification below then passes only if the stored signature was made
                    // over those values.
                    deviceEnvironmentData = dc.retrieveDeviceEnvironmentData("unknown", null);
                    deviceStaticId = dc.retrieveDeviceStaticId("unknown", null);
                }
            } else {
                // Below API 29 the data is collected with the flag false; checkForLegacy permits a
                // second try with the flag true if verification fails.
                checkForLegacy = true;
                deviceStaticId = dc.retrieveDeviceStaticId(false);
                deviceEnvironmentData = dc.retrieveDeviceEnvironmentData(false);
            }
        }
        // On success the rebuilt data is stored only when no reference exists yet, so an existing
        // stored reference is never overwritten here.
        if (!cryptoManager.verify(deviceEnvironmentData, deviceEnvironmentDataSignature)) {
            // The exception gathers diagnostic user info first, then is either dropped by a legacy
            // match, thrown, or kept in previousException.
            DeviceAuthenticatorException ex = new DeviceAuthenticatorException("Invalid environment data signature");

            Utils.addUserInfoAsString(ex, "deviceauth.deviceEnvironmentData", deviceEnvironmentData);
            Utils.addUserInfoAsBase64(ex, "deviceauth.deviceEnvironmentDataSignature", deviceEnvironmentDataSignature);
            Utils.addUserInfoAsBase64(ex, "deviceauth.deviceStaticId", deviceStaticId);
            // Guards against a missing server public key so that building the diagnostic cannot
            // itself throw.
            Utils.addUserInfoAsBase64(ex, "deviceauth.serverPublicKey", cryptoManager.getServerPublicKey() != null ? cryptoManager.getServerPublicKey().getEncoded() : null);
            Utils.addUserInfo(ex, "deviceauth.verifySigProvider", cryptoManager.getProviderVerify());
            Utils.addUserInfo(ex, "deviceauth.deviceEnvironmentDataRef", Utils.getPref("deviceEnvironmentData", ctx, this.storageId));
            Utils.addUserInfo(ex, "deviceauth.keyId", getKeyId());

            Utils.addUserInfo(ex, "deviceauth.deviceids", new DataCollector(ctx).printDeviceIds());

            // The legacy retry needs API below 29, model 1.0 and both flags false. Example: on API
            // 28 with default flags, data collected with false fails, data collected with true
            // verifies, and the constructor returns early with the legacy values in the fields.
            if (checkForLegacy && !forceDisableSAF && !idCheckEnabled && "1.0".equals(envDataModel)) {
                byte[] deviceStaticIdLegacy = dc.retrieveDeviceStaticId(true);
                byte[] deviceEnvironmentDataLegacy = dc.retrieveDeviceEnvironmentData(true);
                if (cryptoManager.verify(deviceEnvironmentDataLegacy, deviceEnvironmentDataSignature)) {
                    deviceStaticId = deviceStaticIdLegacy;
                    deviceEnvironmentData = deviceEnvironmentDataLegacy;

                    if (!Utils.containsPref("deviceEnvironmentData", ctx, this.storageId)) {
                        Utils.putPref("deviceEnvironmentData", new String(deviceEnvironmentData), ctx, this.storageId);
                    }
                    return; //successful - legacy environment data matched
                } else {
                    // On a failed retry the legacy static id is added to the diagnostics before
                    // the preference flag is consulted.
                    Utils.addUserInfoAsBase64(ex, "deviceauth.deviceStaticIdLegacy", deviceStaticIdLegacy);
                }
            }

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);

            boolean disableSignatureVerification = false;
            // Any exception while reading the flag, such as a stored value of another type, leaves
            // it false, so the exception is thrown.
            try {
                disableSignatureVerification = sp.getBoolean("idemia.ccmid.disableDeviceEnvironmentDataSignatureVerification", false);
            } catch (Exception ignored) {

            }

            // When the flag is true, construction completes with the unverified data and the
            // exception is only reachable through getPreviousException.
            if (!disableSignatureVerification) {
                throw ex;
            } else {
                previousException = ex;
            }
        } else {
            if (!Utils.containsPref("deviceEnvironmentData", ctx, this.storageId)) {
                Utils.putPref("deviceEnvironmentData", new String(deviceEnvironmentData), ctx, this.storageId);
            }
        }
    }

    @Override
    public DeviceAuthenticationInitRequest initialize() throws DeviceAuthenticatorException {
        // Must be the first protocol call on a new object; any other state fails the check.
        state.check(State.Value.INIT);

        DeviceAuthenticationInitRequest result = new DeviceAuthenticationInitRequest();
        result.setIdentity(identity);
        // The key id depends on serverSupportsSHA256 as it is at this moment, and is also kept in
        // the keyId field.
        this.keyId = cryptoManager.getKeyId(serverSupportsSHA256);
        result.setKeyId(keyId);

        // clientRandom is filled in place; process reuses this same array for key derivation.
        SP800SecureRandomHelper.nextRandomBytes(clientRandom);
        result.setClientRandom(clientRandom);

        // The transcript starts as identity in UTF-8, client random, key id; the server signature
        // checked in process covers these bytes followed by the server random.
        Utils.write(result.getIdentity().getBytes(Charsets.UTF_8), baos);
        Utils.write(result.getClientRandom(), baos);
        Utils.write(result.getKeyId(), baos);

        state.setCurrent(State.Value.PROCESS);
        return result;
    }

    @Override
    public DeviceAuthenticationRequest process(DeviceAuthenticationInitResponse response) throws DeviceAuthenticatorException {
        state.check(State.Value.PROCESS);
        // Rejects a server random under 32 bytes or a signature not exactly 256 bytes before any
        // crypto work.
        check(response);

        byte[] serverRandom = response.getServerRandom();
        Utils.write(serverRandom, baos);

        byte[] serverSignature = response.getSignature();
        // The server signature is appended only after it verifies, so the client signature below
        // covers it too.
        if (!cryptoManager.verify(baos.toByteArray(), serverSignature)) {
            throw new DeviceAuthenticatorException("Invalid response signature");
        }
        Utils.write(serverSignature, baos);

        DeviceAuthenticationRequest result = new DeviceAuthenticationRequest();

        // A fresh master secret is encrypted for the server and its ciphertext joins the
        // transcript before the client signs everything.
        SP800SecureRandomHelper.nextRandomBytes(masterSecret);
        byte[] encryptedMasterSecret = cryptoManager.encryptAsym(masterSecret);
        result.setEncryptedMasterSecret(encryptedMasterSecret);
        Utils.write(result.getEncryptedMasterSecret(), baos);

        byte[] signature = cryptoManager.sign(baos.toByteArray());
        result.setSignature(signature);
        Utils.write(result.getSignature(), baos);

        // Runs after the client signature is made and before the static id and token are passed to
        // encryptAndMac.
        cryptoManager.generateKeys(masterSecret, clientRandom, serverRandom, additionalKey);
        hashedMasterSecret = cryptoManager.generateHashedMasterSecret(masterSecret, clientRandom, serverRandom);

        // Each value is bound to its own label; the token label matches the one registration and
        // SessionImpl.updateDeviceToken use.
        byte[] encryptedDeviceStaticId = cryptoManager.encryptAndMac(deviceStaticId, "deviceAuthenticator.deviceStaticId");
        byte[] deviceToken = storageManager.getDeviceToken();
        byte[] encryptedDeviceToken = cryptoManager.encryptAndMac(deviceToken, "deviceAuthenticator.deviceToken");
        result.setEncryptedDeviceStaticId(encryptedDeviceStaticId);
        result.setEncryptedDeviceToken(encryptedDeviceToken);

        // SessionImpl operations require VALID from the State they are given.
        state.setCurrent(State.Value.VALID);
        return result;
    }

    /**
     * Any failed precondition, including a null field, is passed to Utils.handleException with the
     * message Invalid response.
     */
    public static void check(DeviceAuthenticationInitResponse response) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(response.getServerRandom(), "serverRandom");
            Preconditions.checkArgument(response.getServerRandom().length >= 32, "serverRandom length too small");

            Preconditions.checkNotNull(response.getSignature(), "signature");
            Preconditions.checkArgument(response.getSignature().length == 256, "signature length invalid");
        } catch (Exception e) {
            Utils.handleException("Invalid response", e);
        }
    }

	/**
	 * Null unless the preference flag let the constructor skip a failed signature check.
	 */
	public DeviceAuthenticatorException getPreviousException() {
		return previousException;
	}
}

// Stand-in for the device-authenticator SDK's Utils (not in the tree): per-storage-id preferences,
// exception details, X.509 parsing and byte accumulation used by the in-tree client classes.
package morpho.etis.android.sdk.deviceauthenticator.client.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

public final class Utils {

    private static final String PREFS_PREFIX = "deviceauthenticator.";

    private Utils() {
    }

    /** Each storage id (or "common") has its own private preferences file. */
    private static SharedPreferences prefs(Context ctx, String storageId) {
        return ctx.getSharedPreferences(PREFS_PREFIX + storageId, Context.MODE_PRIVATE);
    }

    /** Stores the value under the key; a null value removes the key. */
    public static void putPref(String key, String value, Context ctx, String storageId) {
        SharedPreferences.Editor editor = prefs(ctx, storageId).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.commit();
    }

    /** The stored value, or null when the key is absent. */
    public static String getPref(String key, Context ctx, String storageId) {
        return getPref(key, ctx, storageId, null);
    }

    public static String getPref(String key, Context ctx, String storageId, String defaultValue) {
        return prefs(ctx, storageId).getString(key, defaultValue);
    }

    public static boolean containsPref(String key, Context ctx, String storageId) {
        return prefs(ctx, storageId).contains(key);
    }

    public static void addUserInfo(DeviceAuthenticatorException ex, String key, String value) {
        ex.getUserInfo().put(key, value);
    }

    /** The bytes read as UTF-8 text; null stays null. */
    public static void addUserInfoAsString(DeviceAuthenticatorException ex, String key, byte[] value) {
        addUserInfo(ex, key, value != null ? new String(value, StandardCharsets.UTF_8) : null);
    }

    /** The bytes as one-line Base64; null stays null. */
    public static void addUserInfoAsBase64(DeviceAuthenticatorException ex, String key, byte[] value) {
        addUserInfo(ex, key, value != null ? Base64.encodeToString(value, Base64.NO_WRAP) : null);
    }

    /** Parses DER (or PEM) bytes as an X.509 certificate. */
    public static X509Certificate extractCertificate(byte[] cert) throws DeviceAuthenticatorException {
        if (cert == null) {
            throw new DeviceAuthenticatorException("certificate is null");
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(cert));
        } catch (CertificateException | ClassCastException e) {
            throw new DeviceAuthenticatorException("Invalid certificate", e);
        }
    }

    /** Always throws: the message followed by the cause's message, with the cause attached. */
    public static void handleException(String message, Exception e) throws DeviceAuthenticatorException {
        throw new DeviceAuthenticatorException(message + ": " + e.getMessage(), e);
    }

    /** Appends the bytes as they are (no length prefix); null appends nothing. */
    public static void write(byte[] data, ByteArrayOutputStream outputStream) {
        if (data != null) {
            outputStream.write(data, 0, data.length);
        }
    }
}

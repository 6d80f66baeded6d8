/*
 * Builds the device authentication and device registration objects for one application and server,
 * and derives a per-server device hash. Each factory asks VersionUtils whether SHA-256 and RSA-PSS
 * are supported for the server URL and passes those flags on, together with a server identifier
 * from getServerIdentifier. That identifier depends on the server version stored through
 * AccountSettingsDAO. Registration refreshes the stored version first, while authentication and
 * hashing use whatever version is already stored.
 */
package morpho.ccmid.android.sdk.deviceauthenticator;

import android.content.Context;

import com.google.common.hash.Hashing;

import java.net.URL;

import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.util.VersionUtils;
import morpho.ccmid.utils.StringUtils;
import morpho.etis.android.sdk.deviceauthenticator.client.DeviceAuthenticationImpl;
import morpho.etis.android.sdk.deviceauthenticator.client.DeviceRegistrationImpl;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.interfaces.client.DeviceAuthentication;
import morpho.etis.deviceauthenticator.interfaces.client.DeviceRegistration;

public class DeviceAuthenticationHelper {

    /**
     * Retrieves a {@link String} that identifies a server by the given url.
     * Servers up to version 5 are identified by the full url, newer ones by the host name.
     *
     * @param aContext The application context.
     * @param aServerUrl The url of the server.
     * @return A string that identifies the server.
     */
    public static String getServerIdentifier(Context aContext, URL aServerUrl) {
        String serverIdentifier;
        int serverVersion = AccountSettingsDAO.getInstance().getServerVersion(aContext, aServerUrl.toString());
        // Example: a stored version of V5 or lower keeps the whole URL, path included, as the
        // identifier. Anything above V5 reduces it to the host, so every path on one host shares
        // an identifier.
        if ((serverVersion <= VersionUtils.ServerVersion.SERVER_VERSION_V5.getValue())) {
            serverIdentifier = aServerUrl.toString();
        } else {
            // use the hostname as the unique server identifier
            serverIdentifier = aServerUrl.getHost();
        }
        return serverIdentifier;
    }

    public static DeviceAuthentication createDeviceAuthentication(Context aContext,
                                                                  String aApplicationId,
                                                                  URL aServerUrl) throws
            DeviceAuthenticatorException {

        // Authentication checks support for the app instance, while registration checks the server
        // itself; both flags go unchanged to the implementation constructor.
        boolean useSHA256 = VersionUtils.appInstanceSupportsFunctionality(
                aContext, aServerUrl.toString(), VersionUtils.ServerFunctionality.DEVICE_AUTH_SHA256);
        boolean useRSAPSS = VersionUtils.appInstanceSupportsFunctionality(
                aContext, aServerUrl.toString(), VersionUtils.ServerFunctionality.DEVICE_AUTH_RSA_PSS);
        String serverIdentifier = getServerIdentifier(aContext, aServerUrl);

        DeviceAuthentication deviceAuthentication = new DeviceAuthenticationImpl(
                aContext, aApplicationId, serverIdentifier, useSHA256, useRSAPSS);
        return deviceAuthentication;
    }

    public static DeviceRegistration createDeviceRegistration(Context aContext,
                                                               String aApplicationId,
                                                               URL aServerUrl) throws
            DeviceAuthenticatorException {

        boolean useSHA256 = VersionUtils.serverSupportsFunctionality(
                aContext, aServerUrl.toString(), VersionUtils.ServerFunctionality.DEVICE_AUTH_SHA256);
        boolean useRSAPSS = VersionUtils.serverSupportsFunctionality(
                aContext, aServerUrl.toString(), VersionUtils.ServerFunctionality.DEVICE_AUTH_RSA_PSS);

        // store the current server version before the server identifier is derived from it
        AccountSettingsDAO accSetDAO = AccountSettingsDAO.getInstance();
        // The result of fetchServerVersion is persisted so that the getServerVersion call inside
        // getServerIdentifier sees it.
        int serverVersion = accSetDAO.fetchServerVersion(aContext, aServerUrl.toString());
        accSetDAO.setServerVersion(aContext, aServerUrl.toString(), serverVersion);

        String serverIdentifier = getServerIdentifier(aContext, aServerUrl);

        DeviceRegistration deviceRegistration = new DeviceRegistrationImpl(
                aContext, aApplicationId, serverIdentifier, useSHA256, useRSAPSS);
        return deviceRegistration;
    }

    /**
     * Compute a device hash of the application ID and the server ID
     */
    public static String computeDeviceHash(Context aContext, String aApplicationId, URL aServerUrl) {
        String deviceHash = "";
        try {
            // The identifier follows the same version rule as authentication and registration, so
            // the hash changes whenever that identifier changes.
            String serverIdentifier = getServerIdentifier(aContext, aServerUrl);
            // Uses the same app-instance check as createDeviceAuthentication. The input is the
            // application ID followed directly by the identifier, with no separator. Guava's
            // HashCode.toString gives lowercase hex: 64 characters for SHA-256 and 40 for SHA-1.
            if (VersionUtils.appInstanceSupportsFunctionality(
                    aContext, aServerUrl.toString(), VersionUtils.ServerFunctionality.DEVICE_AUTH_SHA256)) {
                // use SHA256 hash function
                deviceHash = Hashing.sha256()
                        .hashString(aApplicationId + StringUtils.nullToEmpty(serverIdentifier), StringUtils.UTF_8).toString();
            } else {
                // use SHA1 instead
                deviceHash = Hashing.sha1()
                        .hashString(aApplicationId + StringUtils.nullToEmpty(serverIdentifier), StringUtils.UTF_8).toString();
            }
        } catch (Throwable cause) {
            // Any failure, including an unchecked one, is caught, and its description is returned
            // in place of a hash, so callers always receive a string.
            deviceHash = cause.toString();
        }
        return deviceHash;
    }

}

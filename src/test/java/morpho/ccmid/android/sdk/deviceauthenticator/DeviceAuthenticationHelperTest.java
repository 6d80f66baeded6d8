/*
 * Stores server version 5, then 6, for the same URL through the AccountSettingsDAO singleton, and
 * checks the server identifier and device hash after each. The expected hash is the hex digest of
 * the application id followed by the identifier. Version 5 uses SHA-1 over the full URL. Version 6
 * uses SHA-256 over the host alone.
 */
package morpho.ccmid.android.sdk.deviceauthenticator;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.utils.HexUtils;

/** Servers up to V5 are identified by their full URL, newer ones by host; the device hash follows. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuthenticationHelperTest {

    @Test
    public void serverIdentifierAndDeviceHashDependOnStoredServerVersion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The port and path make the host-only identifier visibly differ from the full URL:
        // "sca.bank.invalid" keeps neither ":8443" nor "/ccmid/".
        URL server = new URL("https://sca.bank.invalid:8443/ccmid/");

        AccountSettingsDAO.getInstance().setServerVersion(context, server.toString(), 5);
        assertEquals(server.toString(), DeviceAuthenticationHelper.getServerIdentifier(context, server));
        assertEquals(hex("SHA-1", "app-1" + server), DeviceAuthenticationHelper.computeDeviceHash(context, "app-1", server));

        // The version is stored again under the same URL key, so this second half reads 6.
        AccountSettingsDAO.getInstance().setServerVersion(context, server.toString(), 6);
        assertEquals("sca.bank.invalid", DeviceAuthenticationHelper.getServerIdentifier(context, server));
        assertEquals(hex("SHA-256", "app-1sca.bank.invalid"),
                DeviceAuthenticationHelper.computeDeviceHash(context, "app-1", server));
    }

    /**
     * The text is encoded as UTF-8 before hashing, so the bytes match for any characters.
     */
    private static String hex(String algorithm, String text) throws Exception {
        return HexUtils.toHexFormat(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}

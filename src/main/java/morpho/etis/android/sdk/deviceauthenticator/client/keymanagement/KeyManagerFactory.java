package morpho.etis.android.sdk.deviceauthenticator.client.keymanagement;

import android.content.Context;

import java.security.KeyStoreException;

import morpho.etis.android.sdk.deviceauthenticator.client.utils.Configuration;
import morpho.etis.android.sdk.deviceauthenticator.client.utils.Utils;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

/**
 * <code>KeyManagerFactory</code> returns the implementation of the
 * {@link BaseKeyManager} to be used based on the type of store.
 * <p>
 * If a keystore type is already stored in the preferences for the label, it
 * is used. Otherwise, the implementation depends on the given preference.
 *
 */
public final class KeyManagerFactory {
	/**
	 *
	 * @param context
	 * @param label
	 *            the card application label
	 * @param preferredKeystore
	 *            whether to use {@code AndroidKeyManager} when no keystore
	 *            type is stored yet
	 * @return the {@link BaseKeyManager} to be used
	 */
	public static BaseKeyManager getInstance(Context context, String label, boolean preferredKeystore)
			throws DeviceAuthenticatorException {
		try {
			// A stored type takes precedence over preferredKeystore, so a label keeps using the
			// keystore it first used.
			String keystoreType = Utils.getPref(Configuration.KEYSTORE_TYPE, context, label);
			if (keystoreType != null) {
				// Matching ignores case; any other stored value selects CompatKeyManager.
				if (keystoreType.equalsIgnoreCase(Configuration.HARD_KEYSTORE)) {
					return new AndroidKeyManager(context, label);
				}
				return new CompatKeyManager(context, label);
			} else {
				if (preferredKeystore) {
					BaseKeyManager km = new AndroidKeyManager(context, label);
					// The preference is written only after AndroidKeyManager is created without
					// error; the CompatKeyManager fallback is never recorded here.
					Utils.putPref(Configuration.KEYSTORE_TYPE, Configuration.HARD_KEYSTORE, context, label);
					return km;
				}
				return new CompatKeyManager(context, label);
			}
		} catch (KeyStoreException e) {
			throw new DeviceAuthenticatorException(e);
		}
	}
}

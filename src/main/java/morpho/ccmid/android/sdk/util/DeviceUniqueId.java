/*
 * Derives a device identifier by SHA-256 hashing a fixed prefix together with the manufacturer,
 * model, hardware serial, telephony device id and caller package, each null-safe and trimmed.
 */
package morpho.ccmid.android.sdk.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.hash.Hashing;

public final class DeviceUniqueId {

  private DeviceUniqueId() {
  }

  public static String generate(Context context, String callerPackage) {
    Preconditions.checkNotNull(context);
    String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
        .getDeviceId();
    String humanReadableIds = Strings.nullToEmpty(Build.SERIAL).trim() +
        Strings.nullToEmpty(deviceId).trim();
    // Fails when the serial and the telephony id are both null or blank, because manufacturer,
    // model and package alone would not tell devices of one model apart.
    if (humanReadableIds.isEmpty()) {
      throw new RuntimeException("Could not generate static identifiers");
    }

    String humanWillNeverReadThis =
        "etis-deviceUniqueId" +
            Strings.nullToEmpty(Build.MANUFACTURER).trim() +
            Strings.nullToEmpty(Build.MODEL).trim() +
            humanReadableIds +
            Strings.nullToEmpty(callerPackage).trim();
    // Returns the digest as 64 lowercase hex characters.
    return Hashing.sha256().hashString(humanWillNeverReadThis, Charsets.UTF_8).toString();
  }
}

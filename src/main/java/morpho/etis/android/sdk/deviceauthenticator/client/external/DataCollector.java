/*
 * Collects device and app identifiers and turns them into two outputs. The first is a static ID: a
 * SHA-256 hash of a fixed prefix, the manufacturer, the model and an identifier string. The second
 * is environment data: key=value lines ending with the app's first signing certificate. The
 * version 1 paths use the serial and the IMEI (read from stored preferences on Android 10 and
 * later), and the V2 paths use ANDROID_ID instead. write flattens each value to one line.
 * printDeviceIds builds a diagnostic dump of every identifier call, with any error text in place
 * of the value.
 */
package morpho.etis.android.sdk.deviceauthenticator.client.external;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.common.base.CharMatcher;
import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.hash.Hashing;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import morpho.etis.android.sdk.deviceauthenticator.client.utils.Utils;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

public final class DataCollector {

  private static final String NEWLINE = "\n";
  private static final String EQUAL = "=";
  private static final String LINE_ENDING = "\r\n\t";

  private static final String DATA_VERSION_KEY = "DataVersion";
  private static final String MANUFACTURER_KEY = "Manufacturer";
  private static final String MODEL_KEY = "Model";
  private static final String SERIAL_KEY = "Serial";
  private static final String IMEI_KEY = "IMEI";
  private static final String UID_KEY = "Uid";
  private static final String ANDROID_ID_KEY = "AndroidId";
  private static final String APP_CERT_KEY = "AppCertificate";

  private static final String DATA_VERSION_VALUE = "1.0";
  private static final String DATA_VERSION_VALUE_V2 = "2.0";

  public final Context ctx;

  public DataCollector(Context ctx) {
    this.ctx = Preconditions.checkNotNull(ctx);
  }

  public byte[] retrieveDeviceStaticId(boolean fallback) throws DeviceAuthenticatorException {
    String serial = null, imei = null;
    // From API 29 (Q), serial and IMEI come from the "common" preferences instead of live calls.
    // If either is absent, the ID is built from "unknown" alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      if (fallback) {
        // With fallback set, the stored serial is ignored, but the stored IMEI is still required.
        serial = "unknown";
      } else {
        serial = Utils.getPref("serial", ctx, "common");
      }
      imei = Utils.getPref("imei", ctx, "common");
      if (serial != null && imei != null) {
        return retrieveDeviceStaticId(serial, imei);
      } else {
        return retrieveDeviceStaticId("unknown", null);
      }
    } else {
      imei = getImei();
      serial = getDeviceSerial(fallback);
      return retrieveDeviceStaticId(serial, imei);
    }
  }

  public byte[] retrieveDeviceStaticId(String serial, String imei) throws DeviceAuthenticatorException {
    // Both parts are trimmed and joined with no separator, so ("AB", "12") and ("A", "B12") both
    // give "AB12" and the same ID. The call throws only when both are null or blank.
    String identifiers = Strings.nullToEmpty(serial).trim() + Strings.nullToEmpty(imei).trim();
    if (identifiers.isEmpty()) {
      throw new DeviceAuthenticatorException("Could not get static identifiers");
    }

    return createStaticId(identifiers);
  }

  public byte[] retrieveDeviceStaticIdV2() throws DeviceAuthenticatorException {
    return createStaticId(getAndroidId());
  }

  public final byte[] createStaticId(String id) {
    // For manufacturer "M", model "X1" and id "abc", the hashed string is
    // "etis-deviceStaticIdMX1abc". The result is always 32 bytes.
    String staticId = "etis-deviceStaticId" + Strings.nullToEmpty(Build.MANUFACTURER).trim() + Strings
        .nullToEmpty(Build.MODEL).trim() + id;
    return Hashing.sha256()
        .hashString(staticId, Charsets.UTF_8)
        .asBytes();
  }

  public final String getDeviceSerial(boolean fallback) {
    // With fallback set, the literal "unknown" is used and Build is not queried.
    return fallback ? "unknown" : Build.getSerial();
  }

  public final String getImei() {
    TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
    // CDMA phones report an MEID instead of an IMEI. Only slot 0 is read.
    return (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA)
        ? manager.getMeid(0)
        : manager.getImei(0);
  }

  public String printDeviceIds() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10
      // On Android 10 and later, nothing is probed and the result is always "{}".
      return new HashMap<String, String>(0).toString();
    }

    // Build.SERIAL
    String serial0 = null;
    try {
      // Each probe catches Throwable and keeps its text as the value, so one failing call does not
      // stop the others and the error appears in the dump.
      serial0 = Build.SERIAL;
    } catch (Throwable err) {
      serial0 = err.toString();
    }

    // Build.getSerial()
    String serial1 = null;
    try {
      serial1 = Build.getSerial();
    } catch (Throwable err) {
      serial1 = err.toString();
    }

    TelephonyManager manager = null;
    String deviceId0 = null, deviceId1 = null, deviceId2 = null, imei0 = null, imei1 = null, imei2 = null;
    try {
      // If this fails, manager stays null and every later probe records the resulting
      // NullPointerException text.
      manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
    } catch (Throwable err) {
    }

    // Telephony.getDeviceId()
    try {
      deviceId0 = manager.getDeviceId();
    } catch (Throwable err) {
      deviceId0 = err.toString();
    }

    // Telephony.getDeviceId(slotIndex=0)
    try {
      deviceId1 = manager.getDeviceId(0);
    } catch (Throwable err) {
      deviceId1 = err.toString();
    }

    // Telephony.getDeviceId(slotIndex=1)
    try {
      deviceId2 = manager.getDeviceId(1);
    } catch (Throwable err) {
      deviceId2 = err.toString();
    }

    // Telephony.getImei()
    try {
      imei0 = manager.getImei();
    } catch (Throwable err) {
      imei0 = err.toString();
    }

    // Telephony.getImei(slotIndex=0)
    try {
      imei1 = manager.getImei(0);
    } catch (Throwable err) {
      imei1 = err.toString();
    }

    // Telephony.getImei(slotIndex=1)
    try {
      imei2 = manager.getImei(1);
    } catch (Throwable err) {
      imei2 = err.toString();
    }

    // Insertion order fixes the output order. Slot 0 results go under "deviceId0" and "imei0", and
    // slot 1 results under "deviceId1" and "imei1".
    Map<String, String> ret = new LinkedHashMap<>();
    ret.put("serial", serial0);
    ret.put("getSerial", serial1);
    ret.put("deviceId", deviceId0);
    ret.put("deviceId0", deviceId1);
    ret.put("deviceId1", deviceId2);
    ret.put("imei", imei0);
    ret.put("imei0", imei1);
    ret.put("imei1", imei2);
    return ret.toString();
  }

  public byte[] retrieveDeviceEnvironmentData(boolean fallback) throws DeviceAuthenticatorException {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    String imei = getImei();

    Signature[] signatures = getSignatures();

    String serial = getDeviceSerial(fallback);

    // TextUtils.isEmpty is true for null and "", so one of the two identifiers is enough.
    if (TextUtils.isEmpty(imei) && TextUtils.isEmpty(serial)) {
      throw new DeviceAuthenticatorException("Could not get IMEI or serial");
    }

    return retrieveDeviceEnvironmentData(serial, imei);
  }


  /**
   * The lines are written in a fixed order, for example "DataVersion=1.0\nManufacturer=M\n…".
   * Reordering or renaming keys changes the bytes produced.
   */
  public byte[] retrieveDeviceEnvironmentData(String serial, String imei) throws DeviceAuthenticatorException {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    Signature[] signatures = getSignatures();
    // The process uid is written as 8 lowercase hex digits; uid 10123 gives "278b", padded to
    // "0000278b".
    String uid = Strings.padStart(Integer.toHexString(Process.myUid()), 8, '0');
    write(DATA_VERSION_KEY, DATA_VERSION_VALUE, outputStream);
    write(MANUFACTURER_KEY, Build.MANUFACTURER, outputStream);
    write(MODEL_KEY, Build.MODEL, outputStream);
    write(SERIAL_KEY, serial, outputStream);
    write(IMEI_KEY, imei, outputStream);
    write(UID_KEY, uid, outputStream);
    // Only the first signing certificate is used. getSignatures guarantees at least one.
    write(APP_CERT_KEY, signatures[0].toCharsString(), outputStream);

    return outputStream.toByteArray();
  }

  public byte[] retrieveDeviceEnvironmentDataV2() throws DeviceAuthenticatorException {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    Signature[] signatures = getSignatures();
    String androidId = getAndroidId();
    String uid = Strings.padStart(Integer.toHexString(Process.myUid()), 8, '0');

    // Same layout as version 1, but DataVersion is "2.0" and the AndroidId line replaces the
    // Serial and IMEI lines.
    write(DATA_VERSION_KEY, DATA_VERSION_VALUE_V2, outputStream);
    write(MANUFACTURER_KEY, Build.MANUFACTURER, outputStream);
    write(MODEL_KEY, Build.MODEL, outputStream);
    write(ANDROID_ID_KEY, androidId, outputStream);
    write(UID_KEY, uid, outputStream);
    write(APP_CERT_KEY, signatures[0].toCharsString(), outputStream);

    return outputStream.toByteArray();
  }

  public final Signature[] getSignatures() throws DeviceAuthenticatorException {
    PackageInfo packageInfo;
    try {
      packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException e) {
      throw new DeviceAuthenticatorException(e);
    }

    // Rejecting null or empty here is what lets callers index signatures[0].
    if (packageInfo.signatures == null || packageInfo.signatures.length == 0) {
      throw new DeviceAuthenticatorException("Could not get app certificate");
    }

    return packageInfo.signatures;
  }

  public final String getAndroidId() throws DeviceAuthenticatorException {
    // Null is treated as empty, and whitespace is trimmed before the emptiness check.
    String androidId = Strings
        .nullToEmpty(Settings.Secure.getString(ctx.getApplicationContext().getContentResolver(),
            Settings.Secure.ANDROID_ID))
        .trim();

    if (androidId.isEmpty()) {
      throw new DeviceAuthenticatorException("Could not get androidId");
    }

    return androidId;
  }

  /**
   * Writes "key=value\n". Null values become empty. Each \r, \n or tab in a value becomes a space
   * before trimming, so "a\nb " is written as "a b" and a value cannot break the line structure.
   */
  public static void write(String key, String value, ByteArrayOutputStream outputStream) {
    Utils.write(key.getBytes(), outputStream);
    Utils.write(EQUAL.getBytes(), outputStream);
    Utils.write(CharMatcher.anyOf(LINE_ENDING).replaceFrom(Strings.nullToEmpty(value), ' ').trim().getBytes(),
        outputStream);
    Utils.write(NEWLINE.getBytes(), outputStream);
  }

}

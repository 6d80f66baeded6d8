/*
 * Reads device facts from Android system services and Build constants: NFC and host card emulation
 * support, a device identifier, screen size and density, and hardware and firmware strings. Every
 * method is static and keeps no state, so calls can come in any order. When a system service is
 * missing, the methods that use getSystemService return false, null or 0.
 */
package fr.caldetro.android.customerarea.core.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DeviceCapabilitiesHelper {

    // region NFC
    public static boolean isHceEnabled(Context context) {
        // Reports whether the device declares the host card emulation feature. It does not check
        // whether NFC is switched on; isNfcEnabled covers that.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }

    public static boolean isNfcEnabled(Context context) {
        NfcManager nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        // Short-circuits so that a missing NfcManager or a device with no NFC adapter gives false
        // instead of a NullPointerException. The result is true only when the adapter exists and
        // is turned on.
        return nfcManager != null && nfcManager.getDefaultAdapter() != null && nfcManager.getDefaultAdapter().isEnabled();
    }
    // endregion

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static @Nullable
    String getImei(@NonNull Context context) {
        // Branches on API level. From Android 10 (Q) it reads the secure settings provider; below
        // that it asks TelephonyManager, and returns null when that service is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).substring(0, 15);//ANDROID_ID stands in for the IMEI, cut to the IMEI length
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager != null ? telephonyManager.getImei() : null;
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
        // Zero means no WindowManager was available, and the two methods below use the same
        // fallback. A caller that divides by the result has to handle zero.
        return 0;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
        return 0;
    }

    public static int getScreenDensity(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            // densityDpi is in dots per inch, not the scale factor used to convert dp to pixels.
            return displayMetrics.densityDpi;
        }
        return 0;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    @SuppressLint("MissingPermission")
    public static @Nullable
    String getSerial() {
        // From Android 10 the literal "unknown" is returned without calling Build.getSerial, so
        // this branch never yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "unknown";
        } else {
            return Build.getSerial();
        }
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getFirmware() {
        return Build.DISPLAY;
    }
}

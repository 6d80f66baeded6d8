/*
 * Builds intents that hand work to other apps and starts them through startSafely, which logs
 * rather than throws when no app can take the intent. File intents first turn each File into a
 * content URI through StorageUtils. They grant read access both by flag and through StorageUtils,
 * and sharing goes through a chooser. getPermissionSetting only returns its intent, and
 * isApplicationInstalled only queries the package manager; neither starts anything.
 */
package fr.caldetro.android.customerarea.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.utils.StorageUtils;

/**
 * Intents towards other apps: dialer, browser, store, maps, file viewers and the app's settings.
 */
public final class IntentHelper {

    private static final String PDF_MIME_TYPE = "application/pdf";

    private IntentHelper() {
    }

    /**
     * Opens the dialer with the given number (the user still confirms the call).
     */
    public static void launchActionDial(@NonNull Context context, @Nullable String phoneNumber) {
        // Spaces are stripped, so a number such as "01 23 45" becomes "tel:012345". A null number
        // leaves only the scheme.
        String number = phoneNumber == null ? "" : phoneNumber.replace(" ", "");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startSafely(context, intent);
    }

    /**
     * Opens the uri in the browser.
     */
    public static void launchBrowser(@NonNull Context context, @Nullable Uri uri) {
        if (uri == null) {
            return;
        }
        startSafely(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the store page of this app.
     */
    public static void launchPlayStore(@NonNull Context context) {
        launchPlayStore(context, context.getPackageName());
    }

    /**
     * Opens the store page of the given package, in the store app or else in the browser.
     */
    public static void launchPlayStore(@NonNull Context context, @NonNull String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a context that is not an activity start the store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles market URIs, the same page opens on the web instead, and a
            // failure there is only logged.
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startSafely(context, web);
        }
    }

    /**
     * Shows the location in a maps app.
     */
    public static void launchMap(@NonNull Context context, @Nullable LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // Locale.US keeps a dot as the decimal separator, so 48.8566, 2.3522 gives
        // "48.856600,2.352200". A French locale would write commas and break the pair apart.
        String coordinates = String.format(Locale.US, "%f,%f", latLng.latitude, latLng.longitude);
        Uri uri = Uri.parse("geo:" + coordinates + "?q=" + coordinates);
        startSafely(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the file in an app that shows its type.
     */
    public static void launchOpenFile(@Nullable Context context, @Nullable File file) {
        // Unlike the other launchers, this one takes a nullable context and does nothing without
        // it or without the file.
        if (context == null || file == null) {
            return;
        }
        Uri uri = StorageUtils.getUriForFile(context, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        StorageUtils.grantTemporaryPermissionForExternalApps(context, intent, uri);
        startSafely(context, intent);
    }

    /**
     * Shares one PDF file.
     */
    public static void launchSharePdfFile(@NonNull Context context, @Nullable String subject, @NonNull File file) {
        Uri uri = StorageUtils.getUriForFile(context, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(PDF_MIME_TYPE);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        StorageUtils.grantTemporaryPermissionForExternalApps(context, intent, uri);
        // The subject doubles as the chooser title and may be null.
        startSafely(context, Intent.createChooser(intent, subject));
    }

    /**
     * Shares several PDF files at once.
     */
    public static void launchSharePdfFiles(@NonNull Context context, @Nullable String subject, @NonNull List<File> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Each file becomes its own content URI in list order, and the whole list is granted
            // together below.
            uris.add(StorageUtils.getUriForFile(context, file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(PDF_MIME_TYPE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        StorageUtils.grantTemporaryPermissionForExternalApps(context, intent, uris);
        startSafely(context, Intent.createChooser(intent, subject));
    }

    /**
     * The intent that opens this app's page of the system settings (to grant a denied permission).
     */
    @NonNull
    public static Intent getPermissionSetting(@NonNull Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Whether an app with this package name is installed on the device.
     */
    public static boolean isApplicationInstalled(@NonNull Context context, @NonNull String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @NonNull
    private static String getMimeType(@NonNull File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    private static void startSafely(@NonNull Context context, @NonNull Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing handler is logged and the call returns normally, so callers get no signal
            // that nothing opened.
            GlobalLogger.log(e);
        }
    }
}

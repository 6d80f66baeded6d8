package fr.caldetro.android.customerarea.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

/**
 * The mail the customer writes to give an opinion on the app. Its body starts with what the
 * support needs to answer: version of the app, of the system, model of the device and the
 * device's id.
 */
public final class SendOpinionMailHelper {

    private SendOpinionMailHelper() {
    }

    @NonNull
    public static Intent getSendOpinionMailIntent(@NonNull Context context, @Nullable String deviceUuid) {
        String body = "\n\n-----\n"
                + "App: " + getVersionName(context) + "\n"
                + "Android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "Id: " + (deviceUuid == null ? "" : deviceUuid) + "\n";
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:opinion@service.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.title_activity_send_opinion));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return Intent.createChooser(intent, context.getString(R.string.title_activity_send_opinion));
    }

    @NonNull
    private static String getVersionName(@NonNull Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            GlobalLogger.log(e);
            return "";
        }
    }
}

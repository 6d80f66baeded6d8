/*
 * Shares app files with other apps and reads content URIs. A File becomes a content URI through a
 * FileProvider. Read and write access to those URIs is granted to each app whose activity can
 * handle a given intent, and is revoked later. readContent loads the whole stream behind a URI
 * into memory.
 */
package fr.caldetro.android.customerarea.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class StorageUtils {
    public static final String TAG = "StorageUtils";

    public static Uri getUriForFile(@NonNull Context context, @NonNull File file) {
        // The authority has to match the FileProvider declared for the app, otherwise
        // getUriForFile throws.
        String authorities = "fr.caldetro.android.customerarea.FileProvider";
        return FileProvider.getUriForFile(context, authorities, file);
    }

    /**
     * Accorde une permission temporaire sur l'uri aux applications pouvant traiter l'intent
     */
    public static void grantTemporaryPermissionForExternalApps(@NonNull Context context, @NonNull Intent intent, @NonNull Uri uri) {
        grantTemporaryPermissionForExternalApps(context, intent, Collections.singletonList(uri));
    }

    public static void grantTemporaryPermissionForExternalApps(@NonNull Context context, @NonNull Intent intent, @NonNull List<Uri> uris) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT, which
        // are the ones an implicit startActivity can choose.
        int flags = PackageManager.MATCH_DEFAULT_ONLY;
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, flags);
        for (ResolveInfo appInfo : apps) {
            String packageName = appInfo.activityInfo.packageName;
            for (Uri uri : uris) {
                // Each app gets both read and write access to each URI, so two matching apps and
                // three URIs give six grants.
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * Supprime la permission qui avait été ajoutée sur l'uri
     */
    public static void revokeTemporaryPermissionForExternalApps(@Nullable Context context, @NonNull Uri uri) {
        if (context == null) {
            return;
        }
        // Revoking works on the URI for all apps at once, so no intent is needed; a null context
        // does nothing.
        context.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static byte[] readContent(@NonNull ContentResolver contentResolver, @NonNull Uri uri) throws IOException {
        // try-with-resources closes the stream. openInputStream can return null, and then the loop
        // is skipped and an empty array is returned.
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            // The copy uses 1024-byte chunks, so a 2500-byte file takes reads of 1024, 1024 and
            // 452 bytes before read returns -1.
            while (inputStream != null && ((bytesRead = inputStream.read(buffer)) > 0)) {
                outputStream.write(buffer, 0, bytesRead);
            }
            return outputStream.toByteArray();
        }
    }
}

package fr.caldetro.android.customerarea.utils;

import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Turns the accept types of an HTML file input into MIME types.
 */
public final class MimeTypeMapUtils {

    private MimeTypeMapUtils() {
    }

    /**
     * Each accept type is a MIME type ("image/*", "application/pdf") or a file extension (".pdf"),
     * and may list several, comma-separated; extensions with no known MIME type are left out.
     */
    @NonNull
    public static String[] getMimeTypesFromAcceptTypes(@NonNull MimeTypeMap mimeTypeMap, @NonNull String[] acceptTypes) {
        Set<String> mimeTypes = new LinkedHashSet<>();
        for (String acceptType : acceptTypes) {
            if (acceptType == null) {
                continue;
            }
            for (String part : acceptType.split(",")) {
                String type = part.trim().toLowerCase(Locale.ROOT);
                if (type.isEmpty()) {
                    continue;
                }
                if (type.contains("/")) {
                    mimeTypes.add(type);
                } else {
                    String extension = type.startsWith(".") ? type.substring(1) : type;
                    String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
                    if (mimeType != null) {
                        mimeTypes.add(mimeType);
                    }
                }
            }
        }
        return mimeTypes.toArray(new String[0]);
    }
}

/*
 * Reads files bundled in the app's assets, either fully into memory as bytes or text, or as an
 * open stream, and checks whether an asset name exists in a folder. Failures are logged through
 * GlobalLogger rather than thrown. Each method signals failure differently: null bytes, an empty
 * string, a null stream or false.
 */
package fr.caldetro.android.customerarea.core.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class is used in order to manipulate asset file
 */
public class AssetUtil {

    /**
     * Open asset file and write it to a byte array
     *
     * @param context  Current context
     * @param fileName file name in assets folder
     * @return byte array with file content
     */
    public static byte[] openAssetFileAsByteArray(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName);
             ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((n = is.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }
            return baos.toByteArray();
        } catch (IOException e) {
            GlobalLogger.log(e);
            return null;
        }
    }

    public static boolean assetExists(AssetManager assetManager, @NonNull String path, @NonNull String assetFilename) {
        try {
            // list returns only the direct entries of path, so a match needs the exact,
            // case-sensitive name in that folder, not in a subfolder.
            String[] assets = assetManager.list(path);
            for (String asset : assets) {
                if (asset.equals(assetFilename)) {
                    return true;
                }
            }
        } catch (IOException e) {
            GlobalLogger.log(e);
        }

        return false;
    }

    public static String openAssetFile(Context context, String fileName) {
        if (context == null) {
            return null;
        }
        return openAssetFile(context.getAssets(), fileName);
    }

    public static String openAssetFile(AssetManager assetManager, String fileName) {
        try (InputStream is = assetManager.open(fileName); ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }
            // The bytes are decoded with the platform default charset.
            return baos.toString();
        } catch (IOException e) {
            GlobalLogger.log(e);
            // Gives an empty string when reading fails, while the Context overload gives null only
            // for a null context.
            return "";
        }
    }

    public static InputStream getInputStreamFromAssetFile(Context context, String fileName) {
        if (context == null) {
            return null;
        }
        return getInputStreamFromAssetFile(context.getAssets(), fileName);
    }

    public static InputStream getInputStreamFromAssetFile(AssetManager assetManager, String fileName) {
        InputStream input = null;
        try {
            // The caller owns the returned stream and must close it; null means the asset could
            // not be opened.
            input = assetManager.open(fileName);
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return input;
    }
}

package fr.caldetro.android.customerarea.helpers;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSNewMandatory;

public final class ForceUpdaterHelper {

    public enum UpdateType {
        SKIP, APP, OS
    }

    /**
     * Check which update type is needed
     *
     * @param cmsContent mandatory update content for CMS
     * @return update type for current app OS version
     */
    public static UpdateType getUpdateType(@Nullable CMSNewMandatory cmsContent) {
        if (cmsContent == null) {
            return UpdateType.SKIP;
        } else if (isVersionUpToDate(cmsContent)) {
            return UpdateType.SKIP;
        } else if (TextUtils.isEmpty(cmsContent.getMinimalOsApiLevel())) {
            return UpdateType.APP;
        } else {
            try {
                // A non-numeric level is logged and falls back to an app update.
                int minOsLevel = Integer.parseInt(cmsContent.getMinimalOsApiLevel());
                return minOsLevel > Build.VERSION.SDK_INT ? UpdateType.OS : UpdateType.APP;
            } catch (Exception e) {
                GlobalLogger.log(e);
                return UpdateType.APP;
            }
        }
    }

    private static boolean isVersionUpToDate(@NonNull CMSNewMandatory cmsContent) {
        try {
            return compareVersion(getVersion(), cmsContent.getVersion()) == -1;
        } catch (Exception e) {
            GlobalLogger.log(e);
            return true;
        }
    }

    /**
     * Compare two versions String
     * {"1.0", "1.1"} or {"1.0.1", "1.1.0"}
     *
     * @param version1 first version
     * @param version2 second version
     * @return 1 if the first version is smaller than the second one
     * -1 if the second version is smaller than or equal to the first one, or if a version is missing
     * 1.1 and 1.1.1 will return 1
     * 1.1.0 and 1.0.1 will return -1
     */
    public static int compareVersion(String version1, String version2) {
        if (version1 == null || version1.isEmpty() || version2 == null || version2.isEmpty()) return -1;
        int result = -1;
        String[] arr1 = formatVersion(version1);
        String[] arr2 = formatVersion(version2);
        // Both arrays are padded to three segments by formatVersion. Example: "5.14.2" against
        // "5.15" compares 14 with 15 and returns 1. Equal versions return -1. A non-numeric
        // segment makes parseInt throw, and this method does not catch it.
        for (int i = 0; i < arr1.length; i++) {
            int versionSegment1 = Integer.parseInt(arr1[i]);
            int versionSegment2 = Integer.parseInt(arr2[i]);
            if (versionSegment1 > versionSegment2) {
                result = -1;
                break;
            } else if (versionSegment1 < versionSegment2) {
                result = 1;
                break;
            }
        }
        return result;
    }

    /**
     * Complete sections to allow a comparison
     * "1.1" -> "1.1.0"
     *
     * @param version version to format
     * @return format version
     */
    @NonNull
    public static String[] formatVersion(String version) {
        String[] inputVersion = version.split("\\.");
        String[] defaultString = new String[]{"0", "0", "0"};
        // A version with more than three segments makes arraycopy throw.
        System.arraycopy(inputVersion, 0, defaultString, 0, inputVersion.length);
        return defaultString;
    }

    @NonNull
    public static String getVersion() {
        // The installed version is fixed here, and getUpdateType compares it with the CMS version.
        return "5.14.2";
    }
}

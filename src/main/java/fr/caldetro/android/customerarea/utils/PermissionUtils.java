package fr.caldetro.android.customerarea.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Utilitaire permettant de gérer les permissions
 */
public final class PermissionUtils {
    /** la permission a été obtenue */
    public static final int PERMISSION_GRANTED           =  0;
    /** la permission a été refusée */
    public static final int PERMISSION_DENIED            = -1;
    /** la permission est bloquée. doit être acceptée manuellement */
    public static final int PERMISSION_BLOCKED           = -2;

    /**
     * Vérifie que la permission demandée a été obtenue ou non, a été refusée et ne peut plus se redemander
     * @param activity
     * @param sPermission la permission à vérifier
     * @return PERMISSION_GRANTED si la permission a été acceptée
     *         PERMISSION_DENIED si la permission a été refusée
     *         PERMISSION_BLOCKED si la permission a été bloquée.
     */
    public static int checkPermission(@NonNull Activity activity, @NonNull String sPermission){
        int iPermission;

        // Granted is checked first. A rationale is only meaningful for a permission that is not
        // granted.
        if (ContextCompat.checkSelfPermission(activity, sPermission) == PackageManager.PERMISSION_GRANTED) {
            iPermission = PERMISSION_GRANTED;
        } else {
            // A rationale of true means the user refused and can be asked again, giving DENIED.
            // false is read as BLOCKED, which Android also returns for a permission never
            // requested yet.
            iPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, sPermission) ? PERMISSION_DENIED : PERMISSION_BLOCKED;
        }

        return iPermission;
    }

    public static void requestPermission(Fragment fragment, String[] permissions, int requestCode){
        // The result is delivered to the fragment's onRequestPermissionsResult, not the
        // activity's.
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode){
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Vérifie si une justification doit être affichée pour une des permissions
     *
     * @param activity
     * @param permissions les permissions à vérifier
     * @return true si une justification doit être affichée pour au moins une permission
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions){
        // Stops at the first permission needing a rationale. An empty array returns false.
        for(String permission : permissions){
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isPermissionNeeded(@NonNull Context context, @NonNull String permission){
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True as soon as one permission is not granted. An empty array returns false.
     */
    public static boolean isPermissionNeeded(@NonNull Context context, @NonNull String[] permissions){
        for(String permission : permissions){
            if(isPermissionNeeded(context, permission)){
                return true;
            }
        }
        return false;
    }
}

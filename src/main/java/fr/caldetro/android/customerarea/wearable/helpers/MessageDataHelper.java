/*
 * Maps error code strings to string resource ids for an error message and for its title. Both
 * lookups know the same five codes; any other code falls back to the default message resource.
 */
package fr.caldetro.android.customerarea.wearable.helpers;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.R;

public final class MessageDataHelper {
    private MessageDataHelper() {}

    @StringRes
    public static int getErrorMessageResIdFromCode(@NonNull String errorCode) {
        // Matching is exact and case-sensitive, so a code differing only in case goes to the
        // default; a null code would throw NullPointerException, hence the @NonNull contract.
        switch (errorCode) {
            // Both profile codes share one message, so the user cannot tell a profile that was
            // never created from one that is not linked.
            case "noProfilesCreated": {
                return R.string.wear_app_errorResponse_noConnectedProfiles;
            }
            case "noProfilesLinked": {
                return R.string.wear_app_errorResponse_noConnectedProfiles;
            }
            case "expiredToken": {
                return R.string.wear_app_errorResponse_expiredToken;
            }
            case "serviceUnavailable": {
                return R.string.wear_app_errorResponse_serviceUnavailable;
            }
            case "deviceOrInternetUnreachable": {
                return R.string.wear_app_errorResponse_deviceOrServiceUnreachable;
            }
            default: {
                return R.string.wear_app_errorResponse_default;
            }
        }
    }

    @StringRes
    public static int getErrorTitleResIdFromCode(@NonNull String errorCode) {
        // Only expiredToken gets its own title; the other four known codes share one combined
        // title resource.
        switch (errorCode) {
            case "noProfilesCreated": {
                return R.string.wear_app_errorResponse_noConnectedProfiles_deviceOrServiceUnreachable_title;
            }
            case "noProfilesLinked": {
                return R.string.wear_app_errorResponse_noConnectedProfiles_deviceOrServiceUnreachable_title;
            }
            case "expiredToken": {
                return R.string.wear_app_errorResponse_expiredToken_title;
            }
            case "serviceUnavailable": {
                return R.string.wear_app_errorResponse_noConnectedProfiles_deviceOrServiceUnreachable_title;
            }
            case "deviceOrInternetUnreachable": {
                return R.string.wear_app_errorResponse_noConnectedProfiles_deviceOrServiceUnreachable_title;
            }
            default: {
                // Unknown codes return the default message resource as the title too, so the title
                // and the body can show the same text.
                return R.string.wear_app_errorResponse_default;
            }
        }
    }
}

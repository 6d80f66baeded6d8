/*
 * Reads a profile's contract number, turning both a null profile and a null number into an empty
 * string, so callers never get null.
 */
package fr.caldetro.android.customerarea.core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.Profile;

public final class ProfileUtils {
    @NonNull
    public static String getContractNumber(@Nullable Profile profile) {
        String contractNumber = (profile != null) ? profile.getContractNumber() : null;
        return (contractNumber != null) ? contractNumber : "";
    }
}

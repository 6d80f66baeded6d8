/*
 * Unwraps the enrollment flag, returning null when no status is given so callers can tell
 * "unknown" apart from the status's own answer.
 */
package fr.caldetro.android.customerarea.core.utils;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;

public final class GetAccountEnrollmentStatusUtils {
    @Nullable
    public static Boolean isEnrolled(@Nullable AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus status) {
        return (status != null) ? status.isEnrolled() : null;
    }
}

/*
 * Integer error codes checked by Android's IntDef lint rule. An int marked @ErrorCode, as in
 * GenericError's constructors, accepts only these named constants at compile time. Source
 * retention means no check remains at runtime.
 */
package fr.caldetro.android.customerarea.core.common.exceptions;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ErrorCode.DEVICE_NOT_SECURE, ErrorCode.MINIMUM_API_NOT_REACHED, ErrorCode.NO_FINGERPRINTS_AVAILABLE, ErrorCode.FINGERPRINT_FAILED, ErrorCode.NO_LOGIN_CONTRACT, ErrorCode.MANDATORY_APP_UPDATE,
        ErrorCode.MULTIPLE_CONTRACT, ErrorCode.TOO_MANY_TRIES, ErrorCode.NOT_ELIGIBLE, ErrorCode.EMPTY_DATA, ErrorCode.FINGERPRINT_CANCEL_USER, ErrorCode.NOT_VALID_FIELD})

public @interface ErrorCode {
    int DEVICE_NOT_SECURE = 0;
    int MINIMUM_API_NOT_REACHED = 1;
    int NO_FINGERPRINTS_AVAILABLE = 2;
    int FINGERPRINT_FAILED = 3;
    int NO_LOGIN_CONTRACT = 4;
    int MANDATORY_APP_UPDATE = 5;
    int MULTIPLE_CONTRACT = 6;
    int TOO_MANY_TRIES = 7;
    int NOT_ELIGIBLE = 8;
    int NOT_VALID_FIELD = 9;
    int EMPTY_DATA = 10;
    // Values are not contiguous: 11 and 12 are unassigned.
    int FINGERPRINT_CANCEL_USER = 13;
}

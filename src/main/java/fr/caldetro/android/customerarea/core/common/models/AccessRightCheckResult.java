package fr.caldetro.android.customerarea.core.common.models;

import androidx.annotation.Nullable;

/**
 * Result of an access right check: whether the user may use the feature and, when not, the
 * message explaining why.
 */
public class AccessRightCheckResult {

    private final boolean mHasAccess;
    @Nullable
    private final String mMessage;

    public AccessRightCheckResult(boolean hasAccess) {
        this(hasAccess, null);
    }

    public AccessRightCheckResult(boolean hasAccess, @Nullable String message) {
        mHasAccess = hasAccess;
        mMessage = message;
    }

    public boolean hasAccess() {
        return mHasAccess;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }
}

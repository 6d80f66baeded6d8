/*
 * Holds the outcome of an edit-permission check on a transfer as an int type and an optional
 * message, built either from raw values or from an AccessRightCheckResult.
 */
package fr.caldetro.android.customerarea.core.common.models;

import androidx.annotation.Nullable;

public class TransferEditAccessRightResult {

    @Nullable
    private String mMessage;
    private int mAccessRightType;

    public TransferEditAccessRightResult(int accessRightType) {
        mAccessRightType = accessRightType;
    }

    public TransferEditAccessRightResult(AccessRightCheckResult accessRightCheckResult) {
        // 0: access granted, 2: modification and deletion forbidden
        mAccessRightType = accessRightCheckResult.hasAccess() ? 0 : 2;
        // The message is copied whether or not access was granted, so a granted result can still
        // carry text.
        mMessage = accessRightCheckResult.getMessage();
    }

    public TransferEditAccessRightResult(int accessRightType, @Nullable String message) {
        mMessage = message;
        mAccessRightType = accessRightType;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public int getAccessRightType() {
        return mAccessRightType;
    }
}

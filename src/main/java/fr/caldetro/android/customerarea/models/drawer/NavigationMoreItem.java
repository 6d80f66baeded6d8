/*
 * Immutable entry of the more menu. Unlike NavigationItem, its fields are private and read only
 * through getters. It holds a label and a pending-operation flag instead of a title, an icon and a
 * badge.
 */
package fr.caldetro.android.customerarea.models.drawer;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;

/**
 * An entry of the "more" menu.
 */
public class NavigationMoreItem implements INavigationItem {

    private final int type;
    @StringRes
    private final int label;
    /**
     * Read through getIsPendingOperation, not isPendingOperation.
     */
    private final boolean isPendingOperation;
    /**
     * NonNull by annotation only; the constructor does not check it.
     */
    @NonNull
    private final AccessRightCheckResult accessRightResult;

    public NavigationMoreItem(int type, @StringRes int label, boolean isPendingOperation,
                              @NonNull AccessRightCheckResult accessRightResult) {
        this.type = type;
        this.label = label;
        this.isPendingOperation = isPendingOperation;
        this.accessRightResult = accessRightResult;
    }

    @Override
    public int getType() {
        return type;
    }

    @StringRes
    public int getLabel() {
        return label;
    }

    /**
     * Whether the entry shows the sticker of the operations waiting for a validation.
     */
    public boolean getIsPendingOperation() {
        return isPendingOperation;
    }

    @NonNull
    @Override
    public AccessRightCheckResult getAccessRightResult() {
        return accessRightResult;
    }
}

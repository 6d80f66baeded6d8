/*
 * Immutable tab bar entry whose public final fields are read directly. getType and
 * getAccessRightResult expose two of them through INavigationItem.
 */
package fr.caldetro.android.customerarea.models.drawer;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;

/**
 * An entry of the tab bar.
 */
public class NavigationItem implements INavigationItem {

    public final int type;
    @StringRes
    public final int title;
    @RawRes
    public final int icon;
    /**
     * Stored as given; the class puts no bound on it.
     */
    public final int badgeNumber;
    public final boolean selectable;
    /**
     * NonNull by annotation only; the constructor does not check it, so callers must pass a
     * result.
     */
    @NonNull
    public final AccessRightCheckResult accessRightResult;

    public NavigationItem(int type, @StringRes int title, @RawRes int icon, int badgeNumber, boolean selectable,
                          @NonNull AccessRightCheckResult accessRightResult) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.badgeNumber = badgeNumber;
        this.selectable = selectable;
        this.accessRightResult = accessRightResult;
    }

    @Override
    public int getType() {
        return type;
    }

    @NonNull
    @Override
    public AccessRightCheckResult getAccessRightResult() {
        return accessRightResult;
    }
}

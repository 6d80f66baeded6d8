package fr.caldetro.android.customerarea.models.drawer;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;

/**
 * An entry of the navigation (tab bar or "more" menu): its type tells the screen it opens.
 */
public interface INavigationItem {

    int getType();

    @NonNull
    AccessRightCheckResult getAccessRightResult();
}

/*
 * Runs two separate access-right checks for the Vadd feature: whether it may be shown and whether
 * it may be opened.
 */
package fr.caldetro.android.customerarea.helpers;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;

public final class VaddHelper {

    public static boolean canDisplayVadd(final Profile profile, AccessRightManager arm) {
        // A null profile or a non-physical person returns false without querying the manager.
        return profile != null && profile.isPhysicalPerson()
                && arm.checkGlobalAccessRight(AccessRight.VADD_VISIBILITY).hasAccess();
    }

    public static boolean hasAccessVadd(AccessRightManager arm) {
        return arm.checkGlobalAccessRight(AccessRight.VADD_ACCESS).hasAccess();
    }
}

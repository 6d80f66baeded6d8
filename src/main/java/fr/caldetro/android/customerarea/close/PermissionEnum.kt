/*
 * Names three permission states and lets callers test a nullable string against each one by exact,
 * case-sensitive comparison with the constant's name.
 */
package fr.caldetro.android.customerarea.close

enum class PermissionEnum
{
    MISSING_PERMISSION,
    APPOINTMENT_FEATURE_INACESSIBLE,
    BLOOPED;

    companion object {
        /**
         * A null argument always yields false, because a constant's name is never null.
         */
        fun isMissingPermission(permissison: String?): Boolean {
            return MISSING_PERMISSION.toString() == permissison
        }

        fun isAppointmentInacessiblePermission(permissison: String?): Boolean {
            return APPOINTMENT_FEATURE_INACESSIBLE.toString() == permissison
        }

        fun isBloopedPermission(permissison: String?): Boolean {
            return BLOOPED.toString() == permissison
        }
    }
}

package fr.caldetro.android.customerarea.update.password

import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.R

/**
 * The confirmation drawer shown once the personal code is changed. The LOGOUT_ types end the
 * session on close; the BIOMETRIC_ types offer to enrol the biometrics again with the new code
 * and carry a negative text.
 */
enum class UpdatePasswordValidationDisplay(
    @StringRes val title: Int,
    @StringRes val msg: Int,
    @StringRes val positiveText: Int,
    @StringRes val negativeText: Int?
) {
    DRAWER_VALIDATION(
        R.string.entry_update_password_validation_title,
        R.string.entry_update_password_validation_msg,
        R.string.entry_update_password_validation_positive,
        null
    ),
    LOGOUT_DRAWER_VALIDATION(
        R.string.entry_update_password_validation_title,
        R.string.entry_update_password_validation_logout_msg,
        R.string.entry_update_password_validation_positive,
        null
    ),
    BIOMETRIC_DRAWER_VALIDATION(
        R.string.entry_update_password_validation_title,
        R.string.entry_update_password_validation_biometric_msg,
        R.string.entry_update_password_validation_biometric_positive,
        R.string.entry_update_password_validation_biometric_negative
    ),
    LOGOUT_BIOMETRIC_DRAWER_VALIDATION(
        R.string.entry_update_password_validation_title,
        R.string.entry_update_password_validation_logout_biometric_msg,
        R.string.entry_update_password_validation_biometric_positive,
        R.string.entry_update_password_validation_biometric_negative
    );

    companion object {
        /**
         * The drawer type whose name is the dialog tag, or null for any other tag.
         */
        fun valueOf(tag: String?): UpdatePasswordValidationDisplay? =
            values().firstOrNull { it.name == tag }
    }
}

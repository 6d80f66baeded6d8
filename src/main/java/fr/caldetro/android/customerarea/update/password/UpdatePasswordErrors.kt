package fr.caldetro.android.customerarea.update.password

/**
 * Maps server error codes to entries; findCode needs an exact string match and returns null for
 * null or unknown codes.
 */
enum class UpdatePasswordErrors(val code: String) {
    TEMPORARY_BLOCKING("TEMPORARY_BLOCKING");

    companion object {
        fun findCode(code: String?): UpdatePasswordErrors? {
            UpdatePasswordErrors.values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return null
        }
    }
}

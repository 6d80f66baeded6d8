package fr.caldetro.android.customerarea.promotedapps

/**
 * Enum of the applications to be launched externally.
 * The packageName of each app is stored in the enumerated type, in order to identify the
 * application, then launch it if present on the phone or redirect to the Google Play Store to
 * download the application.
 */
enum class PromotedExternalApps(val packageName: String) {
    LCL_ASSURANCE("fr.caldetro.pacifica.shootproof"),
    LCL_BOURSE("com.lcl.application.bourse")
}

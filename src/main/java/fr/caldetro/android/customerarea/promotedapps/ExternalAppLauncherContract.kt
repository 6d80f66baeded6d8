package fr.caldetro.android.customerarea.promotedapps

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

class ExternalAppLauncherContract {
    /**
     * For each search the presenter calls exactly one of these methods, depending on whether the
     * package is installed.
     */
    interface View : BaseContract.BaseView {
        /**
         * Launch external app specified in argument. Used if the app is present on the phone.
         * @param externalApps the external app that will be launched
         */
        fun launchExternalApp(externalApps: PromotedExternalApps)

        /**
         * Start Google Play Store on the app specified in argument. Used if the app isn't present
         * on the phone.
         * @param externalApps the external app that will be downloaded
         */
        fun downloadExternalApp(externalApps: PromotedExternalApps)
    }
}

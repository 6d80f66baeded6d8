package fr.caldetro.android.customerarea.promotedapps

import android.content.pm.PackageManager
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

class ExternalAppLauncherPresenter : BasePresenter<ExternalAppLauncherContract.View>() {

    override fun injectComponent() = LCLApplication.getAppComponent().inject(this)

    /**
     * Checks the presence of the specified app on phone and launches the appropriate routine :
     * - app already installed: launches the app
     * - app not yet installed: launches Google Play store on the application
     */
    fun searchExternalApp(externalApp: PromotedExternalApps) {
        // The branch is chosen once, when the search runs; both branches use the same task name.
        if (isExternalAppInstalled(externalApp)) {
            startOnViewAttached("launchExternalApp") { view ->
                view.launchExternalApp(externalApp)
            }
        } else {
            startOnViewAttached("launchExternalApp") { view -> view.downloadExternalApp(externalApp) }
        }
    }

    /**
     * Checks if the application is installed on phone.
     * @param externalApp The external app which must be launched
     * @return returns true if the application is installed, false otherwise
     */
    fun isExternalAppInstalled(externalApp: PromotedExternalApps): Boolean = try {
        // The returned info is not used; only whether this call throws matters.
        context.packageManager.getPackageInfo(externalApp.packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // A missing app is an expected outcome here, so it is logged and reported as false.
        GlobalLogger.log(e)
        false
    }
}

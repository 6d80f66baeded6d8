package fr.caldetro.android.customerarea.promotedapps

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

/**
 * This Activity searches an external app, set as parameter in Intent and :
 * - if the application is not installed on the phone, launches Google Play Store on the app
 *   providing his package name, and finishes with RESULT_OK in onActivityResult
 * - if it is installed, launches the app and finishes with RESULT_OK in onActivityResult
 * The Activity also finishes with RESULT_CANCELED in onActivityResult if Google Play Store is not
 * available.
 */
class ExternalAppLauncherActivity : BaseActivity<ExternalAppLauncherPresenter>(), ExternalAppLauncherContract.View {

    companion object {
        private const val EXTRA_EXTERNAL_APP = "EXTRA_EXTERNAL_APP"

        @JvmStatic
        fun newIntent(context: Context, externalApps: PromotedExternalApps): Intent =
            Intent(context, ExternalAppLauncherActivity::class.java).apply {
                putExtra(EXTRA_EXTERNAL_APP, externalApps)
            }
    }

    /**
     * Throws on first access if the extra is missing or is not a PromotedExternalApps, so build
     * the Intent with newIntent.
     */
    val externalApps by lazy { intent.getSerializableExtra(EXTRA_EXTERNAL_APP) as PromotedExternalApps }

    override fun instantiatePresenter() = ExternalAppLauncherPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The search runs once the view is attached; the presenter then calls back
        // launchExternalApp or downloadExternalApp.
        presenter.startOnViewAttached("ExternalAppLauncherTask") {
            presenter.searchExternalApp(externalApps)
        }
    }

    override fun launchExternalApp(externalApps: PromotedExternalApps) {
        val intent = packageManager.getLaunchIntentForPackage(externalApps.packageName)
        if (intent == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        startActivity(intent)
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK)
        finish()
    }

    override fun downloadExternalApp(externalApps: PromotedExternalApps) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${externalApps.packageName}")
        )
        try {
            startActivity(intent)
            setResult(RESULT_OK)
        } catch (e: Exception) {
            GlobalLogger.log(e)
            setResult(RESULT_CANCELED)
        } finally {
            // Finishes whether or not the store opened, after the result has been set.
            finish()
        }
    }
}

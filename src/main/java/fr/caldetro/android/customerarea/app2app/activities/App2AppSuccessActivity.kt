/*
 * Shows the final success message for a third-party request and sends the user back to that TPP
 * when OK is tapped. The message depends on the context: AISP gets its own text, while any other
 * context asks the presenter whether this was a cancellation. Tapping OK shows a progress dialog
 * and hands the rsc value to the presenter, which was built with the redirect URI and later calls
 * goBackToTpp. Back navigation is swallowed for the whole life of the screen.
 */
package fr.caldetro.android.customerarea.app2app.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.activity.addCallback
import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.app2app.backToTpp
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppSuccessContract
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppSuccessPresenter

/**
 * App2App business class.
 *
 * This activity will display a success message according to the TPP context and give the possibility
 * to go back to it.
 */
class App2AppSuccessActivity : BaseActivity<App2AppSuccessPresenter>(), App2AppSuccessContract.View {

    val message by lazy {
        findViewById<TextView>(R.id.success_message)
    }
    val tppName by lazy {
        intent.getStringExtra(EXTRA_TPP_NAME)
    }
    val rsc by lazy {
        intent.getStringExtra(EXTRA_RSC)
    }
    val app2AppContext by lazy {
        // The cast fails when the extra is missing, because the target type is not nullable.
        intent.getSerializableExtra("EXTRA_APP2APP_CONTEXT") as App2AppContext
    }
    val validateBtn by lazy {
        findViewById<Button>(R.id.ok)
    }

    // region Activity lifecycle

    override fun instantiatePresenter() = App2AppSuccessPresenter(intent.getStringExtra("EXTRA_REDIRECT_URI")!!)

    override fun isConnectedActivity() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and tied to this activity's lifecycle, and it does nothing, so
        // system back presses are consumed instead of closing the screen.
        onBackPressedDispatcher.addCallback(this, true) { onBackInvoked() }

        setContentView(R.layout.activity_app2app_success)
        initToolbar(R.id.toolbar, 0, R.string.authentication)

        initViews()
    }

    // endregion

    fun onBackInvoked() {
        // Back navigation is disabled on this screen.
    }

    override fun goBackToTpp(url: String) {
        backToTpp(url)
    }

    fun initViews() {
        // Every context other than AISP, not just PISP, falls through to the PISP message choice.
        when (app2AppContext) {
            App2AppContext.AISP -> R.string.aisp_congrats_redirection
            else -> getPispSuccessMessageRes()
        }.let {
            // A missing TPP name becomes an empty string in the message instead of failing.
            message.text = getString(it, tppName.orEmpty())
        }
        validateBtn.setOnClickListener {
            showProgressDialog()
            // A missing rsc extra is sent to the presenter as an empty string.
            presenter.redirect(rsc.orEmpty())
        }
    }

    /**
     * Picks the cancellation wording when the presenter reports a PISP cancellation, and the plain
     * transfer wording otherwise.
     */
    @StringRes
    fun getPispSuccessMessageRes() = if (presenter.isPispCancellation()) {
        R.string.pisp_congrats_cancellation_redirection
    } else {
        R.string.pisp_congrats_redirection
    }

    companion object {
        const val EXTRA_TPP_NAME = "EXTRA_TPP_NAME"
        const val EXTRA_RSC = "EXTRA_RSC"

        fun newIntent(context: Context, tppName: String, rsc: String, redirectUri: String, app2AppContext: App2AppContext): Intent =
            Intent(context, App2AppSuccessActivity::class.java).also {
                it.putExtra(EXTRA_TPP_NAME, tppName)
                it.putExtra(EXTRA_RSC, rsc)
                // These two keys are literals, so they must match the strings read in
                // instantiatePresenter and by app2AppContext.
                it.putExtra("EXTRA_REDIRECT_URI", redirectUri)
                it.putExtra("EXTRA_APP2APP_CONTEXT", app2AppContext)
            }
    }
}

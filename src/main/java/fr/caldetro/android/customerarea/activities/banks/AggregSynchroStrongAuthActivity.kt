/*
 * Shows a strong-authentication step for a bank synchronisation, built from the event passed in
 * the launching intent, and sends the user's answers or a cancellation to the presenter. The
 * intent from createIntent must hold the event, and the activity's lifetime runs in this order:
 * initToolbar picks the title, initViews reads the timeout and adds one view per credential to
 * credentialsLayout, and the click lambdas later read those views back in layout order. Back
 * presses do nothing, so the user leaves only through the button view's callbacks or through
 * returnToSynchroPage.
 */
package fr.caldetro.android.customerarea.activities.banks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity
import fr.caldetro.android.customerarea.core.common.models.enums.CredentialType
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent
import fr.caldetro.android.customerarea.listeners.banks.CountDownTimerListener
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationSynchroStrongAuthContract
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroStrongAuthPresenter
import fr.caldetro.android.customerarea.viewmodels.banks.AggregStrongAuthentViewModel
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel
import fr.caldetro.android.customerarea.views.aggregation.AbstractCredentialsView
import fr.caldetro.android.customerarea.views.aggregation.CredentialsButtonView
import fr.caldetro.android.customerarea.views.aggregation.CredentialsMessageView
import fr.caldetro.android.customerarea.views.aggregation.CredentialsTimeoutView
import fr.caldetro.android.customerarea.views.aggregation.CredentialsView

class AggregSynchroStrongAuthActivity : BaseActivity<AggregSynchroStrongAuthPresenter>(),
    AggregationSynchroStrongAuthContract.View {

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            synchroType: Int,
            lastEvent: AggregSynchroLastEvent
        ): Intent {
            // The extra keys must match the ones read in initToolbar and initViews; the event must
            // be Parcelable to be read back by getParcelableExtra.
            return Intent(context, AggregSynchroStrongAuthActivity::class.java).also {
                it.putExtra("AGGREGATION_STRONG_AUTHENT_EVENT_EXTRA", lastEvent)
                it.putExtra("AGGREGATION_STRONG_AUTHENT_SYNC_TYPE_EXTRA", synchroType)
            }
        }
    }

    lateinit var credentialsLayout: LinearLayout
    /**
     * The timeout is in milliseconds and is shared by every timer made in buildCredentialView, so
     * it must be set before any view is built.
     */
    var timeout: Long = 0

    override fun instantiatePresenter(): AggregSynchroStrongAuthPresenter {
        return AggregSynchroStrongAuthPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and tied to this activity's lifecycle, so it takes every back
        // press while the screen is shown.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }

        setContentView(R.layout.activity_aggregation_strong_authent)
        initToolbar()
        initViews()
    }

    fun initToolbar() {
        // If the extra is missing, -1 falls to the else branch and title resource 0 is passed.
        val synchroType = intent.getIntExtra("AGGREGATION_STRONG_AUTHENT_SYNC_TYPE_EXTRA", -1)
        initToolbar(
            R.id.aggregation_strong_authent_toolbar,
            0,
            when (synchroType) {
                0 -> R.string.aggregation_add_banks_title
                1 -> R.string.settings_add_account
                2 -> R.string.settings_update_credententials
                else -> 0
            }
        )
    }

    fun initViews() {
        // The !! makes the activity crash when it was not launched through createIntent.
        val event: AggregSynchroLastEvent =
            IntentCompat.getParcelableExtra(
                intent,
                "AGGREGATION_STRONG_AUTHENT_EVENT_EXTRA",
                AggregSynchroLastEvent::class.java
            )!!
        val credentialsModel = AggregStrongAuthentViewModel.build(event)

        // The timeout credential carries its duration in seconds
        val timeoutCredential =
            credentialsModel.credentials.find { it.type == CredentialType.MESSAGE_TIMEOUT }
        // A parameter of "90" gives 90 * 1000 = 90000 ms; with no timeout credential the timers
        // get 0.
        timeout = if (timeoutCredential != null) {
            (timeoutCredential.parameter.second as String).toLong() * 1000
        } else {
            0
        }

        credentialsLayout =
            findViewById(R.id.aggregation_strong_authent_container) as LinearLayout
        credentialsModel.credentials.forEach { credential ->
            val credentialsView = buildCredentialView(credential)
            // The view is attached before setCredential, so it already has its layout parent when
            // it receives its model.
            credentialsLayout.addView(credentialsView)
            credentialsView.setCredential(credential)
        }
    }

    fun buildCredentialView(credentialViewModel: CredentialViewModel): AbstractCredentialsView {
        // Each credential gets its own timer, which ticks every 1000 ms over the shared timeout
        // and is started even when the chosen view does not take it.
        val timer = CountDownTimerListener(timeout, 1000)
        val view: AbstractCredentialsView = when (credentialViewModel.type) {
            CredentialType.BUTTON -> CredentialsButtonView(
                this,
                onValidateClick(),
                onCancelClick(true),
                onCancelClick(false),
                timer
            )

            CredentialType.MESSAGE_TIMEOUT -> CredentialsTimeoutView(this, timer)
            CredentialType.MESSAGE_INFO -> CredentialsMessageView(this)
            CredentialType.MESSAGE_ERREUR -> CredentialsMessageView(this)
            else -> CredentialsView(this, timer)
        }

        timer.start()
        return view
    }

    fun onBackInvoked() {
        // Back presses are ignored on this screen
    }

    /**
     * Returns a lambda, so the same method gives the button view two behaviours: with true the
     * cancel values go to the presenter first, while with false only the navigation runs.
     */
    fun onCancelClick(callWS: Boolean): (() -> Unit) = {
        if (callWS) {
            presenter.cancelCredentials(getCancelCredentialsValues())
        }
        SynthesisActivity.backToActivity(this)
    }

    /**
     * Nothing is sent unless every input view passes its check, and the progress dialog is shown
     * before the presenter call starts.
     */
    fun onValidateClick(): (() -> Unit) = {
        if (checkAreValidCredentials()) {
            showProgressDialog()
            presenter.validateCredentials(getApplyCredentialsValues())
        }
    }

    override fun returnToSynchroPage() {
        // RESULT_OK lets the caller know the strong authentication went through.
        setResult(RESULT_OK)
        finish()
    }

    fun checkAreValidCredentials(): Boolean {
        var isAllValidCredentials = true
        val childCount = credentialsLayout.childCount
        for (i in 0 until childCount) {
            val view = credentialsLayout.getChildAt(i)
            if (view is CredentialsView) {
                // The check runs before the &&, so every view validates its input even after an
                // earlier one failed; an empty layout gives true.
                isAllValidCredentials = view.checkInputIsCorrect() && isAllValidCredentials
            }
        }
        return isAllValidCredentials
    }

    fun getApplyCredentialsValues(): List<Pair<CredentialViewModel, String>> {
        val values = mutableListOf<Pair<CredentialViewModel, String>>()
        val childCount = credentialsLayout.childCount
        for (i in 0 until childCount) {
            val view = credentialsLayout.getChildAt(i)
            // Views that are neither CredentialsView nor CredentialsButtonView add nothing, and
            // each pair follows its view's position in the layout.
            if (view is CredentialsView) {
                @Suppress("UNCHECKED_CAST")
                values += view.getInputValue() as Pair<CredentialViewModel, String>
            } else if (view is CredentialsButtonView) {
                // A button view always answers "true" when the user validates.
                values += Pair(view.getCredentials(), "true")
            }
        }
        return values
    }

    fun getCancelCredentialsValues(): List<Pair<CredentialViewModel, String>> {
        val values = mutableListOf<Pair<CredentialViewModel, String>>()
        val childCount = credentialsLayout.childCount
        for (i in 0 until childCount) {
            val view = credentialsLayout.getChildAt(i)
            // Only button views are reported on cancel, each with "false", so a screen without one
            // sends an empty list.
            if (view is CredentialsButtonView) {
                values += Pair(view.getCredentials(), "false")
            }
        }
        return values
    }
}

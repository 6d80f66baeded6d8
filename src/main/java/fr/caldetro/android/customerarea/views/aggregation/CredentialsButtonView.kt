/*
 * Renders the validate and cancel buttons of a credential step, and wires their clicks to
 * callbacks supplied by the caller. setCredential passes the view model to the shared
 * setCredentials, then subscribes to the timer's behaviorSubjectTimer, and each emission rewrites
 * the buttons. A nonzero remaining time shows both buttons with the credential label on validate.
 * A null or zero time hides cancel and turns validate into an acknowledgement that calls
 * onCancelWithoutWsCallUnit. The text views are lateinit, so initView must have run before
 * setCredential.
 */
package fr.caldetro.android.customerarea.views.aggregation

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.listeners.banks.CountDownTimerListener
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel

class CredentialsButtonView : AbstractCredentialsView {

    private val onValidateUnit: () -> Unit
    private val onCancelUnit: () -> Unit
    /**
     * Bound to the validate button only once the timer reports no time left, where it replaces
     * onValidateUnit.
     */
    private val onCancelWithoutWsCallUnit: () -> Unit
    /**
     * Null only through the AttributeSet constructor, and then updateButtons subscribes to
     * nothing.
     */
    private val timerListener: CountDownTimerListener?

    private lateinit var cancelTextView: TextView
    private lateinit var validateTextView: TextView

    constructor(
        context: Context,
        onValidateUnit: () -> Unit,
        onCancelUnit: () -> Unit,
        onCancelWithoutWsCallUnit: () -> Unit,
        timerListener: CountDownTimerListener
    ) : this(context, onValidateUnit, onCancelUnit, onCancelWithoutWsCallUnit, timerListener, null, 0)


    private constructor(
        context: Context,
        onValidateUnit: () -> Unit,
        onCancelUnit: () -> Unit,
        onCancelWithoutWsCallUnit: () -> Unit,
        timerListener: CountDownTimerListener?,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attributeSet, defStyleAttr) {
        this.onValidateUnit = onValidateUnit
        this.onCancelUnit = onCancelUnit
        this.onCancelWithoutWsCallUnit = onCancelWithoutWsCallUnit
        this.timerListener = timerListener
    }

    /**
     * Used when inflating from XML: the callbacks do nothing and no timer is attached.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(
        context,
        {},
        {},
        {},
        null,
        attributeSet,
        0
    )

    override fun initView() {
        val layout = inflate(context, R.layout.view_credentials_button, this)

        validateTextView = layout.findViewById(R.id.aggregation_credentials_validate_button)
        validateTextView.setOnClickListener { onValidateUnit() }

        cancelTextView = layout.findViewById(R.id.aggregation_credentials_cancel_button)
        cancelTextView.setOnClickListener { onCancelUnit() }
    }

    override fun setCredential(viewModel: CredentialViewModel) {
        setCredentials(viewModel)
        updateButtons(viewModel)
    }

    private fun updateButtons(viewModel: CredentialViewModel) {
        // For example, an emission of 30000 shows the SMS buttons, while 0 or null shows the
        // acknowledgement button.
        timerListener?.behaviorSubjectTimer?.subscribe { millis ->
            if (millis != null && millis != 0L) {
                displaySendSmsButtons(viewModel)
            } else {
                displayCancelSynchroButtons()
            }
        }
    }

    private fun displayCancelSynchroButtons() {
        cancelTextView.visibility = GONE
        validateTextView.text = context.getString(R.string.apps_ok_understand)
        validateTextView.setOnClickListener { onCancelWithoutWsCallUnit() }
    }

    private fun displaySendSmsButtons(viewModel: CredentialViewModel) {
        cancelTextView.visibility = VISIBLE
        // A null label leaves the validate button blank.
        validateTextView.text = viewModel.label ?: ""
        cancelTextView.setOnClickListener { onCancelUnit() }
    }
}

/*
 * Shows how long an SMS code stays valid, driven by emissions of the timer's behaviorSubjectTimer.
 * Each nonzero remaining time rewrites the credential label, replacing its "{key}" placeholder
 * with a bold "M minutes S secondes" string. A null or zero time replaces the message with the
 * expired string in the error red. Only the constructor taking a CountDownTimerListener attaches a
 * timer. With the other constructors, and whenever the label is null, updateTimeoutMessage
 * subscribes to nothing.
 */
package fr.caldetro.android.customerarea.views.aggregation

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.listeners.banks.CountDownTimerListener
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel

class CredentialsTimeoutView : AbstractCredentialsView {

    private val timerListener: CountDownTimerListener?

    private lateinit var messageTextView: TextView

    /**
     * Public constructor that attaches the countdown; the one below passes null for both the timer
     * and the attributes.
     */
    constructor(context: Context, timerListener: CountDownTimerListener) : this(
        context,
        timerListener,
        null
    )

    constructor(context: Context) : this(context, null, null)

    private constructor(
        context: Context,
        timerListener: CountDownTimerListener?,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attributeSet, defStyleAttr) {
        this.timerListener = timerListener
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(context, null, attributeSet)

    override fun initView() {
        val layout = inflate(context, R.layout.view_credential_message_timeout, this)

        messageTextView = layout.findViewById(R.id.aggreg_strong_authent_timeout_message)
        // Requests injection of this view from the application component after the text view is
        // bound.
        LCLApplication.getAppComponent().inject(this)
    }

    override fun setCredential(viewModel: CredentialViewModel) {
        setCredentials(viewModel)
        updateTimeoutMessage(viewModel)
    }

    private fun updateTimeoutMessage(viewModel: CredentialViewModel) {
        viewModel.label?.let { messageToken ->
            timerListener?.behaviorSubjectTimer?.subscribe { millis ->
                if (millis != null && millis != 0L) {
                    displayProcessingTimeoutMessage(millis, viewModel, messageToken)
                } else {
                    displayFinishedTimeoutMessage()
                }
            }
        }
    }

    private fun displayFinishedTimeoutMessage() {
        // Discards the label entirely once the timer emits zero or null.
        messageTextView.text = context.getString(R.string.code_sms_expired)
        messageTextView.setTextColor(ContextCompat.getColor(context, R.color.simba_red_error))
    }

    private fun displayProcessingTimeoutMessage(
        millis: Long,
        viewModel: CredentialViewModel,
        messageToken: String
    ) {
        // Integer division truncates, so 125500 ms gives 125 s, shown as "2 minutes 5 secondes".
        val seconds: Long = millis / 1000
        // Same placeholder form as the message view: the parameter key wrapped in braces.
        val tokenKey = "{${viewModel.parameter.first}}"
        val remainingTime = "${seconds / 60} minutes ${seconds % 60} secondes"

        val boldSpan = StyleSpan(Typeface.BOLD)
        // If the label lacks the placeholder, the text stays unchanged and the bold span starts at
        // index 0 instead.
        val spannableString: SpannableString = SpannableString(messageToken.replace(tokenKey, remainingTime))
        // Falls back to the start of the text when the remaining time is not found
        val stringIndex: Int = spannableString.indexOf(remainingTime).coerceAtLeast(0)

        // The span covers remainingTime.length characters from stringIndex, cut at the end of the text.
        // SPAN_EXCLUSIVE_INCLUSIVE extends bold to text inserted at its end.
        spannableString.setSpan(
            boldSpan,
            stringIndex,
            minOf(stringIndex + remainingTime.length, spannableString.length),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        messageTextView.text = spannableString
    }
}

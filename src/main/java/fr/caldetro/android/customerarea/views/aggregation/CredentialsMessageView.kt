/*
 * Shows a credential's information message with its parameter value put into the label and set in
 * bold. The label's "{key}" placeholder, built from parameter.first, is replaced by
 * parameter.second. For example, the label "Sent to {n}" with parameter ("n", "42") displays "Sent
 * to 42" with "42" in bold.
 */
package fr.caldetro.android.customerarea.views.aggregation

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel

class CredentialsMessageView(context: Context) : AbstractCredentialsView(context) {

    private lateinit var messageTextView: TextView

    override fun initView() {
        val layout = inflate(context, R.layout.view_credential_message_info, this)
        messageTextView = layout.findViewById(R.id.aggreg_strong_authent_info_message)
    }

    override fun setCredential(viewModel: CredentialViewModel) {
        setCredentials(viewModel)
        updateMessage(viewModel)

    }

    private fun updateMessage(viewModel: CredentialViewModel) {
        val label = viewModel.label
        if (label != null) {
            val parameterKey = "{${viewModel.parameter.first}}"
            val parameterValue = viewModel.parameter.second

            val boldSpan = StyleSpan(Typeface.BOLD)
            val spannableString: SpannableString =
                parameterValue?.run {
                    // A null parameter value returns here without touching the text view, as a
                    // null label does above.
                    SpannableString(label.replace(parameterKey, this))
                } ?: return
            // indexOf finds the first occurrence, which may come before the substituted one; if
            // the value is absent, the text is shown without bold.
            val stringIndex = spannableString.indexOf(parameterValue)
            if (stringIndex != -1) {
                spannableString.setSpan(
                    boldSpan,
                    stringIndex,
                    stringIndex + parameterValue.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            messageTextView.text = spannableString
        }
    }
}

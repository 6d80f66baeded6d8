/*
 * Screen describing the services included with a virtual card. It shows the card identifier in an
 * alert, plus two action views whose descriptions contain tappable email addresses and web links.
 * The identifier comes from the intent built by newIntent and is read lazily in onCreate. onCreate
 * sets the layout, toolbar and alert. setContentClickable then wraps each description in a
 * SpannableString, marks the emails and links with underlined ClickableSpans, and sets
 * LinkMovementMethod so taps reach them. A tap opens a mail composer or a viewer only if some
 * activity can handle the intent.
 */
package fr.caldetro.android.customerarea.cards.virtualcards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.app.ActivityCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.ActionView
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.simba.widget.AlertView
import kotlin.jvm.JvmStatic

class VirtualCardServiceActivity : BaseActivity<EmptyPresenter>() {

    /**
     * Resolved lazily on first use, so it must not be read before setContentView; requireViewById
     * throws if the id is absent.
     */
    private val alertView by lazy { ActivityCompat.requireViewById<AlertView>(this, R.id.view_alert) }
    /**
     * A missing extra becomes an empty string, which yields an empty formatted identifier rather
     * than a null.
     */
    private val camcaaId: String by lazy { intent.getStringExtra(EXTRA_CAMCAA_ID).orEmpty() }
    override fun instantiatePresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_virtual_card_service)

        initToolbar(R.id.toolbar, 2, R.string.virtual_card_title_included_service)
        // Groups the identifier by blocks of four characters
        val formattedCamcaaId = camcaaId.replace("(.{4})".toRegex(), "$1 ").trim()
        alertView.text = getString(R.string.virtual_card_service_alert,formattedCamcaaId)

        // Must run after setContentView, since it looks up both ActionViews.
        setContentClickable()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen reports the page again.
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Services_Virtuelle")
    }

    private fun setContentClickable() {
        // Used as display text in both descriptions and also parsed as the URL its span opens.
        val assistanceSolution = getString(R.string.link_assistance_solution)
        ActivityCompat.requireViewById<ActionView>(this, R.id.personal_assistant).run {
            val medicalMail = getString(R.string.email_medical_europ_assistance)
            val indemnityMail = getString(R.string.email_indemnity_europ_assistance)
            val assistanceDescription = getString(R.string.virtual_card_description_assistance, medicalMail, assistanceSolution, indemnityMail)
            // Both extensions return the same SpannableString, so the email and web link spans
            // stack on one text.
            description =
                SpannableString(assistanceDescription)
                    .applyEmailClickable(medicalMail, indemnityMail)
                    .applyWebLinkClickable(assistanceSolution)
            // Without LinkMovementMethod the spans are drawn but taps never reach their onClick.
            setDescriptionMovementMethod(LinkMovementMethod.getInstance())
        }

        ActivityCompat.requireViewById<ActionView>(this, R.id.airport_lounges).run {
            val insuranceDescription = getString(R.string.virtual_card_description_insurance, assistanceSolution)
            description =
                SpannableString(insuranceDescription)
                    .applyWebLinkClickable(assistanceSolution)
            setDescriptionMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    /**
     * Only the first occurrence of each address, found with indexOf, gets a span. An address
     * missing from the text is skipped.
     */
    private fun SpannableString.applyEmailClickable(vararg adresses: String) = apply {
        adresses.forEach { address ->
            val startIndex = indexOf(address)
            if (startIndex != -1) {
                setSpan(getEmailClickableSpan(address), startIndex, (startIndex + address.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Same first-occurrence rule as applyEmailClickable; the matched text is also the URL opened
     * on tap.
     */
    private fun SpannableString.applyWebLinkClickable(vararg links: String) = apply {
        links.forEach { link ->
            val startIndex = indexOf(link)
            if (startIndex != -1) {
                setSpan(getWebLinkClickableSpan(link), startIndex, (startIndex + link.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun getWebLinkClickableSpan(link: String) = object : InnerClickableSpan() {
        override fun onClick(view: View) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // resolveActivity returns null when no activity handles the intent, so the tap does
            // nothing instead of startActivity throwing.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Inner, so subclasses can call the activity's packageManager and startActivity; every span
     * drawn through it is underlined.
     */
    private abstract inner class InnerClickableSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }

    private fun getEmailClickableSpan(emailAddress: String) = object : InnerClickableSpan() {
        override fun onClick(view: View) {
            // ACTION_SENDTO with mailto: data targets email apps, and the recipient goes in
            // EXTRA_EMAIL as an array.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            }
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    companion object {

        private const val EXTRA_CAMCAA_ID = "EXTRA_CAMCAA_ID"

        /**
         * Stores the identifier under EXTRA_CAMCAA_ID, the key that camcaaId reads back.
         */
        @JvmStatic
        fun newIntent(context: Context, camcaaId: String): Intent {
            return Intent(context, VirtualCardServiceActivity::class.java)
                .putExtra(EXTRA_CAMCAA_ID, camcaaId)
        }
    }
}

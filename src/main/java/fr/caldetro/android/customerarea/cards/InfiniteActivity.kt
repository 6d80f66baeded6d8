/*
 * Shows a screen of card services where each row starts its own action: a bottom-sheet dialog
 * offering a call or an email, or a web page opened in a Custom Tab. onCreate must set the layout
 * before initContentView runs, because that method finds the rows by id and attaches their click
 * handlers. Presses on the dialog's buttons come back through onClick, which passes them to call
 * or sendAnEmail. Each action first reports a named event through xitiManager.sendAction and then
 * starts its intent.
 */
package fr.caldetro.android.customerarea.cards

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.TextUtilsCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.helpers.IntentHelper

class InfiniteActivity : BaseActivityNoPresenter() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_infinite)
        initToolbar(R.id.toolbar, 2, R.string.infinite_services)
        initContentView()
    }

    /**
     * Handles the buttons of the dialog built in startConcierge, after super has run. A positive
     * press dials and a neutral press opens email; any other button value does nothing here beyond
     * what super does.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> call()
            DialogInterface.BUTTON_NEUTRAL -> sendAnEmail()
        }
    }

    fun initContentView() {
        // requireViewById throws IllegalArgumentException if the id is not in the layout set in
        // onCreate.
        val conciergeView: ActionView = ActivityCompat.requireViewById<ActionView>(this, R.id.concierge)
        // The cast gives the null the type Boolean?, so the call resolves to a setChecked that
        // takes a nullable Boolean.
        conciergeView.setChecked(null as Boolean?)
        conciergeView.setOnClickListener { startConcierge() }

        val travelClaimView: ActionView = ActivityCompat.requireViewById<ActionView>(this, R.id.travel_claim)
        travelClaimView.setChecked(null as Boolean?)
        travelClaimView.setOnClickListener { startTravelClaim() }

        val privilegesView: ActionView = ActivityCompat.requireViewById<ActionView>(this, R.id.privileges)
        privilegesView.setChecked(null as Boolean?)
        privilegesView.setOnClickListener { startPrivileges() }
    }

    fun startConcierge() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Concierge")
        // The number is HTML-escaped because the formatted message is parsed as HTML next, so
        // characters such as < or & stay literal text.
        val formattedPhone: String = TextUtilsCompat.htmlEncode("+33 100 000 001")
        val text: String = getString(R.string.call_personal_assistant_message, formattedPhone)
        val s: Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.call_personal_assistant))
            .setMessage(s)
            .setAnimation(R.raw.compagnon_message)
            .setPositiveButton(getString(R.string.call))
            .setNeutralButton(getString(R.string.send_an_email))
            .create()
            .show(supportFragmentManager, null)
    }

    fun call() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Appel_Services_Assistance_Personnel")
        // The raw number is dialed, not the escaped copy made for the dialog text.
        IntentHelper.launchActionDial(this, "+33 100 000 001")
    }

    fun sendAnEmail() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Envoyer_Email")
        val email: Intent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type narrows the chooser to email apps. Only the recipient is filled
        // in, with no subject or body.
        email.type = "message/rfc822"
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf("concierge@service.example"))
        startActivity(email)
    }

    fun startTravelClaim() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Reclamation_Voyage")
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(getColor(R.color.simba_dark_blue))
            .build()
        // launchUrl starts a view intent, so a browser without Custom Tabs support still opens the
        // page, just without the toolbar colour.
        customTabsIntent.launchUrl(this, Uri.parse("https://visa.airrefund.com/"))
    }

    fun startPrivileges() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Services_Infinite::Clic_Privileges")
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(getColor(R.color.simba_dark_blue))
            .build()
        customTabsIntent.launchUrl(this, Uri.parse("https://www.bank.example/cartes-bancaires/offres-exclusives-visa-infinite?iframe=1"))
    }

    companion object {

        @JvmStatic fun newIntent(context: Context): Intent {
            return Intent(context, InfiniteActivity::class.java)
        }

    }
}

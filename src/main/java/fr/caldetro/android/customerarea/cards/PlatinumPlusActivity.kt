/*
 * Shows a screen of card services whose rows start a call-or-email bottom sheet, an alert that
 * leads to an external lounge site, or a web page in a Custom Tab. onCreate sets the layout before
 * initContentView finds the rows by id and attaches their click handlers. The bottom sheet's
 * button presses return through onClick, which passes them to call or sendAnEmail. The alert's
 * choices are handled by an AlertDialogListener created inside startAirportLounges. Every action
 * first records a named event through xitiManager.sendAction.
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
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.utils.DialogUtils

class PlatinumPlusActivity : BaseActivityNoPresenter() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_platinum_plus)
        initToolbar(R.id.toolbar, 2, R.string.platinum_plus_services)
        initContentView()
    }

    /**
     * A positive press dials and a neutral press opens email, after super has handled the press.
     * Any other button value does nothing here beyond what super does.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> call()
            DialogInterface.BUTTON_NEUTRAL -> sendAnEmail()
        }
    }

    fun initContentView() {
        // requireViewById throws IllegalArgumentException when an id is absent from the layout set
        // in onCreate.
        val personalAssistantView: ActionView = ActivityCompat.requireViewById<ActionView>(this, R.id.personal_assistant)
        // The cast makes the null a Boolean?, so the call resolves to a setChecked that takes a
        // nullable Boolean.
        personalAssistantView.setChecked(null as Boolean?)
        personalAssistantView.setOnClickListener { startPersonalAssistant() }

        val airportLoungesView: ActionView = ActivityCompat.requireViewById<ActionView>(this, R.id.airport_lounges)
        airportLoungesView.setChecked(null as Boolean?)
        airportLoungesView.setOnClickListener { startAirportLounges() }

        val privilegesView: ActionView = ActivityCompat.requireViewById<ActionView>(this, R.id.privileges)
        privilegesView.setChecked(null as Boolean?)
        privilegesView.setOnClickListener { startPrivileges() }
    }

    fun startPersonalAssistant() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Services_Platinum::Clic_Assistant_personnel")
        // The number is escaped because the message is parsed as HTML next; characters like < or &
        // then show as text instead of markup.
        val formattedPhone: String = TextUtilsCompat.htmlEncode("+33 100 000 002")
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
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Services_Platinum::Clic_Appel_Services_Assistance_Personnel")
        // Dials the raw number, not the HTML-escaped copy used in the dialog message.
        IntentHelper.launchActionDial(this, "+33 100 000 002")
    }

    fun sendAnEmail() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Services_Platinum::Clic_Envoyer_Email")
        val email: Intent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the chooser to email apps. Only the recipient address is
        // set.
        email.type = "message/rfc822"
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf("concierge@service.example"))
        startActivity(email)
    }

    fun startAirportLounges() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Services_Platinum::Clic_Salons_Aeroport")
        // The listener is built before the dialog is shown, so a positive press opens the lounge
        // site in a plain browser through ACTION_VIEW. A negative press just closes the dialog.
        val listener: AlertDialogListener = object : AlertDialogListener {

            override fun onClickPositive() {
                val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.loungekey.com/LCL"))
                startActivity(browserIntent)
            }

            override fun onClickNegative() {}
        }
        // The arguments after the context give the message and the labels of the positive (ok) and
        // negative (annuler) buttons.
        DialogUtils.showAlertDialog(listener, this, 0, R.string.airport_lounges_message,
            R.string.ok, R.string.annuler, true)
    }

    fun startPrivileges() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Services_Platinum::Clic_Privileges")
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(getColor(R.color.simba_dark_blue))
            .build()
        // launchUrl starts a view intent with Custom Tab extras, so a browser that ignores those
        // extras still opens the page.
        customTabsIntent.launchUrl(this, Uri.parse("https://www.bank.example/cartes-bancaires/mastercard-platinum-plus?iframe=1"))
    }

    companion object {

        @JvmStatic fun newIntent(context: Context): Intent {
            // @JvmStatic lets Java code call PlatinumPlusActivity.newIntent directly.
            return Intent(context, PlatinumPlusActivity::class.java)
        }

    }
}

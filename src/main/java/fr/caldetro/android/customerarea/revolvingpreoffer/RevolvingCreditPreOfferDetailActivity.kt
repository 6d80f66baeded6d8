/*
 * Shows the detail screen of a personalised credit pre-offer from a RevolvingDetailViewModel
 * passed as a serializable intent extra. newIntent packs the model, and onCreate fills the views,
 * then sends a page tag chosen by the offer type. One bottom button either books an appointment or
 * opens messaging, depending on eligibility. Both routes turn a deeplink URI into an intent and
 * start it on click.
 */
package fr.caldetro.android.customerarea.revolvingpreoffer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper
import fr.caldetro.android.customerarea.utils.AppTextUtils
import fr.caldetro.android.customerarea.widget.BottomStickyButton
import fr.caldetro.android.customerarea.widget.TitleSeparator

class RevolvingCreditPreOfferDetailActivity : BaseActivityNoPresenter() {

    companion object {
        /**
         * Shared key: newIntent writes the extra under it and the viewModel property reads it
         * back.
         */
        const val EXTRA_DATA = "extra_data"

        @JvmStatic
        fun newIntent(
            context: Context,
            viewModel: RevolvingDetailViewModel
        ): Intent =
            Intent(context, RevolvingCreditPreOfferDetailActivity::class.java).apply {
                putExtra(EXTRA_DATA, viewModel)
            }
    }

    /**
     * Read on first access, not at construction. The cast throws if the extra is missing or holds
     * another type.
     */
    val viewModel by lazy { intent.getSerializableExtra(EXTRA_DATA) as RevolvingDetailViewModel }

    /**
     * Assigned in initViews. Reading it before onCreate has run throws.
     */
    lateinit var appointmentButton: BottomStickyButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_revolving_credit_information)

        initToolbar(
            R.id.toolbar,
            2,
            R.string.revolving_credit_preoffer_title
        )
        // Must follow setContentView, because initViews looks up views in the inflated layout.
        initViews()

        if (viewModel.isRenewableType) {
            xitiManager.sendPage("Synthese_Comptes_et_Cartes::Accueil_Credits::Offre_Personnalisee_Credit_Renouvelable")
        } else {
            xitiManager.sendPage("Synthese_Comptes_et_Cartes::Accueil_Credits::Offre_Personnalisee_Pret_Personnel")
        }
    }

    fun initViews() {
        findViewById<TitleSeparator>(R.id.tv_title).title = context.getString(viewModel.buildTitle())
        findViewById<TextView>(R.id.tv_desc).text = viewModel.buildDescription(this)
        // A null example shows as empty text.
        findViewById<TextView>(R.id.tv_example).text = AppTextUtils.fromHtml(viewModel.example ?: "")
        appointmentButton = findViewById(R.id.btn_action)
        // The same button view serves both cases; only its label, click action and tracking
        // differ.
        if (viewModel.hasAppointmentEligibility) {
            displayAppointmentButton()
        } else {
            displayContactButton()
        }
    }

    fun displayAppointmentButton() {
        appointmentButton.textButton = context.getText(R.string.revolving_credit_preoffer_information_btn_appointment)
        // The intent is resolved once, when the button is set up, and reused on every click.
        val intent = DeeplinkHelper.deeplinkUriToIntent(this, Uri.parse("lcl://appointment?nature=16&motif=513"))
        appointmentButton.setListener {
            // The action tag is sent before navigating and is chosen by offer type, like the page
            // tag in onCreate.
            if (viewModel.isRenewableType) {
                xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Offre_Personnalisee_Credit_Renouvelable::Clic_Prendre_rdv")
            } else {
                xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Offre_Personnalisee_Pret_Personnel::Clic_Prendre_rdv")
            }
            startActivity(intent)
        }
    }

    fun displayContactButton() {
        appointmentButton.textButton = context.getText(R.string.revolving_credit_preoffer_information_btn_contact)
        // Same pattern as the appointment button, without an action tag.
        val intent = DeeplinkHelper.deeplinkUriToIntent(this, Uri.parse("lcl://messagerie"))
        appointmentButton.setListener {
            startActivity(intent)
        }
    }
}

/*
 * Debug screen for trying deeplinks by hand. An autocomplete field suggests known deeplink
 * strings, and a radio group chooses how the typed value is delivered. The in-app choice wraps the
 * value in a NewsFeedItem and opens DeeplinkActivity. The external choice builds an Intent shaped
 * like a received push and hands it to the application's push handler. Either path finishes this
 * screen, and blank input does nothing.
 */
package fr.caldetro.android.customerarea.activities.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.RadioGroup
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper
import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemOrigin
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtraAps
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtraApsBody
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtraData
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem

class DebugDeeplinkActivity: BaseActivityNoPresenter() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, DebugDeeplinkActivity::class.java)
        }

        /**
         * Suggestions only: the field accepts any typed text, so values outside this list can be
         * tested too. The ArrayAdapter's default filter narrows the dropdown by prefix as the user
         * types.
         */
        val DEEPLINK_LIST = listOf(
            "lcl://synthese",
            "lcl://synthese-ctc",
            "lcl://virement",
            "lcl://conseiller",
            "lcl://appointment",
            "lcl://messagerie",
            "lcl://fil_activite",
            "lcl://credits",
            "lcl://credit_renouvelable",
            "lcl://documents",
            "lcl://pacifica",
            "lcl://bourse",
            "lcl://fiche_light",
            "lcl://fiche_detail",
            "lcl://vadd",
            "lcl://beneficiary",
            "lcl://detail_carte",
            "lcl://promotion",
            "lcl://aggregation_setting",
            "lcl://credit_renouvelable_utilisation",
            "lcl://internal_creation_incitement",
            "lcl://internal_optin_incitement",
            "lcl://internal_welcome_message",
            "lcl://internal_send_opinion",
            "lcl://internal_balance_one_click_information",
            "lcl://internal_checkbook_withdrawal_in_agency",
            "lcl://internal_new_document",
            "lcl://internal_fingerprint",
            "lcl://preco_virement",
            "lcl://virement_mes_options",
            "lcl://plafond_vir_pays_autorises",
            "lcl://aggreation_dispatch_db2",
            "lcl://connexion_securite",
            "lcl://epargne",
            "lcl://parametrage_profil",
            "lcl://commande_chequier",
            "lcl://espace_projet_immobilier",
            "lcl://cartes",
            "lcl://cartes_options",
            "lcl://analyser_appareil",
            "lcl://donner_avis",
            "lcl://compte_rapide",
            "lcl://qr_scancode_1",
            "lcl://sos_carte",
            "lcl://numeros_utiles",
            "lcl://cityExplorer",
            "lcl://detail_preco_credit",
            "lcl://digiconso",
            "lcl://prelevements",
            "lcl://assurance",
            "lcl://souscrip_credit_inst",
            "lcl://assurance",
            "lcl://documents_moyens_paiement",
            "lcl://gerer_comptes",
            "lcl://gerer_comptes_lcl",
            "lcl://parcours_eer_mineur",
            "lcl://mes_alertes",
            "lcl://infos-legales"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_deeplink)
        initToolbar(R.id.activity_testDeeplink_toolbar, 2, R.string.debug_test_deeplink)
        initViews()
    }

    fun initViews() {
        val typeSelection = findViewById<RadioGroup>(R.id.activity_testDeeplink_types)
        val autoCompleteTextView =
            findViewById<AutoCompleteTextView>(R.id.activity_testDeeplink_editText)
        autoCompleteTextView.setAdapter(
            ArrayAdapter(
                this,
                android.R.layout.simple_dropdown_item_1line,
                DEEPLINK_LIST
            )
        )

        findViewById<Button>(R.id.activity_testDeeplink_button).setOnClickListener {
            val deeplinkValue = autoCompleteTextView.text.toString()
            if (deeplinkValue.isNotBlank()) {
                // With no radio button checked, checkedRadioButtonId is -1, no branch matches, and
                // the click does nothing.
                when (typeSelection.checkedRadioButtonId) {
                    R.id.activity_testDeeplink_type_inapp -> startInappDeeplink(deeplinkValue)
                    R.id.activity_testDeeplink_type_extraapp -> startExtraappDeeplink(deeplinkValue)
                }
            }
        }
    }

    fun startInappDeeplink(deeplinkValue: String) {
        // The item carries only the link and the AP_WS origin; every other NewsFeedItem field
        // keeps its default.
        val newsFeedItem = NewsFeedItem()
        newsFeedItem.linkValue = deeplinkValue
        newsFeedItem.itemOrigin = NewsFeedItemOrigin.AP_WS

        startActivity(DeeplinkActivity.createIntent(this, newsFeedItem))
        // Finishing removes this debug screen from the back stack once the deeplink screen is
        // started.
        finish()
    }

    fun startExtraappDeeplink(deeplinkValue: String) {
        // Simulates a received push notification carrying the deeplink
        val intent = Intent()

        // The Intent mimics a push payload: an "id" int plus "aps" and "data" extras holding JSON
        // strings produced by ParserJacksonHelper.
        intent.putExtra("id", 1)

        val aps = MileRixPushExtraAps()
        val body = MileRixPushExtraApsBody()
        // Fixed placeholder text for the alert body, so the simulated notification is recognisable
        // as a test.
        body.body = "Just Debug Test"
        aps.alert = body
        intent.putExtra("aps", ParserJacksonHelper.getAsJson(aps))

        val data = MileRixPushExtraData()
        data.url = deeplinkValue
        // idHashed is null when the session has no current profile.
        data.idHashed = presenter.userSession.currentProfile?.hashId
        intent.putExtra("data", ParserJacksonHelper.getAsJson(data))

        // The cast assumes the application class is LCLApplication, whose onPushReceived gets the
        // application as context along with the built Intent.
        val app = application as LCLApplication
        app.onPushReceived(application, intent)
        finish()
    }
}

/*
 * Lets the user pick a market before recovering a forgotten code, and reports a page view on
 * creation. With no current profile, all three choices are wired. A pro profile hides the part
 * group and keeps the EI and PM choices. A part profile skips the screen: it logs an action, opens
 * RecoverPasswordActivity and finishes. Each choice logs its own tracking action before opening
 * RecoverPasswordActivity.
 */
package fr.caldetro.android.customerarea.forgotten.password.mail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.authentication.RecoverPasswordActivity
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.widget.TitleSeparator

class ChooseMarketActivity : BaseActivityNoPresenter() {

    /**
     * Views are resolved lazily on first access, so they must not be read before setContentView in
     * onCreate; requireViewById throws if the id is absent from the layout.
     */
    val partGroup by lazy { ActivityCompat.requireViewById<Group>(this, R.id.part_view_group) }
    val partButton by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.tv_selection_status_part) }
    val propEIButton by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.tv_selection_status_pro_ei) }
    val proPMButton by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.tv_selection_status_pro_pm) }
    val titleTextView by lazy { ActivityCompat.requireViewById<TitleSeparator>(this, R.id.tv_selection_status_title) }
    val footerTextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.tv_selection_footer) }


    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, ChooseMarketActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_market)
        initToolbar(R.id.toolbar, 2, R.string.forgotten_code_recovery_selection_mode_toolbar_title)
        // initViews must follow setContentView because it touches the lazy views; it may call
        // finish, yet sendTag below still runs afterwards.
        initViews()
        sendTag()
    }

    fun initViews() {
        titleTextView.title = (getString(R.string.activity_choose_market_title))
        footerTextView.setText(R.string.activity_choose_market_footer)
        // A null current profile makes run wire every market button and then return from
        // initViews, so the pro and part branches are skipped.
        val currentProfile = presenter.userSession.currentProfile ?: run {
            initNoProfileSave()
            return
        }
        if (currentProfile.isPro) {
            initProfileProSave()
        } else {
            initProfilePartSave()
        }
    }

    fun initProfileProSave() {
        // GONE removes the part views from the layout entirely, leaving only the EI and PM
        // choices.
        partGroup.visibility = View.GONE
        initProEIButton()
        initProPMButton()
    }

    fun initProfilePartSave() {
        presenter.xitiManager.sendAction("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_recuperer_marche_Part")
        // finish follows at once, so pressing back from the recovery screen does not return here.
        startActivity(RecoverPasswordActivity.newInstance(this, false))
        finish()
    }

    fun initNoProfileSave() {
        initPartButton()
        initProEIButton()
        initProPMButton()
    }


    fun initPartButton() {
        partButton.setOnClickListener {
            presenter.xitiManager.sendAction("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_recuperer_marche_Part")
            // Unlike the part profile path, this screen stays open, so back navigation returns to
            // the market choice.
            startActivity(RecoverPasswordActivity.newInstance(this, false))
        }
    }

    fun initProEIButton() {
        propEIButton.setOnClickListener {
            presenter.xitiManager.sendAction("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_recuperer_marche_Pro_EI")
            startActivity(RecoverPasswordActivity.newInstance(this, false))
        }
    }

    fun initProPMButton() {
        proPMButton.setOnClickListener {
            presenter.xitiManager.sendAction("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_recuperer_marche_Pro_PM")
            // Only the PM choice passes true; the part and EI choices both pass false.
            startActivity(RecoverPasswordActivity.newInstance(this, true))
        }
    }

    fun sendTag() {
        // Sent once per onCreate, including when a part profile has already started recovery and
        // finished this activity.
        presenter.xitiManager.sendPage("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::recuperer_code_perso_choix_du_marche")
    }
}

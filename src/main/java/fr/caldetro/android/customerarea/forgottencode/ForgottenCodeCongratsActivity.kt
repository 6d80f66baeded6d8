/*
 * Shows a success screen once a forgotten personal code has been changed, and lets the user leave
 * it only through its close button. That button clears TalratiaSessionManager, sends an analytics
 * action and asks the presenter to look up the idBel extra in the user session. The presenter
 * answers through one of two View callbacks: showProfilesList logs the user out, and
 * showConnexionActivity stores the idMarche market and opens login for that id. All three extras
 * are written by newIntent and read lazily by the properties below, so callers should build the
 * intent with newIntent.
 */
package fr.caldetro.android.customerarea.forgottencode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.airbnb.lottie.LottieAnimationView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.authentication.activities.LoginNewProfileActivity
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager

class ForgottenCodeCongratsActivity : BaseActivity<ForgottenCodeCongratsPresenter>(), ForgottenCodeCongratsContract.View {
    companion object {
        const val IS_FROM_CRC = "IS_FROM_CRC_INTENT"
        const val ID_BEL = "ID_BEL"
        const val ID_MARCHE = "ID_MARCHE"
        /**
         * Writes the three extras under the same keys that isFromCrc, idBel and idMarche read
         * back.
         */
        @JvmStatic
        fun newIntent(context: Context,
                      isFromCrc: Boolean,
                      idBel: String,
                      idMarche: String
        ): Intent {
            return Intent(context, ForgottenCodeCongratsActivity::class.java).apply {
                putExtra(IS_FROM_CRC, isFromCrc)
                putExtra(ID_BEL, idBel)
                putExtra(ID_MARCHE, idMarche)
            }
        }
    }
    override fun instantiatePresenter(): ForgottenCodeCongratsPresenter = ForgottenCodeCongratsPresenter()
    override fun isConnectedActivity(): Boolean = false

    /**
     * Each value is read once, on first access. A missing boolean extra gives false, and a missing
     * string extra gives null.
     */
    val isFromCrc by lazy { intent.getBooleanExtra(IS_FROM_CRC, false) }
    val idBel by lazy { intent.getStringExtra(ID_BEL) }
    val idMarche by lazy { intent.getStringExtra(ID_MARCHE) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and tied to this activity's lifecycle, so it takes the system
        // back press for as long as the screen is shown.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }

        setContentView(R.layout.activity_forgotten_code_congrats)
        initBackground(android.R.id.content)
        initToolbar(R.id.congrat_operation_toolbar, 0, R.string.forgotten_code_congrats_navigation_title)
        findViewById<LottieAnimationView>(R.id.congrat_operation_success_icon).playAnimation()
        findViewById<View>(R.id.congrat_operation_close_operation_button).setOnClickListener {
            // The Talratia session is cleared before the presenter picks the next screen.
            TalratiaSessionManager.clear()
            // A null idBel is passed through as is, and the presenter then routes to the profiles
            // list. The result comes back later through a View callback, not as a return value.
            presenter.searchProfileByIdBel(idBel)

            if (isFromCrc) {
                xitiManager.sendAction("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_felicitations_me_connecter_OTPSMS")
            } else {
                xitiManager.sendAction("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::Clic_felicitations_me_connecter")
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // This runs on every resume, so the page view is sent again each time the user comes back
        // to this screen.
        if (isFromCrc) {
            xitiManager.sendPage("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_felicitations_code_modifie")
        } else {
            xitiManager.sendPage("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::felicitations_code_modifie")
        }
    }

    // Back presses are consumed without any action on this screen
    fun onBackInvoked() {}

    override fun showProfilesList() {
        logoutDelegate.logout()
    }

    override fun showConnexionActivity(idBel: String) {
        // valueOf matches by exact constant name, so idMarche must hold the name of a
        // MarketTypeEnum constant, or an exception is thrown.
        val marketTypeEnum = MarketTypeEnum.valueOf(idMarche!!)
        presenter.updateProfileMarketChoice(marketTypeEnum)
        startActivity(LoginNewProfileActivity.newIntent(this, idBel))
        // Finishing removes the congrats screen, so back from login does not return to it.
        finish()
    }
}

/*
 * Asks the user whether to keep the current trusted phone or change it, and reports the outcome to
 * the caller as the activity result. Changing launches RegisterTutorialActivity when the
 * strong-auth flags allow it. Keeping asks TrustDevicePresenter to post eligibility, which answers
 * through finalizeConnexion or showErrorTechnicalPopup; the view also handles navigateEnrollment
 * and navigateWaitingScreen.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel
import fr.caldetro.android.customerarea.dsp2.connexion.WaitingScreenActivity
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource

class TrustDeviceActivity : CloudCardActivity<TrustDevicePresenter>(), TrustDeviceContract.View {

    private lateinit var strongAuth: AuthentificationForte

    override fun instantiatePresenter(): TrustDevicePresenter {
        return TrustDevicePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dsp2_trust_device_information)

        initToolbar(R.id.toolbar, 0, getString(R.string.dsp2_security))

        // Read from the launch intent under EXTRA_AUTH; both button handlers test its flags.
        strongAuth = intent.getParcelableExtra(EXTRA_AUTH)

        findViewById<LottieAnimationView>(R.id.shield_anim).playAnimation()
        findViewById<View>(R.id.btn_dsp2_change_trusted_phone).setOnClickListener {
            changePhone()
        }
        findViewById<View>(R.id.btn_dsp2_keep_phone).setOnClickListener {
            keepPhone()
        }
    }

    private fun changePhone() {
        // Proceeds only when topCTRLRisque is present and false and bloopAFCK is true or null. For
        // example, topCTRLRisque false with bloopAFCK null opens the tutorial, while a null
        // topCTRLRisque ends in a logout error with CMS_DEFAULT.
        if (strongAuth.topCTRLRisque != null && !strongAuth.topCTRLRisque!! &&
                strongAuth.bloopAFCK != false) {
            startActivityForResult(RegisterTutorialActivity.newIntent(this, true, intent.getParcelableExtra(EXTRA_AUTH)), 1)
        } else {
            onErrorLogout(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the tutorial (1) and the waiting screen (531) end this screen and pass their result
        // code through unchanged.
        if (requestCode == 1 || requestCode == 531) {
            setResult(resultCode)
            finish()
        }
    }

    private fun keepPhone() {
        // Only an explicit true starts the eligibility call; false or null cancels straight back
        // to the caller.
        if (strongAuth.topAFRequise == true) {
            showProgressDialog()
            presenter.postEligible()
        } else {
            hideProgressDialog()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Back does nothing, so the user has to use one of the buttons.
     */
    override fun onBackPressed() {
        // NOTHING TO DO
    }

    override fun showErrorTechnicalPopup() {
        hideProgressDialog()
        super.onErrorLogout(Throwable(), WSErrorMsgSource.DEFAULT)
    }

    override fun navigateEnrollment() {
        hideProgressDialog()
        // Returns canceled, but with EXTRA_FORECE_INIT_AF set to true for the caller to read.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("EXTRA_FORECE_INIT_AF", true))
        finish()
    }

    override fun navigateWaitingScreen(requestId: String?, uid: String?) {
        hideProgressDialog()
        // The model is built from an empty first argument, requestId and uid. Request code 531
        // routes the waiting screen's result through onActivityResult.
        val intent = WaitingScreenActivity.newIntent(context, EligibleViewModel.build("", requestId, uid), false)
        startActivityForResult(intent, 531)
    }

    override fun finalizeConnexion() {
        hideProgressDialog()
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {

        const val EXTRA_AUTH = "extra_auth"
        @JvmStatic
        fun newIntent(context: Context, auth: AuthentificationForte): Intent {
            return Intent(context, TrustDeviceActivity::class.java)
                  .putExtra(EXTRA_AUTH, auth)
        }
    }
}

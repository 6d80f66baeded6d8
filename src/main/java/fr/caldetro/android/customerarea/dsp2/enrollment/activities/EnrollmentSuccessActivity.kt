/*
 * Shows the final enrollment confirmation, with an animated icon and a message naming the enrolled
 * phone, and reports RESULT_OK to the caller when the user leaves. Both the OK button and the
 * system back gesture go through close(), so the caller gets the same result either way. An
 * analytics page is sent on every resume, and an action is sent when OK is tapped.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.addCallback

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter

/**
 * DSP2: Activity confirming user successful result at the end of Enrollment process
 */
class EnrollmentSuccessActivity : BaseActivity<EmptyPresenter>() {

    public override fun instantiatePresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This enabled callback replaces default back handling. The default would finish without
        // setting a result, and the caller would receive RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(
            this,
            true
        ) {
            onBackInvoked()
        }
        setContentView(R.layout.activity_enrolement_success)
        initBackground(android.R.id.content)

        findViewById<View>(R.id.ok).setOnClickListener {
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape7_Acceder_comptes")
            close()
        }
        findViewById<LottieAnimationView>(R.id.success_icon).run {
            playAnimation()
        }
        // The phone name fills the placeholder in the description string. newIntent always
        // supplies it, but an intent without the extra passes null to getString.
        findViewById<TextView>(R.id.success_message).text =
            getString(R.string.dsp2_enrolement_success_desc, intent.getStringExtra(PARAM_PHONE_NAME))
    }
    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape7_Felicitations")
    }

    private fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onBackInvoked() {
        close()
    }

    companion object {
        const val PARAM_PHONE_NAME = "phone_name"

        fun newIntent(context: Context, phoneName: String): Intent {
            val intent = Intent(context, EnrollmentSuccessActivity::class.java)
            intent.putExtra(PARAM_PHONE_NAME, phoneName)
            return intent
        }
    }
}

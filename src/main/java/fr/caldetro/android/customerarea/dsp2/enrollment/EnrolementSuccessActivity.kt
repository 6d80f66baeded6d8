/*
 * Shows the last screen of enrolment: it lays out the success view, plays the success animation
 * and fills the message with the phone name passed in through newIntent. The OK button and the
 * back key both go through close, so the caller gets RESULT_OK whichever way the user leaves.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter

class EnrolementSuccessActivity : BaseActivity<EmptyPresenter>() {
    override fun instantiatePresenter(): EmptyPresenter = EmptyPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_enrolement_success)
        initBackground(android.R.id.content)
        initToolbar(R.id.activity_enrolement_success_toolbar, 0, R.string.dsp2_security)

        findViewById<View>(R.id.ok).setOnClickListener { close() }

        findViewById<LottieAnimationView>(R.id.success_icon).playAnimation()

        findViewById<TextView>(R.id.success_message).text =
                getString(R.string.dsp2_enrolement_success_desc, intent.getStringExtra(EXTRA_PHONE_NAME))
    }

    /**
     * Both exits end here. Setting RESULT_OK before finish lets the caller tell a completed
     * enrolment apart from any other return.
     */
    private fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() = close()

    companion object {
        private const val EXTRA_PHONE_NAME = "phone_name"

        fun newIntent(context: Context, phoneName: String) =
            Intent(context, EnrolementSuccessActivity::class.java).apply {
                putExtra(EXTRA_PHONE_NAME, phoneName)
            }
    }
}

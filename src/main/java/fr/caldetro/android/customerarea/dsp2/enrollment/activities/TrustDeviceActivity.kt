package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.dsp2.enrollment.TrustedDeviceViewModel
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.TrustDeviceContract
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.TrustDevicePresenter
import fr.caldetro.android.customerarea.utils.AppTextUtils

/**
 * Shown at login when this phone is not the trusted device. Keeping the current trusted device
 * continues the login (RESULT_CANCELED); changing it shows the trusted device to be replaced and,
 * once confirmed, returns [RESULT_ENROLLMENT_PROPOSAL] so the login restarts the strong
 * authentication with an enrolment proposal.
 */
class TrustDeviceActivity : BaseActivity<TrustDevicePresenter>(), TrustDeviceContract.View {

    override fun instantiatePresenter(): TrustDevicePresenter = TrustDevicePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is ignored: the user has to choose one of the two buttons.
        onBackPressedDispatcher.addCallback(this, true) { }

        setContentView(R.layout.activity_dsp2_trust_device_information)
        initToolbar(R.id.toolbar, 0, getString(R.string.dsp2_security))

        findViewById<LottieAnimationView>(R.id.shield_anim).playAnimation()
        findViewById<View>(R.id.btn_dsp2_change_trusted_phone).setOnClickListener {
            showProgressDialog()
            presenter.getTrustedDeviceInformation()
        }
        findViewById<View>(R.id.btn_dsp2_keep_phone).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun showUnenrollmentProposal(trustedDeviceViewModel: TrustedDeviceViewModel) {
        val message: CharSequence = if (trustedDeviceViewModel.name.isBlank()) {
            getString(R.string.dsp2_unenrollment_desc_without_friendlyname)
        } else {
            AppTextUtils.fromHtml(getString(R.string.dsp2_unenrollment_desc_without_enrollmentdate, trustedDeviceViewModel.name))
        }
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.dsp2_unenrollment_title))
            .setMessage(message)
            .setAnimation(R.raw.compagnon_alert)
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .setCancelable(false).create()
            .show(supportFragmentManager, TAG_UNENROLLMENT_PROPOSAL)
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        if (dialog.tag == TAG_UNENROLLMENT_PROPOSAL && which == DialogInterface.BUTTON_POSITIVE) {
            setResult(RESULT_ENROLLMENT_PROPOSAL)
            finish()
        } else {
            dialog.dismiss()
        }
    }

    companion object {
        /** Result asking the login to restart the strong authentication with an enrolment proposal. */
        const val RESULT_ENROLLMENT_PROPOSAL = 23
        private const val TAG_UNENROLLMENT_PROPOSAL = "unenrollment_proposal"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, TrustDeviceActivity::class.java)
    }
}

/*
 * Confirmation screen shown after a device is unenrolled, reusing the title, description and
 * button views inherited from RegisterTutorialActivity. The description names the old device, or a
 * generic label when no name was passed. Continue calls showRenamePhone with the eligibility data
 * read from the intent.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel
import fr.caldetro.android.customerarea.utils.AppTextUtils

/**
 * Activity to confirm successful dsp2 unenrollment
 */
class SuccessUnenrollmentActivity : RegisterTutorialActivity() {

    companion object {

        private const val EXTRA_UNROLLED_DEVICE_NAME = "EXTRA_UNROLLED_DEVICE_NAME"
        private const val EXTRA_ELIGIBILITY = "EXTRA_ELIGIBILITY"

        /**
         * New intent for this activity
         * @param context The calling context
         * @param viewModel user data
         * @param unrolledDeviceName devicePairedName before unenrolled
         */
        fun newIntent(context: Context, viewModel: EligibilityViewModel, unrolledDeviceName: String): Intent =
            Intent(context, SuccessUnenrollmentActivity::class.java)
                .putExtra(EXTRA_IS_MANDATORY, true)
                .putExtra(EXTRA_ELIGIBILITY, viewModel)
                .putExtra(EXTRA_UNROLLED_DEVICE_NAME, unrolledDeviceName)
    }

    /**
     * A missing extra becomes an empty string, which getOldUnrolledDevice treats as an unknown
     * device.
     */
    val extraUnrolledDeviceName by lazy { intent.getStringExtra(EXTRA_UNROLLED_DEVICE_NAME).orEmpty() }
    /**
     * Because this is lazy and read only in the click handler, a missing extra throws when
     * Continue is pressed rather than when the screen opens.
     */
    val extraEligibilityViewModel by lazy { IntentCompat.getParcelableExtra(intent, EXTRA_ELIGIBILITY, EligibilityViewModel::class.java)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleTextView.setText(R.string.dsp2_unenrollment_title)
        // The formatted string is passed through fromHtml, so the resource text can carry markup.
        descriptionTextView.text = AppTextUtils.fromHtml(getString(R.string.dsp2_success_unenrollment_desc, getOldUnrolledDevice()))
        confirmButton.setText(R.string.dsp2_continue)
        confirmButton.setOnClickListener {
            showRenamePhone(extraEligibilityViewModel)
        }
    }

    /**
     * Blank names, including whitespace-only ones such as "  ", use the unknown-device string. Any
     * other name is formatted into the named-device string.
     */
    fun getOldUnrolledDevice(): String = when {
        extraUnrolledDeviceName.isBlank() -> getString(R.string.dsp2_success_unenrollment_unknown_old_device)
        else -> getString(R.string.dsp2_success_unenrollment_old_device, extraUnrolledDeviceName)
    }
}

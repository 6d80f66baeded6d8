/*
 * Shared comment (motif) screen for transfers, with subclasses supplying the toolbar behaviour. It
 * inflates the motif layout into the container and sets the input's length limit and the next
 * button's starting state from the beneficiary area. It then validates each edit and hands the
 * text to the presenter. When onCommentUpdated fires, a new foreign transfer goes to cost
 * distribution, a new Paylib transfer goes to the recap, and anything else returns the updated
 * TempTransferInfo with RESULT_OK. Back also returns RESULT_OK with the presenter's current info,
 * and results from the next screens are written back into the presenter.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification.motifs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.core.os.BundleCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.transfers.activities.TransferCostDistributionActivity
import fr.caldetro.android.customerarea.transfers.activities.TransferRecapActivity
import fr.caldetro.android.customerarea.transfers.activities.modification.TransferBaseModificationActivity
import fr.caldetro.android.customerarea.transfers.presentations.contracts.modification.TransferBaseCommentContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferBaseCommentPresenter
import fr.caldetro.android.customerarea.utils.setTextDiacriticsInsensitiveAutomatically
import fr.caldetro.simba.edittext.EditTextView

import kotlin.jvm.JvmStatic

/**
 * Transfer motif screen (comment screen) for immediate and for date transfer.
 */
abstract class TransferBaseMotifActivity : TransferBaseModificationActivity<TransferBaseCommentPresenter>(),
        TransferBaseCommentContract.View {

	companion object {
		/**
		 * Every launcher here uses this one code, so isActivityResult cannot tell which motif
		 * subclass produced a result.
		 */
		protected const val TRANSFER_MOTIF_REQUEST_CODE = 1000
		@JvmStatic
		val EXTRA_SCREEN_TITLE_KEY = "EXTRA_SCREEN_TITLE_KEY"

        @JvmStatic
		fun isActivityResult(requestCode: Int): Boolean {
            return requestCode == TRANSFER_MOTIF_REQUEST_CODE
        }

        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            viewModel: TempTransferInfo,
            activityToLaunch: Class<out TransferBaseMotifActivity>
        ) {
            activity.startActivityForResult(
                TransferBaseModificationActivity.createIntent(
                    activity,
                    viewModel,
                    activityToLaunch
                ), TRANSFER_MOTIF_REQUEST_CODE
            )
        }

        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            viewModel: TempTransferInfo,
            activityToLaunch: Class<out TransferBaseMotifActivity>,
            isEditMode: Boolean,
            screenTitle: Int
        ) {
            // This works like the overload above but also passes edit mode and puts the title
            // resource id under EXTRA_SCREEN_TITLE_KEY.
            activity.startActivityForResult(
                TransferBaseModificationActivity.createIntent(
                    activity,
                    viewModel,
                    activityToLaunch,
                    isEditMode
                ).apply {
                    putExtra(EXTRA_SCREEN_TITLE_KEY, screenTitle)
                }, TRANSFER_MOTIF_REQUEST_CODE
            )
        }
	}

	/**
	 * These lazy lookups resolve on first access, which must come after initViews has inflated
	 * include_transfer_motif, because the views only exist from then on.
	 */
	val mEditTextMotif by lazy { findViewById<EditTextView>(R.id.activity_transfer_motif_name_input) }
	val mNextButton by lazy { findViewById<Button>(R.id.activity_transfer_motif_next_button) }
	private val motifInputListener = MotifInputListener()

	override fun instantiatePresenter() = TransferBaseCommentPresenter(parseBundleData())

	override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this activity's lifecycle and stays enabled, so every back press
        // goes through onBackInvoked and returns a result.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }
    }

    @CallSuper
    override fun initViews(containerLayout: ViewGroup?) {
        // attachToRoot is true, so the views join containerLayout; this must happen before the
        // init calls, which read the lazy views.
        LayoutInflater.from(this).inflate(R.layout.include_transfer_motif, containerLayout, true)

        initClickActions()
        initInputs()
        initViewForBeneficiaryAreaType()
    }

    fun initViewForBeneficiaryAreaType() {
        val optionalTextView = findViewById<View>(R.id.activity_transfer_motif_optional_textview)
        // SEPA makes the motif optional, capped at 30 characters, with next enabled at once. Any
        // other area allows 140 characters and enables next only for Paylib until validate
        // decides.
        if (isSepaTransfer()) {
            optionalTextView.visibility = View.VISIBLE
            mEditTextMotif.maxLength = 30
            mNextButton.isEnabled = true
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            optionalTextView.visibility = View.INVISIBLE
            mEditTextMotif.maxLength = 140
            mNextButton.isEnabled = (getBeneficiaryArea() == TempTransferInfo.BeneficiaryArea.PAYLIB)
        }
    }

    fun initInputs() {
        mEditTextMotif.listener = motifInputListener
        mEditTextMotif.textInput.setTextDiacriticsInsensitiveAutomatically()
    }

    fun initClickActions() {
        mNextButton.setOnClickListener {
            presenter.updateComment(mEditTextMotif.text)
        }
    }

    fun isSepaTransfer(): Boolean {
        return getBeneficiaryArea() in listOf(
            TempTransferInfo.BeneficiaryArea.FRANCE_MONACO,
            TempTransferInfo.BeneficiaryArea.INSIDE_SEPA
        )
    }

	/**
	 * This reads the launch extra, not the presenter's info, so it reflects the area the screen
	 * was opened with; it is false when there are no extras or no info under the key.
	 */
	fun isComeFromPaylib(): Boolean {
        return intent?.extras?.let {
            BundleCompat.getParcelable(it, "TempTransferInfo", TempTransferInfo::class.java)
        }?.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB
    }

	override fun displayComment(comment: String?) {
        mEditTextMotif.apply {
            text = comment ?: ""
            // This puts the cursor after the last character of the displayed comment.
            setSelection(mEditTextMotif.text.length)
        }
    }

    override fun onCommentUpdated() {
        val tempTransferInfo = presenter.tempTransferInfo
        // Both forward branches require !isEditMode, so editing always falls through to returning
        // the info to the caller.
        if (tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA && !isEditMode) { // foreign transfer
            TransferCostDistributionActivity.startActivityForResult(this, tempTransferInfo)
        } else if (tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB && !isEditMode) { // Paylib transfer
            TransferRecapActivity.startActivityForResult(this, tempTransferInfo)
        } else {
            // The key is the same one used for the launch extra.
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("TempTransferInfo", tempTransferInfo) })
            finish()
        }
    }

	/**
	 * This returns RESULT_OK even when nothing was validated, handing back whatever the presenter
	 * holds, which may include updates from the recap or cost screens.
	 */
	fun onBackInvoked() {
        val intent = Intent()
        intent.putExtra("TempTransferInfo", presenter.tempTransferInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the recap (back) or from cost distribution replace the presenter's info, so
        // a later next or back uses the updated transfer.
        if (TransferRecapActivity.isActivityBackResult(requestCode, data)) {
            TransferRecapActivity.getActivityBackResult(data)?.let {
                presenter.updateTempTransferInfo(it)
            }
        } else if (TransferCostDistributionActivity.isActivityResult(requestCode)) {
            data?.let {
                TransferCostDistributionActivity.getTempTransferInfo(data)?.let {
                    presenter.updateTempTransferInfo(it)
                }
            }
        }
    }

	inner class MotifInputListener : EditTextView.Listener {

		override fun validate(text: String): Boolean {
            val isEmpty = text.isEmpty()
            // The text may start with optional whitespace, then needs a letter or digit, followed
            // only by letters, digits and whitespace. For example, "  Rent 12" passes, "Rent-May"
            // and "é" fail, and "   " alone fails because no letter or digit follows.
            val isValid = Regex("^\\s*[\\da-zA-Z][\\da-zA-Z\\s]*$").matches(text)
            // SEPA enables next for an empty or valid text, while other areas need a valid
            // non-empty text. The return value ignores the area, so an empty text is reported
            // valid even when next stays disabled.
            mNextButton.isEnabled = if (isSepaTransfer()) isEmpty || isValid else !isEmpty && isValid
            return isEmpty || isValid
        }

        override fun closeButtonClicked() {
            // nothing to do
        }
	}
}

/*
 * Shows the first screen of the DSP2 enrollment flow and routes the user from it to the next step,
 * to a dialog or back to the caller. The boolean extra read from the launching intent decides
 * three things: whether "not now" is shown, whether back presses are intercepted and whether the
 * profile checks run before registering. "Register now" shows a progress dialog and asks the
 * presenter for eligibility. The presenter answers through the contract methods, which show the
 * no-phone sheet, log out, or start the rename screen. A successful rename result is passed on to
 * the caller and ends the activity, and dialog button clicks come back through onClick, matched by
 * tag.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.common.PdfActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.RegisterTutorialContract
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.RegisterTutorialPresenter
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.utils.SettingsUtils
import kotlin.LazyThreadSafetyMode

/**
 * This activity is the first in the DSP2 enrollment flow.
 *
 * It contains an image, a heading (title and description) and 2 buttons(not now and register now).
 * The "not now" button will close the tutorial screen.
 * The "register now" button asks the presenter for the user's eligibility.
 */
open class RegisterTutorialActivity : BaseActivity<RegisterTutorialPresenter>(), RegisterTutorialContract.View {

    /**
     * Defaults to false when the extra is absent; the other places that read the extra directly
     * get the same value.
     */
    private val isMandatory: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        intent.getBooleanExtra(EXTRA_IS_MANDATORY, false)
    }
    /**
     * These lazy lookups must first be read after setContentView in onCreate, because the ids come
     * from that layout.
     */
    val shieldImageView: ImageView by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    { findViewById(R.id.dsp2_register_tutorial_img) }
    val container: ConstraintLayout by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    { findViewById(R.id.container) }
    val titleTextView: TextView by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    { findViewById(R.id.dsp2_register_tutorial_title) }
    val descriptionTextView: TextView by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    { findViewById(R.id.description) }
    val confirmButton: Button by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    { findViewById(R.id.btn_dsp2_register_tutorial_ok) }
    val notNowButton: Button by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    { findViewById(R.id.btn_dsp2_register_tutorial_not_now) }
    val knowMoreButton: View by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    { findViewById(R.id.btn_dsp2_know_more) }

    /**
     * Registered as a field initializer so registration happens at construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val renamePhone: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onRenamePhoneResult(it) }

    companion object {
        /**
         * Intent key for the mandatory flag, shared by newIntent and every reader of the flag.
         */
        @JvmStatic
        val EXTRA_IS_MANDATORY = "is_mandatory"

        /**
         * Returns an intent to launch [RegisterTutorialActivity].
         * @param context the Android context
         * @param isMandatory whether the tutorial is mandatory or not
         */
        @JvmStatic
        fun newIntent(context: Context, isMandatory: Boolean, reasonOnUnenroll: String? = null): Intent {
            val intent = Intent(context, RegisterTutorialActivity::class.java)
            intent.putExtra(EXTRA_IS_MANDATORY, isMandatory)
            // A null reason is stored as a null extra, so instantiatePresenter then reads back
            // null.
            intent.putExtra("reason_on_unenroll", reasonOnUnenroll)
            return intent
        }

    }

    /**
     * Starts disabled and is tied to this activity's lifecycle; while disabled, back presses keep
     * their default behaviour.
     */
    private val onBackPressedCallback: OnBackPressedCallback = onBackPressedDispatcher
        .addCallback(this@RegisterTutorialActivity, false) { onBackInvoked() }
    /**
     * The presenter receives the reason passed to newIntent, or null when none was given.
     */
    override fun instantiatePresenter() = RegisterTutorialPresenter(intent.getStringExtra("reason_on_unenroll"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initToolbar and initViews, since both look up views from
        // it.
        setContentView(R.layout.activity_dsp2_register_tutorial)
        initToolbar()
        initViews()
    }

    /**
     * Initialize the view objects
     */
    open fun initViews() {
        xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape1_Enregistrer_appareil_confiance")
        // Back interception is enabled only in mandatory mode, where there is no "not now" exit
        // either.
        onBackPressedCallback.isEnabled = intent.getBooleanExtra(EXTRA_IS_MANDATORY, false)
        if (intent.getBooleanExtra(EXTRA_IS_MANDATORY, false)) {
            // In mandatory mode the button is hidden and gets no listener.
            notNowButton.visibility = View.GONE
        } else {
            notNowButton.setOnClickListener {
                close()
                xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape1.1_Pas_Maintenant")
            }
            notNowButton.visibility = View.VISIBLE
        }

        // The getter queries the content resolver on every read, so one copy keeps the formatted
        // text and the bold range in step.
        val phoneName = phoneName
        val phoneAdvertText = String.format(getString(R.string.dsp2_register_tutorial_desc), phoneName)
        val textSpan = SpannableStringBuilder(phoneAdvertText)
        val boldStyle = StyleSpan(Typeface.BOLD)
        // The bold range covers the first occurrence of the name; for example, a name of length 7
        // found at index 10 gives a span from 10 to 17.
        val fromIndex = phoneAdvertText.indexOf(phoneName)
        val toIndex = fromIndex + phoneName.length
        textSpan.setSpan(boldStyle, fromIndex, toIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        descriptionTextView.text = textSpan
        knowMoreButton.setOnClickListener {
            // Only the analytics tag differs between the two modes; the dialog opened is the same.
            if (isMandatory) {
                xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape1_En_Savoir_Plus")
            } else {
                xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape1.1_En_Savoir_Plus")
            }
            openExplanations()
        }
        confirmButton.setOnClickListener {
            val profile = presenter.userSession.currentProfile
            val strongAuthData = profile?.strongAuthData
            if (!intent.getBooleanExtra(EXTRA_IS_MANDATORY, false)) {
                // Registers when bloopAFCK is true or null and topCTRLRisque is exactly false. For
                // example, null and false registers, false and false logs out, and a missing
                // profile makes the second test fail, which logs out.
                if (strongAuthData?.bloopAFCK != false && strongAuthData?.topCTRLRisque == false) {
                    registerNow()
                } else {
                    // Qualified super calls BaseActivity's onErrorLogout directly, with the
                    // DEFAULT message source.
                    super@RegisterTutorialActivity.onErrorLogout(
                        Throwable(),
                        WSErrorMsgSource.DEFAULT
                    )
                }
            } else {
                // Mandatory mode skips the profile checks entirely.
                registerNow()
            }
        }
    }

    val phoneName: String
        get() {
            val contentResolver = contentResolver
            return SettingsUtils.getDeviceName(contentResolver)
        }

    open fun initToolbar() {
        // Passes the toolbar id, the value 7 and the title; the close button opens the disconnect
        // dialog rather than finishing.
        initToolbar(
            R.id.toolbar, 7,
            getString(R.string.dsp2_security)
        )
            .setCloseButtonListener {
                DialogManager().showDisconnectStrongAuthentication(context, supportFragmentManager)
            }

    }

    private fun getPdfUrl(): String {
        val profile = presenter.userSession.currentProfile
        // A missing profile or any market other than CLA gets the default terms document.
        return if (profile?.marketChoice == MarketTypeEnum.CLA) {
            "https://documents.example/pdf/terms-cla.pdf"
        } else {
            "https://documents.example/pdf/terms-default.pdf"
        }
    }

    /**
     * Only runs while the callback is enabled, that is in mandatory mode, so the back press is
     * consumed and the screen stays open.
     */
    private fun onBackInvoked() {
        intent.getBooleanExtra(EXTRA_IS_MANDATORY, false)
    }

    /**
     * Closes the activity with a cancelled result
     */
    private fun close() {
        // The caller sees RESULT_CANCELED, unlike the OK result forwarded by onRenamePhoneResult.
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Called when the user presses the button register now. Doesn't open the next activity
     * in the chain right away. Instead asks the presenter for the user's eligibility.
     */
    fun registerNow() {
        // The presenter's answer arrives through the contract methods below, and the two error
        // paths hide this dialog.
        showProgressDialog()
        xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape1_Confirmer")
        presenter.getEligibility()
    }

    fun openExplanations() {
        // Button clicks on this dialog come back through onClick.
        DialogManager().showKnowMore(this, supportFragmentManager)
        xitiManager.sendPage("Connexion::DSP2::Enrolement::En_Savoir_Plus")
    }

    /**
     * Shows a dialog in case no phone is available.
     * The dialog has two buttons: "Cancel" and "Call"
     */
    override fun showNoPhoneErrorDialog(errorThrowable: Throwable?) {
        // The progress dialog is hidden first so it does not stay over the sheet.
        hideProgressDialog()
        showNophoneError(errorThrowable)
    }

    fun showNophoneError(throwable: Throwable?) {
        xitiManager.sendPage("Connexion::DSP2::Enrolement::Erreur_Aucun_Tel")
        // Without a throwable, the default no-phone text is used.
        val message = throwable?.let { ApolloResponseException.errorMessage(it) }
            ?: getString(R.string.dsp2_no_phone_error_dsc)
        val positiveButton = getString(R.string.call)
        val neutralButton = getString(R.string.app_cancel)
        // The sheet cannot be cancelled, and its tag is what onClick matches to offer the call.
        RoundedBottomSheetDialogFragment.Builder()
            .setMessage( message)
            .setPositiveButton( positiveButton)
            .setNeutralButton( neutralButton)
            .setAnimation( R.raw.compagnon_oups)
            .setCancelable( false)
            .create()
            .show(supportFragmentManager, "OtpNoPhoneDialog")
    }

    /**
     * Opens the [RenamePhoneActivity] activity to ask the user to rename their phone.
     * The result is handled in [onRenamePhoneResult].
     * @param viewModel the eligibility result
     */
    override fun showRenamePhone(viewModel: EligibilityViewModel) {
        val intent = RenamePhoneActivity.newIntent(this, viewModel)
        // The rename result returns to onRenamePhoneResult through the launcher registered at
        // construction.
        renamePhone.launch(intent)
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        // Clicks are dispatched by dialog tag and button; the three matched branches leave
        // dismissing to the dialog, and any other click only dismisses it.
        if (dialog.tag == "dsp2Dialog" && which == DialogInterface.BUTTON_POSITIVE) {
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Deconnexion_Confirmer")
            logoutDelegate.logout()
        } else if (dialog.tag == "knowMoreDialog" && which == 0) {
            PdfActivity.startActivity(this, R.string.aggregation_enrolment_cgu, getPdfUrl())
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_En_Savoir_Plus_CG")
        } else if (dialog.tag == "OtpNoPhoneDialog" && which == DialogInterface.BUTTON_POSITIVE) {
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Erreur_Aucun_tel_Appel")
            callAdvisor()
        } else {
            dialog.dismiss()
        }
    }

    private fun callAdvisor() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL)
        val numTel = getString(R.string.default_advisor_phone)
        intent.data = Uri.parse("tel:$numTel")
        startActivity(intent)
    }

    /**
     * Shows an error message and logs the user out.
     */
    override fun showErrorAndLogout() {
        hideProgressDialog()
        // Uses the CMS_DEFAULT message source, unlike the DEFAULT source used by the confirm
        // button's logout.
        super.onErrorLogout(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
    }

    fun onRenamePhoneResult(result: ActivityResult) {
        // Only RESULT_OK is forwarded and finishes the activity; any other result leaves the
        // tutorial open.
        if (result.resultCode == RESULT_OK) {
            setResult(result.resultCode)
            finish()
        }
    }

}

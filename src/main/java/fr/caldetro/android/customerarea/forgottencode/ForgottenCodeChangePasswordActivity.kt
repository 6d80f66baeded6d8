/*
 * Runs a three-step form where the user types a new personal code, types it again, then confirms a
 * birth date, with each step being one child of a ViewFlipper indexed 0 to 2. Entering a step
 * connects its keyboard or date picker to the presenter, asks the presenter for profile details
 * and sends an analytics page whose name depends on isFromCrc. The presenter collects the values
 * and performs the change when the validate button is pressed. It then calls back
 * displayCongratsScreen, showPersonalCodeError or showNetworkError. Back navigation walks the
 * flipper backwards and cancels through the presenter only from the first step.
 */
package fr.caldetro.android.customerarea.forgottencode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.authentication.ListProfilesActivity
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.common.helper.ProfileAvatarHelper
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.listeners.RunnableListener
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.views.passwordkeyboard.PasswordInputView
import morpho.ccmid.api.error.exceptions.CcmidException
import java.text.DateFormatSymbols
import java.util.Calendar

class ForgottenCodeChangePasswordActivity : BaseActivity<ForgottenCodeChangePasswordPresenter>(),
    ForgottenCodeChangePasswordContract.View {

    private lateinit var mFlipperView: ViewFlipper

    /**
     * True only when createIntent received a CrcForgottenCodeViewModel, and false when the extra
     * is absent. It selects the view model cast in instantiatePresenter and every analytics page
     * name.
     */
    private val isFromCrc: Boolean by lazy {
        intent.getBooleanExtra("IS_FROM_QR_CODE", false)
    }

    private val mErrorTextView: TextView by lazy {
        findViewById<TextView>(R.id.activity_forgottencode_password_step_error_text_first)
    }

    private val mSubTitle: TextView by lazy {
        findViewById<TextView>(R.id.activity_forgottencode_pwd_desc_first)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered as enabled, so the system back action always goes through onBackInvoked
        // instead of finishing the activity directly.
        onBackPressedDispatcher.addCallback(this, true) { onBackInvoked() }

        setContentView(R.layout.activity_forgottencode_choose_new_password_steps)
        initToolbar(
            R.id.activity_forgottencode_toolbar,
            5,
            0
        )

        initViews()
    }

    override fun instantiatePresenter(): ForgottenCodeChangePasswordPresenter {
        val forgottenCodeChangePasswordPresenter = ForgottenCodeChangePasswordPresenter()
        // Both branches read the same extra and differ only in the cast, so the extra must match
        // the flag written by createIntent or the cast throws. A missing extra leaves the view
        // model null.
        if (isFromCrc) {
            forgottenCodeChangePasswordPresenter.forgottenCodeViewModel = (
                IntentCompat.getParcelableExtra(
                    intent,
                    "INTENT_FORGOTTEN_CODE_VM", Parcelable::class.java
                ) as CrcForgottenCodeViewModel?
            )
        } else {
            forgottenCodeChangePasswordPresenter.forgottenCodeViewModel = (
                IntentCompat.getParcelableExtra(
                    intent,
                    "INTENT_FORGOTTEN_CODE_VM", Parcelable::class.java
                ) as QrCodeForgottenCodeViewModel?
            )
        }
        return forgottenCodeChangePasswordPresenter
    }

    private fun onBackInvoked() {
        // From step 1 or 2, back returns one step. From step 0, the cancel is handed to the
        // presenter together with the flow's origin.
        if (!displayPreviousStep()) {
            presenter?.cancelPwd(isFromCrc)
        }
    }

    private fun displayPreviousStep(): Boolean {
        // Returns true when it moved back, e.g. displayed child 2 shows step 1 and returns true,
        // while child 0 returns false.
        val comingStep = mFlipperView.displayedChild
        if (comingStep > 0) {
            displayStepView(comingStep - 1)
            return true
        }
        return false
    }

    /**
     * Also restarts the route from step 0 after a functional error or mismatching codes.
     */
    private fun initViews() {
        mFlipperView = findViewById(R.id.activity_forgottencode_flipper)
        mFlipperView.visibility = View.VISIBLE
        displayStepView(FILL_NEW_PASSWORD_STEP)
    }

    override fun displayStepView(step: Int) {
        // A step's views are initialised before the flipper switches to it, so re-entering a step
        // re-arms its listener. Any value other than 0 to 2 skips initialisation and goes straight
        // to the flipper.
        when (step) {
            FILL_NEW_PASSWORD_STEP -> initFillNewPasswordStep()
            FILL_CONFIRM_NEW_PASSWORD_STEP -> initFillConfirmNewPasswordStep()
            FILL_BIRTH_DAY_STEP -> initFillBirthdayPasswordStep()
        }
        mFlipperView.displayedChild = step
    }

    override fun displayCongratsScreen() {
        // A missing id falls back to an empty string and a missing market to the CLI name. The
        // activity finishes so back cannot return to the form.
        startActivity(
            ForgottenCodeCongratsActivity.newIntent(
                this,
                isFromCrc,
                presenter?.forgottenCodeViewModel?.idBel ?: "",
                presenter?.forgottenCodeViewModel?.idMarche ?: MarketTypeEnum.CLI.name
            )
        )
        finish()
    }

    override fun onNetworkError(
        throwable: Throwable,
        wsErrorMsgSource: WSErrorMsgSource
    ) {
        // The delegate is given logout as the action to run from the error alert.
        wsAlertDelegate.showNetworkError(throwable, wsErrorMsgSource) {
            logout()
        }
    }

    override fun logout() {
        logoutDelegate.logout()
    }

    private fun initFillNewPasswordStep() {
        val pwdKeyboard = findViewById<PasswordInputView>(
            R.id.activity_forgottencode_fragment_fill_pwd_keyboard_view_first
        )
        pwdKeyboard.initKeyboard(object : PasswordInputView.PasswordInputViewListener {
            override fun onPasswordFilled(password: String) {
                // The completed code goes to the presenter, which decides when to move to the next
                // step.
                presenter!!.setNewPassword(password)
            }
        }, true, true)
        // The step index is passed so the presenter's call to updateProfileInfo fills this step's
        // own views.
        presenter!!.profileInfoChange(FILL_NEW_PASSWORD_STEP)
        if (isFromCrc) {
            xitiManager.sendPage("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_choisir_nouveau_code_perso")
        } else {
            xitiManager.sendPage("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::choisir_nouveau_code_perso")
        }
    }

    override fun updateProfileInfo(
        actualStep: Int,
        profile: Profile?,
        labelProfile: String,
        civility: String?,
        marche: String?
    ) {
        if (marche != null) {
            // A non-null market string must equal a MarketTypeEnum constant name, or valueOf
            // throws IllegalArgumentException.
            presenter?.userSession?.currentProfile?.marketChoice = MarketTypeEnum.valueOf(marche)
        }
        profile?.init(this)
        // Each step has its own username and avatar views, so the step index picks which set to
        // fill.
        when (actualStep) {
            FILL_NEW_PASSWORD_STEP -> updateProfilToNewPassword(
                profile,
                labelProfile,
                civility,
                marche
            )

            FILL_CONFIRM_NEW_PASSWORD_STEP -> updateProfilToConfirmNewPassword(
                profile,
                labelProfile,
                civility,
                marche
            )

            FILL_BIRTH_DAY_STEP -> updateProfilToBirthDay(profile, labelProfile, civility, marche)
        }
    }

    private fun updateProfilToNewPassword(
        profile: Profile?,
        label: String?,
        civility: String?,
        marche: String?
    ) {
        val userName = findViewById<TextView>(R.id.activity_forgottencode_username_first)
        userName.text = label
        val imagePictureView = findViewById<View>(R.id.activity_forgottencode_image_first)
        loadPictureProfile(profile, civility, marche, imagePictureView as ImageView)
    }

    private fun updateProfilToConfirmNewPassword(
        profile: Profile?,
        label: String?,
        civility: String?,
        marche: String?
    ) {
        val userName = findViewById<TextView>(R.id.activity_forgottencode_username_second)
        userName.text = label
        val imagePictureView = findViewById<View>(R.id.activity_forgottencode_image_second)
        loadPictureProfile(profile, civility, marche, imagePictureView as ImageView)
    }

    private fun updateProfilToBirthDay(
        profile: Profile?,
        label: String?,
        civility: String?,
        marche: String?
    ) {
        val userName = findViewById<TextView>(R.id.activity_forgottencode_username_third)
        userName.text = label
        val imagePictureView = findViewById<View>(R.id.activity_forgottencode_image_third)
        loadPictureProfile(profile, civility, marche, imagePictureView as ImageView)
    }

    private fun loadPictureProfile(
        currentProfile: Profile?,
        civility: String?,
        marche: String?,
        imagePictureView: ImageView
    ) {
        // A known profile draws its own avatar. Without one, a grey default avatar is chosen from
        // the civility and the market.
        if (currentProfile != null) {
            currentProfile.fillImageVieWithAvatar(this, imagePictureView)
        } else {
            imagePictureView.setImageResource(loadDefaultAvatarByCivility(civility, marche))
        }
    }

    private fun loadDefaultAvatarByCivility(
        civility: String?,
        marche: String?
    ): Int {
        // Both values are needed to choose a specific avatar. If either is null, the generic
        // default is used.
        return if (civility != null && marche != null) {
            ProfileAvatarHelper.getAvatar(civility, marche).greyForegroundResourceId
        } else {
            ProfileAvatarHelper.getDefaultAvatar().greyForegroundResourceId
        }
    }

    private fun initFillConfirmNewPasswordStep() {
        // Hides the error text left by a restarted route and restores the subtitle once the user
        // moves on to confirming.
        clearChangePasswordError()
        val pwdKeyboard = findViewById<PasswordInputView>(
            R.id.activity_forgottencode_fragment_fill_pwd_keyboard_view_second
        )
        pwdKeyboard.initKeyboard(object : PasswordInputView.PasswordInputViewListener {
            override fun onPasswordFilled(password: String) {
                presenter!!.setConfirmNewPassword(password)
            }
        }, true, true)
        presenter!!.profileInfoChange(FILL_CONFIRM_NEW_PASSWORD_STEP)
        if (isFromCrc) {
            xitiManager.sendPage("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_confirmer_nouveau_code_perso")
        } else {
            xitiManager.sendPage("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::confirmer_nouveau_code_perso")
        }
    }

    private fun initFillBirthdayPasswordStep() {
        val calendar = Calendar.getInstance()
        // The picker opens on today's day and month, 18 years earlier. Calendar clamps 29 February
        // to the 28th when the target year is not a leap year.
        calendar.add(Calendar.YEAR, -18)
        val birthdayText = findViewById<TextView>(
            R.id.activity_forgottencode_fillBirthDay_birth_text
        )
        val datePicker = findViewById<DatePicker>(
            R.id.activity_forgottencode_fillBirthDay_birth_picker
        )
        datePicker.init(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ) { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            birthdayText.text = buildDisplayedDate(year, monthOfYear, dayOfMonth)
            // Each picker change refreshes the label and the presenter together, so the presenter
            // holds the date that is shown.
            presenter!!.setBirthDay(year, monthOfYear, dayOfMonth)
        }
        birthdayText.text = buildDisplayedDate(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )

        val fillPadValidateButton = findViewById<View>(
            R.id.activity_forgottencode_fillBirthDay_validate_btn
        )
        fillPadValidateButton.setOnClickListener { validatingChangePassword() }
        // The starting date is pushed too, so validating without touching the picker still sends a
        // date.
        presenter!!.setBirthDay(
            calendar[Calendar.YEAR], calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        presenter!!.profileInfoChange(FILL_BIRTH_DAY_STEP)
        if (isFromCrc) {
            xitiManager.sendPage("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_indiquer_date_naissance")
        } else {
            xitiManager.sendPage("Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::indiquer_date_naissance")
        }
    }

    private fun validatingChangePassword() {
        // The progress dialog is shown before the call, and nothing in this method dismisses it.
        showProgressDialog()
        presenter!!.changeUserPassword()
    }

    private fun buildDisplayedDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        // monthOfYear is zero-based like Calendar.MONTH and indexes the default locale's month
        // names. For example, day 5, month 0 and year Y give "5 January Y" in an English locale.
        return dayOfMonth.toString() + " " + DateFormatSymbols().months[monthOfYear] + " " + year
    }

    override fun showNetworkError(e: Throwable?) {
        // The analytics page is sent for every error, functional or not.
        if (isFromCrc) {
            xitiManager.sendPage(
                "Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::OTPSMS_anomalie_technique_operation_annulee"
            )
        } else {
            xitiManager.sendPage(
                "Solde_en_1_Clic::Me_Connecter::Saisie_Code_Perso::anomalie_technique_operation_annulee"
            )
        }

        // Errors whose code is listed in FUNCTIONAL_ERROR_CODES restart the form at step 0 and
        // show the server message, or an empty text when the message is null. Other errors notify
        // the presenter and fall back to the base activity's handling.
        if ((e is WSException) && isFunctionalErrorCode(e)) {
            resetRoute(e.errorMessage ?: "")
        } else {
            presenter?.technicalErrorOccured()
            super.showNetworkError(e)
        }
    }

    private fun resetRoute(error: String) {
        // The error is set before initViews because step 0 does not clear it. The message stays
        // visible until the confirm step is entered.
        setChangePasswordError(error)
        initViews()
    }

    private fun setChangePasswordError(error: String?) {
        mErrorTextView.text = error
        mErrorTextView.visibility = View.VISIBLE
        mSubTitle.visibility = View.GONE
    }

    private fun clearChangePasswordError() {
        mSubTitle.visibility = View.VISIBLE
        mErrorTextView.visibility = View.GONE
        mErrorTextView.text = null
    }

    private fun isFunctionalErrorCode(exception: WSException): Boolean {
        // Uses exact string equality against the listed codes, so a null errorCode never matches.
        return FUNCTIONAL_ERROR_CODES.contains(exception.errorCode)
    }

    override fun showPersonalCodeError() {
        // Once the dialog is acknowledged, the route restarts at step 0.
        DialogUtils.showGenericDialogErrorWithIcon(
            this,
            getString(R.string.forgotten_code_error_different_codes)
        ) { this.initViews() }
    }

    override fun showCloudCardError(error: CcmidException, operation: Int, listener: RunnableListener?) {}

    override fun isConnectedActivity(): Boolean {
        return false
    }

    override fun navigateToListProfil() {
        // Finishes so this flow leaves the back stack once the profile list opens.
        startActivity(ListProfilesActivity.createIntent(context, false))
        finish()
    }

    override fun displayChangePasswordScreen(forgottenCodeViewModel: ForgottenCodeViewModel) {
    }

    companion object {
        /**
         * These indices double as ViewFlipper child positions, so the layout's children must
         * follow this order.
         */
        private const val FILL_NEW_PASSWORD_STEP = 0
        private const val FILL_CONFIRM_NEW_PASSWORD_STEP = 1
        private const val FILL_BIRTH_DAY_STEP = 2
        val FUNCTIONAL_ERROR_CODES: List<String> = listOf("T5Q5 - QOMOA131", "T5Q5 - QRCO001", "T5Q5 - QRCO002")

        /**
         * Any other view model type, or null, produces an intent with no extras. That intent
         * leaves isFromCrc false and the presenter's view model null.
         */
        fun createIntent(context: Context?, forgottenCodeViewModel: ForgottenCodeViewModel?): Intent {
            val intent = Intent(context, ForgottenCodeChangePasswordActivity::class.java)
            if (forgottenCodeViewModel is CrcForgottenCodeViewModel) {
                intent.putExtra("INTENT_FORGOTTEN_CODE_VM", forgottenCodeViewModel as Parcelable)
                intent.putExtra("IS_FROM_QR_CODE", true)
            } else if (forgottenCodeViewModel is QrCodeForgottenCodeViewModel) {
                intent.putExtra("INTENT_FORGOTTEN_CODE_VM", forgottenCodeViewModel as Parcelable)
                intent.putExtra("IS_FROM_QR_CODE", false)
            }
            return intent
        }
    }
}

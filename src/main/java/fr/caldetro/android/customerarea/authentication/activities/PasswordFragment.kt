/*
 * Hosts a six-digit PIN entry screen that collects digits from a keypad and can also unlock a
 * stored password with biometrics. PasswordPresenter loads the keypad layout and drives this view
 * through callbacks: displayKeypad or displayKeypadError switch the flipper, and the fingerprint
 * callbacks open prompts or bottom-sheet dialogs. Both paths end at FillPwdCompletedListener,
 * which is looked up on the parent fragment, then the activity, then the fragment itself. Dialog
 * button clicks come back through onClick and are routed by the tag each dialog was shown with.
 * The views are bound in onViewCreated, so the presenter's callbacks must not arrive before that.
 */
package fr.caldetro.android.customerarea.authentication.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.authentication.presentations.contracts.PasswordContract
import fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.fingerprint.api.FingerprintHelper
import fr.caldetro.android.customerarea.forgotten.password.mail.ChooseMarketActivity
import fr.caldetro.android.customerarea.forgottencode.RecoveryModeSelectionActivity
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.simba.keypad.KeypadView
import fr.caldetro.simba.progresspoint.ProgressPointView
import java.util.LinkedHashSet

open class PasswordFragment : BaseFragment<PasswordPresenter?>(), PasswordContract.PasswordView, KeypadView.KeypadListener, BiometricListener {
    /**
     * Child 0 holds the keypad and child 1 holds the network error placeholder, as set by
     * displayKeypad and displayKeypadError.
     */
    private lateinit var mViewFlipper: ViewFlipper
    private lateinit var progressPoint: ProgressPointView
    private lateinit var forgottenPasswordView: TextView

    /**
     * Digits typed so far, at most six. resetViews clears it, and so does every flipView call.
     */
    private var pwd: String
    private lateinit var mDescription: TextView
    /**
     * Set to true only when the user taps the biometric key, and set to false after a failed
     * match. The lockout dialog appears only while it is true.
     */
    private var shouldDisplayError: Boolean = false
    @StringRes
    private var fingerprintTitleRes: Int = R.string.use_fingerprint

    /**
     * The result contract must be registered while the fragment is being constructed, which is why
     * this is a property initializer. When the user comes back from the settings screen,
     * fingerprint availability is checked again.
     */
    private val launchSettings: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter!!.checkFingerprint()
    }

    lateinit var wsErrorView: WSErrorPlaceHolderView

    lateinit var passwordKeyboard: KeypadView

    init {
        pwd = ""
    }

    /**
     * requireArguments throws if the fragment was created without a bundle; both newInstance
     * overloads supply one. A missing fingerprint flag defaults to false and a missing forgotten
     * flag defaults to true.
     */
    override fun instantiatePresenter(): PasswordPresenter {
        val withFingerprint = requireArguments().getBoolean(ACTIVITY_WITH_FINGERPRINT_ARG, false)
        val forgottenKeyboard = requireArguments().getBoolean(
            KEYBOARD_FORGOTTEN_ARG,
            true
        )
        return PasswordPresenter(withFingerprint, forgottenKeyboard)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.new_password_fragment, container, false)
    }

    /**
     * The views are bound first because the presenter's keypad callbacks write to them. The
     * progress dialog shown here is hidden again by displayKeypad or displayKeypadError.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        showProgressDialog()
        presenter!!.initKeyboard()
    }

    /**
     * The title and the description both fall back to the same fill_pwd_title text when the
     * argument is absent.
     */
    private fun initViews(view: View) {
        mViewFlipper = view.findViewById(R.id.fragment_password_view_flipper)
        progressPoint = view.findViewById(R.id.progress_point_view)
        forgottenPasswordView = view.findViewById(R.id.tv_forgotten_pwd)
        mDescription = view.findViewById(R.id.tv_pwd_screen_desc)
        wsErrorView = view.findViewById(R.id.wsError_placeholder)
        passwordKeyboard = view.findViewById(R.id.password_input_view)
        val title = view.findViewById<TextView>(R.id.tv_pwd_screen_title)
        title.setText(requireArguments().getInt(KEYBOARD_TITLE_ARG, R.string.fill_pwd_title))
        mDescription.setText(requireArguments().getString(DESCRIPTION_TITLE_ARG, getString(R.string.fill_pwd_title)))
        fingerprintTitleRes = requireArguments().getInt(FINGERPRINT_TITLE_ARG, R.string.use_fingerprint)
        // Reads the presenter, so this needs instantiatePresenter to have already run in the base
        // class.
        forgottenPasswordView.visibility = if (presenter!!.hideForgottenPassword) View.GONE else View.VISIBLE
    }

    /**
     * Switching pages also throws away any partly typed digits.
     */
    fun flipView(@IntRange(from = 0, to = 1) index: Int) {
        mViewFlipper.displayedChild = index
        reset()
    }

    /**
     * Same listener lookup as onPasswordFilled, but tagged with the biometric login type (1).
     * Because the class is open, the last branch lets a subclass act as its own listener.
     */
    override fun onPasswordDecryptionOK(password: String, encryptedPwd: String) {
        if (parentFragment is FillPwdCompletedListener) {
            val listener = parentFragment as FillPwdCompletedListener?
            listener?.onFillPwdCompleted(password, encryptedPwd, BIOMETRIC_PWD_ENTRY)
        } else if (activity is FillPwdCompletedListener) {
            val listener = activity as FillPwdCompletedListener?
            listener?.onFillPwdCompleted(password, encryptedPwd, BIOMETRIC_PWD_ENTRY)
        } else if (this is FillPwdCompletedListener) {
            val listener = this as FillPwdCompletedListener?
            listener!!.onFillPwdCompleted(password, encryptedPwd, BIOMETRIC_PWD_ENTRY)
        }
    }

    override fun showFingerprintButton() {
        passwordKeyboard.withBiometricButton = true
    }

    override fun disableFingerprintButton() {
        passwordKeyboard.withBiometricButton = false
    }

    /**
     * Shows the biometric button and hands a callback plus the crypto object to FingerprintHelper.
     * On success, the cipher from the result, which may be null, goes to the presenter to decrypt
     * the stored password.
     */
    override fun showFingerprintView(cryptoObject: BiometricPrompt.CryptoObject) {
        passwordKeyboard.withBiometricButton = true
        FingerprintHelper().show(
            requireActivity(),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    if (shouldDisplayError) {
                        // Only the two lockout error codes open a dialog. Every other error code,
                        // such as a cancel, is ignored.
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                            RoundedBottomSheetDialogFragment.Builder().setIcon(R.drawable.ico_fingerprint_error)
                                .setTitle(getString(R.string.biometric_keypad_too_mush_try_drawer_title))
                                .setMessage(getString(R.string.biometric_keypad_too_mush_try_drawer_content))
                                .setPositiveButton(getString(R.string.biometric_keypad_error_drawer_positive_button))
                                .setCancelable(false).create()
                                .show(childFragmentManager, "TAG_DIALOG_ERROR_BIOMETRIC")
                        }
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    shouldDisplayError = false
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    presenter!!.decryptPassword(result.cryptoObject?.cipher)
                }
            },
            cryptoObject
        )
    }

    override fun initBiometry() {
        presenter!!.initCryptoAndCheckSecurity()
    }

    /**
     * Returns to the keypad page and asks whether to reactivate fingerprint login. The button
     * handling is in onClick under TAG_REACTIVATE_FINGERPRINT.
     */
    override fun fingerprintConfigChange() {
        flipView(0)
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.fingerprint_disabled_alert_title))
            .setMessage(getString(R.string.fingerprint_disabled_device_not_secure))
            .setIcon(R.drawable.ico_fingerprint_error)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.app_reactivate))
            .setNegativeButton(getString(R.string.app_no_thanks_bis))
            .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
            .create()
            .show(childFragmentManager, "TAG_REACTIVATE_FINGERPRINT")
    }

    /**
     * Offers to open the security settings. The negative button disables fingerprint login; see
     * onClick.
     */
    override fun fingerprintNotFound() {
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.fingerprint_disabled_alert_title))
            .setMessage(getString(R.string.no_fingerprints_alert_content))
            .setIcon(R.drawable.ico_fingerprint_error)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.app_settings))
            .setNegativeButton(getString(R.string.app_ok))
            .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
            .create()
            .show(childFragmentManager, "TAG_FINGERPRINT_NOT_FOUND")
    }

    override fun reset() {
        resetViews()
    }

    /**
     * The tags checked here must match the ones passed to show() above. The lockout dialog tagged
     * TAG_DIALOG_ERROR_BIOMETRIC has no branch here, so it only reaches super.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        when (dialog.tag) {
            "TAG_FINGERPRINT_NOT_FOUND" -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Launched through launchSettings, so coming back runs checkFingerprint again.
                    launchSettings.launch(Intent("android.settings.SECURITY_SETTINGS"))
                } else {
                    disableFingerprint()
                }
            }
            "TAG_REACTIVATE_FINGERPRINT" -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter!!.xitiManager.sendPage("Connexion::FingerPrint::Desactivation_de_securite::Clic_Reactiver_Fonction")
                    presenter!!.resetFingerprintOnboarding()
                } else {
                    presenter!!.disableFingerprintOnboarding()
                    disableFingerprintButton()
                }
            }
            "TAG_DIALOG_ERROR_BIOMETRIC_WS" -> {
                // Any button on the web-service error dialog turns fingerprint login off.
                disableFingerprint()
            }
        }
        super.onClick(dialog, which)
    }

    /**
     * Hides the button locally and then asks the presenter to remove the enrolment.
     */
    override fun disableFingerprint() {
        disableFingerprintButton()
        presenter!!.unEnrollFingerprint()
    }

    override fun fingerprintUnEnrolled() {
        presenter!!.noFingerprintsEnrolled()
    }

    /**
     * Brings the keypad page forward and binds the digits in the order given. LinkedHashSet keeps
     * that order but drops duplicate digits. The fingerprint check runs only after the keypad is
     * usable.
     */
    override fun displayKeypad(keypad: List<Int>) {
        flipView(0)
        hideProgressDialog()
        passwordKeyboard.listener = this
        passwordKeyboard.bindKeypad(LinkedHashSet(keypad))
        forgottenPasswordView.setOnClickListener {
            presenter!!.xitiManager
                .sendAction("Solde_en_1_Clic::" + "Me_Connecter::" + "Saisie_Code_Perso::" + "Clic_Code_Perso_Oublie")
            // The recovery flow depends on the FORGOTTEN_CODE_AGENCY access right: with it, the
            // user chooses a recovery mode, and without it, the user chooses a market.
            if (presenter!!.accessRightManager.checkGlobalNewAccessRight(AccessRight.FORGOTTEN_CODE_AGENCY)
                    .hasAccess()
            ) {
                startActivity(RecoveryModeSelectionActivity.newIntent(requireContext()))
            } else {
                startActivity(ChooseMarketActivity.newIntent(requireContext()))
            }
        }
        presenter!!.checkFingerprint()
    }

    override fun displayKeypadError(error: Throwable) {
        hideProgressDialog()
        // The retry action repeats the start-up sequence: it shows the progress dialog and reloads
        // the keypad.
        wsErrorView.setNetworkError(error) {
            showProgressDialog()
            presenter!!.initKeyboard()
        }
        flipView(1)
    }

    /**
     * Explicitly uses the PasswordContract.PasswordView implementation of goBackToTpp.
     */
    override fun goBackToTpp(url: String, tag: String?) {
        super<PasswordContract.PasswordView>.goBackToTpp(url, tag)
    }

    override fun displayFingerprintLoginFail(error: String?, message: String?) {
        // This error code means the stored encrypted password can no longer be used, so
        // fingerprint login is disabled and the reactivate dialog is offered. Any other error
        // shows the server message instead.
        if ("ERR_OSSL_EVP_WRONG_FINAL_BLOCK_LENGTH" == error) {
            disableFingerprint()
            fingerprintConfigChange()
        } else {
            RoundedBottomSheetDialogFragment.Builder()
                .setMessage(message)
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton(getString(R.string.ok))
                .setCancelable(false)
                .create().show(
                    childFragmentManager,
                    "TAG_DIALOG_ERROR_BIOMETRIC_WS"
                )
        }
    }

    fun resetViews() {
        pwd = ""
        progressPoint.reset()
    }

    /**
     * Tries the parent fragment first, then the activity, then the fragment itself, and reports
     * the normal login type (0). If none of them implement the listener, the password is dropped
     * silently.
     */
    fun onPasswordFilled(password: String, encodedPwd: String) {
        if (parentFragment is FillPwdCompletedListener) {
            val listener = parentFragment as FillPwdCompletedListener?
            listener?.onFillPwdCompleted(password, encodedPwd, NORMAL_PWD_ENTRY)
        } else if (activity is FillPwdCompletedListener) {
            val listener = activity as FillPwdCompletedListener?
            listener?.onFillPwdCompleted(password, encodedPwd, NORMAL_PWD_ENTRY)
        } else if (this is FillPwdCompletedListener) {
            val listener = this as FillPwdCompletedListener?
            listener!!.onFillPwdCompleted(password, encodedPwd, NORMAL_PWD_ENTRY)
        }
    }

    /**
     * Receives the clear password, its encoded or encrypted form, and the login type: 0 for keypad
     * entry, 1 for biometric entry.
     */
    interface FillPwdCompletedListener {
        fun onFillPwdCompleted(password: String, encryptedPwd: String, loginType: Int)
    }

    /**
     * Each key adds one digit and one progress point until six are held. For example, after 1, 2,
     * 3, 4, 5, 6 pwd is "123456", and the presenter's keypadDelegate encodes it before it is
     * handed on.
     */
    override fun onKeyClicked(value: Int?) {
        if (pwd.length < 6) {
            pwd += value.toString()
            progressPoint.addPoint()
        }
        if (pwd.length == 6) {
            onPasswordFilled(pwd, presenter!!.keypadDelegate.encodePassword(pwd))
        }
    }

    override fun onClearClicked() {
        resetViews()
    }

    /**
     * Marks this biometric attempt as started by the user, so lockout errors are reported, and
     * then starts the crypto and security checks.
     */
    override fun onBiometryClicked() {
        shouldDisplayError = true
        initBiometry()
    }

    companion object {
        val TAG: String = PasswordFragment::class.java.getSimpleName()
        private const val NORMAL_PWD_ENTRY = 0
        private const val BIOMETRIC_PWD_ENTRY = 1
        const val DESCRIPTION_TITLE_ARG = "description_title_arg"
        const val ACTIVITY_WITH_FINGERPRINT_ARG = "activity_with_fingerprint"
        const val KEYBOARD_TITLE_ARG = "keyboard_title_arg"
        const val FINGERPRINT_TITLE_ARG = "FingerPrint_title_arg"
        const val KEYBOARD_FORGOTTEN_ARG = "keyboard_forgotten_arg"

        /**
         * The fragment's title, description and fingerprint title fall back to their default
         * resources.
         */
        fun newInstance(showFingerprint: Boolean, hideForgottenPassword: Boolean): PasswordFragment {
            val bundle = Bundle()
            bundle.putBoolean(ACTIVITY_WITH_FINGERPRINT_ARG, showFingerprint)
            bundle.putBoolean(KEYBOARD_FORGOTTEN_ARG, hideForgottenPassword)
            val fragment = PasswordFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        fun newInstance(
            @StringRes passwordTitleId: Int,
            @StringRes fingerPrintTitleId: Int,
            description: String,
            showFingerprint: Boolean,
            hideForgottenPassword: Boolean
        ): PasswordFragment {
            val fragment = PasswordFragment()
            val bundle = Bundle()
            bundle.putInt(KEYBOARD_TITLE_ARG, passwordTitleId)
            bundle.putInt(FINGERPRINT_TITLE_ARG, fingerPrintTitleId)
            bundle.putString(DESCRIPTION_TITLE_ARG, description)
            bundle.putBoolean(ACTIVITY_WITH_FINGERPRINT_ARG, showFingerprint)
            bundle.putBoolean(KEYBOARD_FORGOTTEN_ARG, hideForgottenPassword)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}

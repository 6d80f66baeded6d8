/*
 * Runs a two-step login screen. The user first types an identifier in the dashed field, and the
 * validate button asks the presenter for a keypad. When displayKeypad receives that keypad, it
 * shows the PIN area and rebinds the same button so that it encodes the digits and calls
 * presenter.login. Keypad presses add digits to enteredPwd, up to PWD_THRESHOLD, and each press
 * adds a progress point. After every change, updateValidateButton decides whether the button is
 * enabled, based on which step is visible. An identifier passed in the intent fills the field in
 * advance.
 */
package fr.caldetro.android.customerarea.authentication.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.apollographql.apollo.api.Error
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.forgotten.password.mail.ChooseMarketActivity
import fr.caldetro.android.customerarea.forgottencode.RecoveryModeSelectionActivity
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.simba.edittext.DashedView
import fr.caldetro.simba.keypad.KeypadCompactView
import fr.caldetro.simba.progresspoint.ProgressPointView
import kotlin.jvm.JvmStatic

open class LoginNewProfileActivity : BaseLoginActivity(), DashedView.OnTextChangeListener, KeypadCompactView.KeypadCompactListener, ProgressPointView.ProgressPointListener {

    /**
     * Set to the raw digits when the keypad's validate listener runs, alongside the encoded value
     * stored in password.
     */
    override var unencryptedPassword: String? = null
        get() = field
        set(value) {
            field = value
        }

    companion object {
        /**
         * This is the most digits accepted from the keypad. It is also the exact count needed
         * before validation is enabled in the PIN step.
         */
        const val PWD_THRESHOLD = 6

        @JvmStatic
        fun newIntent(context: Context) = Intent(context, LoginNewProfileActivity::class.java)

        @JvmStatic
        fun newIntent(context: Context, idBel: String) = Intent(context, LoginNewProfileActivity::class.java).apply {
            putExtra("extra_idbel", idBel)
        }
    }

    var enteredId: String = ""
    /**
     * Null until the first key press. Reset sets it to an empty string, and each accepted key
     * appends its digit.
     */
    var enteredPwd: String? = null

    override var password: String? = null
        get() = field
        set(value) {
            field = value
        }

    val progressPoint by lazy {
        findViewById<ProgressPointView>(R.id.progress_point_view)
    }
    val dashedView by lazy { findViewById<DashedView>(R.id.dashed_input)!! }
    val keypadView by lazy { findViewById<KeypadCompactView>(R.id.keypad) }
    val validateBtn: Button by lazy { findViewById<Button>(R.id.validate) }
    val forgottenId by lazy { findViewById<TextView>(R.id.lost_identifier) }
    val forgottenPwd by lazy { findViewById<TextView>(R.id.lost_pwd)!! }
    val loaderConnexionContainer by lazy {
        findViewById<View>(R.id.loader_connexion_container)
    }
    /**
     * Falls back to an empty string when the extra is missing, so initViews skips the prefill.
     */
    val preEnteredIdBel by lazy {
        intent.getStringExtra("extra_idbel") ?: ""
    }
    val pwdContainerView by lazy { findViewById<View>(R.id.pwd_container) }

    override fun instantiatePresenter() = LoginPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authent_new_profile)
        initToolbar(R.id.toolbar, getToolbarAction(), R.string.ident_login_toolbar_title)
        initViews()
        dashedView.listener = this
        progressPoint.listener = this
        keypadView.listener = this
    }

    fun initViews() {
        // Sets enteredId directly, so the identifier counts towards validation even before any
        // text change is reported.
        if (preEnteredIdBel.isNotEmpty()) {
            presenter.updateRecoveredId(preEnteredIdBel)
            enteredId = preEnteredIdBel
        }

        // This first listener only fetches the keypad. displayKeypad replaces it with the login
        // action.
        validateBtn.setOnClickListener {
            KeyboardHelper.hideSoftInputFromWindow(this, dashedView)
            showProgressDialog()
            presenter.getKeypad()
        }

        forgottenId.setOnClickListener {
            startRecoverIdActivity()
        }

        forgottenPwd.setOnClickListener {
            // Which recovery screen opens depends on the global access right, not on anything the
            // user entered.
            if (presenter.accessRightManager.checkGlobalNewAccessRight(AccessRight.FORGOTTEN_CODE_AGENCY).hasAccess()) {
                startActivity(RecoveryModeSelectionActivity.newIntent(this))
            } else {
                startActivity(ChooseMarketActivity.newIntent(this))
            }
        }

        dashedView.requestFocus()
        dashedView.performClick()
    }

    /**
     * Disables validation whatever step is visible, because the identifier is empty.
     */
    override fun fieldIsEmpty() {
        enteredId = ""
        validateBtn.isEnabled = false
    }

    override fun onUserIdChange(userId: CharSequence?) {
        enteredId = userId.toString()
        updateValidateButton()
    }

    override fun onKeyClicked(value: Int?) {
        // Presses beyond six digits are ignored. For example, null becomes "3", and "12345" plus 6
        // becomes "123456". Any later press changes nothing.
        if ((enteredPwd?.length ?: 0) < PWD_THRESHOLD) {
            progressPoint.addPoint()
            enteredPwd = enteredPwd?.let { it + "$value" } ?: "$value"
            updateValidateButton()
        }
    }

    override fun onResetClicked() {
        // Also reached through resetPwd, which repeats this clearing and additionally empties the
        // progress points.
        enteredPwd = ""
        validateBtn.isEnabled = false
        resetPwd()
    }

    override fun displayKeypad(keypad: List<Int>) {
        validateBtn.text = context.getString(R.string.app_validate)
        validateBtn.isEnabled = false
        // The LinkedHashSet keeps the keys in the order received and drops any repeated value.
        keypadView.bindKeypad(LinkedHashSet(keypad))
        pwdContainerView.visibility = View.VISIBLE
        forgottenPwd.visibility = View.VISIBLE
        validateBtn.setOnClickListener {
            // A null enteredPwd is encoded as an empty string.
            password = presenter.keypadDelegate.encodePassword(enteredPwd ?: "")
            enteredPwd?.let { unencryptedPassword = it }
            showLoaderScreen()
            // Sends the identifier, the encoded and raw PIN, the current time in milliseconds as
            // text, the card provider uuid and a constant 0.
            presenter.login(enteredId,
                    password ?: "",
                    enteredPwd ?: "",
                    System.currentTimeMillis().toString(),
                    presenter.cloudCardProvider.uuid,
                    0)
        }
    }

    override fun displayKeypadError(error: Throwable) {
        hideProgressDialog()
        wsAlertDelegate.showNetworkError(error)
    }

    override fun resetPwd() {
        progressPoint.reset()
        enteredPwd = ""
        validateBtn.isEnabled = false
    }

    fun updateValidateButton() {
        // Before the keypad appears, only the identifier length matters. Afterwards, "1234567890"
        // with "12345" stays disabled, and the sixth digit enables the button.
        if (pwdContainerView.visibility == View.VISIBLE) {
            validateBtn.isEnabled = enteredPwd?.length == PWD_THRESHOLD && isValidIdBel()
        } else {
            validateBtn.isEnabled = isValidIdBel()
        }
    }

    override fun onRecoveredId(userId: String?) {
        if (userId != null) {
            // Posting defers setUserId until the view's message queue runs.
            dashedView.post {
                dashedView.setUserId(userId)
            }
        }
    }

    override fun showBlockAppDialog() {
        hideLoaderScreen()
        DialogManager().showBlockApp(this, supportFragmentManager)
    }

    override fun showLoaderScreen() {
        loaderConnexionContainer.visibility = View.VISIBLE
    }

    override fun hideLoaderScreen() {
        loaderConnexionContainer.visibility = View.GONE
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Only the dialog tagged "blockAppTag" triggers a logout; any other tag is left to the
        // parent's handling.
        when (dialog.tag) {
            "blockAppTag" -> {
                logoutDelegate.logout()
            }
        }
    }

    // The identifier must be exactly 10 characters long
    fun isValidIdBel() = enteredId.length == 10

    /**
     * Returning false marks this screen as one used before a session exists.
     */
    override fun isConnectedActivity() = false

    /**
     * The value 2 is passed to initToolbar. Because the method is open, subclasses can supply
     * another action.
     */
    open fun getToolbarAction() = 2

    /**
     * Biometric errors are ignored on this screen.
     */
    override fun onErrorBiometry(error: Error?) {
        /* no-op */
    }
}

/*
 * Lets a user with a saved profile log in with a password. onCreate reads the profile and the
 * "connected" flag from the launching intent, which newIntent fills under those keys, and stores
 * them as the session's current profile. It then shows a PasswordFragment whose description
 * includes the profile name. When the fragment reports a finished entry, the loader overlay is
 * shown, both password forms are kept, and the presenter logs in with the profile identifier.
 * Presenter callbacks then reset the fragment, show a biometric failure, or hide the loader and
 * show a blocking dialog whose click logs out.
 */
package fr.caldetro.android.customerarea.authentication.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import com.apollographql.apollo.api.Error
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.FragmentHelper

class LoginRegisteredProfileActivity : BaseLoginActivity(), PasswordFragment.FillPwdCompletedListener {

    /**
     * Holds the encrypted form of the last entered password, and unencryptedPassword holds the
     * clear one; both are set only in onFillPwdCompleted.
     */
    override var password: String? = null
    override var unencryptedPassword: String? = null
    val loaderConnexionContainer: View by lazy { findViewById(R.id.loader_connexion_container) }

    /**
     * Assigned in initViews during onCreate, so resetPwd or onErrorBiometry called before then
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var fragment: PasswordFragment

    companion object {
        @JvmStatic
        fun newIntent(context: Context, profile: Profile?, connected: Boolean): Intent {
            val intent = Intent(context, LoginRegisteredProfileActivity::class.java)
            intent.putExtra("profile", profile)
            intent.putExtra("connected", connected)
            return intent
        }
    }

    override fun instantiatePresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val profile = IntentCompat.getParcelableExtra(intent, "profile", Profile::class.java)
        // A missing extra is read as false, meaning not connected.
        val connected = intent.getBooleanExtra("connected", false)
        // Must run before initViews, which reads the current profile's name for the description.
        presenter.getUserSession().setCurrentProfile(profile, connected)

        setContentView(R.layout.activity_new_login_registered_profile)
        initToolbar(R.id.toolbar, 2, R.string.ident_login_toolbar_title)
        initViews()
    }

    fun initViews() {
        val profileName = presenter.getUserSession().currentProfile?.name
        // A null profile or null name puts an empty string into the description.
        val desc = getString(R.string.ident_login_desc, profileName ?: "")
        // Following the argument order of NewAbstractPasswordActivity's call, this shows the
        // fingerprint option and keeps the forgotten-password link.
        fragment = PasswordFragment.newInstance(
            R.string.ident_login_title,
            R.string.use_fingerprint,
            desc,
            true,
            false
        )
        FragmentHelper.showFragment(this, fragment, R.id.fragment_container, false)
    }

    override fun onFillPwdCompleted(password: String, encryptedPwd: String, loginType: Int) {
        showLoaderScreen()
        this.password = encryptedPwd
        this.unencryptedPassword = password
        // With no current profile or identifier, an empty identifier is sent to login.
        val identifier = presenter.getUserSession().currentProfile?.identifier.orEmpty()
        // The extra argument is the current epoch time in milliseconds, written as a decimal
        // string.
        presenter.login(
            identifier, encryptedPwd, password, System.currentTimeMillis().toString(),
            presenter.cloudCardProvider.uuid, loginType
        )
    }

    override fun resetPwd() {
        fragment.reset()
    }

    override fun displayKeypad(keypad: List<Int>) {}

    override fun displayKeypadError(error: Throwable) {}

    override fun isConnectedActivity(): Boolean {
        return false
    }

    override fun onRecoveredId(userId: String?) = Unit

    override fun onErrorBiometry(error: Error?) {
        // A null error passes a null code and a null message to the fragment.
        fragment.displayFingerprintLoginFail(error?.getCode(), error?.message)
    }

    override fun showBlockAppDialog() {
        // Hides the loader first so that the overlay does not stay under or over the blocking
        // dialog.
        hideLoaderScreen()
        DialogManager().showBlockApp(this, supportFragmentManager)
    }

    override fun showLoaderScreen() {
        loaderConnexionContainer.isVisible = true
    }

    override fun hideLoaderScreen() {
        loaderConnexionContainer.isVisible = false
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        // Base handling runs first; only a dialog tagged "blockAppTag" then triggers logout.
        super.onClick(dialog, which)

        if (dialog.tag == "blockAppTag") {
            logoutDelegate.logout()
        }
    }
}

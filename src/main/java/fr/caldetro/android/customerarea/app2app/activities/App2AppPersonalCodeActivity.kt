package fr.caldetro.android.customerarea.app2app.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.backToTpp
import fr.caldetro.android.customerarea.app2app.handleAuthError
import fr.caldetro.android.customerarea.app2app.showApp2AppErrorDialog
import fr.caldetro.android.customerarea.app2app.fragments.App2AppAuthenticationInProgressFragment
import fr.caldetro.android.customerarea.app2app.fragments.App2AppPasswordFragment
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.models.TppRequest
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppCancelContract
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppPersonalCodeContract
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPersonalCodePresenter
import fr.caldetro.android.customerarea.authentication.activities.NewAbstractPasswordActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.FragmentHelper

/**
 * Page de saisie du code personnel pour l'authentification forte dans un scénario app2app.
 * Gère les flux AISP et PISP, ainsi que la redirection de retour vers le TPP.
 */
class App2AppPersonalCodeActivity : NewAbstractPasswordActivity<App2AppPersonalCodePresenter>(),
    App2AppPersonalCodeContract.View {

    // Nom d'utilisateur associé au login courant, utilisé pour construire la description. Extrait depuis l'Intent.
    val username: String by lazy {
        intent.getStringExtra("EXTRA_USERNAME").orEmpty()
    }

    // Requête TPP contenant les informations de redirection (URI, nom du TPP, type AISP/PISP).
    val tppRequest: TppRequest by lazy {
        // The !! throws if the intent lacks this extra. Because of lazy, that happens on first
        // access, which is already during instantiatePresenter.
        IntentCompat.getParcelableExtra(intent, "EXTRA_TPP_REQUEST", TppRequest::class.java)!!
    }

    // Launcher pour l'écran d'attente (flux AISP)
    private val waitingAuthLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Propage le OK vers le composant appelant
            setResult(RESULT_OK)
            finish()
        } else {
            // Any non-OK result, including a user cancel, ends up here. The keyboard is reset only
            // when the waiting screen sets the error flag.
            handleAuthCodeResult(result.data)
        }
    }

    // Launcher pour l'écran de récapitulatif de virement PISP
    private val recapTransferLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A non-OK result leaves this screen as it is. The loading fragment was already
            // removed before the launch.
            setResult(RESULT_OK)
            finish()
        }
    }

    // Callback de la touche retour, actif uniquement pendant le chargement : l'appui retour est alors intercepté.
    private val onBackPressedCallback = onBackPressedDispatcher.addCallback(this, enabled = false) {
        // While enabled, this callback consumes the back press, so the default behaviour of
        // closing the activity does not run.
        onBackInvoked()
    }

    override fun getDescription(): String = getString(R.string.ident_login_desc, username)

    /**
     * tppRequest is resolved here, so a missing EXTRA_TPP_REQUEST fails when the presenter is
     * created.
     */
    override fun instantiatePresenter() = App2AppPersonalCodePresenter(
        intent.getStringExtra("EXTRA_ID_BEL").orEmpty(),
        tppRequest.tppId
    )

    // Initialise le toolbar.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.id.toolbar, 2, R.string.ident_login_toolbar_title)
    }

    override fun isConnectedActivity() = false
    override fun showFingerprint() = true
    override fun hideForgottenPassword() = false

    override fun initPasswordFragment() {
        // The fragment is built only once and reused on later calls instead of being recreated.
        if (passwordFragment == null) {
            passwordFragment = App2AppPasswordFragment.newInstance(
                getPasswordTitle(),
                getFingerPrintTitle(),
                getDescription(),
                showFingerprint(),
                hideForgottenPassword(),
                presenter.idBel,
                tppRequest
            )
        }
        FragmentHelper.showFragment(this, passwordFragment, R.id.activity_check_password_password_container, false)
    }

    /**
     * Appelé quand le code personnel a été validé par le fragment de saisie.
     * Dans le scénario AISP, lance [App2AppWaitingActivity] avec le mot de passe saisi et chiffré.
     * Dans le scénario PISP, appelle [pispConsentCode] via le presenter.
     */
    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        hideProgressDialog()

        // Every context other than AISP takes the PISP branch.
        if (tppRequest.context == App2AppContext.AISP) {
            // AISP : écran d'attente
            waitingAuthLauncher.launch(
                App2AppWaitingActivity.newIntent(
                    context,
                    presenter.idBel,
                    password,
                    encryptedPwd,
                    tppRequest
                )
            )
        } else {
            // PISP : consentement via le presenter
            setAuthenticationInProgressVisible(true)
            // The outcome comes back through showPispRecapTransfer or onPispConsentCodeError, and
            // both hide the loading fragment shown just above.
            presenter.pispConsentCode(password, encryptedPwd)
        }
    }

    /**
     * Affiche l'écran de récapitulatif de virement PISP
     * après que le consentement a été obtenu avec succès.
     */
    override fun showPispRecapTransfer(many: Boolean, password: String, encryptedPwd: String) {
        // Hiding the loading fragment first also disables back interception before the recap
        // screen opens.
        setAuthenticationInProgressVisible(false)
        recapTransferLauncher.launch(
            PispRecapTransferActivity.newInstance(
                context = this,
                many = many,
                identifier = presenter.idBel,
                password = password,
                encryptedPwd = encryptedPwd,
                tppRequest = tppRequest
            )
        )
    }

    /**
     * Gère les erreurs survenues lors du consentement PISP.
     */
    override fun onPispConsentCodeError(throwable: Throwable) {
        setAuthenticationInProgressVisible(false)
        handleAuthError(this, throwable)
    }

    override fun showUserNotEnrolled() {
        // The explicit super picks the contract's default implementation over the one inherited
        // from the parent activity.
        super<App2AppPersonalCodeContract.View>.showUserNotEnrolled()
    }

    override fun showIDAuthCodeError(throwable: Throwable) {
        // When the alert is closed, the keyboard is reset so the user can type the code again.
        wsAlertDelegate.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT) { resetKeyboard() }
    }

    override fun showApp2AppError(message: String?, buttonLabel: String?) {
        showApp2AppErrorDialog(tppRequest.tppName, message, buttonLabel, TAG_DIALOG_APP2APP_ERROR)
    }

    override fun showNetworkError(throwable: Throwable) {
        // Unlike showIDAuthCodeError, closing this alert cancels the whole app2app flow toward the
        // TPP's redirect URI.
        wsAlertDelegate.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT) {
            (presenter as App2AppCancelContract.Presenter).cancelApp2App(tppRequest.redirectUri)
        }
    }

    override fun goBackToTpp(url: String, tag: String?) {
        backToTpp(url)
    }

    // Appui retour pendant le chargement : aucune action, le retour est simplement intercepté.
    fun onBackInvoked() {
        val app2AppLoadingFragment = supportFragmentManager
            .findFragmentByTag(App2AppAuthenticationInProgressFragment::class.java.simpleName)
        app2AppLoadingFragment?.isAdded
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        // Only the app2app error dialog cancels the flow. Other dialogs keep the parent's
        // handling.
        if (dialog.tag == TAG_DIALOG_APP2APP_ERROR) {
            dialog.dismiss()
            (presenter as App2AppCancelContract.Presenter).cancelApp2App(tppRequest.redirectUri)
        } else {
            super.onClick(dialog, which)
        }
    }

    // Affiche ou masque le fragment de chargement App2App et reconfigure le toolbar en conséquence.
    // Active/désactive l'interception du bouton retour en mode loading pour empêcher l'utilisateur
    // de quitter l'écran pendant le chargement.
    private fun setAuthenticationInProgressVisible(visible: Boolean) {
        val tag = App2AppAuthenticationInProgressFragment::class.java.simpleName
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        when {
            // The isAdded check keeps a second loading fragment from being added. A null fragment
            // counts as not added.
            visible && fragment?.isAdded != true -> {
                initToolbar(R.id.toolbar, 0, R.string.authentication)
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.activity_check_password_password_container,
                        App2AppAuthenticationInProgressFragment(),
                        tag
                    )
                    .commit()
                onBackPressedCallback.isEnabled = true
            }
            // Removal happens only if the fragment is present, so calling with false repeatedly is
            // harmless.
            !visible && fragment?.isAdded == true -> {
                initToolbar(R.id.toolbar, 2, R.string.ident_login_toolbar_title)
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
                onBackPressedCallback.isEnabled = false
            }
        }
    }

    /**
     * Traite le résultat retourné par [App2AppWaitingActivity] en cas d'échec.
     * Si le flag d'erreur est présent, réinitialise le clavier pour un nouvel essai.
     */
    private fun handleAuthCodeResult(data: Intent?) {
        // A null data intent counts as no error flag.
        if (data?.getBooleanExtra("FLAG_RESULT_ID_ERROR", false) == true) {
            resetKeyboard()
        }
    }

    private fun resetKeyboard() {
        // If no password fragment exists, nothing runs, including the progress dialog.
        passwordFragment?.run {
            reset()
            showProgressDialog()
            presenter?.initKeyboard()
        }
    }

    companion object {
        /**
         * The lazy properties and instantiatePresenter read these keys as string literals, so
         * these values must stay identical to them.
         */
        private const val EXTRA_USERNAME = "EXTRA_USERNAME"
        private const val EXTRA_ID_BEL = "EXTRA_ID_BEL"
        private const val EXTRA_TPP_REQUEST = "EXTRA_TPP_REQUEST"
        private const val TAG_DIALOG_APP2APP_ERROR = "TAG_DIALOG_APP2APP_ERROR"

        fun newIntent(context: Context, username: String, idBel: String, tppRequest: TppRequest): Intent {
            return Intent(context, App2AppPersonalCodeActivity::class.java).apply {
                putExtra(EXTRA_USERNAME, username)
                putExtra(EXTRA_ID_BEL, idBel)
                putExtra(EXTRA_TPP_REQUEST, tppRequest)
            }
        }
    }
}

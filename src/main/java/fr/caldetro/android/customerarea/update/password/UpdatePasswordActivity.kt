/*
 * Runs a multi-step password change: the activity reads an optional person type from its intent,
 * asks the presenter to load information, and then reacts to the presenter's View callbacks by
 * showing the keypad graph, the stepper, the next keypad or calendar screen, a validation drawer
 * or errors. Calls made through UpdatePasswordListener are forwarded to the presenter, which
 * closes the loop. The ViewFlipper shows the content as child 0 and the error placeholder as child
 * 1. Each validation drawer is tagged with its enum name, and onClick maps that tag back to choose
 * between biometric enrolment and the logout check.
 */
package fr.caldetro.android.customerarea.update.password

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper

import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavGraph
import androidx.navigation.findNavController

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.fingerprint.api.FingerprintHelper
import fr.caldetro.android.customerarea.update.password.UpdatePasswordValidationDisplay.BIOMETRIC_DRAWER_VALIDATION
import fr.caldetro.android.customerarea.update.password.UpdatePasswordValidationDisplay.DRAWER_VALIDATION
import fr.caldetro.android.customerarea.update.password.UpdatePasswordValidationDisplay.LOGOUT_BIOMETRIC_DRAWER_VALIDATION
import fr.caldetro.android.customerarea.update.password.UpdatePasswordValidationDisplay.LOGOUT_DRAWER_VALIDATION
import fr.caldetro.android.customerarea.update.password.navigation.UpdatePasswordKeypadFragmentDirections
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.simba.stepper.StepperView

class UpdatePasswordActivity : BaseActivity<UpdatePasswordPresenter>(), UpdatePasswordContract.View,
    UpdatePasswordListener {
    /**
     * Null when the intent carries no such extra; the same value is passed to every
     * loadInformation call, including both retry handlers and the Apollo error path.
     */
    val personType: String? by lazy {
        intent?.getStringExtra(EXTRA_PERSON_TYPE)
    }

    /**
     * These lazy lookups use requireViewById, which throws if the id is absent, so they must not
     * be read before setContentView runs in onCreate.
     */
    val navHostFragment by lazy {
        ActivityCompat.requireViewById<FragmentContainerView>(this, R.id.fragment_navigation)
    }

    val stepperView: StepperView by lazy {
        ActivityCompat.requireViewById(this, R.id.activity_update_password_stepper_view)
    }

    val viewFlipper: ViewFlipper by lazy {
        ActivityCompat.requireViewById(this, R.id.activity_update_password_view_flipper)
    }

    val errorPlaceHolder: WSErrorPlaceHolderView by lazy {
        ActivityCompat.requireViewById(this, R.id.activity_update_password_wsError_placeholder)
    }

    override fun instantiatePresenter() = UpdatePasswordPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything touches the lazy view properties above.
        setContentView(R.layout.activity_update_password)
        initToolbar(
            R.id.activity_update_password_toolbar,
            2,
            R.string.update_password_toolbar_title
        )

        // Only starts the flow; what is shown next arrives through the View callbacks below.
        presenter.loadInformation(personType)
    }

    override fun logout() {
        // The progress dialog is dismissed before the session is ended.
        hideProgressDialog()
        logoutDelegate.logout()
    }

    override fun onFinishUpdatePassword() {
        // When the presenter flags the user as unenrolled, the flow ends in logout instead of
        // returning RESULT_OK to the caller.
        if (presenter.unEnrollUser) {
            logout()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun displayValidationDrawer(drawerType: UpdatePasswordValidationDisplay) {
        xitiManager.sendPage("Mon_Profil::Parametres_Profil::Modifier_Code_Perso::PopUp_Confirmation")

        // Not cancelable, so the drawer only closes through its buttons; its texts come from the
        // enum entry's string resources.
        val builder = RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_validation_white)
            .setTitle(getString(drawerType.title))
            .setMessage(getString(drawerType.msg))
            .setPositiveButton(getString(drawerType.positiveText))
            .setCancelable(false)
        // The neutral button is added only for entries whose negativeText is non-null.
        drawerType.negativeText?.also { negativeText ->
            builder.setNeutralButton(getString(negativeText))
        }
        // The fragment tag is the enum name, which onClick later turns back into the entry.
        builder
            .create()
            .show(supportFragmentManager, drawerType.name)
    }

    override fun displayStepper(maxStep: Int) {
        // The step resets to 0 before the new maximum is set.
        stepperView.setStep(0)
        stepperView.maxStep = maxStep
        // The step is recomputed from the back stack on every destination change, ignoring
        // NavGraph entries. For example, with a graph entry and two fragments on the stack, the
        // step is 2. The controller publishes its back stack only after its listeners have run, so
        // it is read once the navigation is done.
        navHostFragment.findNavController().addOnDestinationChangedListener { controller, _, _ ->
            navHostFragment.post {
                stepperView.setStep(controller.currentBackStack.value.count {
                    it.destination !is NavGraph
                })
            }
        }
    }

    override fun displayError(error: Throwable) {
        // Switches to the error placeholder; its retry button reloads everything with the same
        // person type.
        viewFlipper.displayedChild = 1
        errorPlaceHolder.setError(
            getString(R.string.loading_error_ws_title),
            getString(R.string.loading_error_ws_msg),
            getString(R.string.retry)
        ) {
            presenter.loadInformation(personType)
        }
    }

    override fun displayNextPasswordStep(step: UpdatePasswordDisplayType, keypad: List<Int>) {
        // If displayStepper registered its listener, this increment is overwritten by the
        // back-stack count once the navigation completes.
        stepperView.nextStep()

        navHostFragment.findNavController().navigate(
            UpdatePasswordKeypadFragmentDirections.displayPasswordAction(step, keypad.toIntArray())
        )
    }

    override fun displayCalendarStep() {
        stepperView.nextStep()
        navHostFragment.findNavController().navigate(
            UpdatePasswordKeypadFragmentDirections.displayCalendarAction()
        )
    }

    override fun errorNewPassword(keypad: List<Int>) {
        xitiManager.sendPage("Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape2_Erreur_Nouveau_Code")
        // The callback given to showError triggers a back navigation, returning the user to the
        // previous keypad screen.
        wsAlertDelegate.showError(getString(R.string.update_password_error_unequal_password)) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun errorWsPassword(error: Throwable, withLogout: Boolean) {
        // Only ApolloResponseException supplies the message; any other error falls back to the
        // generic retry-later text.
        val apolloError = error as? ApolloResponseException
        val message = apolloError?.message ?: getString(R.string.error_retry_later)
        // With logout, the message is shown and the session ends whatever the error type. Without
        // it, an Apollo error shows its message and restarts from loadInformation, while any other
        // error, such as an I/O failure, goes to showNetworkError.
        if (withLogout) {
            wsAlertDelegate.showError(message)
            logout()
        } else {
            if (error is ApolloResponseException) {
                wsAlertDelegate.showError(message)
                presenter.loadInformation(personType)
            } else {
                showNetworkError(error)
            }
        }
    }

    override fun unEnrollUser() {
        presenter.unEnrollUser()
    }

    override fun updatePasswordCloudCard() {
        presenter.updatePasswordCloudCard()
    }

    override fun displayKeypad(keypad: List<Int>) {
        // Brings back the content child in case an earlier error had switched to the placeholder.
        viewFlipper.displayedChild = 0
        viewFlipper.isVisible = true
        // Setting the graph restarts navigation at its start destination, with the keypad and
        // CURRENT as the start arguments.
        navHostFragment.findNavController().setGraph(
            R.navigation.nav_graph_update_password,
            bundleOf(
                "keypad" to keypad.toIntArray(),
                "displayType" to UpdatePasswordDisplayType.CURRENT
            )
        )
    }

    override fun displayKeypadError(error: Throwable) {
        // Same error child as displayError, but filled from the throwable itself rather than fixed
        // strings; retry reloads from the start.
        viewFlipper.displayedChild = 1
        viewFlipper.isVisible = true
        errorPlaceHolder.setNetworkError(
            error
        ) {
            presenter.loadInformation(personType)
        }
    }

    override fun validatePasswordStep(step: UpdatePasswordDisplayType, password: String) {
        presenter.validatePasswordStep(step, password)
    }

    override fun validateCalendar(year: Int, month: Int, dayOfMonth: Int) {
        // The presenter takes nullable parameters, but this path always passes values.
        presenter.updatePassword(year, month, dayOfMonth)
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        // The dialog tag set in displayValidationDrawer selects the branch; entries outside these
        // two groups are ignored.
        when (UpdatePasswordValidationDisplay.Companion.valueOf(dialog.tag)) {
            BIOMETRIC_DRAWER_VALIDATION, LOGOUT_BIOMETRIC_DRAWER_VALIDATION -> {
                // On the positive button, the biometric prompt opens only if the presenter still
                // holds a new password; any other button disables biometrics.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter.getNewPassword()?.also { password ->
                        showBiometricDrawer(password)
                    }
                } else {
                    presenter.disableBiometric(this)
                }
            }
            DRAWER_VALIDATION, LOGOUT_DRAWER_VALIDATION -> {
                // The base handling runs first, then the presenter decides on logout without
                // forcing it.
                super.onClick(dialog, which)
                presenter.shouldLogoutSession(this, false)
            }
            else -> {}
        }
    }

    fun showBiometricDrawer(password: String) {
        val fingerprintHelper = FingerprintHelper(subtitle = R.string.fingerprint_popup_description_authentication)
        // The crypto object comes from the presenter and is handed to the prompt.
        val crypto = presenter.initCrypto()
        fingerprintHelper.show(
            this,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // The !! throws if the result carries no crypto object or cipher; failures and
                    // errors keep the callback's default no-op behavior.
                    presenter.encryptPassword(password, result.cryptoObject?.cipher!!)
                }
            },
            crypto
        )
    }

    companion object {
        private const val EXTRA_PERSON_TYPE = "EXTRA_PERSON_TYPE"

        @JvmStatic
        fun newInstance(context: Context, personType: String? = null) =
            Intent(context, UpdatePasswordActivity::class.java).apply {
                putExtra(EXTRA_PERSON_TYPE, personType)
            }
    }
}

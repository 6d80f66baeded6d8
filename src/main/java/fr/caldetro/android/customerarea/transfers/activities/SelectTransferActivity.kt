/*
 * Runs the first steps of a new transfer: the user picks an issuing account, then a beneficiary,
 * and the activity opens the screen that fits that beneficiary. The issuer and beneficiary lists
 * are fragments swapped in one container. The beneficiary list goes on the back stack, and a
 * fragment lifecycle listener switches the toolbar between a back button and a cancel button as
 * the fragments attach and detach. The presenter holds the chosen issuer and the transfer being
 * built (tempTransferInfo), which each next screen receives. A three-page ViewFlipper shows
 * loading, content or error, a back callback takes over system back only in some of these states,
 * and the Paylib path chains a tutorial, a contacts permission, a denial screen and an
 * add-beneficiary screen through result launchers.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ViewFlipper
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.paylib.AddPaylibBeneficiaryActivity
import fr.caldetro.android.customerarea.paylib.PaylibDeniedAuthorizationContactActivity
import fr.caldetro.android.customerarea.paylib.PaylibTutorialActivity
import fr.caldetro.android.customerarea.paylib.SelectPaylibBeneficiaryContactActivity
import fr.caldetro.android.customerarea.transfers.activities.modification.amount.TransferAddAmountActivity
import fr.caldetro.android.customerarea.transfers.fragments.SelectTransferBeneficiaryFragment
import fr.caldetro.android.customerarea.transfers.fragments.SelectTransferIssuerFragment
import fr.caldetro.android.customerarea.transfers.options.activities.TransferOptionsChoiceActivity
import fr.caldetro.android.customerarea.transfers.presentations.contracts.SelectTransferContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferPresenter
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.CreditorAccountsViewModel
import fr.caldetro.android.customerarea.utils.PermissionUtils
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar

class SelectTransferActivity : BaseActivity<SelectTransferPresenter>(), SelectTransferContract.View,
    SelectTransferIssuerFragment.SelectTransferIssuersListener, SelectTransferBeneficiaryFragment.SelectTransferBeneficiariesListener {
    companion object {
        const val BUNDLE_NEED_REFRESH = "BUNDLE_NEED_REFRESH"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, SelectTransferActivity::class.java)

        @JvmStatic
        fun newIntentAndBackToActivity(context: Context): Intent {
            return Intent(context, SelectTransferActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(BUNDLE_NEED_REFRESH, true)
            }
        }
    }

    /**
     * Registered disabled, so system back first falls through to the default handling, which pops
     * the beneficiary fragment or finishes the activity; onBackChanged switches it on only in the
     * states that onBackInvoked handles.
     */
    private val onBackPressedCallback = onBackPressedDispatcher.addCallback(this, false) { onBackInvoked() }

    /**
     * Lazy because the views exist only after setContentView in onCreate.
     */
    private val viewFlipper: ViewFlipper by lazy { findViewById(R.id.select_transfer_account_view_flipper) }
    private val errorView: WSErrorPlaceHolderView by lazy { findViewById(R.id.select_transfer_account_error_place_holder) }

    /**
     * Result launchers must be registered before the activity starts, so they are created as field
     * initializers rather than at launch time.
     */
    private val launchPaylibTutorial =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { results ->
            onPaylibTutorialActivityResult(results)
        }

    private val launchPaylibDeniedAuthorizationContact =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPaylibDeniedAuthorizationContactActivityResult(result.resultCode)
        }

    private val launchAddPaylibBeneficiary =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddPaylibBeneficiaryActivityResult(result)
        }

    private val fragmentLifecycleListener = FragmentLifecycleListener()

    /**
     * True whenever the key is present, even with a null value, so preSelectedIbanIssuer can still
     * be null when this is true.
     */
    private val intentWithIbanIssuerQuickAction: Boolean
        get() = intent.hasExtra("extra_account_iban")

    private val preSelectedIbanIssuer: String?
        get() = intent.extras?.getString("extra_account_iban")

    override fun instantiatePresenter() = SelectTransferPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_transfer_account)

        initViews()

        // A null state means a fresh start. After recreation the fragment manager restores the
        // fragment itself, and it does so during super.onCreate, before initViews registers the
        // listener, so the toolbar and flipper are set here by hand.
        if (savedInstanceState == null) {
            showTransferIssuerFragment()
        } else {
            val current = supportFragmentManager.findFragmentById(R.id.select_transfer_account_container)
            if (current is SelectTransferBeneficiaryFragment && presenter.isIssuerAccountSelected()) {
                initToolbar(3)
                // The flipper does not keep its page: the restored list is on the content page.
                viewFlipper.displayedChild = 1
                // Recomputes the back callback for the restored page and issuer state.
                onBackChanged()
            } else {
                // A restored issuer list reloads itself. Without the chosen issuer (a new
                // presenter), the beneficiary list goes back to the issuer list.
                if (current is SelectTransferBeneficiaryFragment) supportFragmentManager.popBackStack()
                initToolbar(2)
            }
        }
    }

    override fun onSelectTransferIssuersItemClicked(account: AccountViewModel) {
        presenter.selectIssuerAccount(account)
        // Runs after the presenter call because the back callback depends on whether an issuer is
        // selected.
        onBackChanged()
    }

    override fun onSelectTransferIssuersCancelClicked() {
        close()
    }

    override fun onSelectTransferBeneficiariesItemClicked(account: AccountViewModel) {
        presenter.selectRegisteredBeneficiary(account)
    }

    override fun onSelectTransferBeneficiariesOtherClicked() {
        presenter.selectOtherBeneficiary()
    }

    override fun onSelectTransferBeneficiariesPaylibClicked() {
        // The progress dialog stays up while the presenter fetches the Paylib user information.
        showProgressDialog()
        presenter.getPaylibUserInformation()
    }

    override fun onFetchingAccounts() {
        showProgressDialog()
        // Flipper pages are 0 loading, 1 content and 2 error. Each of these callbacks re-evaluates
        // back handling because it depends on the displayed page.
        viewFlipper.displayedChild = 0
        onBackChanged()
    }

    override fun onFetchingAccountsSuccess() {
        hideProgressDialog()
        viewFlipper.displayedChild = 1
        onBackChanged()
    }

    override fun onFetchingAccountsError(throwable: Throwable, retryAction: Runnable?) {
        hideProgressDialog()
        viewFlipper.displayedChild = 2
        onBackChanged()
        displayWsErrorMessage(throwable, retryAction)
    }

    override fun showTransferBeneficiaryFragment(
        beneficiaryAccounts: CreditorAccountsViewModel,
        withPaylib: Boolean
    ) {

        // Added to the back stack so system back pops to the issuer list; the detach of this
        // fragment then restores the back-button toolbar in FragmentLifecycleListener.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.select_transfer_account_container,
                SelectTransferBeneficiaryFragment.newInstance(
                    beneficiaryAccounts.creditorAccounts,
                    withPaylib,
                    beneficiaryAccounts.isSavingAccountIssuer
                )
            )
            .addToBackStack(null)
            .commit()
    }

    override fun showTransferAmount() {
        // Each next screen receives the presenter's tempTransferInfo, so the issuer and
        // beneficiary choices made here travel with it.
        startActivity(TransferAddAmountActivity.newIntent(context, presenter.tempTransferInfo))
    }

    override fun showTransferBeneficiaryName() {
        startActivity(FlyBeneficiaryNameActivity.newIntent(context, presenter.tempTransferInfo))
    }

    override fun showTransferBeneficiaryIban() {
        startActivity(FlyBeneficiaryIbanActivity.newIntent(this, presenter.tempTransferInfo))
    }

    override fun startAddPaylibBeneficiaryActivity() {
        // With the contacts permission the contact picker opens at once. Otherwise a request with
        // code 22 is made, and its answer comes back in onRequestPermissionsResult.
        if (PermissionUtils.checkPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showPaylibBeneficiaryContactSelection()
        } else {
            // 22: request code for the contacts permission
            PermissionUtils.requestPermission(this, arrayOf(Manifest.permission.READ_CONTACTS), 22)
        }
    }

    override fun onCountryNotValid() {
        DialogManager().showCountryNotValid(this, supportFragmentManager)
    }

    override fun onAuthorizeCountry() {
        xitiManager.sendPage("Operations::Virement_Autre_Compte::Saisie_IBAN::Popin_Ajout_nouveau_pays")
        DialogManager().showAuthorizeCountry(this, supportFragmentManager)
    }

    override fun startPaylibEnrollement(iban: String, phoneNumber: String, currentEnrolledStatus: Int) {
        launchPaylibTutorial.launch(
            PaylibTutorialActivity.newIntentForPaylibTransfer(this, iban, phoneNumber, currentEnrolledStatus)
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 22) {
            // firstOrNull makes an empty result array, as from an interrupted request, count as a
            // denial. A denial leads to the explanation screen, and an OK there leads to the
            // manual add screen.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                showPaylibBeneficiaryContactSelection()
            } else {
                launchPaylibDeniedAuthorizationContact.launch(PaylibDeniedAuthorizationContactActivity.newIntent(this))
            }
        }
    }

    /**
     * Results for request code 235 arrive through the deprecated callback rather than through a
     * launcher.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 235: result of the phone number choice screen
        if (requestCode == 235) {
            onPhoneNumberChoiceActivityResult(data)
        }
    }

    private fun onBackChanged() {
        // The callback is enabled when an issuer is chosen and either the error page shows or the
        // issuer came from the quick-action IBAN. For example, an issuer picked from the list with
        // the content page showing leaves it disabled, so back pops the beneficiary list as usual.
        when {
            presenter.isIssuerAccountSelected() && viewFlipper.displayedChild == 2 -> onBackPressedCallback.isEnabled =
                true

            presenter.isIssuerAccountSelected() && preSelectedIbanIssuer != null -> onBackPressedCallback.isEnabled =
                true

            else -> onBackPressedCallback.isEnabled = false
        }
    }

    /**
     * On the error page, back closes a quick-action launch and otherwise returns to the content
     * page instead of leaving. In a quick-action launch with content showing, back closes the
     * screen and skips the issuer list.
     */
    private fun onBackInvoked() {
        when {
            presenter.isIssuerAccountSelected() && viewFlipper.displayedChild == 2 -> {
                if (preSelectedIbanIssuer != null) close() else {
                    viewFlipper.displayedChild = 1
                    onBackChanged()
                }
            }

            presenter.isIssuerAccountSelected() && preSelectedIbanIssuer != null -> close()
        }
    }

    /**
     * Only positive buttons are handled, dispatched on the dialog tag, so each tag here must match
     * the one given when its dialog was shown; popupCancelNewTransferTag comes from initToolbar.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            when (dialog.tag) {
                "popupCountryNotValidTag" -> TransferHomeActivity.backToActivity(this)

                "popupAuthorizeCountryTag" -> {
                    // Opening transfer options requires the TRANSFER_OPTIONS access right; without
                    // it the right's message, or an empty one, is shown as an error.
                    val result = presenter.getAccessRightManager()
                        .checkGlobalNewAccessRight(AccessRight.TRANSFER_OPTIONS)
                    if (result.hasAccess()) {
                        val intent = TransferOptionsChoiceActivity.newIntent(this).apply {
                            putExtra("backToHomeTransfer", true)
                        }
                        startActivity(intent)
                    } else {
                        wsAlertDelegate.showAccessRightError(result.message.orEmpty())
                    }
                }

                "popupCancelNewTransferTag" -> TransferHomeActivity.backToActivity(this)
            }
        }
    }

    private fun showPaylibBeneficiaryContactSelection() {
        // The presenter records the Paylib choice first, so the two models passed to the contact
        // screen are read after that call.
        presenter.selectPaylibBeneficiary()
        startActivity(
            SelectPaylibBeneficiaryContactActivity.newIntent(
                this,
                presenter.tempTransferInfo,
                presenter.paylibTransferModel
            )
        )
    }

    private fun onPaylibTutorialActivityResult(result: ActivityResult) {
        // closePopin is true only when the result extra equals 0. Missing data or a missing extra
        // gives -1 and thus false. So RESULT_OK with extra 0 stops here, while RESULT_OK with no
        // data goes on to the permission check.
        val closePopin = result.data?.getIntExtra(
            "EXTRA_RESULT_ACTION",
            -1
        ) == 0

        if (result.resultCode == Activity.RESULT_OK && !closePopin) {
            startAddPaylibBeneficiaryActivity()
        }
    }

    private fun onPaylibDeniedAuthorizationContactActivityResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            launchAddPaylibBeneficiary.launch(AddPaylibBeneficiaryActivity.newIntent(this))
        }
    }

    private fun onAddPaylibBeneficiaryActivityResult(result: ActivityResult) {
        // Both phone number and name must be present; otherwise nothing follows and the user stays
        // on the beneficiary list.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {

            val phoneNumber: String? = result.data?.getStringExtra(
                "fr.caldetro.android.customerarea.paylib.RESULT_PHONE"
            )
            val name: String? =
                result.data?.getStringExtra("fr.caldetro.android.customerarea.paylib.RESULT_NAME")

            if (phoneNumber != null && name != null) {
                presenter.selectPaylibBeneficiary(
                    phoneNumber,
                    name
                )
                startActivity(TransferAddAmountActivity.newIntent(this, presenter.tempTransferInfo))
            }
        }
    }

    private fun onPhoneNumberChoiceActivityResult(data: Intent?) {
        // A null intent ends the handling, and as with the add screen, both values are needed
        // before the amount screen opens.
        data ?: return

        val selectedValue = data.getStringExtra("RESULT_SELECTED_VALUE")
        val name = data.getStringExtra("extra_info")
        if (selectedValue != null && name != null) {
            presenter.selectPaylibBeneficiary(selectedValue, name)
            startActivity(TransferAddAmountActivity.newIntent(this, presenter.tempTransferInfo))
        }
    }

    private fun displayWsErrorMessage(throwable: Throwable?, retriableAction: Runnable?) {
        // A null throwable is replaced by an empty Throwable so the error view always gets one;
        // its retry button runs retriableAction, if any.
        errorView.setNetworkError(throwable ?: Throwable(), WSErrorMsgSource.CMS_WS_DEFAULT, retryListener = retriableAction)
    }

    private fun initViews() {
        // With recursive false, only fragments held directly by supportFragmentManager reach the
        // listener, not their child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleListener, false)
        initBackground(R.id.activity_transfer_account_root)
    }

    // toolbarType 2: back button, 3: cancel button
    private fun initToolbar(toolbarType: Int) {
        val toolbar: CustomToolbar = initToolbar(
            R.id.select_transfer_account_toolbar,
            toolbarType,
            R.string.new_transfer
        )
        // The cancel button asks for confirmation through a dialog tagged
        // popupCancelNewTransferTag, whose positive button onClick handles. The back variant
        // clears the listener so a cancel action cannot carry over.
        if (toolbarType == 3) {
            toolbar.setCloseButtonListener {
                DialogManager().showStopNewTransferDialog(this, "popupCancelNewTransferTag")
            }
        } else {
            toolbar.setCloseButtonListener(null)
        }
    }

    private fun showTransferIssuerFragment() {
        // A quick-action intent whose IBAN value is null passes an empty string; without the
        // extra, null is passed.
        val preselectedIban = if (intentWithIbanIssuerQuickAction) preSelectedIbanIssuer.orEmpty() else null
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.select_transfer_account_container,
                SelectTransferIssuerFragment.newInstance(preSelectedIban = preselectedIban)
            )
            .commit()
    }

    private fun close() {
        // The caller receives RESULT_CANCELED whether the user cancels or backs out of a
        // quick-action launch.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * A fragment replaced while being added to the back stack stays attached, so popping the
     * beneficiary list does not re-attach the issuer list. For that reason the detach of the
     * beneficiary fragment is what restores the back-button toolbar.
     */
    private inner class FragmentLifecycleListener : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            when (f) {
                is SelectTransferIssuerFragment -> {
                    initToolbar(2)
                }

                is SelectTransferBeneficiaryFragment -> {
                    initToolbar(3)
                }
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f is SelectTransferBeneficiaryFragment) {
                initToolbar(2)
            }
        }
    }

}

/*
 * Shows a list of phone numbers and runs one of several flows, chosen by the "extra_coming_from"
 * int that each companion newIntent builder puts in the intent. The flows are strong-auth OTP for
 * adding an IBAN or a transfer, default enrolment, Paylib number choice returned to the caller,
 * Paylib parameters or enrollment with a list fetched by the presenter, and Paylib transfer
 * verification. onCreate picks where the list comes from and wires the validate button for that
 * flow. The adapter keeps the selection as an index and as a string, updated by the two
 * itemSelected overloads. Presenter callbacks through PhoneNumberChoiceContract.View start the
 * next screen with request code 1 or 9, and onActivityResult closes this screen when that child
 * returns RESULT_OK.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.TakeSmsOtpActivity
import fr.caldetro.android.customerarea.activities.transfers.TransferHomeActivity
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity
import fr.caldetro.android.customerarea.core.network.cache.session.SessionCache
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.listeners.RunnableListener
import fr.caldetro.android.customerarea.paylib.PaylibAccountChoiceActivity
import fr.caldetro.android.customerarea.preferences.TalratiaRiskPreferences
import fr.caldetro.android.customerarea.reliability.PhoneNumberAdapter
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.views.PaletteButton
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar

import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnCompleted

import java.util.ArrayList

import kotlin.KotlinNullPointerException

/**
 * Lets the user choose a phone number, for strong authentication or Paylib flows.
 */
class PhoneNumberChoiceActivity : CloudCardActivity<PhoneNumberChoicePresenter>(), PhoneNumberAdapter.ItemSelectedListener, PhoneNumberChoiceContract.View {

    /**
     * Starts true and becomes false once a request-code-1 child returns SEND_AGAIN. It is then
     * passed to TakeSmsOtpActivity and EnterActivationCodeActivity on every later launch.
     */
    private var isFirstTry = true

    /**
     * Holds the displayed list and the selection (selectedItem index, -1 for none, and
     * selectedPhoneNumber string). It exists only after setupPhoneNumbersList,
     * setupPhoneNumbersListFromCache or displayPaylibEligibleAccount has built it.
     */
    private lateinit var adapter: PhoneNumberAdapter

    /**
     * Child 1 is the phone list. Child 0 is shown in the Paylib parameters and enrollment flows
     * until the presenter answers. Child 2 holds the error placeholder used by
     * displayPaylibEligibleAccountError.
     */
    private lateinit var viewFlipper: ViewFlipper

    /**
     * Source of the contacts shown. It is set from the intent extra, an empty build, the session
     * cache or the presenter result, and showConfirmation reads it with !!.
     */
    private var viewModel: EligibilityViewModel? = null

    /**
     * When the extra is absent this falls back to COMING_FROM_OTHER, which routes onCreate to the
     * default branch.
     */
    private val whereComeFrom by lazy { intent.getIntExtra("extra_coming_from", COMING_FROM_OTHER) }

    /**
     * Uses extras!!, so reading it needs an intent with extras. It is read only in
     * startPaylibAccountActivity, reached from the enrollment flows whose builder puts this key.
     */
    private val mustActivatePaylib by lazy { intent.extras!!.getBoolean(MUST_ACTIVATE_PAYLIB, false) }

    private lateinit var validateBtn: PaletteButton

    /**
     * Read as a TempTransferInfo. Only newIntentForVirement and newIntentForPaylibTransfer store
     * one under EXTRA_INFO; the other builders put a String title under the same key.
     */
    val info by lazy { intent.getParcelableExtra<TempTransferInfo>(EXTRA_INFO) }

    /**
     * Chooses between the unknown-country texts and the normal texts in initViewsForPaylib.
     */
    val hasMutilpeRegion by lazy { intent.getBooleanExtra(EXTRA_HAS_MULTIPLE_REGION, false) }

    /**
     * A list that runs alongside the displayed numbers and is indexed by adapter.selectedItem when
     * a Paylib transfer is validated. The Paylib transfer flow keeps duplicates in the list so
     * that positions line up with this list.
     */
    val paylibPhoneNumbersValues by lazy {
        intent.extras!!.getStringArrayList("EXTRA_PAYLIB_PHONENUMBERS_VALUES")
    }

    override fun instantiatePresenter(): PhoneNumberChoicePresenter {
        return PhoneNumberChoicePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dsp2_phone_number_choice)
        initBackground(android.R.id.content)
        validateBtn = findViewById(R.id.btn_validate)
        // Stays disabled until itemSelected(position) selects a row, or until initViewsForPaylib
        // finds a selection already made.
        validateBtn.isEnabled = false
        viewFlipper = findViewById(R.id.phone_number_choice_view_flipper)
        // The list page is the default. Only the Paylib parameters and enrollment branch switches
        // to child 0 while it loads.
        viewFlipper.displayedChild = 1
        when (whereComeFrom) {
            COMING_FROM_ADD_IBAN -> {
                setupPhoneNumbersList()
                initToolBarForAddIban()
                initViewsForAddIban()
            }
            COMING_FROM_TRANSFER -> {
                setupPhoneNumbersListFromCache()
                initToolBarForVirement()
                initViewsForVirement()
            }
            COMING_FROM_PAYLIB -> {
                setupPhoneNumbersList()
                initToolBarForPaylib()
                initViewsForPaylib()
            }
            COMING_FROM_PAYLIB_PARAMS, COMING_FROM_PAYLIB_TRANSFER_ENROLLMENT, COMING_FROM_PAYLIB_ENROLLMENT -> {
                viewFlipper.displayedChild = 0
                initToolBarForPaylibParams()
                initViewsForPaylibParams()
                // The eligible-account call is deferred under a tag until the view is attached.
                // Its outcome comes back through displayPaylibEligibleAccount or
                // displayPaylibEligibleAccountError, which build the adapter or show the error
                // page.
                presenter.startOnViewAttached(TAG_CALL_GETPAYLIB_ELIGIBLE_ACCOUNT, object : OnCompleted<PhoneNumberChoiceContract.View> {
                    @Throws(Exception::class)
                    override fun accept(view: PhoneNumberChoiceContract.View) {
                        showProgressDialog()
                        presenter.loadGetPaylibEligibleAccount()
                    }
                })
                presenter.xitiManager.sendPage("Operations::Virement_Mes_Options::Paylib::Choix_Numero_Telephone")
            }
            COMING_FROM_PAYLIB_TRANSFER -> {
                // Duplicates are kept so that the adapter index used in initViewsForPaylibTransfer
                // addresses the matching entry of paylibPhoneNumbersValues.
                setupPhoneNumbersList(false)
                val stringExtra = intent.getStringExtra("EXTRA_SELECTED")
                if (!TextUtils.isEmpty(stringExtra)) {
                    // Only the string selection is preset here. The index, and so the validate
                    // button, keeps whatever setupPhoneNumbersList set.
                    adapter.selectedPhoneNumber = stringExtra
                }
                initToolBarForPaylib()
                initViewsForPaylibTransfer()
            }
            else -> {
                //Default flow (COMING_FROM_OTHER)
                setupPhoneNumbersList()
                initToolBar()
                initViews()
            }
        }

    }

    private fun initViews() {
        validateBtn.setOnClickListener {
            // When the strong-auth cache flags topCTRLRisque, enrolment is skipped and the
            // activation-code screen opens directly with an empty uuid and empty phone, with true
            // passed in place of isFirstTry. Otherwise enrolment starts for the selected index,
            // and the presenter replies through showConfirmation.
            TalratiaRiskPreferences.getMapRisk(this)
            val sessionCache: SessionCache = presenter.getCachesProvider().getSessionCache()
            if (sessionCache.getStrongAuthenticationCache().strongAuthData?.topCTRLRisque == true) {
                startActivityForResult(EnterActivationCodeActivity.newIntent(this, "", true, intent.getStringExtra("extra_phone_name"), ""),
                        1)
            } else {
                showProgressDialog()
                presenter.initEnrolment(adapter.selectedItem)
            }
        }
        // Every flow that shows this button wires it to the same call-advisor dialog.
        findViewById<View>(R.id.btn_wrong_number).setOnClickListener { DialogManager().showCallAdvisorStrongAuthentication(this) }
    }

    /**
     * Initialize views for add iban use case
     */
    private fun initViewsForAddIban() {
        val title = findViewById<TextView>(R.id.title)
        title.text = getString(R.string.add_beneficiary_otp_title)
        val desc = findViewById<TextView>(R.id.description)
        desc.text = getString(R.string.add_beneficiary_otp_subtitle)
        validateBtn.setOnClickListener {
            showProgressDialog()
            // Sends the selected position as a string, not the number itself. displayTakeOtpSms
            // then starts the OTP screen, which carries the number string held by the adapter.
            presenter.initStrongAuth(
                    "AJOUT_IBAN",
                    "OTP",
                    adapter.selectedItem.toString())
        }
        findViewById<View>(R.id.btn_wrong_number).setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this)
        }
    }

    /**
     * Initialize views for Paylib enrollment on the transfer phase
     */
    private fun initViewsForPaylibTransfer() {
        val title = findViewById<TextView>(R.id.title)
        title.text = getString(R.string.transfer_add_screen_header)
        val desc = findViewById<TextView>(R.id.description)
        desc.text = getString(R.string.transfer_add_screen_subheader)
        validateBtn.setOnClickListener {
            showProgressDialog()
            // Both !! operators throw if the values list is missing or its entry is null. Enabling
            // the button only on a non-negative selection keeps the index from being -1.
            presenter.loadInitPaylibSca(info.referenceTransfer, paylibPhoneNumbersValues!![adapter.selectedItem]!!)
        }
        findViewById<View>(R.id.btn_wrong_number).setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this)
        }
    }

    /**
     * Initialize views for virement use case
     */
    private fun initViewsForVirement() {
        val title = findViewById<TextView>(R.id.title)
        title.text = getString(R.string.transfer_add_screen_header)
        val desc = findViewById<TextView>(R.id.description)
        desc.text = getString(R.string.transfer_add_screen_subheader)
        validateBtn.setOnClickListener {
            showProgressDialog()
            // Same request as in the add-IBAN flow under the "VIREMENT" context. The list here
            // comes from the session cache, and no entry is preselected.
            presenter.initStrongAuth("VIREMENT",
                    "OTP",
                    adapter.selectedItem.toString())
        }
        findViewById<View>(R.id.btn_wrong_number).setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this)
        }
    }


    private fun initViewsForPaylibParams() {
        validateBtn.isEnabled = false
        val title = findViewById<TextView>(R.id.title)
        title.text = intent.getStringExtra(EXTRA_INFO)
        val desc = findViewById<TextView>(R.id.description)
        desc.setText(R.string.paylib_parameter_choose_you_associated_phone)
        findViewById<View>(R.id.btn_wrong_number).visibility = View.VISIBLE
        findViewById<View>(R.id.btn_wrong_number).setOnClickListener { DialogManager().showCallAdvisorStrongAuthentication(this) }
        validateBtn.setOnClickListener {
            // The number is looked up in the presenter's own list by the adapter index, not taken
            // from the adapter's display list.
            val selectedPhoneNumber = presenter.elligleAccountValuePhoneNumbers[adapter.selectedItem]
            // In the parameters flow the user information is updated and the presenter answers
            // with onUpdateOk. In both enrollment flows the account choice screen opens with
            // request code 9, and fromTransfer tells the two apart.
            if (whereComeFrom == COMING_FROM_PAYLIB_PARAMS) {
                //Add of a phone number or an existing one in Paylib parameter screen
                presenter.loadUpdatePaylibUserInformation(phoneNumber = selectedPhoneNumber)
            } else if (whereComeFrom == COMING_FROM_PAYLIB_ENROLLMENT) {
                startPaylibAccountActivity(selectedPhoneNumber, false)
            } else if (whereComeFrom == COMING_FROM_PAYLIB_TRANSFER_ENROLLMENT) {
                startPaylibAccountActivity(selectedPhoneNumber, true)
            }
        }
    }

    /**
     * Initialize views for paylib
     */
    private fun initViewsForPaylib() {
        // Keeps the button enabled when setupPhoneNumbersList has already picked the only entry.
        // For example, contacts ["A","A"] deduplicate to one row, itemSelected(0) sets
        // selectedItem to 0, and the button stays enabled.
        validateBtn.isEnabled = adapter.selectedItem != -1
        val title = findViewById<TextView>(R.id.title)
        title.text = if (hasMutilpeRegion) getString(R.string.paylib_unknown_country_title) else intent.getStringExtra(EXTRA_INFO)
        val desc = findViewById<TextView>(R.id.description)
        desc.setText(if (hasMutilpeRegion) R.string.paylib_unknown_country_desc else R.string.paylib_choose_phone_desc)
        findViewById<View>(R.id.btn_wrong_number).visibility = View.GONE
        validateBtn.setOnClickListener {
            //Return the selected phone number to the caller
            presenter.xitiManager.sendAction("Operations::Virement::Choix_Compte_Credit::Clic_Paylib")
            // Hands the index, the number string and the beneficiary name back to the caller with
            // no network call, then closes.
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(RESULT_SELECTED, adapter.selectedItem)
                putExtra(RESULT_SELECTED_VALUE, adapter.selectedPhoneNumber)
                putExtra(EXTRA_INFO, intent.getStringExtra(EXTRA_INFO))
            })
            finish()
        }
    }

    override fun showErrorAndLogout() {
        // A new empty Throwable is passed, so the base class shows its default CMS message.
        super.onErrorLogout(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
    }

    override fun logout() {
        logoutDelegate.logout()
    }

    override fun showStrongAuthError(logout: Boolean) {
        hideProgressDialog()
        // When logout is true, the MPIN error is shown and unEnroll runs after the dialog.
        // Otherwise the eligibility error is shown, the result is set to cancelled and the app
        // returns to the transfer home screen.
        val message = getString(if (logout) R.string.dsp2_error_2_code_mpin else R.string.error_eligible)
        DialogUtils.showGenericDialogErrorWithIcon(context, message, Runnable {
                if (logout) {
                    showProgressDialog()
                    presenter.unEnroll()
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    TransferHomeActivity.backToActivity(this@PhoneNumberChoiceActivity)
                }
        })
    }

    override fun displayTakeOtpSms(uid: String) {
        // Only the add-IBAN origin sets the IBAN flag. Request code 1 lets onActivityResult handle
        // SEND_AGAIN and OK.
        val isFromAddIban = COMING_FROM_ADD_IBAN == whereComeFrom
        hideProgressDialog()
        startActivityForResult(TakeSmsOtpActivity.newIntent(
                this,
                adapter.selectedPhoneNumber,
                uid,
                isFirstTry,
                isFromAddIban,
                info), 1)
    }

    override fun displayTakeOtpSmsForPaylibTransfer() {
        // Launches the OTP screen in its Paylib transfer form with the selected number string.
        // Request code 1 routes its result to onActivityResult.
        hideProgressDialog()
        startActivityForResult(TakeSmsOtpActivity.newIntentForPaylibTransfer(
                this,
                adapter.selectedPhoneNumber,
                info,
                isFirstTry), 1)
    }

    /**
     * No waiting screen is shown in this activity.
     */
    override fun displayWaitingScreen(requestId: String, uid: String, deviceName: String?) {
        // No-op
    }

    override fun onUpdateOk(phoneNumber: String?) {
        // The phoneNumber argument is not used. The result extras match those of
        // initViewsForPaylib: index, number string and the EXTRA_INFO title.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(RESULT_SELECTED, adapter.selectedItem)
            putExtra(RESULT_SELECTED_VALUE, adapter.selectedPhoneNumber)
            putExtra(EXTRA_INFO, intent.getStringExtra(EXTRA_INFO))
        })
        finish()
    }

    /**
     * Initialize toolbar for paylib parameters screen
     */
    private fun initToolBarForPaylibParams(): CustomToolbar {
        // Unlike the other toolbars, this one gets no close listener and is returned to the
        // caller.
        return initToolbar(R.id.toolbar, 2, R.string.paylib_options_paylib_choice)
    }

    /**
     * Initialize toolbar for paylib screen
     */
    private fun initToolBarForPaylib() {
        // Closing asks the user to confirm that the new transfer should stop.
        initToolbar(R.id.toolbar, 3, R.string.paylib_toolbar_title).setCloseButtonListener(
                View.OnClickListener { DialogManager().showStopNewTransferDialog(this@PhoneNumberChoiceActivity, DialogManager.CANCEL_NEW_TRANSFER_TAG) })
    }

    /**
     * Initialize toolbar for add iban use case
     */
    private fun initToolBarForAddIban() {
        // Closing asks the user to confirm that adding the beneficiary should stop.
        initToolbar(R.id.toolbar, 3, R.string.add_beneficiary_screen_title).setCloseButtonListener(View.OnClickListener { DialogManager().showStopAddBeneficiaryDialog(this@PhoneNumberChoiceActivity) })
    }

    /**
     * Initialize toolbar for virement use case
     */
    private fun initToolBarForVirement() {
        // Uses the same add-beneficiary stop dialog as the add-IBAN toolbar.
        initToolbar(R.id.toolbar, 3, R.string.new_transfer).setCloseButtonListener(View.OnClickListener { DialogManager().showStopAddBeneficiaryDialog(this@PhoneNumberChoiceActivity) })
    }

    private fun initToolBar() {
        // A positive answer logs out and a negative one only closes the dialog.
        val listener: AlertDialogListener = object : AlertDialogListener {
            override fun onClickPositive() {
                logoutDelegate.logout()
            }

            override fun onClickNegative() {}
        }
        initToolbar(R.id.toolbar, 3, R.string.dsp2_security)
                .setCloseButtonListener(View.OnClickListener {
                    DialogManager().showDisconnectStrongAuthentication(this@PhoneNumberChoiceActivity, listener)
                })
    }

    /**
     * Setup the list of phone numbers given by the calling screen
     */
    private fun setupPhoneNumbersList(removeDuplicate: Boolean = true) {
        // With no extra, an empty view model is built, so the adapter always exists after this
        // method.
        if (intent.hasExtra("eligibility_view_model_extra")) {
            viewModel = intent.getParcelableExtra("eligibility_view_model_extra")
        } else {
            // empty list when no view model is given
            viewModel = EligibilityViewModel.build(emptyList())
        }

        val phonesRecycler: RecyclerView = findViewById(R.id.phones_recyclerView)
        phonesRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewModel?.let {
            // The display list is deduplicated unless removeDuplicate is false.
            val phones = if (removeDuplicate) it.contacts.distinct() else it.contacts
            adapter = PhoneNumberAdapter(phones, true, this)
            phonesRecycler.adapter = adapter
        }
        val phones = viewModel?.contacts
        val distinctPhones = if (removeDuplicate) {
            phones?.distinct()
        } else {
            null
        }
        // Together the two checks select automatically only when the displayed list has exactly
        // one entry. With dedup, ["A","A"] passes and ["A","B"] returns at the inner check.
        // Without dedup, ["A"] fails the outer check but passes the inner one. An empty list
        // returns with nothing selected.
        if (!removeDuplicate
                || viewModel == null
                || phones == null
                || distinctPhones == null
                || distinctPhones.size != 1) {

            if (viewModel == null
                    || viewModel!!.contacts == null
                    || viewModel!!.contacts!!.size != 1) {
                return
            }
        }
        // Both overloads are called so that the index and the string agree and the button is
        // enabled. Each overload toggles, so calling it again with the same value would clear the
        // selection.
        itemSelected(0)
        itemSelected(viewModel!!.contacts[0])
    }

    /**
     * Called by the presenter after loadGetPaylibEligibleAccount. It switches back to the list
     * page and uses the same exactly-one-entry rule as setupPhoneNumbersList, with distinct
     * deciding on deduplication.
     */
    override fun displayPaylibEligibleAccount(phoneNumbers: List<String>, favPhoneNumber: String?, distinct: Boolean) {
        viewFlipper.displayedChild = 1
        viewModel = EligibilityViewModel.build(phoneNumbers)
        val phonesRecycler: RecyclerView = findViewById(R.id.phones_recyclerView)
        phonesRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewModel?.let {
            val phones = if (distinct) it.contacts.distinct() else it.contacts
            adapter = PhoneNumberAdapter(phones, true, this)
            phonesRecycler.adapter = adapter
        }
        val phones = viewModel?.contacts
        val distinctPhones = if (distinct) {
            phones?.distinct()
        } else {
            null
        }
        if (!distinct
                || viewModel == null
                || phones == null
                || distinctPhones == null
                || distinctPhones.size != 1) {

            if (viewModel == null
                    || viewModel!!.contacts == null
                    || viewModel!!.contacts!!.size != 1) {

                // When nothing is selected automatically, the string selection falls back to the
                // "EXTRA_SELECTED" number, or "" if absent. The index stays unset, so the button
                // stays disabled until a row is tapped.
                adapter.selectedPhoneNumber = intent.getStringExtra("EXTRA_SELECTED") ?: ""
                return
            }
        }
        itemSelected(0)
        itemSelected(viewModel!!.contacts[0])
    }

    override fun displayPaylibEligibleAccountError(error: Throwable) {
        hideProgressDialog()
        viewFlipper.displayedChild = 2
        // A KotlinNullPointerException gets no retry action. Any other error offers a retry that
        // repeats the same presenter load.
        findViewById<WSErrorPlaceHolderView>(R.id.phone_number_choice_error_place_holder).setNetworkError(error, retryListener = if (error is KotlinNullPointerException) null
        else Runnable {
                presenter.loadGetPaylibEligibleAccount()
        })
    }

    /**
     * Entries are neither deduplicated nor selected automatically. If the cache has no
     * eligibleResponse, no adapter is built.
     */
    private fun setupPhoneNumbersListFromCache() {
        val sessionCache: SessionCache = presenter.getCachesProvider().getSessionCache()
        val eligibleResponse: EligibleResponse? = sessionCache.getStrongAuthenticationCache().eligibleResponse
        eligibleResponse?.let {

            viewModel = EligibilityViewModel.build(eligibleResponse.contacts)
            val phonesRecycler: RecyclerView = findViewById(R.id.phones_recyclerView)
            phonesRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            adapter = PhoneNumberAdapter(viewModel!!.contacts, true, this)
            phonesRecycler.adapter = adapter
        }
    }

    override fun itemSelected(position: Int) {
        // Tapping the selected row again clears it. With selectedItem 2, tapping 2 gives -1 and
        // disables the button, while tapping 1 gives 1 and enables it. Each change redraws the
        // whole list.
        if (position == adapter.selectedItem) {
            adapter.selectedItem = -1
            validateBtn.isEnabled = false
        } else {
            adapter.selectedItem = position
            validateBtn.isEnabled = true
        }
        adapter.notifyDataSetChanged()
    }

    override fun itemSelected(phoneNumber: String) {
        // Toggles the same way; "" stands for no number selected.
        adapter.selectedPhoneNumber = if (phoneNumber == adapter.selectedPhoneNumber) "" else phoneNumber
        adapter.notifyDataSetChanged()
    }

    override fun showConfirmation(uuid: String?) {
        // A null uuid becomes "". The number is taken from the deduplicated contacts at the
        // selected index, matching the deduplicated list shown in the default flow.
        startActivityForResult(EnterActivationCodeActivity.newIntent(
                this,
                uuid ?: "",
                isFirstTry,
                intent.getStringExtra("extra_phone_name"),
                viewModel!!.contacts.distinct()[adapter.selectedItem]),
                1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SEND_AGAIN (2) does not collide with RESULT_OK (-1) or RESULT_CANCELED (0). After it
        // this screen stays open for another try. An OK from the OTP or activation screens (1) or
        // the Paylib account screen (9) is passed on and this screen finishes. Any other result
        // leaves it open.
        if (requestCode == 1 && resultCode == SEND_AGAIN) {
            isFirstTry = false
        } else if ((requestCode == 1 && resultCode == Activity.RESULT_OK) || (requestCode == 9 && resultCode == Activity.RESULT_OK)) {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * Launch the Paylib account choice screen with the selected phone number
     */
    fun startPaylibAccountActivity(phoneNumberValue: String, fromTransfer: Boolean) {
        // Request code 9 makes a RESULT_OK from the account screen close this activity as well.
        startActivityForResult(PaylibAccountChoiceActivity.newIntentFromEnrollement(
                this,
                phoneNumberValue,
                mustActivatePaylib,
                fromTransfer
        ),
                9)
    }

    companion object {
        /**
         * The COMING_FROM values are the keys onCreate switches on. Any other value takes the
         * default branch.
         */
        const val COMING_FROM_ADD_IBAN = 1
        const val COMING_FROM_TRANSFER = 2
        const val COMING_FROM_PAYLIB = 3
        const val COMING_FROM_OTHER = 4
        const val COMING_FROM_PAYLIB_PARAMS = 5
        const val REQUEST_CODE = 235
        /**
         * Result code that a request-code-1 child returns to ask for another attempt.
         */
        const val SEND_AGAIN = 2
        const val RESULT_SELECTED = "RESULT_SELECTED"
        const val RESULT_SELECTED_VALUE = "RESULT_SELECTED_VALUE"
        /**
         * The type stored under this key depends on the flow: a TempTransferInfo for the transfer
         * flows and a String title or beneficiary name for the others.
         */
        const val EXTRA_INFO = "extra_info"
        const val COMING_FROM_PAYLIB_TRANSFER = 6
        const val EXTRA_HAS_MULTIPLE_REGION = "extra_has_multiple_region"
        const val TAG_CALL_GETPAYLIB_ELIGIBLE_ACCOUNT = "TAG_CALL_GETPAYLIB_ELIGIBLE_ACCOUNT"
        const val COMING_FROM_PAYLIB_ENROLLMENT = 7
        const val COMING_FROM_PAYLIB_TRANSFER_ENROLLMENT = 8
        const val MUST_ACTIVATE_PAYLIB = "extra_must_activate_paylib"

        /**
         * Return true if the given request code is the expected activity result code
         * @param requestCode the code specified with the Activity call
         */
        @JvmStatic
        fun isActivityResult(requestCode: Int): Boolean {
            return requestCode == 22
        }

        /**
         * Return an intent to start the activity with its initial data
         * @param context a context
         * @param viewModel the view model containing the phone numbers
         * @param beneficiaryName the beneficiary name
         * @param hasMutipleValidRegion true if there are multiple regions
         */
        @JvmStatic
        fun newIntentForPaylibBeneficiary(context: Context, viewModel: EligibilityViewModel, beneficiaryName: String, hasMutipleValidRegion: Boolean): Intent {
            // The Paylib number-choice flow, which returns the choice through setResult instead of
            // calling the presenter.
            return Intent(context, PhoneNumberChoiceActivity::class.java).apply {
                putExtra("eligibility_view_model_extra", viewModel)
                putExtra("extra_coming_from", COMING_FROM_PAYLIB)
                putExtra(EXTRA_INFO, beneficiaryName)
                putExtra(EXTRA_HAS_MULTIPLE_REGION, hasMutipleValidRegion)
            }
        }

        /**
         * Return an intent to start the activity for the default flow
         * @param context a context
         * @param viewModel the view model containing the phone numbers
         * @param friendlyName the phone number name associated
         */
        fun newIntentForOther(context: Context, viewModel: EligibilityViewModel, friendlyName: String): Intent {
            return Intent(context, PhoneNumberChoiceActivity::class.java).apply {
                putExtra("eligibility_view_model_extra", viewModel)
                putExtra("extra_phone_name", friendlyName)
                putExtra("extra_coming_from", COMING_FROM_OTHER)
            }
        }

        /**
         * Return an intent to start the activity for the add iban use case
         * @param context a context
         * @param viewModel the view model containing the phone numbers
         */
        fun newIntentForAddIban(context: Context, viewModel: EligibilityViewModel): Intent {
            return Intent(context, PhoneNumberChoiceActivity::class.java).apply {
                putExtra("eligibility_view_model_extra", viewModel)
                putExtra("extra_coming_from", COMING_FROM_ADD_IBAN)
            }
        }

        /**
         * Return an intent to start the activity to send an OTP from a virement
         */
        fun newIntentForVirement(context: Context, transferInfo: TempTransferInfo): Intent {
            return Intent(context, PhoneNumberChoiceActivity::class.java).apply {
                putExtra("extra_coming_from", COMING_FROM_TRANSFER)
                putExtra(EXTRA_INFO, transferInfo)
            }
        }

        /**
         * Return an intent to start the activity for verification from a paylib transfer
         * @param context a context
         * @param viewModel the view model containing the phone numbers
         * @param phoneNumbersValues the values linked to the displayed phone numbers
         */
        fun newIntentForPaylibTransfer(context: Context, viewModel: EligibilityViewModel,
                                       phoneNumbersValues: List<String>, transferInfo: TempTransferInfo): Intent {
            // The values list is cast to ArrayList, so callers must pass an ArrayList or a
            // ClassCastException is thrown.
            return Intent(context, PhoneNumberChoiceActivity::class.java).apply {
                putExtra("extra_coming_from", COMING_FROM_PAYLIB_TRANSFER)
                putExtra("eligibility_view_model_extra", viewModel)
                putStringArrayListExtra("EXTRA_PAYLIB_PHONENUMBERS_VALUES", phoneNumbersValues as ArrayList<String>)
                putExtra(EXTRA_INFO, transferInfo)
            }
        }

        /**
         * Return an intent to start the activity for Paylib parameters management
         * @param context a context
         * @param selectedPhoneNumber the currently selected phone number
         * @param title the screen title
         */
        fun newIntentForPaylibParams(context: Context, selectedPhoneNumber: String?, title: String): Intent {
            return Intent(context, PhoneNumberChoiceActivity::class.java).apply {
                putExtra("extra_coming_from", COMING_FROM_PAYLIB_PARAMS)
                putExtra(EXTRA_INFO, title)
                // May be null; it is used only when no single entry is selected automatically.
                putExtra("EXTRA_SELECTED", selectedPhoneNumber)
            }
        }

        /**
         * Return an intent to start the activity for Paylib enrollment (from Paylib menu or transfer)
         * @param context a context
         * @param title the screen title
         * @param mustActivatePaylib true if the paylib service must be enabled
         * @param fromTransfer true if the user come from the transfer phase
         */
        fun newIntentForPaylibEnrollment(context: Context, title: String, mustActivatePaylib: Boolean, fromTransfer: Boolean): Intent {
            return Intent(context, PhoneNumberChoiceActivity::class.java).apply {
                // Both enrollment origins share the Paylib parameters branch in onCreate, and the
                // origin decides the fromTransfer flag passed on later.
                putExtra("extra_coming_from", if (fromTransfer) COMING_FROM_PAYLIB_TRANSFER_ENROLLMENT else COMING_FROM_PAYLIB_ENROLLMENT)
                putExtra(EXTRA_INFO, title)
                putExtra(MUST_ACTIVATE_PAYLIB, mustActivatePaylib)
            }
        }
    }
}

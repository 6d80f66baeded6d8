/*
 * Shows a list of phone numbers for the user to pick one, then starts the strong-authentication,
 * OTP or Paylib step chosen by the "extra_coming_from" code that each companion factory puts in
 * the launching intent. onCreate branches on that code. Depending on the branch, the list comes
 * from an EligibilityViewModel in the intent, from the session cache, or from a presenter call
 * that answers through displayPaylibEligibleAccount. The selection lives in the adapter as a
 * position (selectedItem) and a string (selectedPhoneNumber); only the position enables the
 * validate button. Validation either returns a result to the caller or goes through the presenter,
 * which calls back methods such as displayTakeOtpSms or startOtpCodeActivity to launch the next
 * screen through the activation launcher. When that screen returns RESULT_OK, this activity
 * finishes with the same result code.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.dsp2.PhoneNumberAdapter
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.PhoneNumberChoiceContract
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.PhoneNumberChoicePresenter
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.paylib.PaylibAccountChoiceActivity
import fr.caldetro.android.customerarea.transfers.activities.TakeSmsOtpActivity
import fr.caldetro.android.customerarea.activities.transfers.TransferHomeActivity
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar
import fr.caldetro.android.customerarea.widget.TitleSeparator
import kotlin.KotlinNullPointerException
import kotlin.jvm.JvmStatic

/**
 * Acts as the adapter's selection listener and as the contract view that
 * PhoneNumberChoicePresenter calls back; the presenter comes from instantiatePresenter.
 */
class PhoneNumberChoiceActivity : BaseActivity<PhoneNumberChoicePresenter>(),
    PhoneNumberAdapter.ItemSelectedListener,
    PhoneNumberChoiceContract.View {
    /**
     * Assigned only in setupPhoneNumbersList, displayPaylibEligibleAccount, or
     * setupPhoneNumbersListFromCache when the cache holds a response. Any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PhoneNumberAdapter
    private lateinit var validateBtn: Button

    /**
     * Holds the contacts the list was built from. startOtpCodeActivity and
     * startOtpDeviceChoiceActivity index into it with adapter.selectedItem.
     */
    private var viewModel: EligibilityViewModel? = null
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Every result it receives goes through
     * onActivationActivityResult.
     */
    private val activation =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivationActivityResult(result)
        }
    /**
     * Stays true until a launched OTP screen returns SEND_AGAIN. It is then passed to every later
     * OTP intent.
     */
    private var isFirstTry = true
    private lateinit var viewFlipper: ViewFlipper

    /**
     * Read once, on first access, with COMING_FROM_OTHER when the extra is missing. onNewIntent
     * does not call setIntent, so later intents never change it.
     */
    private val whereComeFrom: Int by lazy {
        intent.getIntExtra("extra_coming_from", COMING_FROM_OTHER)
    }

    /**
     * Null when the intent has no extras bundle at all, false when only the key is missing.
     * startPaylibAccountActivity unwraps it with !!.
     */
    private val mustActivatePaylib: Boolean? by lazy {
        intent.extras?.getBoolean(MUST_ACTIVATE_PAYLIB, false)
    }

    private val hasMultipleRegion: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_HAS_MULTIPLE_REGION, false)
    }

    /**
     * Values indexed by adapter.selectedItem in the Paylib transfer flow; only
     * newIntentForPaylibTransfer fills this extra.
     */
    private val paylibPhoneNumbersValues: ArrayList<String>? by lazy {
        intent.extras?.getStringArrayList("EXTRA_PAYLIB_PHONENUMBERS_VALUES")
    }

    /**
     * These lazy lookups resolve on first use, so they only work after setContentView in onCreate.
     */
    private val descView: TextView by lazy { findViewById(R.id.activity_dsp2_phone_number_choice_description) }
    private val wrongNumberView: View by lazy { findViewById(R.id.btn_wrong_number) }
    private val container: RelativeLayout by lazy { findViewById(R.id.container) }
    private val containerHasMultiRegion: LinearLayout by lazy { findViewById(R.id.container_has_multi_region) }
    private val titleHasMultiRegionView: TextView by lazy { findViewById(R.id.title_has_multi_region) }
    private val descHasMultiRegionView: TextView by lazy { findViewById(R.id.description_has_multi_region) }
    /**
     * The EXTRA_INFO key holds a TempTransferInfo only in the transfer-related flows. The Paylib
     * flows put a String title under the same key and read it with getStringExtra.
     */
    private val info: TempTransferInfo? by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            EXTRA_INFO,
            TempTransferInfo::class.java
        )
    }

    private val titleView: TitleSeparator by lazy { findViewById(R.id.title_phone_number) }

    /**
     * friendlyName is null for origins whose factory does not put "extra_phone_name", such as add
     * IBAN, cheque and every Paylib flow.
     */
    override fun instantiatePresenter(): PhoneNumberChoicePresenter {
        val friendlyName: String? = intent.getStringExtra("extra_phone_name")
        return PhoneNumberChoicePresenter(friendlyName)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls and before any lazy view property
        // is first read.
        setContentView(R.layout.activity_dsp2_phone_number_choice)
        initBackground(android.R.id.content)
        validateBtn = findViewById(R.id.btn_validate)
        // Stays disabled until itemSelected(Int) records a position.
        validateBtn.isEnabled = false
        viewFlipper = findViewById(R.id.phone_number_choice_view_flipper)
        // Child 1 is the phone list. The Paylib params branches switch to child 0 while loading,
        // and displayPaylibEligibleAccountError switches to child 2, the error placeholder.
        viewFlipper.displayedChild = 1

        // In each branch the list is built before the views are initialised, because
        // initViewsForPaylib reads adapter.selectedItem, which needs the adapter to exist.
        when (whereComeFrom) {
            COMING_FROM_ADD_IBAN -> {
                setupPhoneNumbersList()
                initToolBarForAddIban()
                initViewsForAddIban()
            }

            COMING_FROM_TRANSFER -> {
                // newIntentForVirement puts no view model in the intent, so this flow reads the
                // contacts from the session strong-auth cache.
                setupPhoneNumbersListFromCache()
                initToolBarForVirement()
                initViewsForVirement()
            }

            COMING_FROM_PAYLIB -> {
                setupPhoneNumbersList()
                initToolBarForPaylib()
                initViewsForPaylib()
            }

            COMING_FROM_PAYLIB_TRANSFER -> {
                // Without deduplication, adapter positions match the contacts list one to one; an
                // auto-selection happens only when the list has exactly one entry.
                setupPhoneNumbersList(false)
                val selectedPhoneNumbers =
                    intent.getStringExtra("EXTRA_SELECTED")
                // Only the string selection is set here, not the position. The validate button
                // therefore stays disabled until a row is tapped, unless the list had a single
                // entry that was auto-selected.
                if (!TextUtils.isEmpty(selectedPhoneNumbers)) {
                    adapter.selectedPhoneNumber = selectedPhoneNumbers!!
                }
                initToolBarForPaylib()
                initViewsForPaylibTransfer()
            }

            COMING_FROM_PAYLIB_PARAMS, COMING_FROM_PAYLIB_ENROLLMENT, COMING_FROM_PAYLIB_TRANSFER_ENROLLMENT -> {
                // The adapter does not exist yet in these flows. It is created in
                // displayPaylibEligibleAccount when the presenter delivers the numbers; on
                // failure, displayPaylibEligibleAccountError runs instead.
                viewFlipper.displayedChild = 0
                initToolBarForPaylibParams()
                initViewsForPaylibParams()

                presenter.startOnViewAttached(TAG_CALL_GETPAYLIB_ELIGIBLE_ACCOUNT) {
                    showProgressDialog()
                    presenter.loadGetPaylibEligibleAccount()
                }
                presenter.xitiManager.sendPage("Operations::Virement_Mes_Options::Paylib::Choix_Numero_Telephone")
            }

            COMING_FROM_ENROLLMENT -> {
                xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape3_selectionner_num_tel")
                // Duplicates are kept, so a single auto-selection happens only when exactly one
                // contact exists.
                setupPhoneNumbersList(false)
                initToolBarForEnrollment()
                initViewsForEnrollment()
            }

            COMING_FROM_CHEQUE -> {
                setupPhoneNumbersList()
                initToolBarForCheque()
                initViewsForCheque()
            }

            else -> {
                setupPhoneNumbersList()
                initToolBar()
                initViews()
            }
        }
    }

    /**
     * Reached when newIntentForEnrollment(context, result) targets an existing instance with
     * CLEAR_TOP and SINGLE_TOP. The wrapped ActivityResult is handled exactly as if the activation
     * launcher had returned it.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val activityResult = IntentCompat.getParcelableExtra(
            intent,
            "result",
            ActivityResult::class.java
        )
        if (activityResult != null) {
            onActivationActivityResult(activityResult)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViews() {
        // With topCTRLRisque set, the presenter is skipped and the OTP code screen opens with an
        // empty uid and phone number. The !! requires "extra_phone_name", which newIntentForOther
        // and newIntentForEnrollment provide.
        validateBtn.setOnClickListener {
            val profile = presenter.userSession.currentProfile
            val topCTRLRisque = profile?.strongAuthData?.topCTRLRisque == true
            when (topCTRLRisque) {
                true -> {
                    val friendlyName: String = intent.getStringExtra("extra_phone_name")!!
                    activation.launch(EnrollmentOtpCodeActivity.newIntent(this, "", true, friendlyName, ""))
                }

                else -> {
                    showProgressDialog()
                    // Passes the selected position; the presenter answers through one of the view
                    // callbacks below.
                    presenter.initEnrolment(adapter.selectedItem)
                }
            }
        }

        wrongNumberView.setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
        }
    }

    private fun initViewsForEnrollment() {
        titleView.title = getString(R.string.paylib_select_number)
        descView.text = getString(R.string.dsp2_num_choice_desc)
        // With topCTRLRisque set, the device-choice screen opens directly with a null uid, which
        // startOtpDeviceChoiceActivity turns into an empty string.
        validateBtn.setOnClickListener {
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape3_Valider")
            val profile = presenter.userSession.currentProfile
            val topCTRLRisque = profile?.strongAuthData?.topCTRLRisque == true
            when (topCTRLRisque) {
                true -> startOtpDeviceChoiceActivity(null)
                else -> {
                    showProgressDialog()
                    presenter.initEnrolment(adapter.selectedItem)
                }
            }
        }

        wrongNumberView.setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape3_pas_bon_numero")
        }
    }

    private fun initViewsForCheque() {
        titleView.title = getString(R.string.add_beneficiary_otp_title)
        descView.text = getString(R.string.add_cheque_otp_subtitle)

        validateBtn.setOnClickListener {
            showProgressDialog()
            // The third argument is the selected position as text, not the number itself;
            // selecting the third row sends "2".
            presenter.initStrongAuth("CHEQUE", "OTP", adapter.selectedItem.toString())
        }

        wrongNumberView.setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
        }
    }

    private fun initViewsForAddIban() {
        titleView.title = getString(R.string.add_beneficiary_otp_title)
        descView.text = getString(R.string.add_beneficiary_otp_subtitle)

        validateBtn.setOnClickListener {
            showProgressDialog()
            // Same call as the cheque flow with the "AJOUT_IBAN" operation; the position is sent
            // as text, e.g. "0" for the first row.
            presenter.initStrongAuth("AJOUT_IBAN", "OTP", adapter.selectedItem.toString())
        }

        wrongNumberView.setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
        }
    }

    private fun initViewsForPaylibTransfer() {
        titleView.title = getString(R.string.transfer_add_screen_header)
        descView.text = getString(R.string.transfer_add_screen_subheader)
        validateBtn.setOnClickListener {
            showProgressDialog()
            // executionId falls back to an empty string when no TempTransferInfo was passed. The
            // !! requires the values list that newIntentForPaylibTransfer provides.
            presenter.loadInitPaylibSca(
                info?.executionId ?: "",
                paylibPhoneNumbersValues!![adapter.selectedItem]
            )
        }

        wrongNumberView.setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
        }
    }

    private fun initViewsForVirement() {
        titleView.title = getString(R.string.transfer_add_screen_header)
        descView.text = getString(R.string.transfer_add_screen_subheader)

        validateBtn.setOnClickListener {
            showProgressDialog()
            // The presenter answers with displayTakeOtpSms, or with showStrongAuthError on
            // failure.
            presenter.initStrongAuth("VIREMENT", "OTP", adapter.selectedItem.toString())
        }
        wrongNumberView.setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
        }
    }

    private fun initViewsForPaylibParams() {
        // True for Paylib enrollment and Paylib params. Only the transfer-enrollment flow uses the
        // EXTRA_INFO string as its title.
        val useSelectNumberTexts =
            whereComeFrom in arrayOf(
                COMING_FROM_PAYLIB_ENROLLMENT,
                COMING_FROM_PAYLIB_PARAMS
            )

        validateBtn.isEnabled = false
        titleView.title =
            when (useSelectNumberTexts) {
                true -> getString(R.string.paylib_select_number)
                else -> intent.getStringExtra(EXTRA_INFO)
            }

        descView.text =
            getString(
                if (useSelectNumberTexts) R.string.paylib_paylib_number_association
                else R.string.paylib_parameter_choose_you_associated_phone
            )

        wrongNumberView.visibility = View.VISIBLE
        wrongNumberView.setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
        }

        // The displayed position is mapped back to the value list kept by the presenter. PARAMS
        // updates the Paylib user information with EXTRA_IBAN and finishes through onUpdateOk. The
        // two enrollment codes open the Paylib account choice screen, which differ only by the
        // transfer flag. A RESULT_OK from that screen finishes this activity in onActivityResult.
        validateBtn.setOnClickListener {
            val phoneNumbersValues: List<String> =
                presenter.getElligleAccountValuePhoneNumbers()
            val selectedPhoneNumbersValue: String = phoneNumbersValues[adapter.selectedItem]
            when (whereComeFrom) {
                COMING_FROM_PAYLIB_PARAMS -> presenter.loadUpdatePaylibUserInformation(
                    intent.getStringExtra("EXTRA_IBAN"),
                    selectedPhoneNumbersValue
                )

                COMING_FROM_PAYLIB_ENROLLMENT -> startPaylibAccountActivity(
                    selectedPhoneNumbersValue,
                    false
                )

                COMING_FROM_PAYLIB_TRANSFER_ENROLLMENT -> startPaylibAccountActivity(
                    selectedPhoneNumbersValue,
                    true
                )
            }
        }
    }

    private fun initViewsForPaylib() {
        // Enabled at once only when setupPhoneNumbersList already auto-selected the single number.
        validateBtn.isEnabled = adapter.selectedItem != RecyclerView.NO_POSITION
        // With several valid regions, the list container is replaced by an illustration and the
        // unknown-country texts.
        if (hasMultipleRegion) {
            container.visibility = View.GONE
            containerHasMultiRegion.visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.animation_paylib_has_multi_region)
                .setAnimation(R.raw.compagnon_oups)
            titleHasMultiRegionView.text = getString(R.string.paylib_unknown_country_title)
            descHasMultiRegionView.text = getString(R.string.paylib_unknown_country_desc)
        } else {
            titleView.title = getString(R.string.paylib_phone_number_transfer_question)
            descView.visibility = View.GONE
            container.visibility = View.VISIBLE
            containerHasMultiRegion.visibility = View.GONE
        }

        wrongNumberView.visibility = View.GONE
        // No presenter call happens here. The caller receives the position, the selected string
        // and the beneficiary name that came in under EXTRA_INFO.
        validateBtn.setOnClickListener {
            presenter.xitiManager.sendAction("Operations::Virement::Choix_Compte_Credit::Clic_Paylib")
            val resultIntent = Intent()
            resultIntent.putExtra(RESULT_SELECTED, adapter.selectedItem)
            resultIntent.putExtra(RESULT_SELECTED_VALUE, adapter.selectedPhoneNumber)
            resultIntent.putExtra(EXTRA_INFO, intent.getStringExtra(EXTRA_INFO))
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun initToolBar() {
        // Confirming the close dialog logs out; cancelling leaves the screen as it is.
        val listener: AlertDialogListener =
            object : AlertDialogListener {
                override fun onClickPositive() {
                    logoutDelegate.logout()
                }

                override fun onClickNegative() {
                    // ... Do nothing on negative button click
                }
            }
        initToolbar(R.id.toolbar, 3, R.string.dsp2_security)
            .setCloseButtonListener {
                DialogManager().showDisconnectStrongAuthentication(
                    this,
                    listener
                )
            }
    }

    private fun initToolBarForEnrollment() {
        // Unlike initToolBar, this uses the fragment-manager overload of the disconnect dialog, so
        // its buttons are not routed through the listener object above.
        initToolbar(
            R.id.toolbar,
            3,
            R.string.dsp2_security
        ).setCloseButtonListener {
            DialogManager().showDisconnectStrongAuthentication(
                this,
                supportFragmentManager
            )
        }
    }

    private fun initToolBarForAddIban() {
        initToolbar(R.id.toolbar, 3, R.string.add_beneficiary_screen_title)
            .setCloseButtonListener { DialogManager().showStopAddBeneficiaryDialog(this) }
    }

    private fun initToolBarForCheque() {
        // The TAG_CANCEL_CHEQUE_BOOK tag is what onClick uses to return to SynthesisActivity when
        // the user confirms.
        initToolbar(R.id.toolbar, 7, R.string.title_activity_cheque)
            .setCloseButtonListener {
                DialogManager().showStopNewTransferDialog(
                    this,
                    TAG_CANCEL_CHEQUE_BOOK
                )
            }
    }

    private fun initToolBarForVirement() {
        initToolbar(R.id.toolbar, 3, R.string.new_transfer)
            .setCloseButtonListener { DialogManager().showStopAddBeneficiaryDialog(this) }
    }

    private fun initToolBarForPaylib() {
        // onClick maps this tag to TransferHomeActivity.backToActivity when the user confirms.
        initToolbar(R.id.toolbar, 3, R.string.paylib_toolbar_title)
            .setCloseButtonListener {
                DialogManager().showStopNewTransferDialog(
                    this,
                    "popupCancelNewTransferTag"
                )
            }
    }

    /**
     * Only the positive button runs tag-specific actions, and unknown tags are ignored. Any other
     * button just dismisses the sheet.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            when (dialog.tag) {
                "dialPhoneDialog" -> callAdvisor()
                "dsp2Dialog" -> {
                    xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Deconnexion_Confirmer")
                    logoutDelegate.logout()
                }

                "popupCancelNewTransferTag" -> TransferHomeActivity.backToActivity(this)
                TAG_CANCEL_CHEQUE_BOOK -> SynthesisActivity.backToActivity(this)
                else -> {}
            }
        } else {
            dialog.dismiss()
        }
    }

    private fun callAdvisor() {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no call permission.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data =
            Uri.parse("tel:" + context.getString(R.string.default_advisor_phone))
        context.startActivity(intent)
    }

    private fun initToolBarForPaylibParams(): CustomToolbar {
        // No close listener is set, so this toolbar has no confirmation dialog.
        return initToolbar(R.id.toolbar, 2, R.string.paylib_options_paylib_choice)
    }

    /**
     * distinct removes repeated numbers from the displayed list. The Paylib transfer and
     * enrollment branches pass false.
     */
    private fun setupPhoneNumbersList(distinct: Boolean = true) {
        // Falls back to an empty model, which gives an empty list with nothing selected.
        viewModel =
            if (intent.hasExtra("eligibility_view_model_extra")) {
                IntentCompat.getParcelableExtra(
                    getIntent(), "eligibility_view_model_extra",
                    EligibilityViewModel::class.java
                )
            } else {
                EligibilityViewModel.build(emptyList())
            }
        val phoneNumbersRecyclerView: RecyclerView =
            findViewById(R.id.phones_recyclerView)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        phoneNumbersRecyclerView.layoutManager = linearLayoutManager

        viewModel?.let {
            val phoneNumbers: List<String> = it.contacts
            val displayPhoneNumbers: List<String> = if (distinct) {
                phoneNumbers.distinct()
            } else {
                phoneNumbers
            }
            adapter = PhoneNumberAdapter(displayPhoneNumbers, true, this)
            phoneNumbersRecyclerView.adapter = adapter
        }

        // A single available number is preselected
        val hasOnlyOneItem =
            (distinct && viewModel?.contacts?.distinct()?.size == 1) || viewModel?.contacts?.size == 1
        if (hasOnlyOneItem) {
            // Both overloads are called because the position and the string are stored separately
            // in the adapter, and only the position call enables the validate button.
            itemSelected(0)
            itemSelected(viewModel!!.contacts[0])
        }
    }

    /**
     * Builds the list from the presenter's numbers the same way setupPhoneNumbersList does, then
     * restores a previous choice.
     */
    override fun displayPaylibEligibleAccount(
        phoneNumbers: List<String>,
        favPhoneNumber: String?,
        distinct: Boolean
    ) {
        // Switches from the loading page to the list page.
        viewFlipper.displayedChild = 1

        viewModel = EligibilityViewModel.build(phoneNumbers)
        val phoneNumbersRecyclerView: RecyclerView =
            findViewById(R.id.phones_recyclerView)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        phoneNumbersRecyclerView.layoutManager = linearLayoutManager

        viewModel?.let {
            val phoneNumbers: List<String> = it.contacts
            val displayPhoneNumbers: List<String> = if (distinct) {
                phoneNumbers.distinct()
            } else {
                phoneNumbers
            }
            adapter = PhoneNumberAdapter(displayPhoneNumbers, true, this)
            phoneNumbersRecyclerView.adapter = adapter
        }

        val hasOnlyOneItem =
            (distinct && viewModel?.contacts?.distinct()?.size == 1) || viewModel?.contacts?.size == 1

        if (!hasOnlyOneItem) {
            // Spaces are removed before an exact match against contacts. For example, "A B" looks
            // for "AB", and no match leaves nothing selected with the button disabled.
            val selectedPhoneNumber: String =
                intent.getStringExtra("EXTRA_SELECTED")?.replace(" ", "") ?: ""

            viewModel?.contacts?.indexOf(selectedPhoneNumber)?.takeIf { it != -1 }?.let {
                itemSelected(it)
                itemSelected(selectedPhoneNumber)
            }
        } else {
            itemSelected(0)
            itemSelected(viewModel!!.contacts[0])
        }
    }

    /**
     * Shows the error page. Retry reloads the eligible accounts, except for a
     * KotlinNullPointerException, where no retry action is offered.
     */
    override fun displayPaylibEligibleAccountError(error: Throwable) {
        hideProgressDialog()
        viewFlipper.displayedChild = 2
        findViewById<WSErrorPlaceHolderView>(R.id.phone_number_choice_error_place_holder)
            .setNetworkError(
                throwable = error,
                retryListener = if (error !is KotlinNullPointerException) {
                    Runnable { presenter.loadGetPaylibEligibleAccount() }
                } else {
                    null
                }
            )
    }

    /**
     * Only reached in the transfer flow. When the cache has no eligibleResponse, nothing is
     * assigned: adapter stays uninitialized and viewModel stays null. There is no deduplication
     * and no auto-selection here.
     */
    private fun setupPhoneNumbersListFromCache() {
        val eligibleResponse: EligibleResponse? =
            presenter.cachesProvider.getSessionCache().strongAuthenticationCache
                .eligibleResponse
        eligibleResponse?.let {
            viewModel = EligibilityViewModel.build(it.contacts)
            val phoneNumbersRecyclerView: RecyclerView =
                findViewById(R.id.phones_recyclerView)
            val linearLayoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            phoneNumbersRecyclerView.layoutManager = linearLayoutManager
            val phoneNumbers: List<String> = viewModel!!.contacts
            adapter = PhoneNumberAdapter(phoneNumbers, true, this)
            phoneNumbersRecyclerView.adapter = adapter
        }
    }

    /**
     * Toggles the selection: tapping the selected row again sets NO_POSITION and disables the
     * validate button. notifyDataSetChanged redraws every row so the previous highlight clears.
     */
    override fun itemSelected(position: Int) {
        if (position == adapter.selectedItem) {
            adapter.selectedItem = RecyclerView.NO_POSITION
            validateBtn.isEnabled = false
        } else {
            adapter.selectedItem = position
            validateBtn.isEnabled = true
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Toggles the string selection, which is independent of the position. Callers must keep the
     * two in step by calling both overloads.
     */
    override fun itemSelected(phoneNumber: String) {
        if (phoneNumber == adapter.selectedPhoneNumber) {
            adapter.selectedPhoneNumber = ""
        } else {
            adapter.selectedPhoneNumber = phoneNumber
        }

        adapter.notifyDataSetChanged()
    }

    override fun displayWaitingScreen(requestId: String, uid: String, deviceName: String?) { /* Do nothing */ }

    /**
     * Both intents carry the selected string and isFirstTry. Only the non-cheque intent carries
     * the add-IBAN flag.
     */
    override fun displayTakeOtpSms(uid: String) {
        val isAddIban = COMING_FROM_ADD_IBAN == whereComeFrom
        hideProgressDialog()
        val intent = if (whereComeFrom == COMING_FROM_CHEQUE) {
            TakeSmsOtpActivity.newIntentForChequeBook(
                this,
                adapter.selectedPhoneNumber, uid, isFirstTry, info
            )
        } else {
            TakeSmsOtpActivity.newIntent(
                this, adapter.selectedPhoneNumber,
                uid, isFirstTry, isAddIban, info
            )
        }
        activation.launch(intent)
    }

    /**
     * The result comes back through onActivationActivityResult like every other OTP screen.
     */
    override fun displayTakeOtpSmsForPaylibTransfer() {
        hideProgressDialog()
        activation.launch(
            TakeSmsOtpActivity.Companion.newIntentForPaylibTransfer(
                this,
                adapter.selectedPhoneNumber, info, isFirstTry
            )
        )
    }

    /**
     * The phoneNumber argument is not used. The result is built from the adapter state, and
     * EXTRA_INFO is read back as a String.
     */
    override fun onUpdateOk(phoneNumber: String?) {
        val resultIntent = Intent()
        resultIntent.run {
            putExtra(RESULT_SELECTED, adapter.selectedItem)
            putExtra(RESULT_SELECTED_VALUE, adapter.selectedPhoneNumber)
            putExtra(EXTRA_INFO, getIntent().getStringExtra(EXTRA_INFO))

        }

        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun startOtpCodeActivity(uid: String?) {
        // For an "undefined" uid, the profile's strong-auth data is rebuilt with its third field
        // set to true and the other fields kept. The OTP screen then opens with an empty uid, an
        // empty phone number and isFirstTry forced to true.
        if (uid == UNDEFINED) {
            val currentProfile: Profile? = presenter.userSession.currentProfile
            currentProfile?.strongAuthData?.let {
                val af = AuthentificationForte(
                    it.bloopAFCK,
                    it.topAFRequise,
                    true,
                    it.topEnrolement
                )
                currentProfile.setStrongAuthData(af)
            }
            val friendlyName: String = intent.getStringExtra("extra_phone_name")!!
            activation.launch(EnrollmentOtpCodeActivity.newIntent(this, "", true, friendlyName, ""))
        } else {
            // Requires "extra_phone_name" and a non-null viewModel. The phone number is the
            // contact at the selected position.
            activation.launch(
                EnrollmentOtpCodeActivity.newIntent(
                    this,
                    uid ?: "",
                    isFirstTry,
                    intent.getStringExtra("extra_phone_name")!!,
                    viewModel!!.contacts[adapter.selectedItem]
                )
            )
        }
    }

    override fun startOtpDeviceChoiceActivity(uid: String?) {
        // Throws if viewModel is null or no row is selected, because NO_POSITION is -1.
        val phoneNumber: String = viewModel!!.contacts[adapter.selectedItem]
        val name: String = intent.getStringExtra("extra_phone_name") ?: ""
        val intent = EnrollmentOtpDeviceChoiceActivity.newIntent(
            this,
            isFirstTry,
            phoneNumber,
            name,
            uid ?: ""
        )
        activation.launch(intent)
    }

    /**
     * Request code 9 is the one startPaylibAccountActivity uses. Its RESULT_OK is passed up
     * without data and this screen finishes.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9 && resultCode == RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }

    override fun logout() {
        logoutDelegate.logout()
    }

    /**
     * RESULT_OK passes up only the result code and closes this screen. SEND_AGAIN marks the next
     * OTP launch as a retry. Any other code leaves the user on the list.
     */
    private fun onActivationActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                setResult(result.resultCode)
                finish()
            }

            SEND_AGAIN -> {
                isFirstTry = false
            }

            else -> {
            }
        }
    }

    override fun showErrorAndLogout() {
        // A new, empty Throwable is passed, so the message comes from the
        // WSErrorMsgSource.CMS_DEFAULT source.
        super.onErrorLogout(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
    }

    /**
     * logout chooses both the message and the dialog action. When true, the app unenrolls with the
     * "mob_mpin_blocked" reason. When false, the screen cancels and returns to the synthesis
     * screen for the cheque flow, or to the transfer home screen otherwise.
     */
    override fun showStrongAuthError(logout: Boolean) {
        hideProgressDialog()
        val text = getString(
            when (logout) {
                true -> R.string.dsp2_error_2_code_mpin
                else -> R.string.error_eligible
            }
        )
        DialogUtils.showGenericDialogErrorWithIcon(
            context,
            text
        ) {
            when (logout) {
                true -> {
                    showProgressDialog()
                    presenter.unEnroll("mob_mpin_blocked")
                }

                else -> {
                    setResult(RESULT_CANCELED)
                    when (whereComeFrom) {
                        COMING_FROM_CHEQUE -> SynthesisActivity.backToActivity(this)
                        else -> TransferHomeActivity.backToActivity(this)
                    }
                }
            }
        }
    }

    /**
     * Uses startActivityForResult with code 9 instead of the activation launcher, so the result
     * arrives in onActivityResult. The !! holds because newIntentForPaylibEnrollment always puts
     * MUST_ACTIVATE_PAYLIB.
     */
    private fun startPaylibAccountActivity(
        selectedPhoneNumbersValue: String,
        isPaylibTransferEnrollment: Boolean
    ) {
        startActivityForResult(
            PaylibAccountChoiceActivity.Companion.newIntentFromEnrollement(
                this, selectedPhoneNumbersValue, mustActivatePaylib!!, isPaylibTransferEnrollment
            ), 9
        )
    }

    companion object {
        const val REQUEST_CODE: Int = 0xEB
        const val RESULT_SELECTED: String = "RESULT_SELECTED"
        const val RESULT_SELECTED_VALUE: String = "RESULT_SELECTED_VALUE"
        const val EXTRA_INFO: String = "extra_info"

        const val MUST_ACTIVATE_PAYLIB: String = "extra_must_activate_paylib"

        /**
         * Values of "extra_coming_from"; each factory below sets exactly one, and onCreate
         * branches on it.
         */
        const val COMING_FROM_ADD_IBAN: Int = 1
        const val COMING_FROM_TRANSFER: Int = 2
        const val COMING_FROM_PAYLIB: Int = 3
        const val COMING_FROM_OTHER: Int = 4
        const val COMING_FROM_PAYLIB_PARAMS: Int = 5
        const val COMING_FROM_PAYLIB_TRANSFER: Int = 6
        const val COMING_FROM_PAYLIB_ENROLLMENT: Int = 7
        const val COMING_FROM_PAYLIB_TRANSFER_ENROLLMENT: Int = 8
        const val COMING_FROM_ENROLLMENT: Int = 9
        const val COMING_FROM_CHEQUE: Int = 10

        /**
         * Compared with the uid in startOtpCodeActivity.
         */
        const val UNDEFINED: String = "undefined"
        /**
         * Result code from the OTP screens that onActivationActivityResult treats as a resend
         * request.
         */
        const val SEND_AGAIN: Int = 2

        const val TAG_CALL_GETPAYLIB_ELIGIBLE_ACCOUNT: String = "TAG_CALL_GETPAYLIB_ELIGIBLE_ACCOUNT"
        const val EXTRA_HAS_MULTIPLE_REGION: String = "extra_has_multiple_region"
        const val TAG_CANCEL_CHEQUE_BOOK: String = "TAG_CANCEL_CHEQUE_BOOK"

        /**
         * The default flow: validation goes to initEnrolment, and the toolbar close button offers
         * logout.
         */
        fun newIntentForOther(
            context: Context, viewModel: EligibilityViewModel,
            friendlyName: String
        ): Intent {
            val intent = Intent(context, PhoneNumberChoiceActivity::class.java)
            intent.putExtra("eligibility_view_model_extra", viewModel)
            intent.putExtra("extra_phone_name", friendlyName)
            intent.putExtra("extra_coming_from", COMING_FROM_OTHER)
            return intent
        }

        fun newIntentForEnrollment(
            context: Context, viewModel: EligibilityViewModel,
            friendlyName: String
        ): Intent {
            val intent = Intent(context, PhoneNumberChoiceActivity::class.java)
            intent.putExtra("eligibility_view_model_extra", viewModel)
            intent.putExtra("extra_phone_name", friendlyName)
            intent.putExtra("extra_coming_from", COMING_FROM_ENROLLMENT)
            return intent
        }

        /**
         * Carries an ActivityResult back into an existing instance. CLEAR_TOP removes the screens
         * above it and SINGLE_TOP routes the intent to onNewIntent instead of creating a new
         * instance.
         */
        fun newIntentForEnrollment(context: Context, result: ActivityResult): Intent {
            val onNewIntent = Intent(context, PhoneNumberChoiceActivity::class.java)
            onNewIntent.putExtra("result", result)
            onNewIntent.putExtra("extra_coming_from", COMING_FROM_ENROLLMENT)
            onNewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return onNewIntent
        }

        fun newIntentForAddIban(context: Context, viewModel: EligibilityViewModel): Intent {
            val intent = Intent(context, PhoneNumberChoiceActivity::class.java)
            intent.putExtra("eligibility_view_model_extra", viewModel)
            intent.putExtra("extra_coming_from", COMING_FROM_ADD_IBAN)
            return intent
        }

        fun newIntentForChequeBook(context: Context, viewModel: EligibilityViewModel): Intent {
            val intent = Intent(context, PhoneNumberChoiceActivity::class.java)
            intent.putExtra("eligibility_view_model_extra", viewModel)
            intent.putExtra("extra_coming_from", COMING_FROM_CHEQUE)
            return intent
        }

        /**
         * Carries no view model; the transfer branch reads the numbers from the session cache
         * instead.
         */
        fun newIntentForVirement(context: Context, transferInfo: TempTransferInfo): Intent {
            val intent =
                Intent(context, PhoneNumberChoiceActivity::class.java)
            intent.putExtra("extra_coming_from", COMING_FROM_TRANSFER)
            intent.putExtra(EXTRA_INFO, transferInfo)
            return intent
        }

        fun newIntentForPaylibTransfer(
            context: Context,
            viewModel: EligibilityViewModel,
            phoneNumbersValues: List<String>,
            transferInfo: TempTransferInfo
        ): Intent {
            val intent = Intent(context, PhoneNumberChoiceActivity::class.java)
            intent.putExtra("extra_coming_from", COMING_FROM_PAYLIB_TRANSFER)
            intent.putExtra("eligibility_view_model_extra", viewModel)
            // The cast requires the caller to pass an ArrayList; any other List implementation
            // throws ClassCastException.
            intent.putStringArrayListExtra("EXTRA_PAYLIB_PHONENUMBERS_VALUES", phoneNumbersValues as ArrayList<String>)
            intent.putExtra(EXTRA_INFO, transferInfo)
            return intent
        }

        @JvmStatic
        fun newIntentForPaylibBeneficiary(
            context: Context,
            viewModel: EligibilityViewModel,
            beneficiaryName: String,
            hasMutipleValidRegion: Boolean
        ): Intent {
            val intent = Intent(context, PhoneNumberChoiceActivity::class.java)
            intent.putExtra("eligibility_view_model_extra", viewModel)
            intent.putExtra("extra_coming_from", COMING_FROM_PAYLIB)
            intent.putExtra(EXTRA_INFO, beneficiaryName)
            intent.putExtra(EXTRA_HAS_MULTIPLE_REGION, hasMutipleValidRegion)
            return intent
        }

        /**
         * EXTRA_SELECTED is matched against the loaded numbers after its spaces are removed.
         * EXTRA_IBAN is sent with the update in the params flow.
         */
        fun newIntentForPaylibParams(
            context: Context,
            iban: String?,
            selectedPhoneNumber: String?,
            title: String
        ): Intent {
            val intent = Intent(context, PhoneNumberChoiceActivity::class.java)
            intent.putExtra("extra_coming_from", COMING_FROM_PAYLIB_PARAMS)
            intent.putExtra(EXTRA_INFO, title)
            intent.putExtra("EXTRA_SELECTED", selectedPhoneNumber)
            intent.putExtra("EXTRA_IBAN", iban)
            return intent
        }

        /**
         * fromTransfer selects the origin code, which decides which transfer flag the account
         * choice screen receives.
         */
        fun newIntentForPaylibEnrollment(
            context: Context,
            title: String,
            mustActivatePaylib: Boolean,
            fromTransfer: Boolean
        ): Intent {
            val intent = Intent(context, PhoneNumberChoiceActivity::class.java)
            intent.putExtra(
                "extra_coming_from",
                if (fromTransfer) COMING_FROM_PAYLIB_TRANSFER_ENROLLMENT else COMING_FROM_PAYLIB_ENROLLMENT
            )
            intent.putExtra(EXTRA_INFO, title)
            intent.putExtra(MUST_ACTIVATE_PAYLIB, mustActivatePaylib)
            return intent
        }
    }
}

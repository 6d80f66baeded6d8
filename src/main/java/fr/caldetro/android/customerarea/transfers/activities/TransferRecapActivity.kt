/*
 * Shows the recap of a transfer being built, taken from a TempTransferInfo passed in the launching
 * intent, and lets the user edit its fields and validate it. The presenter holds that
 * TempTransferInfo and its view model. It calls the display methods here to fill the issuer,
 * beneficiary and transfer-content view holders. This activity sends taps, picker choices and
 * sub-screen results back to the presenter. Each editable field opens another activity for a
 * result, and the TempTransferInfo that comes back goes to presenter.handleTempTransferInfo.
 * Validation follows presenter callbacks through instant-payment choice, personal code, phone or
 * OTP selection and a waiting screen, and can end in displayTransferConfirmation.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.activity.addCallback
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.transfers.TransferFrequenciesAdapter
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.dialogs.DatePickerDialogFragment
import fr.caldetro.android.customerarea.dialogs.NumberPickerDialog
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel
import fr.caldetro.android.customerarea.dsp2.enrollment.activities.PhoneNumberChoiceActivity
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.paylib.PaylibPersonalCodeActivity
import fr.caldetro.android.customerarea.strongauth.activities.WaitingScreenActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.transfers.activities.modification.TransferReferenceActivity
import fr.caldetro.android.customerarea.transfers.activities.modification.amount.TransferEditAmountActivity
import fr.caldetro.android.customerarea.transfers.activities.modification.motifs.TransferAddMotifActivity
import fr.caldetro.android.customerarea.transfers.activities.modification.operation.TransferAddOperationDateActivity
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferEditableContract
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferRecapContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferRecapPresenter
import fr.caldetro.android.customerarea.transfers.viewholders.recap.BeneficiaryViewHolder
import fr.caldetro.android.customerarea.transfers.viewholders.recap.IssuerViewHolder
import fr.caldetro.android.customerarea.transfers.viewholders.recap.TransferContentViewHolder
import fr.caldetro.android.customerarea.transfers.viewmodels.BeneficiaryAddressViewModel
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.widget.BottomStickyButton

import java.util.Calendar
import java.util.Date

import morpho.ccmid.sdk.data.Transaction

/**
 * Implements the recap view contract together with the switch, click and frequency listeners, so
 * each of those callbacks is handled by this activity and forwarded to the presenter.
 */
class TransferRecapActivity : BaseActivity<TransferRecapPresenter>(), TransferRecapContract.View,
    CompoundButton.OnCheckedChangeListener, View.OnClickListener, TransferFrequenciesAdapter.FrequencyListener {

    /**
     * Lazy so that findViewById runs only on first use, after setContentView in onCreate has
     * inflated the layout; the view found then is cached for later calls.
     */
    private val parentView: View by lazy { findViewById<View>(R.id.activity_transfers_recap_root_view) }
    private val issuerViewHolder: IssuerViewHolder by lazy {
        IssuerViewHolder(findViewById<View>(R.id.activity_transfer_recap_issuer_layout))
    }
    /**
     * Both content view holders are built on the root view and receive this activity as their
     * second argument.
     */
    private val beneficiaryViewHolder: BeneficiaryViewHolder by lazy {
        BeneficiaryViewHolder(parentView, this)
    }
    private val transferContentViewHolder: TransferContentViewHolder by lazy {
        TransferContentViewHolder(parentView, this)
    }
    /**
     * Built with this activity, which implements TransferFrequenciesAdapter.FrequencyListener, so
     * a frequency picked in the list arrives in onFrequencyChosen.
     */
    private val transferFrequenciesAdapter: TransferFrequenciesAdapter by lazy {
        TransferFrequenciesAdapter(this)
    }

    /**
     * Stays null until onFinalizationSuccess sets it; displayTransferConfirmation sends whatever
     * value it holds at that moment, so a confirmation shown before finalization carries null.
     */
    private var isBeneficiarySaved: Boolean? = null

    /**
     * The presenter cannot be built without the TempTransferInfo extra, so the activity must be
     * launched through newIntent or startActivityForResult in the companion; a missing extra
     * throws IllegalArgumentException.
     */
    override fun instantiatePresenter(): TransferRecapPresenter {
        val tempTransferInfo = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_RECAP_TEMP_INFO,
            TempTransferInfo::class.java,
        ) ?: throw IllegalArgumentException("Missing temp transfer info in intent")
        return TransferRecapPresenter(tempTransferInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enabled callback takes over every back press, so it never simply finishes the
        // activity; it always goes through onBackInvoked, which returns the edited transfer.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }
        // The layout must be set before initViews because every lazy view property looks up its
        // view in this layout.
        setContentView(R.layout.activity_transfer_recap)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from an edit screen sends the page tag again.
        sendTag()
    }

    private fun onBackInvoked() {
        // Returns RESULT_OK with the current TempTransferInfo, which includes edits made on this
        // screen, so the caller can pick it up with isActivityBackResult and
        // getActivityBackResult.
        setResult(RESULT_OK, createBackResult(presenter.tempTransferInfo))
        finish()
    }

    private fun initViews() {
        parentView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        initToolbar()

        // The permanent switch starts hidden; only setPermanentSwitchVisible shows it, once the
        // presenter decides permanent transfers apply.
        val permanentSwitch = transferContentViewHolder.permanentSwitch
        permanentSwitch.visibility = View.GONE
        permanentSwitch.setOnCheckedChangeListener(this)

        val recyclerView = transferContentViewHolder.frequencyRecyclerView
        // Frequencies are laid out in one horizontal row; displayFrequency scrolls this list to
        // the checked item.
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = transferFrequenciesAdapter

        findViewById<BottomStickyButton>(R.id.activity_transfers_recap_validate_button)
            .setOnClickListener(this)
    }

    private fun initToolbar() {
        // The title depends on the beneficiary area: PAYLIB gets its own title and every other
        // area gets the new-transfer title.
        initToolbar(R.id.activity_transfers_recap_toolbar, 3,
            if (presenter.tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB)
                R.string.paylib_toolbar_title
            else
                R.string.new_transfer)
            .setCloseButtonListener { onCloseClick() }
    }

    private fun sendTag() {
        // Sends one page tag for each of the four listed areas; any other area sends nothing.
        when (presenter.tempTransferInfo.beneficiaryArea) {
            TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA -> {
                xitiManager.sendPage("Operations::Virement_Etranger_hors_SEPA::Recap")
            }
            TempTransferInfo.BeneficiaryArea.INSIDE_SEPA -> {
                xitiManager.sendPage("Operations::Virement_SEPA::Recap")
            }
            TempTransferInfo.BeneficiaryArea.FRANCE_MONACO -> {
                xitiManager.sendPage("Operations::Virement::Recap")
            }
            TempTransferInfo.BeneficiaryArea.PAYLIB -> {
                xitiManager.sendPage("Operations::Virement::Paylib::Recap")
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun onCloseClick() {
        // Asks for confirmation before dropping the transfer under its own tag; if its button
        // clicks arrive in onClick(dialog, which) below, that tag falls to the else branch, where
        // the positive button goes back to the transfer home.
        DialogManager().showStopNewTransferDialog(this, "popupCancelNewTransferTag")
    }

    override fun setPermanentSwitchVisible(visible: Boolean, checked: Boolean) {
        val permanentSwitch = transferContentViewHolder.permanentSwitch
        // The description is set before setChecked because setChecked calls onCheckedChanged only
        // when the state really changes; if checked already matches, this call is the only one
        // that sets the text.
        updateStatusText(checked)
        // When the state changes, this calls onCheckedChanged, which also switches the date
        // containers and calls presenter.updateTransferType, so the presenter is notified again by
        // its own call.
        permanentSwitch.setChecked(checked)
        permanentSwitch.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateStatusText(isChecked: Boolean) {
        transferContentViewHolder.permanentSwitch.description =
            context.getString(
                if (isChecked) R.string.activated else R.string.deactivated
            )
    }

    /**
     * Switches the form between a one-off transfer and a permanent one. For example, with checked
     * true the operation date is hidden, the permanent date fields and frequency list are shown,
     * and the presenter records a permanent type.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, permanentChecked: Boolean) {
        updateStatusText(permanentChecked)

        // Only turning the switch on sends the tracking action; turning it off does not.
        if (permanentChecked) {
            xitiManager.sendAction("Operations::Virement::Recap::Clic_Virement_Permanent")
        }

        transferContentViewHolder.operationDateContainerView.visibility =
            if (permanentChecked) View.GONE else View.VISIBLE
        transferContentViewHolder.permanentDateContainerView.visibility =
            if (permanentChecked) View.VISIBLE else View.GONE
        transferContentViewHolder.frequencyRecyclerView.visibility =
            if (permanentChecked) View.VISIBLE else View.GONE
        presenter.updateTransferType(permanentChecked)
    }

    override fun displayIssuer(label: String?, iban: String?, balance: String?, @ColorInt balanceColor: Int) {
        // A null label or IBAN is shown as empty text instead of leaving the previous value in
        // place.
        issuerViewHolder.issuerNameView.text = label ?: ""
        issuerViewHolder.issuerIbanView.text = iban ?: ""
        issuerViewHolder.issuerBalanceView.apply {
            text = balance
            setTextColor(balanceColor)
        }
    }

    /**
     * Unlike the issuer row, the beneficiary balance is hidden completely when it is null, since a
     * beneficiary may have no known balance.
     */
    override fun displayBeneficiary(
        label: String?,
        iban: String?,
        balance: String?,
        @ColorInt balanceColor: Int
    ) {
        beneficiaryViewHolder.beneficiaryNameView.text = label ?: ""
        beneficiaryViewHolder.beneficiaryIbanView.text = iban ?: ""
        beneficiaryViewHolder.beneficiaryBalanceView.run {
            if (balance == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = balance
                setTextColor(balanceColor)
            }
        }
    }

    override fun displayAdditionalBeneficiaryInfo(bic: String, locationViewModel: BeneficiaryAddressViewModel) {
        // The BIC row is hidden when the BIC is empty or only whitespace; its text is still set
        // either way.
        beneficiaryViewHolder.setBicVisibility(if (bic.isBlank()) View.GONE else View.VISIBLE)
        beneficiaryViewHolder.beneficiaryBicView.text = bic
        // The whole address block is shown only when the location view model has content; the
        // fields below are filled even when the block is hidden.
        beneficiaryViewHolder.setAddressVisibility(if (locationViewModel.isNotEmpty()) View.VISIBLE else View.GONE)
        beneficiaryViewHolder.beneficiaryAddressLine1View.text = locationViewModel.address
        locationViewModel.additionalAddress.let { addressLine2 ->
            beneficiaryViewHolder.beneficiaryAddressLine2View.run {
                // The second address line has its own blank check, so an address with only one
                // line takes no empty row.
                visibility = if (addressLine2.isNotBlank()) View.VISIBLE else View.GONE
                text = addressLine2
            }
        }
        beneficiaryViewHolder.beneficiaryAddressTownView.text = locationViewModel.town
        beneficiaryViewHolder.beneficiaryAddressPostalCodeView.text = locationViewModel.postalCode
        beneficiaryViewHolder.beneficiaryAddressCountryView.text = locationViewModel.country
    }

    override fun displayAmount(formattedAmount: String) {
        transferContentViewHolder.amountView.text = formattedAmount
    }

    override fun displayComment(purpose: String) {
        transferContentViewHolder.commentView.text = purpose
    }

    override fun setOperationDateEditable(editable: Boolean) {
        // Disabling the view also removes its click listener, so a non-editable date ignores taps;
        // onOperationDateClicked checks the view model flag again as a second guard.
        transferContentViewHolder.operationDateView.run {
            isEnabled = editable
            setOnClickListener(if (editable) this@TransferRecapActivity else null)
        }
    }

    override fun displayOperationDate(date: String, isDeferred: Boolean) {
        transferContentViewHolder.operationDateView.text = date
        // The warning is shown only for a deferred operation date and hidden otherwise, so a date
        // changed back to immediate clears it.
        transferContentViewHolder.operationDeferredWarningView.visibility =
            if (isDeferred) View.VISIBLE else View.GONE
    }

    override fun displayPermanentExecutionDay(executionDay: String) {
        transferContentViewHolder.permanentExecutionDayView.text = executionDay
    }

    override fun displayPermanentExpirationDate(expirationDate: String) {
        transferContentViewHolder.permanentExpirationDateView.text = expirationDate
    }

    override fun displayFrequency(transferFrequency: TransferFrequencyEnum) {
        // setCheckedPosition returns the position of the checked frequency, and that position is
        // used as the scroll target so the selected item comes into view.
        transferContentViewHolder.frequencyRecyclerView.smoothScrollToPosition(
            transferFrequenciesAdapter.setCheckedPosition(transferFrequency)
        )
    }

    override fun displayReference(reference: String) {
        // The reference row becomes visible only when the presenter supplies a reference; nothing
        // here hides it again.
        transferContentViewHolder.referenceRootView.visibility = View.VISIBLE
        transferContentViewHolder.referenceView.text = reference
    }

    override fun displayFeeDistribution(feeDistribution: String) {
        // Like the reference row, the fee distribution row is shown only once a value is supplied.
        transferContentViewHolder.feeDistributionRootView.visibility = View.VISIBLE
        transferContentViewHolder.feeDistributionView.text = feeDistribution
    }

    override fun onDisplayingPaylibView() {
        // The PAYLIB layout has no operation date, so its container is hidden.
        transferContentViewHolder.operationDateContainerView.visibility = View.GONE
    }

    override fun showAccessRightError(message: String) {
        wsAlertDelegate.showAccessRightError(message)
    }

    override fun showInstantPaymentTransferChoice(instantPaymentFee: Double?) {
        // Hands the current transfer and the instant payment fee, which may be null, to the
        // instant payment choice screen.
        TransferIPChoiceActivity.startActivity(
            this,
            presenter.tempTransferInfo,
            instantPaymentFee
        )
    }

    override fun showPersonalCodeInput(keypad: String) {
        TransferPasswordInputActivity.startActivity(
            this,
            presenter.tempTransferInfo,
            keypad
        )
    }

    override fun showPhoneNumberChoiceForPaylib(
        phoneNumberValues: List<String>,
        phoneNumbers: List<String>
    ) {
        // Its result comes back under PHONE_CHOICE_RESULT; with RESULT_OK and data,
        // onActivityResult moves on to the confirmation.
        startActivityForResult(
            PhoneNumberChoiceActivity.newIntentForPaylibTransfer(
                this,
                EligibilityViewModel.build(phoneNumbers),
                phoneNumberValues,
                presenter.tempTransferInfo
            ),
            PHONE_CHOICE_RESULT
        )
    }

    override fun onFrequencyChosen(frequency: TransferFrequencyEnum) {
        presenter.updateFrequency(frequency)
    }

    /**
     * Routes clicks by view id; ids not listed here are ignored. The validate button is matched by
     * the btn_bottom_sticky id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.activity_transfers_recap_amount -> onAmountClicked()
            R.id.activity_transfers_recap_bic -> onBicClicked()
            R.id.activity_transfers_recap_comment -> onCommentClicked()
            R.id.activity_transfers_recap_cost_dist -> onFeeTransferClicked()
            R.id.activity_transfers_recap_operation_date -> onOperationDateClicked()
            R.id.activity_transfers_recap_permanent_execution_day -> onPermanentExecutionDayClicked()
            R.id.activity_transfers_recap_permanent_expiration_date -> onPermanentExpirationDateClicked()
            R.id.activity_transfers_recap_reference -> onReferenceTransferClicked()
            R.id.btn_bottom_sticky -> onValidateButtonClicked()
            R.id.parent_view_address_values -> onLocationClicked()
        }
    }

    private fun onAmountClicked() {
        // The editor title follows the same PAYLIB rule as the toolbar; the edited
        // TempTransferInfo returns through onActivityResult.
        TransferEditAmountActivity.startActivityForResult(
            this,
            presenter.tempTransferInfo,
            if (presenter.tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB)
                R.string.paylib_toolbar_title
            else R.string.transfer_add_screen_title
        )
    }

    private fun onValidateButtonClicked() {
        // Only PAYLIB transfers send the validation tag; then the presenter's validation drives
        // the flow through the callbacks below.
        if (presenter.tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            xitiManager.sendAction("Operations::Virement::Paylib::Clic_Valider_Virement")
        }

        presenter.validateTransfer()
    }

    private fun onCommentClicked() {
        TransferAddMotifActivity.startActivityForResult(
            this,
            presenter.tempTransferInfo,
            true,
            if (presenter.tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB)
                R.string.paylib_toolbar_title
            else R.string.transfer_add_screen_title,
        )
    }

    private fun onPermanentExecutionDayClicked() {
        xitiManager.sendAction("Operations::Virement::Recap::Clic_Validation_Jour_Virement_Permanent")
        // Lets the user pick a day of the month from 1 to 31, starting from the current execution
        // day and shown with two digits, so 5 appears as 05.
        NumberPickerDialog.newInstance(
            1,
            31,
            presenter.viewModel.executionDay,
            "%02d",
            getString(R.string.app_validate),
            getString(R.string.app_cancel)
        ).apply {
            // Inside apply and the object expression, this refers to the dialog or the listener,
            // so the activity's members are reached through the labelled this.
            setListener(object : NumberPickerDialog.NumberPickerDialogListener {
                override fun onClickPositive(day: Int) {
                    this@TransferRecapActivity.xitiManager
                        .sendAction("Operations::Virement::Recap::Clic_Validation_Jour_Virement_Permanent")
                    this@TransferRecapActivity.presenter.updatePermanentExecutionDay(day)
                }

                // Cancelling leaves the execution day unchanged.
                override fun onClickNegative() {
                    // Do nothing
                }
            })
        }.show(supportFragmentManager, NumberPickerDialog.TAG)
    }

    private fun onPermanentExpirationDateClicked() {
        val dialogManager = DialogManager()
        // With no expiration date set yet, the picker opens on the current date; the current time
        // is passed to the dialog manager as well.
        val expirationDate = presenter.viewModel.expirationDate ?: Date()
        dialogManager.showDatePickerDialog(this, expirationDate, Calendar.getInstance().time, object: DatePickerDialogFragment.OnDateSelectedListener {
            override fun onSelectedDate(date: Date) {
                presenter.updatePermanentExpirationDate(date)
            }

            override fun onClearDate() {
                // Clearing the date in the picker sets the permanent expiration to null.
                presenter.updatePermanentExpirationDate(null)
            }

        })
    }

    private fun onOperationDateClicked() {
        // The view model flag decides whether the date editor opens, as well as the click listener
        // set in setOperationDateEditable.
        if (presenter.viewModel.withEditableOperationDate) {
            TransferAddOperationDateActivity.startActivityForResult(this, presenter.tempTransferInfo)
        }
    }

    private fun onBicClicked() {
        // Both the BIC and the location screens open in edit mode through the shared
        // TransferEditableContract path below.
        startEditableActivityForResult(NewBeneficiaryBicActivity)
    }

    private fun onLocationClicked() {
        startEditableActivityForResult(FlyBeneficiaryCountryActivity)
    }

    private fun onReferenceTransferClicked() {
        // Started with request code 2002; the result is recognised by
        // TransferReferenceActivity.isActivityResult in onActivityResult.
        startActivityForResult(TransferReferenceActivity.newIntent(this, presenter.tempTransferInfo), 2002)
    }

    private fun onFeeTransferClicked() {
        // The returned info is matched by TransferCostDistributionActivity.isActivityResult in
        // onActivityResult.
        TransferCostDistributionActivity.startActivityForResult(this, presenter.tempTransferInfo, true)
    }

    /**
     * Builds the intent with the contract, marks it with IsEditMode true, and starts it with the
     * contract's own method, so the request code used matches that contract's isActivityResult
     * check.
     */
    private fun startEditableActivityForResult(editableActivity: TransferEditableContract) {
        val editableIntent =
            editableActivity.newIntent(this, presenter.tempTransferInfo)
                .apply {
                    putExtra(
                        "IsEditMode", true
                    )
                }
        editableActivity.startActivityForResult(this, editableIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The waiting screen result is handled whatever its result code or data, then the method
        // returns so no other branch sees it.
        if (requestCode == REQUEST_CODE_WAITING_SCREEN) {
            onWaitingScreenActivityResult(
                resultCode = resultCode,
                paylibStatus = data?.getStringExtra("EXTRA_PAYLIB_STATUS")
            )
            return
        } else if (requestCode == 532 && resultCode != RESULT_CANCELED) {
            displayTransferConfirmation()
        }
        // Edit-screen results are used only when RESULT_OK comes with data; a cancelled edit or
        // missing data leaves the transfer unchanged. The first matching request code wins, and
        // its TempTransferInfo replaces the presenter's copy, which refreshes the recap.
        if (resultCode == RESULT_OK && data != null) {
            when {
                TransferAddMotifActivity.isActivityResult(requestCode) -> {
                    presenter.handleTempTransferInfo(
                        TransferAddMotifActivity.onActivityResult(data)
                    )
                }
                TransferAddOperationDateActivity.isActivityResult(requestCode) -> {
                    presenter.handleTempTransferInfo(
                        TransferAddOperationDateActivity.onActivityResult(data)
                    )
                }
                TransferEditAmountActivity.isActivityResult(requestCode) -> {
                    presenter.handleTempTransferInfo(
                        TransferEditAmountActivity.onActivityResult(data)
                    )
                }
                NewBeneficiaryBicActivity.isActivityResult(requestCode) -> {
                    presenter.handleTempTransferInfo(
                        NewBeneficiaryBicActivity.getTempTransferInfo(data)
                    )
                }
                FlyBeneficiaryCountryActivity.isActivityResult(requestCode) -> {
                    presenter.handleTempTransferInfo(
                        FlyBeneficiaryCountryActivity.getTempTransferInfo(data)
                    )
                }
                TransferReferenceActivity.isActivityResult(requestCode) -> {
                    presenter.handleTempTransferInfo(
                        TransferReferenceActivity.getTempTransferInfo(data)
                    )
                }
                TransferCostDistributionActivity.isActivityResult(requestCode) -> {
                    presenter.handleTempTransferInfo(
                        TransferCostDistributionActivity.getTempTransferInfo(data)
                    )
                }
                requestCode == PHONE_CHOICE_RESULT -> {
                    // The PAYLIB phone choice ends in the confirmation only when it returns
                    // RESULT_OK with data.
                    displayTransferConfirmation()
                }
            }
        }
    }

    /**
     * On RESULT_OK the returned status is stored on the transfer before the confirmation, so the
     * confirmation screen sees it; any other result code, including a cancel, cancels the PAYLIB
     * transfer through the presenter.
     */
    private fun onWaitingScreenActivityResult(resultCode: Int, paylibStatus: String?) {
        if (resultCode == RESULT_OK) {
            presenter.tempTransferInfo.status = paylibStatus
            displayTransferConfirmation()
        } else {
            // Waiting screen not validated: cancel the Paylib transfer
            presenter.cancelPaylibTransfer()
        }
    }

    private fun displayTransferConfirmation() {
        // Opens the transfer home with the final TempTransferInfo and the saved-beneficiary flag
        // as extras; this activity is not finished here.
        context.startActivity(
            TransferHomeActivity.createBackToActivity(context).apply {
                putExtra(
                    "EXTRA_CONFIRMATION_TRANSFER_INFO",
                    presenter.tempTransferInfo
                )
                putExtra(
                    "EXTRA_CONFIRMATION_BENEFICIARY_SAVED",
                    isBeneficiarySaved
                )
            })
    }

    override fun logout() {
        // The progress dialog is hidden first so it does not stay over the screen during logout.
        hideProgressDialog()
        logoutDelegate.logout()
    }

    override fun showStrongAuthError(logout: Boolean, wsMessage: String?) {
        // A logout case shows the MPIN message and the LOGOUT_TAG tag; otherwise it shows the
        // eligibility message with EXIT_TAG. A server message, when present, replaces either text.
        val errorMessage =
            getString(if (logout) R.string.dsp2_error_2_code_mpin else R.string.error_eligible)
        val tag = if (logout) "LOGOUT_TAG" else "EXIT_TAG"
        // Not cancelable, so the user has to press the button, and the tag decides in
        // onClick(dialog, which) whether that unenrolls or goes back to the transfer home.
        RoundedBottomSheetDialogFragment.Builder()
            .setMessage(wsMessage ?: errorMessage)
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(getString(R.string.ok))
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, tag)
    }

    override fun showFinalizationError(statusFinalisation: StatusEnum, throwable: Throwable) {
        // No need to implement
    }

    override fun displayWaitingScreen(
        requestId: String,
        uid: String,
        paylibId: String?,
        operationType: BaseStrongAuthPresenter.OperationType,
        deviceName: String?
    ) {
        // Request code 531 sends the waiting screen result to onWaitingScreenActivityResult.
        startActivityForResult(
            WaitingScreenActivity.newIntent(
                this,
                EligibleViewModel.build(deviceName, requestId, uid),
                paylibId,
                operationType
            ), REQUEST_CODE_WAITING_SCREEN
        )
    }

    override fun showSpecificError(error: Throwable) {
        // Maps the raw error code: NO_TEL_ELIGIBILITY shows the no-phone dialog, USER_NOT_ENROLLED
        // and FACTOR_MPIN_BLOCKED go to the logout error, and any other code, including none,
        // shows the generic network error.
        when (ApolloResponseException.getRawErrorCode(error)) {
            "NO_TEL_ELIGIBILITY" -> {
                DialogManager().showNoPhoneError(this, "OtpNoPhoneDialog", error.message)
            }
            "USER_NOT_ENROLLED",
            "FACTOR_MPIN_BLOCKED" -> {
                showStrongAuthError(logout = true, wsMessage = error.message)
            }
            else -> {
                showNetworkError(error)
            }
        }
    }

    override fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse) {
        // PAYLIB transfers use their own personal code screen; the other areas use the transfer
        // screen with an operation type taken from the area.
        if (presenter.tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            val intent = PaylibPersonalCodeActivity.newIntent(
                this, transaction, presenter.tempTransferInfo, initResponse
            )
            startActivityForResult(intent, PERSONAL_CODE)
        } else {
            val intent = PersonalCodeTransferActivity.newIntent(
                this, transaction, presenter.tempTransferInfo, initResponse,
                when (presenter.tempTransferInfo.beneficiaryArea) {
                    TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA -> {
                        BaseStrongAuthPresenter.OperationType.INTERNATIONAL_TRANSFER
                    }
                    TempTransferInfo.BeneficiaryArea.INSIDE_SEPA -> {
                        BaseStrongAuthPresenter.OperationType.TRANSFER
                    }
                    else -> {
                        BaseStrongAuthPresenter.OperationType.UNKNOWN
                    }
                }
            )
            startActivityForResult(intent, PERSONAL_CODE)
        }
    }

    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) {
        // The safe-call chain gives null if any link is missing or if the result is not the
        // execute-transfer kind; the value is kept for displayTransferConfirmation.
        isBeneficiarySaved = data
            ?.finalizeMfaAndExecuteOperation
            ?.operationResult
            ?.asExecuteTransferResult
            ?.isBeneficiarySaved
    }

    override fun showPhoneNumberSelection(
        data: IsEligibleMFAQuery.Data,
        operationInformation: String,
        operationType: BaseStrongAuthPresenter.OperationType
    ) {
        hideProgressDialog()
        // Each contact is reduced to its label, with a null contact or label becoming an empty
        // string; the screen uses request code 532, which onActivityResult sends to the
        // confirmation.
        startActivityForResult(
            SelectOtpActivity.newIntent(
                context = context,
                phones = ArrayList(data.isEligibleMfaOperation!!.contacts!!.map {
                    it?.label.orEmpty()
                }),
                operationInfo = operationInformation,
                operationType = operationType
            ),
            532
        )
    }

    override fun backToHomeTransfer() {
        // Only starts the transfer home; this activity is not finished here.
        startActivity(TransferHomeActivity.createBackToActivity(this))
    }

    override fun onPaylibTransactionRefusedByClient() {
        // The three PAYLIB failure callbacks show the same error dialog with different messages,
        // and closing it returns to the transfer home.
        showGenericDialogErrorWithSpecificMessage(getString(R.string.operation_refuse_success))
    }

    override fun onPaylibTransactionTimeOverhead() {
        showGenericDialogErrorWithSpecificMessage(getString(R.string.dsp2_validation_timeout_mesg))
    }

    override fun onPaylibTransactionBlocked() {
        showGenericDialogErrorWithSpecificMessage(getString(R.string.error_eligible))
    }
    override fun onClick(
        dialog: RoundedBottomSheetDialogFragment,
        which: Int
    ) {
        // The base handling runs first; the branches below then act on the dialog tag.
        super.onClick(dialog, which)

        when (dialog.tag) {
            "OtpNoPhoneDialog" -> {
                // For the no-phone dialog, the positive button opens the advisor screen and the
                // neutral one returns to the transfer home; any other button does nothing here.
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        AdvisorActivity.startActivity(this, 1, true)
                    }

                    DialogInterface.BUTTON_NEUTRAL -> {
                        TransferHomeActivity.backToActivity(this)
                    }
                }
            }

            "LOGOUT_TAG" -> {
                // Any button on the logout dialog shows progress and asks the presenter to
                // unenroll; the presenter later calls logout.
                showProgressDialog()
                presenter.unEnroll("mob_mpin_blocked")
            }
            "EXIT_TAG" -> {
                // The result is set before going home, so a caller waiting on this activity sees a
                // cancel.
                setResult(RESULT_CANCELED)
                backToHomeTransfer()
            }
            else -> {
                // Dialogs with any other tag return to the transfer home only on the positive
                // button.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    TransferHomeActivity.backToActivity(this)
                }
            }
        }
    }

    private fun showGenericDialogErrorWithSpecificMessage(message: String) {
        DialogUtils.showGenericDialogErrorWithIcon(context, message) {
            backToHomeTransfer()
        }
    }

    companion object {
        /**
         * Request code checked in onActivityResult to recognise the PAYLIB phone choice result.
         */
        const val PHONE_CHOICE_RESULT = 22222
        private const val EXTRA_RECAP_TEMP_INFO = "EXTRA_RECAP_TEMP_INFO"
        /**
         * Launches the recap under request code 2001, the code that isActivityBackResult expects.
         */
        fun startActivityForResult(context: Activity, tempTransferInfo: TempTransferInfo) {
            val intent = newIntent(context, tempTransferInfo)
            context.startActivityForResult(intent, 2001)
        }

        fun isActivityBackResult(requestCode: Int, intent: Intent?): Boolean {
            // True only for request code 2001 with the recap extra present, which is the result
            // onBackInvoked sets.
            return requestCode == 2001 && intent?.hasExtra(EXTRA_RECAP_TEMP_INFO) == true
        }

        fun getActivityBackResult(intent: Intent?): TempTransferInfo? {
            // Gives null when the intent is null or has no recap extra.
            return intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_RECAP_TEMP_INFO, TempTransferInfo::class.java) }
        }

        /**
         * Uses the same extra key as newIntent, so one key carries the TempTransferInfo both in
         * and out.
         */
        fun createBackResult(tempTransferInfo: TempTransferInfo): Intent {
            return Intent().apply {
                putExtra(EXTRA_RECAP_TEMP_INFO, tempTransferInfo)
            }
        }

        @VisibleForTesting
        fun newIntent(context: Context, tempTransferInfo: TempTransferInfo): Intent {
            // instantiatePresenter needs this extra; an intent built any other way makes the
            // activity throw on creation.
            return Intent(context, TransferRecapActivity::class.java).apply {
                putExtra(EXTRA_RECAP_TEMP_INFO, tempTransferInfo)
            }
        }

        /**
         * Request code for both personal code screens started in displayPersonalCode.
         */
        const val PERSONAL_CODE = 333
        /**
         * Request code of the waiting screen; onActivityResult handles it before any other branch.
         */
        const val REQUEST_CODE_WAITING_SCREEN = 531
    }
}

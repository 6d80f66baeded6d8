/*
 * Lets the user pick one phone number for a strong-authentication step, then starts an MFA request
 * and hands off to an OTP entry screen. Callers fill the launching Intent with applyExtra, and the
 * lazy properties read those extras back when first used. Tapping a row toggles the selection in
 * the adapter and enables or disables the validate button. Validation calls the presenter, which
 * answers through showSmsOtp or showSpecificError. The OTP screen's result either keeps this
 * screen open for another attempt or is passed on, with the MFA reference id, as this activity's
 * own result; subclasses supply the texts and the exit action.
 */
package fr.caldetro.android.customerarea.strongauth.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.cards.virtualcards.VirtualCardEnterOtpCodeActivity
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation
import fr.caldetro.android.customerarea.dsp2.PhoneNumberAdapter
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.SelectPhoneNumberStrongAuthContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.SelectPhoneNumberStrongAuthPresenter
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.widget.TitleSeparator

abstract class AbstractSelectPhoneNumberStrongAuthActivity : BaseActivity<SelectPhoneNumberStrongAuthPresenter>(),
    SelectPhoneNumberStrongAuthContract.SelectView,
    PhoneNumberAdapter.ItemSelectedListener {

    companion object {
        const val RESULT_MFA_REFERENCE_ID = "RESULT_MFA_REFERENCE_ID"

        /**
         * The keys written here must match the ones the lazy properties below read.
         */
        fun Intent.applyExtra(
            phones: ArrayList<String>,
            operationInfo: String,
            operationType: BaseStrongAuthPresenter.OperationType
        ) =
            apply {
                putStringArrayListExtra("EXTRA_PHONE_NUMBERS", phones)
                putExtra("EXTRA_TRANSFER_INFO", operationInfo)
                putExtra("EXTRA_OPERATION_TYPE", operationType)
            }
    }
    /**
     * The non-null assertion throws on first access if the Intent was not built with applyExtra.
     */
    val phones by lazy { intent.getStringArrayListExtra("EXTRA_PHONE_NUMBERS")!! }
    val operationInfo by lazy { intent.getStringExtra("EXTRA_TRANSFER_INFO")!! }
    /**
     * The cast fails if the extra is missing or holds another type, so the operation type must be
     * set by the caller.
     */
    internal val operationType by lazy { intent.getSerializableExtra("EXTRA_OPERATION_TYPE") as BaseStrongAuthPresenter.OperationType }

    lateinit var adapter: PhoneNumberAdapter

    val titleView: TitleSeparator by lazy { findViewById(R.id.title_phone_number) }
    val descView: TextView by lazy { findViewById(R.id.description) }
    val wrongNumberButton: View by lazy { findViewById(R.id.btn_wrong_number) }
    val validateBtn: Button by lazy { findViewById(R.id.btn_validate) }
    val recyclerView: RecyclerView by lazy { findViewById(R.id.phones_recyclerView) }

    /**
     * Sent to the OTP screen so it knows whether this is a retry, and cleared once a resend result
     * comes back.
     */
    var isFirstTry = true
    override fun instantiatePresenter(): SelectPhoneNumberStrongAuthPresenter = SelectPhoneNumberStrongAuthPresenter()

    abstract fun getDisplayedTitle(): String
    abstract fun getToolbarTitle(): String
    abstract fun getDescription(): String
    abstract fun onExitClicked()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_phone_number_strong_auth)

        initViews()
        setupPhoneNumbersList()
    }

    fun initViews() {
        initBackground(android.R.id.content)

        initToolBar()

        titleView.title = getDisplayedTitle()

        descView.text = getDescription()

        // The button stays disabled until a row is selected, so initMfa is never called with
        // nothing selected.
        validateBtn.isEnabled = false
        validateBtn.setOnClickListener {
            // On failure, showSpecificError hides this progress dialog.
            showProgressDialog()
            presenter.initMfa(adapter.selectedItem.toString(), operationInfo, operationType)
        }
        wrongNumberButton.setOnClickListener {
            DialogManager().showCallAdvisorStrongAuthentication(this, supportFragmentManager)
        }
    }

    open fun initToolBar() {
        initToolbar(
            R.id.toolbar,
            3,
            getToolbarTitle()
        ).setCloseButtonListener { onExitClicked() }
    }

    fun setupPhoneNumbersList() {
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter shows duplicates only once, while the single-number check below counts the
        // raw extra list.
        adapter = PhoneNumberAdapter(phones.distinct(), true, this)
        recyclerView.adapter = adapter
        // With exactly one number, both the position and the number are preselected, so validate
        // is enabled at once: for the list ["a"], itemSelected(0) sets selectedItem to 0 and
        // enables the button.
        if (phones.size == 1) {
            itemSelected(0)
            itemSelected(phones[0])
        }
    }

    /**
     * Tapping the selected row again clears the selection: with selectedItem 2, tapping position 2
     * sets it to -1 and disables validate, while any other position moves the selection there.
     */
    override  fun itemSelected(position: Int) {
        if (position == adapter.selectedItem) {
            adapter.selectedItem = -1
            validateBtn.isEnabled = false
        } else {
            adapter.selectedItem = position
            validateBtn.isEnabled = true
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Keeps the selected number in step with the position toggle above, and getSelectedPhone reads
     * this value for the OTP screen.
     */
    override fun itemSelected(phoneNumber: String) {
        if (phoneNumber == adapter.selectedPhoneNumber) {
            adapter.selectedPhoneNumber = ""
        } else {
            adapter.selectedPhoneNumber = phoneNumber
        }
        adapter.notifyDataSetChanged()
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Only this dialog tag with the positive button opens the dialer; other buttons and dialogs just
        // get the base handling.
        if (dialog.tag == "dialPhoneDialog" && which == DialogInterface.BUTTON_POSITIVE) {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse(
                        "tel:" + context.getString(R.string.default_advisor_phone)
                )
            }
            context.startActivity(intent)
        }
    }

    /**
     * The reference id may be null if the mutation returned no operation, and it is forwarded as
     * is.
     */
    override fun showSmsOtp(data: InitMfaMutation.Data) {
        launchEnterOptCode.launch(
            VirtualCardEnterOtpCodeActivity.newIntent(
                context,
                getSelectedPhone(),
                data.initMfaOperation?.referenceId,
                isFirstTry,
                operationType
            )
        )
    }

    /**
     * Only the FCT_NO_ELIGIBILITY code with the NO_TEL_ELIGIBILITY message shows the no-phone
     * dialog. The same code with any other message is shown as a network error, and every other
     * code gets the generic eligibility error.
     */
    override fun showSpecificError(throwable: Throwable) {
        hideProgressDialog()
        val apiError = ApolloResponseException.getRawErrorCode(throwable)
        if (apiError == "FCT_NO_ELIGIBILITY") {
            if (throwable.message == "NO_TEL_ELIGIBILITY") {
                DialogManager().showNoPhoneError(this, "OtpNoPhoneDialog", null)
            } else {
                showNetworkError(throwable)
            }
        } else {
            showStrongAuthError()
        }
    }

    override fun showStrongAuthError() {
        DialogUtils.showGenericDialogErrorWithIcon(context, getString(R.string.error_eligible))
    }

    fun getSelectedPhone(): String {
        return adapter.selectedPhoneNumber
    }

    /**
     * Registered as a field initializer so registration happens while the activity is being
     * created, before it starts, as the AndroidX result API requires.
     */
    val launchEnterOptCode: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onResultEnterOptCode(it)
    }

    fun onResultEnterOptCode(result: ActivityResult) {
        // Result code 2: the code is entered again, so the next attempt is no longer the first one
        if (result.resultCode == AbstractSmsOtpActivity.RESULT_SEND_AGAIN) {
            isFirstTry = false
        } else {
            // If the OTP screen returned no data, a new empty Intent still carries the reference
            // id to the caller.
            setResult(result.resultCode, (result.data ?: Intent()).apply {
                putExtra(RESULT_MFA_REFERENCE_ID, presenter.initMfaReferenceId)
            })
            finish()
        }
    }
}

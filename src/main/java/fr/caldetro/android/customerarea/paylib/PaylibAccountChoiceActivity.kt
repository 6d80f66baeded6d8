/*
 * Lets the user pick which eligible account receives Paylib payments for a phone number. onCreate
 * builds the screen and asks the presenter to load eligible accounts. The presenter answers
 * through initRecyclerView or displayGhostMessage, which switch the ViewFlipper between the list
 * and the error placeholder. Tapping an account makes the presenter enable Paylib or update user
 * information, chosen from the intent's origin and activation flag. onUpdateOk then either reopens
 * the params screen or returns the IBAN to the caller.
 */
package fr.caldetro.android.customerarea.paylib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.paylib.PaylibAccountsChooserAdapter
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

class PaylibAccountChoiceActivity : BaseActivity<PaylibAccountChoicePresenter>(),
    PaylibAccountChoiceContract.View,
    PaylibAccountsChooserAdapter.AccountChooserListener {

    lateinit var adapter: PaylibAccountsChooserAdapter

    /**
     * Where the screen was launched from, read once from the intent. It defaults to enrollment
     * when the extra is absent, and it decides both the click action and what onUpdateOk does.
     */
    val whereComeFrom: Int by lazy {
        intent.getIntExtra(EXTRA_COMING_FROM, COMING_FROM_ENROLLMENT)
    }

    val phoneNumberValue: String? by lazy {
        intent.getStringExtra(EXTRA_PHONENUMBER_VALUE)
    }

    /**
     * Only newIntentFromEnrollement sets this key; intents from newIntentFromParams lack it, so
     * the default false applies there.
     */
    val mustActivatePaylib: Boolean by lazy {
        intent.extras?.getBoolean("extra_must_activate_paylib", false)!!
    }

    val mViewFlipper: ViewFlipper by lazy {
        findViewById(R.id.activity_paylib_account_choice_viewFlipper)
    }

    val mErrorPlaceHolderView: WSErrorPlaceHolderView by lazy {
        findViewById(R.id.activity_paylib_account_choice_wsError_placeholder)
    }

    override fun instantiatePresenter(): PaylibAccountChoicePresenter {
        return PaylibAccountChoicePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paylib_account_choice)

        initToolbar(
            R.id.activity_paylib_account_choice_toolbar,
            2,
            R.string.paylib_options_paylib_choice
        )

        initBackground(R.id.activity_paylib_main_layout)

        loadGetPayLibEligibleAccount()
        presenter.xitiManager.sendPage("Operations::Virement_Mes_Options::Paylib::Choix_Compte_Recepteur")
    }

    fun loadGetPayLibEligibleAccount() {
        // Shows the list child first, so a retry launched from the error placeholder hides the
        // error view again.
        mViewFlipper.displayedChild = VIEWFLIPPER_POSITION_ACCOUNT_DATA

        presenter.startOnViewAttached(TAG_CALL_GETPAYLIB_ELIGIBLE_ACCOUNT) {
            presenter.loadGetPaylibEligibleAccount()
        }
    }

    override fun initRecyclerView(accountsVm: List<AccountViewModel>) {
        hideProgressDialog()
        // Inside apply, adapter is the RecyclerView's property; the also block copies the same
        // instance into the activity's adapter field, so both point to one adapter holding
        // accountsVm.
        findViewById<RecyclerView>(R.id.activity_paylib_account_choice_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@PaylibAccountChoiceActivity.context)
            adapter = PaylibAccountsChooserAdapter(this@PaylibAccountChoiceActivity).apply {
                setAccounts(accountsVm)
            }
                .also {
                    this@PaylibAccountChoiceActivity.adapter = it
                }

        }
    }

    override fun onUpdateOk(iban: String?) {
        // Enrollment reopens the Paylib params screen without finishing this one. The params (2)
        // and transfer (8) origins return RESULT_OK carrying the chosen IBAN and close.
        when (whereComeFrom) {
            COMING_FROM_ENROLLMENT ->
            {
                backToParamsActivity()
            }
            else ->
            {
                setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_IBAN, iban))
                finish()
            }
        }
    }

    override fun backToParamsActivity() {
        // back to paylibParamActivity
        PaylibOptionsChoiceListActivity.startActivityToShowPaylibParams(this)
    }

    override fun displayGhostMessage(throwable: Throwable) {
        hideProgressDialog()
        // The retry callback reruns the whole load, which switches back to the list view.
        mErrorPlaceHolderView.setNetworkError(throwable) {
            loadGetPayLibEligibleAccount()
        }
        mViewFlipper.displayedChild = VIEWFLIPPER_POSITION_ERROR_DATA
    }

    override fun onAccountItemClick(vm: AccountViewModel) {
        // Example: a launch from params (2) always updates user information. Enrollment (1) or
        // transfer (8) enables Paylib when mustActivatePaylib is true, which needs a non-null
        // phone number, and otherwise updates. Any other origin value does nothing.
        when (whereComeFrom) {
            COMING_FROM_ENROLLMENT -> {
                if(mustActivatePaylib) {
                    presenter.loadEnablePaylib(vm.iban, phoneNumberValue!!)
                } else {
                    presenter.loadUpdatePaylibUserInformation(vm.iban, phoneNumberValue)
                }
            }
            COMING_FROM_PARAMS -> {
                presenter.loadUpdatePaylibUserInformation(vm.iban, phoneNumberValue)
            }

            // enrollment started from a transfer
            8 -> {
                if(mustActivatePaylib) {
                    presenter.loadEnablePaylib(vm.iban, phoneNumberValue!!)
                } else {
                    presenter.loadUpdatePaylibUserInformation(vm.iban, phoneNumberValue)
                }
            }
        }
    }

    companion object {

        const val EXTRA_COMING_FROM = "fr.caldetro.android.customerarea.paylib.EXTRA_COMING_FROM"
        const val EXTRA_PHONENUMBER_VALUE = "fr.caldetro.android.customerarea.paylib.EXTRA_PHONENUMBER_VALUE"
        const val RESULT_IBAN = "fr.caldetro.android.customerarea.paylib.RESULT_IBAN"
        const val REQUEST_CODE: Int = 5421
        const val COMING_FROM_ENROLLMENT: Int = 1
        const val COMING_FROM_PARAMS: Int = 2

        /**
         * Child indexes passed to displayedChild: 0 for the account list, 1 for the error
         * placeholder.
         */
        const val VIEWFLIPPER_POSITION_ACCOUNT_DATA = 0
        const val VIEWFLIPPER_POSITION_ERROR_DATA = 1

        const val TAG_CALL_GETPAYLIB_ELIGIBLE_ACCOUNT = "TAG_CALL_GETPAYLIB_ELIGIBLE_ACCOUNT"

        /**
         * When fromTransfer is true, the intent stores origin 8 instead of COMING_FROM_ENROLLMENT.
         * This changes onUpdateOk from reopening params to returning the IBAN, while the click
         * handling stays the same.
         */
        fun newIntentFromEnrollement(context: Context, phoneNumberValue: String, mustActivatePaylib: Boolean, fromTransfer: Boolean): Intent {
            return Intent(context, PaylibAccountChoiceActivity::class.java)
                .putExtra(EXTRA_COMING_FROM, if(fromTransfer) 8 else COMING_FROM_ENROLLMENT)
                .putExtra(EXTRA_PHONENUMBER_VALUE, phoneNumberValue)
                .putExtra("extra_must_activate_paylib", mustActivatePaylib)
        }

        /**
         * The phone number may be null here; it only reaches loadUpdatePaylibUserInformation,
         * which accepts null.
         */
        fun newIntentFromParams(context: Context, phoneNumberValue: String?): Intent {
            return Intent(context, PaylibAccountChoiceActivity::class.java)
                .putExtra(EXTRA_COMING_FROM, COMING_FROM_PARAMS)
                .putExtra(EXTRA_PHONENUMBER_VALUE, phoneNumberValue)
        }
    }
}

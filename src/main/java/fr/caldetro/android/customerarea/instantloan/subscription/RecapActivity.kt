/*
 * Drives the recap screen of an instant loan subscription. It reads an account view model and a
 * starting amount from the launching intent, then asks the presenter for a loan simulation. It
 * renders the presenter's callbacks: the amount, the deadline list, the enabled state of the minus
 * and plus buttons, the web subscription screen and an error sheet. Click handlers for amount and
 * date are attached only in initButtons. After that, each amount or date change requests fresh
 * deadlines for the checked effective date. Validation sends the account identifiers, the current
 * amount and whether "today" is checked to the presenter's subscription call.
 */
package fr.caldetro.android.customerarea.instantloan.subscription

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.instantloan.consultation.DeadlineViewModel
import fr.caldetro.android.customerarea.instantloan.consultation.DeadlinesAdapter
import fr.caldetro.simba.widget.SelectionItemView

class RecapActivity : BaseActivity<RecapLoanPresenter>(), RecapLoanContract.RecapLoanView {

    val minusBtn: View by lazy { findViewById(R.id.btn_minus) }
    val plusBtn: View by lazy { findViewById(R.id.btn_plus) }
    val todayBtn: SelectionItemView by lazy { findViewById(R.id.today_selection) }
    val laterBtn: SelectionItemView by lazy { findViewById(R.id.later_selection) }
    val selectedAmount: TextView by lazy { findViewById(R.id.selected_amount) }
    val validateBtn: Button by lazy { findViewById(R.id.validate_button) }
    val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler_view) }
    val accountName: TextView by lazy { findViewById(R.id.account_name) }
    val accountNumber: TextView by lazy { findViewById(R.id.account_number) }
    /**
     * Starts from the intent extra and is overwritten by showDatesAndAmount, so validation submits
     * the amount the presenter last reported rather than the initial one.
     */
    var selectedAmountValue: Int = 0

    override fun instantiatePresenter(): RecapLoanPresenter {
        return RecapLoanPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instant_loan_recap)
        // Falls back to 0 if the extra is absent; newIntent always puts it.
        selectedAmountValue = intent.getIntExtra(SELECTED_AMOUNT_EXTRA, 0)

        // XitI
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Recapitulatif")

        initView()
    }

    fun initView() {
        initToolbar(
            R.id.toolbar,
            3,
            R.string.synthesis_access_instant_credit
        ).setCloseButtonListener {
            // XitI
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Recapitulatif::Clic_Fermer")

            showSubscriptionExitDialog(this@RecapActivity)
        }
        // First access to the lazy accountViewModel happens here; its !! throws if the launching
        // intent carried no view model.
        accountViewModel.let { viewModel ->
            accountName.text = viewModel.name
            accountNumber.text = viewModel.number
        }

        recyclerView.layoutManager = LinearLayoutManager(this)

        showProgressDialog()
        // The simulation uses the intent amount, while the minus, plus and date handlers stay
        // unattached until initButtons is called through the view contract.
        presenter.getLoanSimulation(selectedAmountValue)
        validateBtn.setOnClickListener {
            // XitI
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Recapitulatif::Clic_Souscrire")

            showProgressDialog()
            // immediate is true only while todayBtn is checked, so the "later" selection, or no
            // selection at all, submits a deferred loan.
            presenter.executeInstantLoanSubscription(
                accountViewModel.branch,
                accountViewModel.accountId,
                accountViewModel.keyLetter,
                selectedAmountValue,
                todayBtn.isChecked
            )
        }
    }

    override fun showDeadlines(deadlines: List<DeadlineViewModel>, title: String?) {
        // A new adapter is built on each call, so the list is fully replaced rather than updated
        // in place.
        val deadlineAdapter = DeadlinesAdapter()
        deadlineAdapter.setItems(deadlines, title, false)
        recyclerView.adapter = deadlineAdapter
    }

    /**
     * Lazy, so its position after initView does not matter; it is resolved on first use in
     * initView.
     */
    val accountViewModel: AccountViewModel by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            VIEW_MODEL_EXTRA,
            AccountViewModel::class.java
        )!!
    }

    fun handleAmountActions() {
        minusBtn.setOnClickListener {
            presenter.onMinusClicked()
            // Runs after the presenter has handled the click, so the deadlines are requested for
            // the changed amount with the current date choice.
            refreshDeadLines()
        }
        plusBtn.setOnClickListener {
            presenter.onPlusClicked()
            refreshDeadLines()
        }
    }

    fun refreshDeadLines() {
        // If neither selection is checked, no deadline request is made; for example, before
        // initButtons has set the TODAY default.
        if (todayBtn.isChecked) presenter.getDeadlines(RecapLoanContract.EffectiveDate.TODAY)
        else if (laterBtn.isChecked) presenter.getDeadlines(RecapLoanContract.EffectiveDate.IN_14_DAYS)
    }

    fun handleDateSelectionButton() {
        todayBtn.setOnClickListener {
            // XitI
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Recapitulatif::Clic_Credit_Instantane_Immediat")

            // The analytics action is still sent, but clicking the already-checked option stops
            // here, which avoids a duplicate deadline request.
            if (todayBtn.isChecked) return@setOnClickListener
            // Unchecks the other option first, so the two selections behave as a mutually
            // exclusive pair.
            laterBtn.isChecked = false
            todayBtn.isChecked = true
            presenter.getDeadlines(RecapLoanContract.EffectiveDate.TODAY)
        }

        laterBtn.setOnClickListener {
            // XitI
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Recapitulatif::Clic_Credit_Instantane_Differe")

            if (laterBtn.isChecked) return@setOnClickListener
            todayBtn.isChecked = false
            laterBtn.isChecked = true
            presenter.getDeadlines(RecapLoanContract.EffectiveDate.IN_14_DAYS)
        }
    }

    override fun showDatesAndAmount(amount: Int) {
        // The amount is formatted without decimals; for example, 1500 is passed as the string
        // "1500" with currency "EUR".
        selectedAmountValue = amount
        selectedAmount.text = AmountHelper.formatAmountSpaceWithoutDecimals(
            selectedAmountValue.toString(),
            "EUR"
        )
    }

    override fun setEnableMinusBtn(isEnable: Boolean) {
        minusBtn.isEnabled = isEnable
        // Both branches set a tint, so a button that is re-enabled loses its grey tint and gets
        // dark blue again.
        if (!isEnable) {
            this@RecapActivity.minusBtn.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.simba_disable_grey))
        } else {
            this@RecapActivity.minusBtn.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.simba_dark_blue))
        }
    }

    override fun setEnablePlusBtn(isEnable: Boolean) {
        // Same tint rule as the minus button: grey when disabled, dark blue when enabled.
        plusBtn.isEnabled = isEnable
        if (!isEnable) {
            plusBtn.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.simba_disable_grey))
        } else {
            plusBtn.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.simba_dark_blue))
        }
    }

    override fun initButtons() {
        handleAmountActions()
        handleDateSelectionButton()
        // TODAY is the default choice, so refreshes and validation treat the loan as immediate
        // until "later" is picked.
        todayBtn.isChecked = true
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Runs after the base handling and passes the dialog and the button index to the shared
        // subscription-exit handling.
        onSubscriptionExitDialogClick(this@RecapActivity, dialog, which)
    }

    override fun displayWebview(url: String, uuid: String) {
        // The url and uuid from the presenter are passed unchanged to WebSubscriptionActivity's
        // intent factory.
        startActivity(WebSubscriptionActivity.newIntent(context, url, uuid))
    }

    override fun showFICPError(throwable: Throwable, message: String) {
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_oups)
            .setMessage(message)
            .setPositiveButton(getString(R.string.instant_credit_recap_exit_dicover_back_to_synthesis))
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, "exit_tag")
    }

    override fun onCancel(dialog: RoundedBottomSheetDialogFragment) {
        super.onCancel(dialog)

        // XitI
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Abandon_Souscription::Clic_Fermer")
    }

    companion object {
        private const val VIEW_MODEL_EXTRA = "view_model_extra"
        private const val SELECTED_AMOUNT_EXTRA = "selected_amount_extra"

        /**
         * Uses the same extra keys that onCreate and accountViewModel read back.
         */
        fun newIntent(context: Context, viewModel: AccountViewModel, selectedAmount: Int): Intent {
            val intent = Intent(context, RecapActivity::class.java)
            intent.putExtra(VIEW_MODEL_EXTRA, viewModel)
            intent.putExtra(SELECTED_AMOUNT_EXTRA, selectedAmount)
            return intent
        }
    }
}

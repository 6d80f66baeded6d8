/*
 * Lists the bank withdrawals passed in through the launching intent, or shows an empty state when
 * there are none, and lets the user open direct debit management. Callers build the intent with
 * createIntent or startActivity, which store the list under one extra key that the
 * Intent.withdrawals getter reads back. On creation the activity inflates its layout, wires the
 * list and both buttons, sends a page tag, then either flips to the empty child or hands the list
 * to the presenter. displayBankWithdrawals is the view callback that switches the flipper to the
 * list and fills the adapter.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ViewFlipper
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.synthesis.account.BankWithdrawalsAdapter
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal
import fr.caldetro.android.customerarea.mandates.activities.MandatesListingActivity
import fr.caldetro.android.customerarea.mandates.helpers.MandateBloopHelper
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.BankWithdrawalsContract
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.BankWithdrawalsPresenter
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar
import fr.caldetro.android.customerarea.widget.BottomStickyButton
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class BankWithdrawalsActivity : BaseActivity<BankWithdrawalsPresenter>(), BankWithdrawalsContract.View {

    /**
     * These lazy view lookups resolve on first use, so they must not be read before setContentView
     * in onCreate.
     */
    val flipper by lazy { findViewById<ViewFlipper>(R.id.bank_withdrawals_flipper) }
    val directDebitsButton by lazy { findViewById<BottomStickyButton>(R.id.button_direct_debits_management) }
    val directDebitsButtonForEmptyLayout by lazy { findViewById<Button>(R.id.btn_empty_list) }
    /**
     * One adapter instance, attached to the RecyclerView in initViews and refilled by
     * displayBankWithdrawals.
     */
    val withdrawalsAdapter by lazy { BankWithdrawalsAdapter() }

    override fun instantiatePresenter(): BankWithdrawalsPresenter = BankWithdrawalsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bank_withdrawals)

        initViews()
        sendTag()

        // The getter never returns null, so a missing extra also lands on child 1, and only a
        // non-empty list reaches the presenter.
        if (intent.withdrawals.isEmpty()) flipper.displayedChild = 1
        else presenter.sortBankWithdrawals(intent.withdrawals)
    }

    fun initToolbar() {
        findViewById<CustomToolbar>(R.id.bank_withdrawals_toolbar)
            .apply { build(this@BankWithdrawalsActivity, 2) }
            .setPageTitle(
                getString(R.string.bank_withdrawals_page_title).uppercase()
            )
    }

    fun sendTag() {
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Prelevements")
    }

    fun initViews() {
        // Background
        initBackground(R.id.bank_withdrawals_main_layout)

        // Toolbar
        initToolbar()

        // Bank withdrawals list
        findViewById<RecyclerView>(R.id.bank_withdrawals_list)
            .apply {
                layoutManager = LinearLayoutManager(this@BankWithdrawalsActivity, RecyclerView.VERTICAL, false)
                adapter = withdrawalsAdapter
            }

        // The sticky button and the empty-state button lead to the same access-checked navigation.
        directDebitsButton.setOnClickListener { directDebits() }
        directDebitsButtonForEmptyLayout.setOnClickListener { directDebits() }
    }

    fun directDebits() {
        // The click is tagged before the access check, so it is recorded even when navigation is
        // refused.
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Prelevements::Clic_Gerer_Prelevements")

        // Without the access right nothing is started from here.
        if (MandateBloopHelper.hasDirectDebitManagementAccessRight(this, presenter.accessRightManager)) {
            MandatesListingActivity.startActivity(this)
        }
    }

    override fun displayBankWithdrawals(list: List<BankWithdrawal>) {
        // Child 0 holds the list, and child 1 is the one onCreate picks for an empty extra.
        flipper.displayedChild = 0
        withdrawalsAdapter.setBankWithdrawals(list)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, list: List<BankWithdrawal>): Intent =
            Intent(context, BankWithdrawalsActivity::class.java).apply {
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // that type, and the key must stay equal to the one read by the withdrawals
                // getter.
                putParcelableArrayListExtra("EXTRA_WITHDRAWALS", ArrayList(list))
            }

        @JvmStatic
        fun startActivity(activity: Activity, list: List<BankWithdrawal>) {
            activity.startActivity(createIntent(activity, list))
        }

        /**
         * Falls back to a new empty list when the extra is absent, so callers only need to test
         * isEmpty.
         */
        val Intent.withdrawals: ArrayList<BankWithdrawal>
            get() = IntentCompat.getParcelableArrayListExtra(this, "EXTRA_WITHDRAWALS", BankWithdrawal::class.java)
                ?: ArrayList()
    }
}

/*
 * Shows one insurance contract's details from a view model carried in the launching Intent.
 * onCreate inflates the layout, sets up the toolbar, fills the views and sends a page tag, in that
 * order. initViews picks one of two ViewFlipper children: an error placeholder when the holder is
 * empty, otherwise the detail rows, each of which setItem hides when its text is blank.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.cards.ActionView
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.widget.TitleSeparator

class SynthesisInsuranceDetailActivity : BaseActivityNoPresenter() {
    
    /**
     * Each view is looked up on first access and then cached, so none may be touched before
     * setContentView in onCreate, or the lookup would find nothing and keep that result.
     */
    val viewFlipper: ViewFlipper by lazy { findViewById(R.id.view_flipper) }
    val titleView by lazy { findViewById<TitleSeparator>(R.id.insurance_detail_title) }
    val contractNumberView by lazy { findViewById<ActionView>(R.id.insurance_detail_contract_number) }
    val holderView by lazy { findViewById<ActionView>(R.id.insurance_detail_holder) }
    val accountNumberView by lazy { findViewById<ActionView>(R.id.insurance_detail_account_number) }
    val debitFrequencyView by lazy { findViewById<ActionView>(R.id.insurance_detail_debit_frequency) }
    val amountView by lazy { findViewById<ActionView>(R.id.insurance_detail_amount) }
    val dateView by lazy { findViewById<ActionView>(R.id.insurance_detail_date) }
    val errorPlaceHolderView: WSErrorPlaceHolderView by lazy { findViewById(R.id.error_place_holder_view) }

    /**
     * Read once from the extra written by newInstance; the !! throws a NullPointerException if the
     * Activity was started without that extra.
     */
    val detailViewModel by lazy {
        IntentCompat.getParcelableExtra(intent, INSURANCE_VIEW_MODEL_EXTRA, InsuranceDetailsViewModel::class.java)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_synthesis_insurance_detail)
        initToolBar()
        initViews()
        sendTag()
    }

    fun initToolBar() {
        initToolbar(R.id.toolbar,
            2,
            R.string.synthesis_insurance_detail_toolbar_title)
    }

    fun initViews() {
        // An empty holder replaces the whole screen with the error child rather than just hiding
        // one row.
        if (detailViewModel.isHolderEmpty()) {
            // Child 1: error placeholder
            viewFlipper.displayedChild = 1
            errorPlaceHolderView.setNetworkError(IllegalArgumentException("Missing holder info"), retryListener = null)
        } else {
            // Child 0: insurance details
            viewFlipper.displayedChild = 0
            titleView.title = detailViewModel.insuranceContractLabel
            setItem(contractNumberView, detailViewModel.contractNumber)
            setItem(holderView, detailViewModel.holder)
            setItem(accountNumberView, detailViewModel.accountNumber)
            setItem(debitFrequencyView, detailViewModel.debitFrequency)
            setItem(amountView, detailViewModel.amount)
            setItem(dateView, detailViewModel.date)
        }
    }

    /**
     * A row shows only when its text has a non-whitespace character: null, "" or "  " sets GONE so
     * the row takes no layout space, while any other text is set as the description and the row is
     * made visible.
     */
    fun setItem(view: ActionView, description: String?) {
        if (description.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.description = description
            view.setChecked(null)
            view.visibility = View.VISIBLE
        }
    }

    fun sendTag() {
        presenter.xitiManager.sendPage("Synthese_Assurance::Detail")
    }

    companion object {
        const val INSURANCE_VIEW_MODEL_EXTRA = "INSURANCE_VIEW_MODEL_EXTRA"

        /**
         * The view model is stored as a parcelable extra under INSURANCE_VIEW_MODEL_EXTRA, the
         * same key detailViewModel reads back.
         */
        fun newInstance(context: Context, detailViewModel: InsuranceDetailsViewModel): Intent {
            val intent = Intent(context, SynthesisInsuranceDetailActivity::class.java)
            intent.putExtra(INSURANCE_VIEW_MODEL_EXTRA, detailViewModel)
            return intent
        }
    }
}

/*
 * Shows the three cost-distribution choices (SHARE, OUR, BEN) for the transfer details passed in
 * through an intent extra, and writes the chosen type back into those details. The adapter's
 * select and unselect callbacks and updateSelectedItem all set selectedType, and that value also
 * enables or disables the continue button. On continue, edit mode returns the updated details as
 * this screen's result and finishes. Otherwise the details go on to TransferRecapActivity, and
 * when that screen comes back its details replace this screen's extra and the matching item is
 * checked again.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView
import fr.caldetro.android.customerarea.widget.SelectionAdapter
import fr.caldetro.simba.view.SelectionItem
import kotlin.jvm.JvmStatic

class TransferCostDistributionActivity :
    BaseActivity<EmptyPresenter?>(),
    SelectionAdapter.ItemSelectListener{
    private lateinit var distributionTypeList: CustomRecyclerView
    private lateinit var costDistributionAdapter: SelectionAdapter
    private var isEditMode: Boolean = false
    /**
     * Stays NONE until an item is selected. Only onItemSelected and onItemUnselected write it, and
     * startNextActivity copies it into the transfer details.
     */
    private var selectedType: TransferCostDistributionType = TransferCostDistributionType.NONE
    private val continueBtn by lazy { findViewById<Button>(R.id.cost_distribution_continue_btn) }
    /**
     * Lazy because the string lookups need the activity's context. The list is built once, so its
     * isChecked flags carry over between selections and recap round trips.
     */
    private val items: List<SelectionItem> by lazy {
        listOf(
            SelectionItem(context.getString(TransferCostDistributionType.SHARE.title), context.getString(TransferCostDistributionType.SHARE.description), 0, false, TransferCostDistributionType.SHARE),
            SelectionItem(context.getString(TransferCostDistributionType.OUR.title), context.getString(TransferCostDistributionType.OUR.description), 0, false, TransferCostDistributionType.OUR),
            SelectionItem(context.getString(TransferCostDistributionType.BEN.title), context.getString(TransferCostDistributionType.BEN.description), 0, false, TransferCostDistributionType.BEN)
        )
    }

    public override fun instantiatePresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }
        // Read before the toolbar and the button label are set up, since both depend on it.
        isEditMode = intent.getBooleanExtra(IsEditMode, false)
        setContentView(R.layout.activity_transfer_cost_distribution)
        initBackground(android.R.id.content)
        initToolbar(
            R.id.toolbar,
            if (isEditMode) 2 else 3,
            R.string.transfer_add_screen_title
        ).setCloseButtonListener(View.OnClickListener {
            DialogManager().showStopNewTransferDialog(this,"popupCancelNewTransferTag")
        })
        initContentView()
    }

    private fun initContentView() {
        val tempTransferInfo = IntentCompat.getParcelableExtra(intent, EXTRA_INFO_COST_DISTRIBUTION, TempTransferInfo::class.java)
        costDistributionAdapter = SelectionAdapter(this)
        // Preselects the incoming type before setItems, so the adapter receives an already-checked
        // item. The onItemSelected call it makes also enables the continue button.
        tempTransferInfo?.costDistributionType?.let { updateSelectedItem(it) }
        costDistributionAdapter.setItems(items)
        distributionTypeList = findViewById(R.id.cost_distribution_recycler_view)
        distributionTypeList.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        distributionTypeList.setAdapter(costDistributionAdapter)
        val continueButton = continueBtn
        if (isEditMode) {
            continueButton.setText(R.string.validate)
        }
        continueButton.setOnClickListener { startNextActivity() }
    }

    private fun updateSelectedItem(costDistributionType: TransferCostDistributionType) {
        // A type that matches none of the three items, such as NONE, changes nothing, so the
        // previous check and selectedType stay as they were.
        items.firstOrNull { it.item == costDistributionType }?.let { item ->
            items.forEach { item -> item.isChecked = false }
            item.isChecked = true
            onItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Operations::Virement_Etranger_hors_SEPA::Repartition_Frais")
    }

    private fun onBackInvoked() {
        // Hands back the launching intent. After a recap round trip, that intent holds the details
        // updated in onActivityResult.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun startNextActivity() {
        // If the extra is absent, the click does nothing.
        IntentCompat.getParcelableExtra(intent, EXTRA_INFO_COST_DISTRIBUTION, TempTransferInfo::class.java)?.let { info ->
            info.costDistributionType = selectedType
            if (isEditMode) {
                // A fresh intent that carries only the details. The caller reads them with
                // getTempTransferInfo.
                val intent = Intent()
                intent.putExtra(EXTRA_INFO_COST_DISTRIBUTION, info)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                TransferRecapActivity.startActivityForResult(this, info)
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Replacing this screen's own extra means a later continue or back press works from the
        // details returned by the recap screen.
        if (TransferRecapActivity.isActivityBackResult(requestCode, data)) {
            TransferRecapActivity.getActivityBackResult(data)?.let { info ->
                intent.putExtra(EXTRA_INFO_COST_DISTRIBUTION, info)
                updateSelectedItem(info.costDistributionType)
                // A full rebind is needed because updateSelectedItem flips the flags on the item
                // objects directly and sends no change notifications.
                costDistributionAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onItemSelected(selectedItem: SelectionItem) {
        // The cast holds for every entry in items, since each one carries a
        // TransferCostDistributionType.
        selectedType = selectedItem.item as TransferCostDistributionType
        continueBtn.isEnabled = true
    }

    override fun onItemUnselected() {
        selectedType = TransferCostDistributionType.NONE
        continueBtn.isEnabled = false
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Positive returns to TransferHomeActivity and neutral only closes the dialog. Any other
        // button gets only the base handling.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            TransferHomeActivity.backToActivity(this)
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * Ties launches made through startActivityForResult to the check in isActivityResult.
         */
        private const val REQUEST_CODE: Int = 2003
        private const val EXTRA_INFO_COST_DISTRIBUTION = "EXTRA_INFO_COST_DISTRIBUTION"
        private const val IsEditMode = "IsEditMode"

        fun startActivityForResult(context: Activity, info: TempTransferInfo, editMode: Boolean = false) {
            context.startActivityForResult(newIntent(context, info, editMode), REQUEST_CODE)
        }

        @VisibleForTesting
        fun newIntent(context: Context, info: TempTransferInfo, editMode : Boolean = false): Intent {
            val intent = Intent(context, TransferCostDistributionActivity::class.java)
            intent.putExtra(EXTRA_INFO_COST_DISTRIBUTION, info)
            intent.putExtra(IsEditMode, editMode)
            return intent
        }

        @JvmStatic
        fun isActivityResult(requestCode: Int): Boolean {
            return requestCode == REQUEST_CODE
        }

        @JvmStatic
        fun getTempTransferInfo(data: Intent): TempTransferInfo {
            // Throws IllegalAccessException rather than returning null when the result carries no
            // details.
            return IntentCompat.getParcelableExtra(data, EXTRA_INFO_COST_DISTRIBUTION, TempTransferInfo::class.java)
                ?: throw IllegalAccessException("No Extra EXTRA_INFO_COST_DISTRIBUTION found")
        }
    }
}

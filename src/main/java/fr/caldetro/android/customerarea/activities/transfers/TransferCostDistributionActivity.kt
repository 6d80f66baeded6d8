/*
 * Shows a list of cost distribution types for an in-progress transfer read from the "info" extra,
 * and preselects the type already stored in it. When a type is tapped, the adapter calls back
 * onCheckClick, which records and highlights the choice and passes the updated transfer on at
 * once. In edit mode, set by the "IsEditMode" extra, the transfer goes back to the caller as a
 * RESULT_OK result and the screen closes; otherwise the flow goes on to TransferRecapActivity.
 * Callers build the launch intent with newIntent and read the result with getTempTransferInfo.
 */
package fr.caldetro.android.customerarea.activities.transfers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.transfers.beneficiaries.TransferCostDistributionAdapter
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView

class TransferCostDistributionActivity : BaseActivity<EmptyPresenter>(), TransferCostDistributionAdapter.OnClickListener {

    private lateinit var transferInfo: TempTransferInfo
    private lateinit var distributionTypeList: CustomRecyclerView
    private lateinit var costDistributionAdapter: TransferCostDistributionAdapter
    /**
     * Starts at NONE and changes only in onCheckClick; startNextActivity writes this value into
     * the transfer.
     */
    private var selectedType = TransferCostDistributionType.NONE
    /**
     * Comes from the "IsEditMode" extra and is false when the extra is absent; decides whether
     * startNextActivity returns a result or moves forward.
     */
    private var isEditMode = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

        isEditMode = intent.getBooleanExtra("IsEditMode", false)

        // The launching intent must carry a TempTransferInfo under "info"; if it is absent, the
        // cast to a non-null type throws.
        transferInfo = intent.getParcelableExtra("info") as TempTransferInfo

		setContentView(R.layout.activity_transfer_cost_distribution)

		initBackground(android.R.id.content)
		initToolbar(R.id.toolbar, 3, R.string.transfer_add_screen_title)
				.setCloseButtonListener(View.OnClickListener { DialogManager().showStopNewTransferDialog(this@TransferCostDistributionActivity) })

		// Must run before the next line, because it creates costDistributionAdapter; reading the
		// lateinit earlier would throw.
		initContentView()

        // Highlights the type the transfer already holds, for example when the screen is reopened
        // to edit an earlier choice.
        costDistributionAdapter.setType(transferInfo.costDistributionType)
	}

    private fun initContentView() {

        costDistributionAdapter = TransferCostDistributionAdapter(this)
        distributionTypeList = findViewById(R.id.cost_distribution_recycler_view)
        distributionTypeList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        distributionTypeList.adapter = costDistributionAdapter
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage(this, "Operations::Virement_Etranger_hors_SEPA::Repartition_Frais")
    }

    private fun startNextActivity() {

        // Reads the transfer again from the launching intent instead of using the transferInfo
        // field, then sets the picked type on it.
        val transferInfo = intent.getParcelableExtra("info") as TempTransferInfo

        transferInfo.costDistributionType = selectedType

        if (isEditMode) {
            val resultIntent = Intent()
            resultIntent.putExtra("info", transferInfo)
            setResult(RESULT_OK, resultIntent)
            finish()
        } else {
            // finish is not called in this branch, so this screen stays on the back stack under
            // the recap.
            startActivity(TransferRecapActivity.newIntent(this, transferInfo))
        }
    }

	companion object {

		@JvmStatic
		fun newIntent(context: Context, info: TempTransferInfo): Intent {
			val intent = Intent(context, TransferCostDistributionActivity::class.java)
			intent.putExtra("info", info)
			return intent
		}

        @JvmStatic
        fun getTempTransferInfo(data: Intent) = data.getParcelableExtra("info") as TempTransferInfo

        /**
         * Returns true only for request code 2003, so a caller can tell this screen's result apart
         * from others in onActivityResult.
         */
        @JvmStatic
        fun isActivityResult(requestCode: Int) = requestCode == 2003
	}

    override fun instantiatePresenter() = EmptyPresenter()

    /**
     * Adapter callback; picking a type applies it and navigates at once, with no separate confirm
     * step.
     */
    override fun onCheckClick(selectedType: TransferCostDistributionType) {

        this.selectedType = selectedType
        costDistributionAdapter.setType(selectedType)

        startNextActivity()
    }
}

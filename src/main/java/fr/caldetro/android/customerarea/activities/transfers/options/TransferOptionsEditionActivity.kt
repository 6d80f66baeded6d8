/*
 * Lets the user edit the transfer ceiling and the allowed countries, then submit the changes.
 * onCreate shows a progress dialog and asks the presenter to load the edition data. The presenter
 * answers through displayTransferOptionsEdition or displayTransferOptionsEditionError, which fill
 * the list or show a retry placeholder in the ViewFlipper. Taps in the list open the ceiling or
 * country picker for a result, and the picked value goes to the presenter. The validate button is
 * shown only while presenter.isOptionsModified() is true. Validating submits through the
 * presenter, and displayTransferOptions returns the pending status to the caller and closes the
 * screen.
 */
package fr.caldetro.android.customerarea.activities.transfers.options

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.transfers.options.TransferOptionsEditionAdapter
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.listeners.RunnableListener
import fr.caldetro.android.customerarea.presentations.contracts.transfers.options.TransferOptionsEditionContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsEditionPresenter
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferOptionsEditionViewModel
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView

class TransferOptionsEditionActivity : BaseActivity<TransferOptionsEditionPresenter>(), TransferOptionsEditionContract.View, TransferOptionsEditionAdapter.ItemClickListener {

    companion object {
        /**
         * Key under which displayTransferOptions stores the PendingStatus in the RESULT_OK intent,
         * so the calling screen must read it back with the same key.
         */
        const val EXTRA_PENDING_STATUS = "pending_status"
        fun newIntent(context: Context): Intent {
            return Intent(context, TransferOptionsEditionActivity::class.java)
        }
    }

    /**
     * Created at construction with this activity as its ItemClickListener, so list taps call back
     * into pickCeiling, pickCountry and removeCountry.
     */
    private val transferOptionsEditionAdapter = TransferOptionsEditionAdapter(this)
    private lateinit var validateButton: View
    private lateinit var errorPlaceHolder: WSErrorPlaceHolderView
    private lateinit var viewFlipper: ViewFlipper

    override fun instantiatePresenter(): TransferOptionsEditionPresenter {
        return TransferOptionsEditionPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transfer_options_edition)
        initBackground(R.id.activity_transfer_options_edition_mainLayout)
        initToolbar(R.id.activity_transfer_options_edition_toolbar, 2, R.string.my_transfer_options)
        // Must run before loadTransferOptionsEdition, because the display callbacks use
        // validateButton, viewFlipper and errorPlaceHolder, which are lateinit and throw if still
        // unset.
        initContentView()

        loadTransferOptionsEdition()
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage(this, "Operations::Virement_Mes_Options::Plafond_Pays_Autorises::Page_Modification")
    }

    private fun initContentView() {
        findViewById<CustomRecyclerView>(R.id.activity_transfer_options_edition_recycler).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = transferOptionsEditionAdapter
        }
        validateButton = findViewById(R.id.activity_transfer_options_edition_validateBtn)
        errorPlaceHolder = findViewById(R.id.activity_transfer_options_edition_errorPlaceHolderView)
        viewFlipper = findViewById(R.id.activity_transfer_options_edition_viewFlipper)
        validateButton.setOnClickListener {
            validateTransferOptionsEdition()
        }
    }

    private fun loadTransferOptionsEdition() {
        // Both the first load and the retry from the error placeholder go through here, so each
        // attempt shows the progress dialog again.
        showProgressDialog()
        presenter.loadTransferOptionsEdition()
    }

    private fun validateTransferOptionsEdition() {
        showProgressDialog()
        presenter.validateTransferOptionsEdition()
        xitiManager.sendAction(this, "Operations::Virement_Mes_Options::Plafond_Pays_Autorises::Confirmation")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled picker leaves the presenter data and the
        // validate button as they were.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Ceiling picker
                    1 -> {
                        // Request code 1 matches startActivityForResult in pickCeiling and 2
                        // matches pickCountry, and the extra keys must match what the pickers
                        // return. A null data intent skips the presenter call.
                        data?.let { presenter.modifyTransferCeiling(it.getParcelableExtra("ceilingExtra")) }
                    }
                    // Country picker
                    2 -> {
                        data?.let { presenter.addTransferCountry(it.getParcelableExtra("countryExtra")) }
                    }
                }
                // Checked again after every accepted pick. For example, adding a country makes
                // isOptionsModified true and shows the button.
                updateValidateState(presenter.isOptionsModified())
            }
        }
    }

    override fun displayTransferOptionsEdition(transferOptionsEdition: TransferOptionsEditionViewModel) {
        transferOptionsEditionAdapter.setData(transferOptionsEdition)
        viewFlipper.visibility = View.VISIBLE
        // Child 0 holds the editable list and child 1 the error placeholder set up in
        // displayTransferOptionsEditionError.
        viewFlipper.displayedChild = 0
        updateValidateState(presenter.isOptionsModified())
    }

    override fun displayTransferOptionsEditionError(error: Throwable) {
        // Retry reruns the whole load, including the progress dialog.
        val onRetry = object : Runnable {
            override fun run() {
                loadTransferOptionsEdition()
            }
        }

        errorPlaceHolder.setNetworkError(error, retryListener = onRetry)
        viewFlipper.visibility = View.VISIBLE
        viewFlipper.displayedChild = 1
    }

    override fun displayTransferOptions(pendingStatus: TransferOptionListViewModel.PendingStatus) {
        val intent = Intent().putExtra(EXTRA_PENDING_STATUS, pendingStatus)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun pickCeiling() {
        val transferOptionsEdition = presenter.editionViewModel
        // Before the data has loaded, editionViewModel is null and the tap does nothing. A null
        // allTransferCeiling likewise opens no picker.
        if (transferOptionsEdition != null) {
            transferOptionsEdition.allTransferCeiling?.let {
                val intent = TransferCeilingPickerActivity.newIntent(this, it, transferOptionsEdition.clientTransferCeiling)
                startActivityForResult(intent, 1)
            }

        }
    }

    override fun pickCountry() {
        val transferOptionsEdition = presenter.editionViewModel
        if (transferOptionsEdition != null) {
            // A null otherCountries becomes an empty list, so the country picker still opens,
            // unlike the ceiling picker, which needs a non-null list.
            val intent = TransferCountryPickerActivity.newIntent(this,
                    transferOptionsEdition.otherCountries ?: emptyList(),
                    transferOptionsEdition.clientCountries)
            startActivityForResult(intent, 2)
        }
    }

    override fun removeCountry(countryViewModel: TransferCountryViewModel) {
        xitiManager.sendPage(this, "Operations::Virement_Mes_Options::Plafond_Pays_Autorises::Popin_Suppression_Pays")
        val countryName: String? = countryViewModel.name
        val message = getString(R.string.transfer_delete_country_message, countryName)
        val alertDialogListener: AlertDialogListener = object : AlertDialogListener {
            override fun onClickPositive() {
                // The country is removed only on the positive button; cancelling leaves the list
                // unchanged.
                presenter.removeTransferCountry(countryViewModel)
            }

            override fun onClickNegative() {
                //Nothing to do
            }
        }
        DialogUtils.showAlertDialog(alertDialogListener, this, 0, message, R.string.app_delete, R.string.app_cancel, true)
    }

    private fun updateValidateState(optionsIsUpdated: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        validateButton.visibility = if (optionsIsUpdated) View.VISIBLE else View.GONE
    }
}

/*
 * Shows the transfer ceiling and the list of allowed countries, and lets the user open the edition
 * screen or the pending request screens. Each onResume shows a progress dialog and asks
 * TransferOptionsPresenter to load the options. The presenter answers with displayTransferOptions
 * or displayErrorPlaceHolder, which switch a ViewFlipper between the list and an error
 * placeholder. Intent extras, read when the screen is created, decide whether a confirmation
 * snackbar appears and which cache flag goes to the presenter. When the edition screen returns,
 * its pending status chooses between a snackbar and the confirmation screen.
 */
package fr.caldetro.android.customerarea.activities.transfers.options

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.transfers.TransferHomeActivity
import fr.caldetro.android.customerarea.adapters.transfers.options.TransferOptionsListAdapter
import fr.caldetro.android.customerarea.helpers.SnackBarHelper
import fr.caldetro.android.customerarea.listeners.RunnableListener
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferOptionsContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsPresenter
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class TransferOptionsActivity : BaseActivity<TransferOptionsPresenter>(), TransferOptionsContract.View,
        TransferOptionsListAdapter.ItemClickListener {

    /**
     * The adapter takes this activity as its ItemClickListener, so taps on pending request rows
     * arrive at onPendingRequestMailClick and onPendingRequestValidationClick.
     */
    private val countryAdapter = TransferOptionsListAdapter(this)
    /**
     * Read from EXTRA_BACK_TO_HOME_TRANSFER and false when that extra is absent. newIntent never
     * sets it.
     */
    private var isGoBackToTransferHome: Boolean = false
    /**
     * Read once in onCreate and passed to every load, including reloads from resume, from the
     * activity result and from retry.
     */
    private var clearCachePaysMontantList = false

    /**
     * Method to create and instantiate the presenter that will handle all the business logic.
     *
     * @return The presenter of type BasePresenter
     */
    override fun instantiatePresenter(): TransferOptionsPresenter {
        return TransferOptionsPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_options)
        clearCachePaysMontantList = intent.getBooleanExtra("clearCachePaysMontantListExtra", false)
        initBackground(R.id.activity_transfer_settings_root_view)
        initToolbar(R.id.activity_transfer_settings_toolbar, 2, R.string.my_transfer_options)
        initViews()
        isGoBackToTransferHome = intent.getBooleanExtra(EXTRA_BACK_TO_HOME_TRANSFER, false)
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage(this, "Operations::Virement_Mes_Options::Plafond_Pays_Autorises::Accueil_Plafond_Pays_Autorises")
        // Reloading on every resume refreshes the list after the user comes back from the pending
        // or confirmation screens.
        loadTransferOptions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the edition request code is handled, and resultCode is not checked. Any returned
        // data triggers a reload and one of two follow-ups.
        if (requestCode == REQUEST_CODE_EDITION && data != null) {
            loadTransferOptions()
            val pendingStatus = data.getSerializableExtra("pending_status")
            // Any status other than PENDING_STATUS_OK, including a missing extra, opens the
            // confirmation screen instead of the snackbar.
            if (pendingStatus == TransferOptionListViewModel.PendingStatus.PENDING_STATUS_OK) {
                showTransferOptionsConfirmationToast(getString(R.string.transfer_options_updated))
            } else {
                startTransferOptionsConfirmationActivity()
            }
        }
    }

    private fun loadTransferOptions() {
        showProgressDialog()
        presenter.loadTransferOptions(clearCachePaysMontantList)
    }

    private fun initViews() {
        // Only the presence of CODE_VALIDATE counts. If both extras are set, two snackbars are
        // requested in turn.
        if (intent.extras != null) {
            if(intent.extras!!.containsKey(TransferEnterCodeActivity.CODE_VALIDATE)) {
                showTransferOptionsConfirmationToast(getString(R.string.transfer_options_updated_with_code))
            }
            if (intent.extras!!.getBoolean("showUpdateSuccessToastExtra", false)) {
                showTransferOptionsConfirmationToast(getString(R.string.transfer_options_updated))
            }
        }
        findViewById<CustomRecyclerView>(R.id.activity_transfer_settings_list_recycler).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = countryAdapter
        }

        findViewById<Button>(R.id.activity_transfer_settings_modify).setOnClickListener {
            startTransferOptionsEditionActivity()
        }
    }

    private fun startTransferOptionsEditionActivity() {
        val intent = TransferOptionsEditionActivity.newIntent(this)
        startActivityForResult(intent, REQUEST_CODE_EDITION)
    }

    private fun showTransferOptionsConfirmationToast(description: String) {
        // Bounds are set to the intrinsic size so the snackbar can draw the icon, and SRC_IN tints
        // its shape white. If the drawable cannot be loaded, null is passed on.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_check)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val contextCompat = ContextCompat.getColor(context, R.color.white)
            setColorFilter(contextCompat, PorterDuff.Mode.SRC_IN)
        }
        // The container must be visible before the top snackbar is attached to it.
        findViewById<FrameLayout>(R.id.snackbar_container).visibility = View.VISIBLE
        SnackBarHelper.getTopSnackbar(
                findViewById(R.id.snackbar_container),
                description,
                R.color.light_sea_green,
                drawable,
                R.dimen.lcl_margin_tiny
        ).show()
    }

    private fun startTransferOptionsConfirmationActivity() {
        val intent = TransferOptionsConfirmationActivity.newIntent(this)
        startActivity(intent)
    }

    override fun displayTransferOptions(viewModel: TransferOptionListViewModel) {
        // A null ceiling leaves the header text empty.
        findViewById<TextView>(R.id.activity_transfer_settings_header_description).text = viewModel.transferCeiling?.amountFormatted
        countryAdapter.setData(viewModel)
        findViewById<View>(R.id.activity_transfer_settings_headerView).visibility = View.VISIBLE
        // Child 0 holds the list, and child 1 holds the error placeholder used by
        // displayErrorPlaceHolder.
        findViewById<ViewFlipper>(R.id.activity_transfer_settings_viewFlipper)?.run {
            visibility = View.VISIBLE
            displayedChild = 0
        }
        // Editing is offered only when nothing is pending. A pending mail or validation hides the
        // button and reports a page tag through xitiManager.
        findViewById<Button>(R.id.activity_transfer_settings_modify).visibility =
                if (viewModel.pendingStatus == TransferOptionListViewModel.PendingStatus.PENDING_STATUS_OK) View.VISIBLE else View.GONE

        if (viewModel.pendingStatus == TransferOptionListViewModel.PendingStatus.PENDING_STATUS_MAIL || viewModel.pendingStatus == TransferOptionListViewModel.PendingStatus.PENDING_STATUS_VALIDATION)
            xitiManager.sendPage(this, "Operations::Mes_Options::Modification_En_Attente")
    }

    override fun displayErrorPlaceHolder(throwable: Throwable) {
        findViewById<WSErrorPlaceHolderView>(R.id.activity_transfer_settings_errorPlaceHolderView)
                .setNetworkError(throwable, retryListener = if (throwable !is KotlinNullPointerException) {
                    object : Runnable {
                        override fun run() {
                            loadTransferOptions()
                        }
                    }
                } else null)

        // The header is hidden so that only the error placeholder shows.
        findViewById<View>(R.id.activity_transfer_settings_headerView).visibility = View.GONE
        findViewById<ViewFlipper>(R.id.activity_transfer_settings_viewFlipper).run {
            visibility = View.VISIBLE
            displayedChild = 1
        }
    }

    /**
     * This screen only lists the countries; they are removed on the edition screen.
     */
    override fun showDeleteCountry(country: TransferCountryViewModel) {
    }

    /**
     * Rows pending by mail open the pending screen in DETAILS state. Rows pending validation use
     * VALIDATE instead.
     */
    override fun onPendingRequestMailClick() {
        val intent = TransferOptionsPendingActivity.newIntent(this, TransferOptionsPendingActivity.State.DETAILS)
        startActivity(intent)
    }

    override fun onPendingRequestValidationClick() {
        val intent = TransferOptionsPendingActivity.newIntent(this, TransferOptionsPendingActivity.State.VALIDATE)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // With the flag set, back goes to TransferHomeActivity through backToActivity instead of
        // running the default back behaviour.
        if(!isGoBackToTransferHome){
            super.onBackPressed()
        }else{
            TransferHomeActivity.backToActivity(this)
        }
    }

    companion object {

        /**
         * Matched in onActivityResult, where any other request code is ignored.
         */
        const val REQUEST_CODE_EDITION = 1
        const val EXTRA_BACK_TO_HOME_TRANSFER = "backToHomeTransfer"

        /**
         * JvmOverloads generates Java overloads for the defaults, so newIntent(context, true) sets
         * showToast to true and clearCachePaysMontantList to false. Both extras are always
         * written, and onCreate and initViews read them with false as the fallback.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context,
                      showToast: Boolean = false,
                      clearCachePaysMontantList: Boolean = false): Intent {
            return Intent(context, TransferOptionsActivity::class.java).apply {
                putExtra("showUpdateSuccessToastExtra", showToast)
                putExtra("clearCachePaysMontantListExtra", clearCachePaysMontantList)
            }
        }
    }
}

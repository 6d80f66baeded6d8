/*
 * Shows the details of a pending transfer-options request and lets the user cancel it or move on
 * to entering a validation code. The caller passes a State in the intent. onCreate reads that
 * State, sets up the list and the code button, and asks the presenter to load the request. The
 * presenter answers through displayTransferPendingRequest, which fills the adapter and sets the
 * button from the loaded status, or through displayErrorPlaceHolder. A deny tap from the list asks
 * for confirmation before the presenter cancels the request.
 */
package fr.caldetro.android.customerarea.activities.transfers.options

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.transfers.options.TransferPendingRequestListAdapter
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.listeners.RunnableListener
import fr.caldetro.android.customerarea.presentations.contracts.transfers.options.TransferOptionsPendingContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.options.TransferOptionsPendingPresenter
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferPendingRequestViewModel
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView

import kotlin.KotlinNullPointerException

class TransferOptionsPendingActivity : BaseActivity<TransferOptionsPendingPresenter>(), TransferOptionsPendingContract.View, TransferPendingRequestListAdapter.ItemClickListener {

    /**
     * Sets only the starting enabled state of the code button: DETAILS starts it disabled, and
     * VALIDATE starts it enabled until the loaded status decides.
     */
    enum class State {
        DETAILS, VALIDATE
    }

    companion object {
        fun newIntent(context: Context, pendingStatusState: State): Intent {
            val intent = Intent(context, TransferOptionsPendingActivity::class.java)
            // The enum travels as a Serializable extra under "state", the same key that initViews
            // reads.
            intent.putExtra("state", pendingStatusState)
            return intent
        }
    }

    private lateinit var extras: Bundle
    private val detailsAdapter = TransferPendingRequestListAdapter(this)

    override fun instantiatePresenter(): TransferOptionsPendingPresenter {
        return TransferOptionsPendingPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transfer_options_pending)
        initBackground(R.id.activity_transfer_pending_request_mainLayout)
        initToolbar(R.id.activity_transfer_pending_request_toolbar, 2, R.string.my_transfer_options)
        initViews()
        loadTransferViewPendingRequestDetails()
    }

    private fun initViews() {
        // The non-null assertion requires the activity to be started with extras, as newIntent
        // does; a launch without any extras throws NullPointerException here.
        extras = intent.extras!!

        val recycler = findViewById<CustomRecyclerView>(R.id.activity_transfer_pending_request_recycler)
        val layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)

        recycler.layoutManager = layoutManager
        recycler.adapter = detailsAdapter

        val button = findViewById<Button>(R.id.activity_transfer_pending_request_code)
        // A missing "state" extra yields null, which is not DETAILS, so the button starts enabled.
        button.isEnabled = extras.get("state") != State.DETAILS
        button.setOnClickListener { onEnterCodeClick() }
    }

    override fun displayTransferPendingRequest(viewModel: TransferPendingRequestViewModel) {
        val viewFlipper = findViewById<ViewFlipper>(R.id.activity_transfer_pending_request_viewFlipper)

        viewFlipper.visibility = View.VISIBLE
        viewFlipper.displayedChild = 0
        detailsAdapter.setData(viewModel)

        // This overrides the value set in initViews whatever State was passed. For example, a
        // screen opened with VALIDATE whose loaded status is not PENDING_STATUS_VALIDATION ends up
        // with the button disabled.
        val isValidationBtnEnable = viewModel.pendingStatus === TransferOptionListViewModel.PendingStatus.PENDING_STATUS_VALIDATION
        findViewById<View>(R.id.activity_transfer_pending_request_code).isEnabled = isValidationBtnEnable
    }


    override fun displayErrorPlaceHolder(throwable: Throwable) {
        val placeHolderView = findViewById<WSErrorPlaceHolderView>(R.id.activity_transfer_pending_request_errorPlaceHolderView)
        // A KotlinNullPointerException gets no retry listener, while any other throwable gets a
        // retry that reloads the details.
        val onRetry = if (throwable is KotlinNullPointerException) {
            null
        } else {
            object : Runnable {
                override fun run() {
                    loadTransferViewPendingRequestDetails()
                }
            }
        }
        placeHolderView.setNetworkError(throwable, retryListener = onRetry)

        val viewFlipper = findViewById<ViewFlipper>(R.id.activity_transfer_pending_request_viewFlipper)
        viewFlipper.visibility = View.VISIBLE
        viewFlipper.displayedChild = 1
    }

    private fun loadTransferViewPendingRequestDetails() {
        // The page is tagged on every load, retries included.
        xitiManager.sendPage(this, "Operations::Mes_Options::Modification_En_Attente::Détail")
        showProgressDialog()
        presenter.loadTransferViewPendingRequestDetails()
    }

    override fun onPendingRequestDenyClick() {
        xitiManager.sendPage(this, "Operations::Mes_Options::Modification_En_Attente::Popin_Annulation")
        DialogManager().showDenyPendingRequestTransferDialog(this, object : AlertDialogListener {
            override fun onClickPositive() {
                // The progress dialog and the cancel call happen only after the user confirms; the
                // negative button leaves the screen unchanged.
                showProgressDialog()
                presenter.denyPendingRequest()
            }

            override fun onClickNegative() {
                //Nothing to do
            }
        })
    }

    private fun onEnterCodeClick() {
        // Started without awaiting a result, so this screen stays in the back stack below the code
        // entry screen.
        startActivity(TransferEnterCodeActivity.newIntent(this))
    }
}

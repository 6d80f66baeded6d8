/*
 * Hub screen for transfers, built inside the drawer activity's content view. Four buttons lead to
 * the beneficiaries (started for a result), the scheduled transfers, the options (through the
 * presenter) and a new transfer. onCreate and onNewIntent both pass the intent to handleExtras,
 * which uses up a single request: open a new transfer, or show a confirmation dialog with a share
 * button. A RESULT_OK from the beneficiaries screen replaces the hub with the synthesis screen.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseDrawerActivity
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity
import fr.caldetro.android.customerarea.activities.transfers.TransferListActivity
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.BeneficiariesListActivity
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.paylib.PaylibOptionsChoiceListActivity
import fr.caldetro.android.customerarea.transfers.options.activities.TransferOptionsChoiceActivity
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferHomeContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferHomePresenter

/**
 * Transfer hub (drawer entry 1, lcl://virement): beneficiaries, scheduled transfers, options and a
 * new transfer. Screens that end a transfer come back here with the confirmation extras, and the
 * confirmation is then shown over the hub.
 */
class TransferHomeActivity : BaseDrawerActivity<TransferHomePresenter>(), TransferHomeContract.View {

    override fun instantiatePresenter() = TransferHomePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is added as a child of mContentView instead of replacing the activity content
        // with setContentView.
        View.inflate(this, R.layout.activity_transfer_home, mContentView)
        initBackground(R.id.activity_transfer_main_layout)
        initToolbar(R.id.activity_transfer_home_toolbar, 1, R.string.title_transfer)
        initClickActions()
        xitiManager.sendPage("Operations::Virement::Accueil")
        // Extras are handled last, so the toolbar and buttons are ready before a dialog or another
        // screen opens.
        handleExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest request, so later reads of intent see
        // this one, with its handled extras removed.
        setIntent(intent)
        handleExtras(intent)
    }

    override fun getNavigationItemType() = 1

    private fun initClickActions() {
        findViewById<View>(R.id.activity_transfer_home_beneficiaries_list_button).setOnClickListener {
            xitiManager.sendAction("Operations::Virement::Accueil::Clic_Mes_Beneficiaires")
            startActivityForResult(BeneficiariesListActivity.createIntent(this), REQUEST_CODE_BENEFICIARIES)
        }
        findViewById<View>(R.id.activity_transfer_home_transfer_list_button).setOnClickListener {
            xitiManager.sendAction("Operations::Virement::Accueil::Clic_Mes_Virements_Programmes")
            startActivity(TransferListActivity.createIntent(this))
        }
        findViewById<View>(R.id.activity_transfer_home_options_list_button).setOnClickListener {
            presenter.startTransferOptions()
        }
        findViewById<View>(R.id.activity_transfer_home_new_transfer_button).setOnClickListener {
            xitiManager.sendAction("Operations::Virement::Accueil::Clic_Nouveau_Virement")
            startActivity(SelectTransferActivity.newIntent(this))
        }
    }

    /**
     * A new-transfer request opens the transfer selection at once; a confirmation request shows the
     * confirmation of the transfer just made and drops the caches it made stale.
     */
    private fun handleExtras(intent: Intent) {
        // If both extras are set, only the new-transfer request is handled in this call.
        if (intent.getBooleanExtra(EXTRA_START_NEW_TRANSFER, false)) {
            // Removing the extra before acting makes the request one-shot for this intent, so
            // handling the same intent again does not reopen the selection.
            intent.removeExtra(EXTRA_START_NEW_TRANSFER)
            startActivity(SelectTransferActivity.newIntent(this))
            return
        }
        val transferInfo = IntentCompat.getParcelableExtra(
            intent, EXTRA_CONFIRMATION_TRANSFER_INFO, TempTransferInfo::class.java
        ) ?: return
        intent.removeExtra(EXTRA_CONFIRMATION_TRANSFER_INFO)
        // The title reads the creditor cache, so the caches are dropped once it is shown.
        showTransferConfirmation(transferInfo)
        presenter.clearCacheOnTransferConfirmation()
        presenter.clearCacheIban()
    }

    private fun showTransferConfirmation(transferInfo: TempTransferInfo) {
        xitiManager.sendPage("Operations::Virement::Confirmation")
        // Both buttons dismiss the dialog; only the neutral one does more, by opening the share
        // chooser.
        AlertDialog.Builder(this)
            .setTitle(presenter.getTransferConfirmationTitle(transferInfo))
            .setMessage(presenter.getTransferConfirmationMessage(transferInfo))
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.transfers_share) { _, _ -> shareConfirmation(transferInfo) }
            .show()
    }

    private fun shareConfirmation(transferInfo: TempTransferInfo) {
        // The share message is sent as plain text; createChooser with a null title leaves the
        // heading of the chooser to the system.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, presenter.getShareConfirmationMessage(transferInfo))
        }
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun startPaylibTransferOptionsActivity() {
        xitiManager.sendAction("Operations::Virement::Accueil::Clic_Mes_Options")
        startActivity(PaylibOptionsChoiceListActivity.newIntent(this))
    }

    override fun startTransferOptionsActivity() {
        xitiManager.sendAction("Operations::Virement::Accueil::Clic_Mes_Options")
        startActivity(TransferOptionsChoiceActivity.newIntent(this))
    }

    override fun showAccessRightError(message: String) {
        wsAlertDelegate.showAccessRightError(message)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the beneficiaries screen is started for a result here. When it returns RESULT_OK,
        // the hub opens the synthesis screen and finishes, so going back does not return to the
        // hub.
        if (requestCode == REQUEST_CODE_BENEFICIARIES && resultCode == RESULT_OK) {
            startActivity(SynthesisActivity.createIntent(context, false))
            finish()
        }
    }

    companion object {
        private const val REQUEST_CODE_BENEFICIARIES = 1
        private const val EXTRA_START_NEW_TRANSFER = "EXTRA_START_NEW_TRANSFER"
        private const val EXTRA_CONFIRMATION_TRANSFER_INFO = "EXTRA_CONFIRMATION_TRANSFER_INFO"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, TransferHomeActivity::class.java)

        @JvmStatic
        fun startActivity(context: Context) {
            // Unlike backToActivity, this adds no flags to the intent.
            context.startActivity(createIntent(context))
        }

        /**
         * Same task stack as [backToActivity]: the screens above the hub are cleared and the hub
         * gets the extras in onCreate or onNewIntent.
         */
        @JvmStatic
        fun createBackToActivity(context: Context): Intent =
            createIntent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        @JvmStatic
        fun backToActivity(context: Context) {
            context.startActivity(createBackToActivity(context))
        }

        @JvmStatic
        fun startActivityForNewTransfer(context: Context) {
            // The extra makes handleExtras open the transfer selection at once, on top of the hub
            // that receives it.
            context.startActivity(createBackToActivity(context).putExtra(EXTRA_START_NEW_TRANSFER, true))
        }

        @JvmStatic
        fun startActivityForTransferConfirmation(context: Context, tempTransferInfo: TempTransferInfo) {
            // The transfer info travels as a Parcelable extra; the hub reads it back under the
            // same key and shows the confirmation once.
            context.startActivity(
                createBackToActivity(context).putExtra(EXTRA_CONFIRMATION_TRANSFER_INFO, tempTransferInfo)
            )
        }
    }
}

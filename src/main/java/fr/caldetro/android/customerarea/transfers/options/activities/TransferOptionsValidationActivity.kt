/*
 * Shows the transfer-options validation screen: it creates its presenter, sets the layout and
 * applies the background to the root content view; it has no view callbacks of its own.
 */
package fr.caldetro.android.customerarea.transfers.options.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.transfers.options.presentations.contracts.TransferOptionsValidationContract
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsValidationPresenter

class TransferOptionsValidationActivity :
    BaseActivity<TransferOptionsValidationPresenter>(),
    TransferOptionsValidationContract.View {

    companion object {
        fun newIntent(context: Context) = Intent(
            context, TransferOptionsValidationActivity::class.java
        )
    }

    override fun instantiatePresenter() = TransferOptionsValidationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_options_validation)
        // Passes android.R.id.content, the root of the activity's content, to initBackground.
        initBackground(android.R.id.content)
    }
}

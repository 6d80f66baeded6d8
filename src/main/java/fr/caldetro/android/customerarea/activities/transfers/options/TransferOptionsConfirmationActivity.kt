/*
 * Shows a fixed success screen once transfer options are saved, reusing the confirmation layout
 * from ConfirmationAbstractActivity. onCreate goes straight to the success layout, and the label
 * getters fill in its header, description and button text. The back action and the success button
 * both close the screen. The error and link hooks return null, false or do nothing.
 */
package fr.caldetro.android.customerarea.activities.transfers.options

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.ConfirmationAbstractActivity
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter

class TransferOptionsConfirmationActivity : ConfirmationAbstractActivity<EmptyPresenter>() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, TransferOptionsConfirmationActivity::class.java)
        }
    }

    override fun instantiatePresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen has no loading phase, so the success layout is shown right after the base
        // setup in super.onCreate.
        showSuccessLayout()
    }

    override fun onBackAction() {
        finish()
    }

    /**
     * Closing the screen is the only action on offer, so back and the success button behave the
     * same way.
     */
    override fun onSuccessButtonClicked() {
        finish()
    }

    override fun getToolbarTitle(): Int {
        return R.string.my_transfer_options
    }

    override fun getSuccessHeaderLabel(): String? {
        return getString(R.string.transfer_options_confirmation_title)
    }

    override fun getSuccessFooterLabel(): String? {
        return null
    }

    override fun getSuccessDescriptionLabel(): String? {
        return getString(R.string.transfer_options_confirmation_message)
    }

    override fun getSuccessLinkLabel(): String? {
        return null
    }

    override fun getSuccessButtonLabel(): String? {
        return getString(R.string.back_transfer_options)
    }

    override fun showRetryButton(): Boolean {
        return false
    }

    override fun getErrorDescriptionLabel(): String? {
        return null
    }

    override fun getErrorLinkLabel(): String? {
        return null
    }

    override fun onRetryClicked() {
        //No Need
    }

    override fun onSuccessLinkClicked() {
        //No Need
    }

    override fun onErrorLinkClicked() {
        //No Need
    }
}

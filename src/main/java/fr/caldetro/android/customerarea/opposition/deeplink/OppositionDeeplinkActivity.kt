/*
 * Screen with no layout that handles a card-opposition deep link: it resolves the user's contract
 * family and forwards to the documents list. onCreate binds the observers and then starts
 * loadContractFamily. A loaded family triggers getContract, and loaded contracts open
 * DocumentsListActivity and close this activity. Any error state shows a non-cancelable bottom
 * sheet, and its button closes the activity through onClick. The view model's loading flag shows
 * or hides a progress dialog throughout.
 */
package fr.caldetro.android.customerarea.opposition.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoDisplay
import fr.caldetro.android.customerarea.activities.documents.DocumentsListActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkViewModel.DeeplinkViewState
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkViewModel.DeeplinkViewState.ErrorNoPaymentMethod
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkViewModel.DeeplinkViewState.ErrorPaymentMethod
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkViewModel.DeeplinkViewState.SuccessContractsLoaded
import fr.caldetro.android.customerarea.opposition.deeplink.OppositionDeeplinkViewModel.DeeplinkViewState.SuccessFamilyLoaded
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.ui.BaseViewModel.Loader
import fr.caldetro.android.customerarea.ui.BaseViewModel.Loader.Hide
import fr.caldetro.android.customerarea.ui.BaseViewModel.Loader.Show

class OppositionDeeplinkActivity : BaseActivityNoDisplay<EmptyPresenter>() {

    override fun instantiatePresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    private val viewModel by viewModels<OppositionDeeplinkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding first means the progress dialog and state handling are in place as soon as
        // loading begins.
        onBindViewModel()

        viewModel.loadContractFamily()
    }


    private fun onBindViewModel() {
        viewModel.deeplinkViewState.observe(this) { oppositionDeeplinkViewState: DeeplinkViewState ->
            when (oppositionDeeplinkViewState) {
                is SuccessFamilyLoaded -> {
                    // This is the second step of the chain. The family feeds the contract request,
                    // and its result comes back through this same observer as
                    // SuccessContractsLoaded.
                    viewModel.getContract(oppositionDeeplinkViewState.familyViewModel)
                }
                is SuccessContractsLoaded -> {
                    startActivity(
                        DocumentsListActivity.createIntent(
                            this,
                            oppositionDeeplinkViewState.family
                        )
                    )
                    // Finishing removes this screen from the back stack, so leaving the documents
                    // list does not return here.
                    finish()
                }
                is ErrorNoPaymentMethod -> {
                    showNoPaymentMethodError()
                }
                is ErrorPaymentMethod -> {
                    showPaymentMethodError()
                }
                else -> showPaymentMethodError()
            }
        }
        // A null value or any other Loader subtype leaves the dialog as it is.
        viewModel.isLoading.observe(this) { loaderState: Loader? ->
            if (loaderState is Show) {
                showProgressDialog()
            } else if (loaderState is Hide) {
                hideProgressDialog()
            }
        }
    }

    /**
     * Unlike the generic sheet, this one has no title. Both sheets share one tag, so onClick
     * finishes the activity for either.
     */
    private fun showNoPaymentMethodError() {
        RoundedBottomSheetDialogFragment.Builder()
            .setMessage(getString(R.string.oppo_card_deep_link_error_subtitle))
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(getString(R.string.settings_activate_notifications_android_ok))
            .setCancelable(false).create()
            .show(supportFragmentManager, "TAG_ERROR_PAYMENT_METHOD")
    }

    /**
     * Used for ErrorPaymentMethod and for any state not matched above.
     */
    private fun showPaymentMethodError() {
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.loading_error_ws_title))
            .setMessage(getString(R.string.loading_error_ws_msg))
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(getString(R.string.settings_activate_notifications_android_ok))
            .setCancelable(false).create()
            .show(supportFragmentManager, "TAG_ERROR_PAYMENT_METHOD")
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Matching on the tag sends both error sheets to finish. Other dialogs get only the
        // superclass handling.
        when (dialog.tag) {
            "TAG_ERROR_PAYMENT_METHOD" -> finish()
        }
    }


    companion object {
        /**
         * JvmStatic exposes newIntent as a static method to Java callers. The intent carries no
         * extras because the activity loads everything itself.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, OppositionDeeplinkActivity::class.java)
        }
    }
}

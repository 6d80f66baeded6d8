/*
 * Keypad screen that confirms a card opposition. When the password is entered, onFillPwdCompleted
 * keeps the encrypted value and asks the view model to launch the opposition with the navigation
 * arguments. onViewCreated observes the view model's state. A Success goes to the hosting
 * activity's OppositionNavigationListener, an Error is shown as a network error, and any other
 * state opens a retry dialog. Retry resends the stored encrypted password; any other choice resets
 * the keypad and reports ERROR_CANCELED.
 */
package fr.caldetro.android.customerarea.opposition.navigation.keypad

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.authentication.activities.PasswordFragment
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.opposition.OppositionNavigationListener
import fr.caldetro.android.customerarea.ui.BaseViewModel

/**
 * Password keypad to validate opposition
 */
class OppositionKeypadFragment: PasswordFragment(), PasswordFragment.FillPwdCompletedListener {

  companion object {
    /**
     * Tag of the functional error dialog
     */
    private const val FUNCTIONAL_ERROR_DIALOG: String = "FUNCTIONAL_ERROR_DIALOG"
  }

  private val viewModel: OppositionKeypadViewModel by viewModels()
  private val args: OppositionKeypadFragmentArgs by navArgs()

  /**
   * Kept so the retry dialog can resend without new typing. While it is still null, even the
   * positive button acts as a cancel.
   */
  private var encryptedPassword: String? = null

  // listener
  private var listener: OppositionNavigationListener? = null
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    onBindViewModel()
    viewModel.xitiManager.sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Code_Personnel")
  }

  /**
   * Bind view model
   */
  private fun onBindViewModel() {
    // Bound to viewLifecycleOwner so the observers stop when the view is destroyed and are not
    // added twice when it is recreated.
    viewModel.passwordViewState.observe(viewLifecycleOwner) { state ->
      when (state) {
        is OppositionKeypadViewModel.PasswordViewState.Success -> {
          listener?.onOppositionCardResult(state)
        }
        is OppositionKeypadViewModel.PasswordViewState.Error -> {
          showNetworkError(state.error)
        }
          else -> {
            // Reached for any state that is neither Success nor Error, such as OppositionError
            // from the converter.
            viewModel.xitiManager.sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Erreur_Service_Indisponible")
            RoundedBottomSheetDialogFragment.Builder()
              .setTitle(getString(R.string.loading_error_ws_title))
              .setMessage(getString(R.string.app_links_retry_later))
              .setPositiveButton(getString(R.string.retry))
              .setCancelable(true)
              .create()
              .show(childFragmentManager, FUNCTIONAL_ERROR_DIALOG)
          }
        }
      }

    viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
      when (isLoading) {
        is BaseViewModel.Loader.Show -> showProgressDialog()
        is BaseViewModel.Loader.Hide -> hideProgressDialog()
      }
    }
  }

  override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
    super.onClick(dialog, which)
    // Only the retry dialog is handled here; other dialogs get just the parent's handling.
    if (dialog.tag == FUNCTIONAL_ERROR_DIALOG) {
      if (which == DialogInterface.BUTTON_POSITIVE && encryptedPassword != null) {
        viewModel.launchCardOpposition(
          encryptedKeypad = encryptedPassword as String,
          data = args.launchOppositionData,
          createNewCard = args.createNewCard
        )
      } else {
        reset()
        listener?.onOppositionCardResult(
          oppositionData = OppositionKeypadViewModel
            .PasswordViewState
            .Success(
              type = OppositionKeypadViewModel.PasswordViewState.Success.Type.ERROR_CANCELED
            )
        )
      }
    }
  }

  override fun onFillPwdCompleted(password: String, encryptedPwd: String, loginType: Int) {
    encryptedPassword = encryptedPwd

    viewModel.launchCardOpposition(
      encryptedKeypad = encryptedPwd,
      data = args.launchOppositionData,
      createNewCard = args.createNewCard
    )
  }

  override fun reset() {
    super.reset()
    // The reset button is hidden again after every reset done by the parent.
    passwordKeyboard.withResetButton = false
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is OppositionNavigationListener) {
      listener = context
    }
  }
}

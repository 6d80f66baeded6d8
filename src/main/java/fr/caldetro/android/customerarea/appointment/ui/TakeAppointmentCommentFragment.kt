/*
 * Shows the appointment comment during booking, lets the user edit it and hands the updated
 * AppointmentModel to the summary step through the host. Arguments come from navArgs, and the
 * model is read lazily. View edits and comment results posted to this back stack entry's
 * SavedStateHandle both mutate that one instance. If the host does not implement
 * TakeAppointmentNavigationListener, validating stores the comment but navigates nowhere.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel

/**
 * Fragment displaying and editing [AppointmentModel.clientComment].
 */
class TakeAppointmentCommentFragment : AppointmentCommentBaseFragment() {

  companion object {
    /**
     * Key under which another destination posts a comment string back into this entry's
     * SavedStateHandle; attachNavResultObserver consumes it.
     */
    const val NAV_RESULT_COMMENT = "comment"

    @VisibleForTesting
    fun createArguments(appointmentModel: AppointmentModel, wsagdContext: String): Bundle {
      return bundleOf(
        "appointmentModel" to appointmentModel,
        "wsagdContext" to wsagdContext
      )
    }
  }

  /**
   * Stays null when the attaching context does not implement the interface; onValidateButtonClick
   * then only updates the model.
   */
  private var listener: TakeAppointmentNavigationListener? = null

  private val args: TakeAppointmentCommentFragmentArgs by navArgs()
  private val appointmentModel: AppointmentModel by lazy {
    args.appointmentModel
  }

  /**
   * Null when there is no previous back stack entry; bindContent compares it with
   * chooseAppointmentScheduleFragment to pick the button label.
   */
  private val previousDestinationId: Int?
    get() = findNavController().previousBackStackEntry?.destination?.id

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is TakeAppointmentNavigationListener){
      listener = context
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Registered here because the observer is tied to viewLifecycleOwner, which exists only once
    // the view is created.
    attachNavResultObserver()
    xitiManager.sendPage("Prendre_RdV::Saisie_Commentaire")
  }

  override fun isSkipAllowed(): Boolean = true

  override fun bindContent() {
    // Input is capped at 240 characters.
    commentEditTextView.maxLength = 240
    // A null comment is shown as empty text.
    commentEditTextView.text = appointmentModel.clientComment.orEmpty()

    validateButton.setText(
      if (previousDestinationId == R.id.chooseAppointmentScheduleFragment) {
        R.string.app_continue
      } else {
        R.string.validate
      }
    )
  }

  override fun onValidateButtonClick() {
    // Surrounding whitespace is stripped, so "  hi  " becomes "hi" and a blank entry becomes an
    // empty string, not null.
    appointmentModel.clientComment = commentEditTextView.text.trim().toString()
    listener?.let {
      // Start the appointment summary fragment
      it.continueToAppointmentSummary(appointmentModel)
    }
  }

  private fun attachNavResultObserver() {
    findNavController()
      .currentBackStackEntry
      ?.savedStateHandle
      ?.let { handle ->
        handle.getLiveData<String>(NAV_RESULT_COMMENT)
          .observe(viewLifecycleOwner) { result ->
            appointmentModel.clientComment = result
            // A posted null sets the model's comment to null but shows empty text.
            commentEditTextView.text = result.orEmpty()
            // Removing the result keeps a later getLiveData call for this key, such as after the
            // view is recreated, from delivering it again and overwriting newer edits.
            handle.remove<String>(NAV_RESULT_COMMENT)
          }
      }
  }
}

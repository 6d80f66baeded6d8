/*
 * Lets the user edit an existing appointment's comment on a base comment screen where skipping is
 * not allowed. The text field starts with the comment from the navigation arguments and holds at
 * most 240 characters. Validating sends the trimmed text, the context and the appointment id to a
 * view model shared across the appointment listing/detail navigation graph. The view model's
 * comment state reaches handleUiState through collectWith on the view lifecycle owner. Loading
 * shows a progress dialog, success hides it and pops back, and error hides it and shows a network
 * error.
 */
package fr.caldetro.android.customerarea.appointment.ui

import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.utils.collectWith

class ModifyAppointmentCommentFragment : AppointmentCommentBaseFragment() {

    val args: ModifyAppointmentCommentFragmentArgs by navArgs()
    val viewModel: AppointmentViewModel by navGraphViewModels(R.id.nav_graph_appointment_listing_detail)

    override fun isSkipAllowed(): Boolean = false

    override fun bindContent() {
        commentEditTextView.maxLength = 240
        commentEditTextView.text = args.appointmentComment
        viewModel.appointmentCommentUiState.collectWith(viewLifecycleOwner, ::handleUiState)
    }

    override fun onValidateButtonClick() {
        val context = args.wsagdContext
        val appointmentId = args.appointmentId
        viewModel.editAppointmentComment(
            context,
            appointmentId,
            commentEditTextView.text.trim().toString()
        )
    }

    fun handleUiState(uiState: AppointmentCommentUiState?) {
        when (uiState) {
            null -> return
            AppointmentCommentUiState.Loading -> showProgressDialog()
            is AppointmentCommentUiState.Success -> {
                hideProgressDialog()
                findNavController().popBackStack()
            }
            is AppointmentCommentUiState.Error -> {
                hideProgressDialog()
                showNetworkError(uiState.error, WSErrorMsgSource.CMS_WS_DEFAULT)
            }
        }
    }

    companion object {
        /**
         * Uses the same keys as the navigation arguments, and the Double id is cut down to an Int,
         * so 12.9 becomes 12.
         */
        @VisibleForTesting
        fun createArguments(
            wsagdContext: String,
            appointmentId: Double,
            appointmentComment: String,
        ) = bundleOf(
            "wsagdContext" to wsagdContext,
            "appointmentId" to appointmentId.toInt(),
            "appointmentComment" to appointmentComment,
        )
    }

}

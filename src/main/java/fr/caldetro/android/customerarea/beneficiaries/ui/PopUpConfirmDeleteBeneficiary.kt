/*
 * Shows a bottom-sheet dialog that cannot be cancelled and asks the user to confirm deleting one
 * beneficiary. The message is built as a small HTML string from the model's title, formatted IBAN
 * and optional bank label. It is then parsed with HtmlCompat and handed to the dialog builder
 * together with the title, the stacked buttons and the animation.
 */
package fr.caldetro.android.customerarea.beneficiaries.ui

import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel

class PopUpConfirmDeleteBeneficiary {
    companion object {
        const val DELETE_BENEFICIARY_CONFIRMATION_DIALOG = "DELETE_BENEFICIARY_CONFIRMATION_DIALOG"

        @JvmStatic
        fun showPopUpConfirmDeleteBeneficiary(
            context: Context,
            fragmentManager: FragmentManager,
            viewModel: BeneficiaryViewModel
        ) {
            val negativeText = context.getString(R.string.no)
            val positiveText =
                context.getString(R.string.delete_beneficiary_dialog_positive_button)
            val title = context.getString(R.string.delete_beneficiary_dialog_title)
            // The title is in bold, then comes the IBAN, then the bank label only when it is
            // non-empty, each separated by a newline.
            val subtitle =
                "<b>${viewModel.title}</b> \n " + if (viewModel.bankLabel.isNullOrEmpty()) {
                    "${viewModel.ibanFormatted}"
                } else {
                    "${viewModel.ibanFormatted}\n " + "${viewModel.bankLabel}"
                }
            val dialogFragment: RoundedBottomSheetDialogFragment =
                RoundedBottomSheetDialogFragment.Builder()
                    .setTitle(title)
                    .setPositiveButton(positiveText)
                    .setNegativeButton(negativeText)
                    .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                    .setAnimation(R.raw.compagnon_alert)
                    .setCancelable(false)
                    .setMessage(
                        HtmlCompat.fromHtml(
                            subtitle.replace("(\\r\\n|\\n\\r|\\r|\\n)".toRegex(), "<br />"),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
                    .create()
            dialogFragment.show(
                fragmentManager,
                DELETE_BENEFICIARY_CONFIRMATION_DIALOG
            )
        }
    }
}

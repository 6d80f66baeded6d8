/*
 * Shows a virtual card's visual, expiry date, number and cryptogram in a bottom sheet, all read
 * back from the arguments that create() writes. Tapping the card copies only the number to the
 * clipboard and tells an OnCopyListener. Closing through the button or cancelling the sheet tells
 * an OnCancelListener. host() looks for either listener on the parent fragment first and the
 * activity second, so the opener takes part just by implementing the interface. When neither
 * implements it, nothing is called.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.card.virtual

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.views.card.CardVisualView
import fr.caldetro.android.customerarea.views.card.VirtualCardView

/**
 * Shows the virtual card details (number, expiry date, cryptogram). The listeners are the parent
 * fragment (or the activity) when it implements them.
 */
class VirtualCardBottomSheetDialogFragment : BottomSheetDialogFragment() {

    fun interface OnCancelListener {
        fun onCancel(dialog: VirtualCardBottomSheetDialogFragment)
    }

    fun interface OnCopyListener {
        fun onCopy(dialog: VirtualCardBottomSheetDialogFragment)
    }

    /**
     * The reified type lets the safe casts test the real interface at runtime. When both the
     * parent fragment and the activity implement it, the parent fragment wins.
     */
    private inline fun <reified T> host(): T? = (parentFragment as? T) ?: (activity as? T)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cards_fragment_virtual_card_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val pan = args.getString(KEY_PAN).orEmpty()
        val cardView = ViewCompat.requireViewById<VirtualCardView>(view, R.id.cards_virtual_card_view)
        // Missing strings become empty and a missing card visual becomes a default Info, so the
        // sheet still shows when create() was given nulls.
        val info = BundleCompat.getParcelable(args, KEY_INFO, CardVisualView.Info::class.java) ?: CardVisualView.Info()
        cardView.setup(info, args.getString(KEY_DATE).orEmpty(), pan, args.getString(KEY_CVX).orEmpty())
        cardView.listener = VirtualCardView.VirtualCardListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.virtual_card_title), pan))
            Toast.makeText(requireContext(), R.string.cards_virtual_card_copied, Toast.LENGTH_SHORT).show()
            host<OnCopyListener>()?.onCopy(this)
        }
        // The close button reports the cancel itself, because dismiss() does not pass through
        // onCancel below, so the listener hears of the close once.
        ViewCompat.requireViewById<View>(view, R.id.cards_virtual_card_close).setOnClickListener {
            host<OnCancelListener>()?.onCancel(this)
            dismiss()
        }
    }

    /**
     * Reached when the sheet is cancelled by the back key or a tap outside it, not by dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        host<OnCancelListener>()?.onCancel(this)
    }

    companion object {
        private const val KEY_INFO = "virtual_card_info"
        private const val KEY_PAN = "virtual_card_pan"
        private const val KEY_DATE = "virtual_card_date"
        private const val KEY_CVX = "virtual_card_cvx"

        @JvmStatic
        fun create(info: CardVisualView.Info?, pan: String?, date: String?, cvx: String?): VirtualCardBottomSheetDialogFragment =
            VirtualCardBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_INFO, info)
                    putString(KEY_PAN, pan)
                    putString(KEY_DATE, date)
                    putString(KEY_CVX, cvx)
                }
            }
    }
}

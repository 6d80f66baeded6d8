/*
 * Rounded bottom sheet that shows a device identifier, built through its Builder, which stores the
 * identifier in the fragment arguments. The click listener registered in onCreate copies the
 * identifier to the clipboard on the positive button, and dismisses the sheet on any button.
 */
package fr.caldetro.android.customerarea.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.extensions.UiExtension

class IdDeviceDialogFragment : RoundedBottomSheetDialogFragment() {
    /**
     * Read once, on first access. The !! throws if the fragment was not created through
     * Builder.create, which is the only place the private key is written.
     */
    val idDeviceInfo: String by lazy {
        requireArguments().getString(ARGS_ID_DEVICE_INFO)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnClickListener(object : RoundedBottomSheetDialogFragment.OnClickListener {
            override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            getString(R.string.about_app),
                            idDeviceInfo
                        )
                    )
                    UiExtension.toast(R.string.id_device_copyed, requireContext(), Toast.LENGTH_LONG)
                }
                dismiss()
            }
        })
    }

    class Builder : RoundedBottomSheetDialogFragment.Builder() {
        /**
         * create reads this field, so setIdDeviceInfo must be called first or the lateinit access
         * throws.
         */
        private lateinit var idDeviceInfo: String
        fun setIdDeviceInfo(idDeviceInfo: String): Builder {
            this.idDeviceInfo = idDeviceInfo
            return this
        }

        override fun create(): IdDeviceDialogFragment {
            val fragment = IdDeviceDialogFragment()
            setParentArguments(fragment)
            // requireArguments throws unless setParentArguments has given the fragment a bundle,
            // so that call must come first.
            fragment.requireArguments().putString(ARGS_ID_DEVICE_INFO, idDeviceInfo)
            return fragment
        }
    }

    companion object {
        private const val ARGS_ID_DEVICE_INFO = "argIdDeviceInfo"
    }
}

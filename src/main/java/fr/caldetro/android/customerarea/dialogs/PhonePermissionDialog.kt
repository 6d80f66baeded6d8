/*
 * Phone-specific permission prompt whose ok button forwards to the hosting
 * AskPermissionDialogListener. It sends no page tag on resume and wires its click handler inside
 * onCreateView before returning the inflated view.
 */
package fr.caldetro.android.customerarea.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.listeners.AskPermissionDialogListener
import kotlin.jvm.JvmStatic

class PhonePermissionDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_phone_permission, container, false)
        view.findViewById<View>(R.id.ok).setOnClickListener {
            // The parent fragment is tried first, then the activity; if neither implements the
            // listener, the click has no effect.
            if (parentFragment is AskPermissionDialogListener) {
                (parentFragment as AskPermissionDialogListener).onAskPermissionDialogClick()
            } else if (activity is AskPermissionDialogListener) {
                (activity as AskPermissionDialogListener).onAskPermissionDialogClick()
            }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(): PhonePermissionDialog {
            return PhonePermissionDialog()
        }
    }
}

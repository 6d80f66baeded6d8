/*
 * Dialog shown before requesting a permission. On resume it sends a page tag through the
 * activity's xitiManager, and its single ok button hands control to whichever
 * AskPermissionDialogListener hosts it. Unlike the denied dialog, the click listener is set in
 * onCreateView and no cancel button is wired.
 */
package fr.caldetro.android.customerarea.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.listeners.AskPermissionDialogListener
import kotlin.jvm.JvmStatic

class PermissionsDialog : BaseDialogFragment() {

    override fun onResume() {
        super.onResume()
        baseActivity.xitiManager.sendPage("Talratia::Popup_avertissement_permission")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_permissions, container, false)
        view.findViewById<View>(R.id.ok).setOnClickListener {
            // A listener on the parent fragment takes precedence over one on the activity; with
            // neither, the tap is ignored.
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
        fun newInstance(): PermissionsDialog {
            return PermissionsDialog()
        }
    }
}

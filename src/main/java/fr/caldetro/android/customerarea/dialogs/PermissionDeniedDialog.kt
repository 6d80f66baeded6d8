/*
 * Dialog shown after a permission was refused, offering to ask again or to leave. On resume it
 * sends a page tag through the activity's xitiManager. Once the view exists, ok is forwarded to an
 * AskPermissionDialogListener and cancel closes the host activity. It is open so subclasses can
 * replace the layout and keep this behaviour.
 */
package fr.caldetro.android.customerarea.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.listeners.AskPermissionDialogListener
import kotlin.jvm.JvmStatic

open class PermissionDeniedDialog : BaseDialogFragment() {

    override fun onResume() {
        super.onResume()
        baseActivity.xitiManager.sendPage("Talratia::Popup_rattrapage_permissions")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_permission_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ok).setOnClickListener {
            // The parent fragment is checked before the activity; if neither implements the
            // listener, the tap does nothing.
            if (parentFragment is AskPermissionDialogListener) {
                (parentFragment as AskPermissionDialogListener).onAskPermissionDialogClick()
            } else if (activity is AskPermissionDialogListener) {
                (activity as AskPermissionDialogListener).onAskPermissionDialogClick()
            }
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener {
            baseActivity.xitiManager.sendAction("Talratia::Popup_fermeture_app")
            baseActivity.finish()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PermissionDeniedDialog {
            return PermissionDeniedDialog()
        }
    }
}

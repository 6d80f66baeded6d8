/*
 * Shows a dialog built from the storage permission layout. Its OK button sends the click to
 * whichever host implements AskPermissionDialogListener: the parent fragment is checked first,
 * then the activity.
 */
package fr.caldetro.android.customerarea.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.listeners.AskPermissionDialogListener

class StoragePermissionDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_storage_permission, container, false)

        rootView.findViewById<View>(R.id.ok).setOnClickListener {
            when {
                // A parent fragment that implements the listener wins even if the activity also
                // does. If neither implements it, the click has no effect here.
                parentFragment is AskPermissionDialogListener -> (parentFragment as AskPermissionDialogListener)
                        .onAskPermissionDialogClick()
                activity is AskPermissionDialogListener -> (activity as AskPermissionDialogListener)
                        .onAskPermissionDialogClick()
            }
        }

        return rootView
    }

    companion object {
        @JvmStatic
        fun newInstance() = StoragePermissionDialog()
    }
}

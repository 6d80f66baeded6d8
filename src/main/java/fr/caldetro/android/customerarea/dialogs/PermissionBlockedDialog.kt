/*
 * Variant of the permission-denied dialog that swaps in its own layout while keeping the inherited
 * page tag on resume and the ok and cancel click handling.
 */
package fr.caldetro.android.customerarea.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.caldetro.android.customerarea.R
import kotlin.jvm.JvmStatic

class PermissionBlockedDialog : PermissionDeniedDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_permission_blocked, container, false)
    }
    companion object {
        @JvmStatic
        fun newInstance(): PermissionBlockedDialog {
            return PermissionBlockedDialog()
        }
    }
}

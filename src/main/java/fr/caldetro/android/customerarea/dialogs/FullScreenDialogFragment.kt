/*
 * Plain Fragment that shows itself as an overlay by being added on top of the activity's content
 * view, and removes itself the same way.
 */
package fr.caldetro.android.customerarea.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

open class FullScreenDialogFragment : Fragment() {

    // region Public methods
    fun show(manager: FragmentManager, tag: String?) {
        manager
            .beginTransaction()
            .add(android.R.id.content, this, tag)
            .commitAllowingStateLoss()
    }

    fun dismiss() {
        requireFragmentManager()
            .beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }
    //endregion Public methods
}

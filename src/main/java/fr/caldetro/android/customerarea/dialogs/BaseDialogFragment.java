/*
 * Gives dialog fragments their host activity, cast to BaseActivity; a host of another type throws
 * ClassCastException.
 */
package fr.caldetro.android.customerarea.dialogs;

import androidx.fragment.app.DialogFragment;

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;

public class BaseDialogFragment extends DialogFragment {
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}

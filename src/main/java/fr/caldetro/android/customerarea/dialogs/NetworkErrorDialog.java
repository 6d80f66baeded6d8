/*
 * Non-cancelable dialog fragment that reports a network failure in one of two wordings.
 * newInstance stores a no-connection flag in the arguments, and onCreate reads it back.
 * onCreateView inflates the layout, picks the title and description from the flag, and wires the
 * validate view to dismiss the dialog and then run the optional listener.
 */
package fr.caldetro.android.customerarea.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.listeners.RunnableListener;

public class NetworkErrorDialog extends AppCompatDialogFragment
{
    public static final String TAG = NetworkErrorDialog.class.getSimpleName();
    /**
     * Arguments key for the flag; when it is absent, false is read and the generic error wording
     * is shown.
     */
    private static final String KEY_ERROR_TYPE = "keyErrorType";

    private View mValidate;
    private TextView mTitle, mDescription;
    private boolean mIsNetworkNotFound;
    /**
     * Held only in the field, not in the arguments, so it is null after recreation and the button
     * then only dismisses.
     */
    private RunnableListener mListener;

    public static NetworkErrorDialog newInstance(boolean isNetworkNotFound)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ERROR_TYPE, isNetworkNotFound);
        NetworkErrorDialog dialog = new NetworkErrorDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static NetworkErrorDialog newInstance(boolean isNetworkNotFound, RunnableListener listener)
    {
        NetworkErrorDialog dialog = newInstance(isNetworkNotFound);
        // Set after the Bundle is built because a listener cannot be stored in it.
        dialog.mListener = listener;
        return dialog;
    }

    // region ******************** Life cycle ********************
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches cannot close it, so the validate view is the only way
        // out.
        setCancelable(false);
        // Must run before onCreateView, which reads mIsNetworkNotFound to choose the texts.
        getBundleData();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_network_error, container, false);
        mTitle = view.findViewById(R.id.dialog_network_error_title);
        mDescription = view.findViewById(R.id.dialog_network_error_description);
        mValidate = view.findViewById(R.id.dialog_network_error_validate);

        defineTitle();
        defineDescription();
        setOnClickValidateListener();
        setTransparentBackground();
        return view;
    }
    // endregion

    private void getBundleData()
    {
        if (getArguments() != null)
        {
            mIsNetworkNotFound = getArguments().getBoolean(KEY_ERROR_TYPE, false);
        }
    }

    private void defineTitle()
    {
        mTitle.setText(mIsNetworkNotFound ? R.string.dialog_network_no_connection_title : R.string.dialog_network_error_title);
    }

    private void defineDescription()
    {
        mDescription.setText(mIsNetworkNotFound ? R.string.dialog_network_no_connection_description : R.string.dialog_network_error_description);
    }

    // region ******************** UI ********************
    private void setTransparentBackground()
    {
        // Either call can return null; the transparent background and no-title settings are then
        // skipped.
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    private void setOnClickValidateListener()
    {
        mValidate.setOnClickListener(view ->
        {
            // Dismissal comes first, so the listener runs once the dialog is already closing.
            dismiss();

            if(mListener != null)
            {
                mListener.run();
            }
        });
    }
    // endregion
}

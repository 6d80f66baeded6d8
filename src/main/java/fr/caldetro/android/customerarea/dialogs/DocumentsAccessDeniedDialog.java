/*
 * Shows a dialog saying that access to documents is denied. It offers to open the advisor screen
 * or to close. The view and window are set up in onCreateView. Cancelability and click listeners
 * are set in onActivityCreated, once the host activity exists. Because it is not cancelable, back
 * presses and outside touches do not close it, so its two buttons are the only way out.
 */
package fr.caldetro.android.customerarea.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.views.PaletteButton;
import fr.caldetro.android.customerarea.views.PaletteLinkTextView;

public class DocumentsAccessDeniedDialog extends DialogFragment {
    public static final String TAG = "DocumentsAccessDeniedDialog";
    public PaletteButton mValidation;
    public PaletteLinkTextView mCancel;

    public static DocumentsAccessDeniedDialog newInstance() {
        return new DocumentsAccessDeniedDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_documents_access_denied, container, false);

        mValidation = layout.findViewById(R.id.dialog_credit_not_found_button_ok);
        // Keeps the button label as written instead of upper-casing it.
        mValidation.setAllCaps(false);
        mCancel = layout.findViewById(R.id.dialog_credit_not_found_button_ko);

        // Window features must be requested before the dialog receives its content, which happens
        // after this view is returned.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateDialogProperties();
        setValidationOnClickListener();
        setCancelOnClickListener();
    }

    public final void updateDialogProperties() {
        setCancelable(false);
    }

    public final void setValidationOnClickListener() {
        // Opens the advisor activity from the host activity first, then closes this dialog.
        mValidation.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), AdvisorActivity.class);
            startActivity(intent);
            dismiss();
        });
    }

    public final void setCancelOnClickListener() {
        mCancel.setOnClickListener(view -> dismiss());
    }
}

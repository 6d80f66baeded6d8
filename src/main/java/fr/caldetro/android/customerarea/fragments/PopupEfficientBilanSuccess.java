/*
 * Confirmation dialog whose single button sends the user back to the synthesis screen and closes
 * itself.
 */
package fr.caldetro.android.customerarea.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;

/**
 * A {@link PopupEfficientBilanSuccess} is a dialog fragment whose button leads back to the synthesis screen.
 */
public class PopupEfficientBilanSuccess extends DialogFragment implements View.OnClickListener {
    /**
     * Creates a new instance of a {@link PopupEfficientBilanSuccess} fragment.
     *
     * @return The created {@link PopupEfficientBilanSuccess}.
     */
    public static PopupEfficientBilanSuccess newInstance() {
        return new PopupEfficientBilanSuccess();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the container is null, the attach flag has no effect and the inflated layout itself
        // is returned.
        View view = inflater.inflate(R.layout.dialog_popup_efficient_bilan_success, container, true);
        Button buttonOk = view.findViewById(R.id.dialog_efficientBilan_button);
        buttonOk.setOnClickListener(this);
        // The button label is set in code, so it overrides any text the layout gives it.
        buttonOk.setText(R.string.efficient_bilan_ok);
        if (getDialog().getWindow() != null) {
            // Removing the title has to happen before the dialog window gets its content;
            // requestFeature throws once content is set.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Navigation is started first, then the dialog is dismissed.
        SynthesisActivity.backToActivity(getActivity());
        dismiss();
    }
}

/*
 * Lets the user pick an integer from a range on a wheel picker and returns it through a listener.
 * newInstance writes the range, default value, format and optional button labels into the
 * arguments. onCreateDialog strips the window chrome, and onCreateView and onViewCreated inflate
 * and bind the widgets and set the font. onActivityCreated then applies the arguments to the
 * picker and buttons and wires the clicks. The positive button reports the current value, and
 * either button then dismisses the dialog.
 */
package fr.caldetro.android.customerarea.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.shawnlin.numberpicker.NumberPicker;

import fr.caldetro.android.customerarea.R;

public class NumberPickerDialog extends DialogFragment {
    public static final String TAG = "fr.caldetro.android.customerarea.dialogs.NumberPickerDialog";

    public NumberPicker mNumberPicker;
    public TextView mNegativeButton;
    public Button mPositiveButton;
    public NumberPickerDialogListener mListener;

    public interface NumberPickerDialogListener {
        void onClickPositive(int value);
        void onClickNegative();
    }

    /**
     * Range and default are always stored, even when zero. Empty labels or an empty format are
     * left out, so setPicker and setButtons fall back to defaults. Example: newInstance(1, 12, 3,
     * null, "Choose", null) gives a 1 to 12 picker starting at 3 and formatted with %02d, so 3
     * shows as 03, with only the positive button visible.
     */
    public static NumberPickerDialog newInstance(
            int minValue,
            int maxValue,
            int defaultValue,
            String formatValue,
            String positiveButton,
            String negativeButton
    ) {
        Bundle args = new Bundle();
        args.putInt("DialogMinValue", minValue);
        args.putInt("DialogMaxValue", maxValue);
        args.putInt("DialogDefaultValue", defaultValue);
        if (!TextUtils.isEmpty(positiveButton)) {
            args.putString("DialogPositiveButton", positiveButton);
        }
        if (!TextUtils.isEmpty(negativeButton)) {
            args.putString("DialogNegativeButton", negativeButton);
        }
        if (!TextUtils.isEmpty(formatValue)) {
            args.putString("DialogFormatterValue", formatValue);
        }
        NumberPickerDialog dialog = new NumberPickerDialog();
        dialog.setArguments(args);

        return dialog;
    }

    public void setListener(NumberPickerDialogListener listener) {
        this.mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_number_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding here, after inflation, gives the setters called later from onActivityCreated
        // non-null fields.
        mNumberPicker = view.findViewById(R.id.dialog_number_picker_numberPicker);
        mPositiveButton = view.findViewById(R.id.dialog_number_picker_positive_button);
        mNegativeButton = view.findViewById(R.id.dialog_number_picker_negative_button);

        Typeface font = ResourcesCompat.getFont(view.getContext(), R.font.montserrat_semibold);
        mNumberPicker.setTypeface(font);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is kept and only its window is changed, before any content is set, so
        // requestFeature is still allowed.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        setTransparentBackground(dialog);

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setPicker();
        setButtons();
        setListeners();
    }

    public final void setPicker() {
        // getArguments() is not null-checked, so the fragment must come from newInstance. Since
        // newInstance always stores min, max and default, the fallbacks 0 and 100 only apply to
        // arguments built some other way. The %02d fallback applies whenever no format was given.
        if (getArguments().containsKey("DialogFormatterValue")) {
            String formatValue = getArguments().getString("DialogFormatterValue", "%02d");
            mNumberPicker.setFormatter(formatValue);
        } else {
            mNumberPicker.setFormatter("%02d");
        }
        if (getArguments().containsKey("DialogMinValue")) {
            int minValue = getArguments().getInt("DialogMinValue");
            // Both bounds are applied before setValue, so the default is set against the requested
            // range rather than the picker's earlier bounds.
            mNumberPicker.setMinValue(minValue);
        } else {
            mNumberPicker.setMinValue(0);
        }
        if (getArguments().containsKey("DialogMaxValue")) {
            int maxValue = getArguments().getInt("DialogMaxValue");
            mNumberPicker.setMaxValue(maxValue);
        } else {
            mNumberPicker.setMaxValue(100);
        }
        if (getArguments().containsKey("DialogDefaultValue")) {
            int defaultValue = getArguments().getInt("DialogDefaultValue");
            mNumberPicker.setValue(defaultValue);
        }
    }

    public final void setButtons() {
        // The positive button is always shown and uses the ok string resource when no label was
        // given. The negative button is hidden unless a label was stored.
        if (getArguments().containsKey("DialogPositiveButton")) {
            String positive = getArguments().getString("DialogPositiveButton");
            mPositiveButton.setText(positive);
        } else {
            mPositiveButton.setText(R.string.ok);
        }

        if (getArguments().containsKey("DialogNegativeButton")) {
            String negative = getArguments().getString("DialogNegativeButton");
            mNegativeButton.setText(negative);
        } else {
            mNegativeButton.setVisibility(View.GONE);
        }
    }

    public final void setListeners() {
        // getValue is read at click time, so the listener gets the number the wheel shows when the
        // button is pressed. mListener is a plain field, so after recreation it must be set again
        // with setListener, or clicks only dismiss.
        mPositiveButton.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.onClickPositive(mNumberPicker.getValue());
            }
            dismiss();
        });

        mNegativeButton.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.onClickNegative();
            }
            dismiss();
        });
    }

    public final void setTransparentBackground(Dialog dialog) {
        // Full width, wrapped height and a transparent background let the inflated layout supply
        // the dialog's whole look, without a system title bar.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }
}

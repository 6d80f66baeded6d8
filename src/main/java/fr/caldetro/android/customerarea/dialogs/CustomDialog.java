/*
 * Shows an alert with an optional title, text, icon and two buttons, built by a factory that
 * stores only the non-empty values in the fragment arguments. When the view is created it inflates
 * the layout and binds each widget. Each setter then reads the arguments and either fills its
 * widget or hides it, so the arguments must exist before onCreateView runs. A click on either
 * button calls the optional listener and then dismisses the dialog.
 */
package fr.caldetro.android.customerarea.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;

import java.util.Objects;

public class CustomDialog extends AppCompatDialogFragment {
    public TextView mTitle;
    public TextView mContent;
    public ImageView mIcon;
    public TextView mNegativeButton;
    public Button mPositiveButton;

    @Nullable
    public AlertDialogListener mListener;

    /**
     * Values go through the arguments bundle so Android restores them when it recreates the
     * fragment. A null or empty string, or an icon id of 0, leaves its key out, which later hides
     * that widget or picks a default. Example: newInstance(null, "Text", null, null, 0) stores
     * only the content key, so the title and icon are hidden, the positive button reads the ok
     * string and the negative button is hidden.
     */
    public static CustomDialog newInstance(@Nullable String title,
                                           @Nullable CharSequence content,
                                           @Nullable String positiveButton,
                                           @Nullable String negativeButton,
                                           @DrawableRes int iconResourceId) {
        CustomDialog alertDialog = new CustomDialog();

        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("dialog_title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            bundle.putCharSequence("dialog_content", content);
        }
        if (!TextUtils.isEmpty(positiveButton)) {
            bundle.putString("dialog_positive", positiveButton);
        }
        if (!TextUtils.isEmpty(negativeButton)) {
            bundle.putString("dialog_negative", negativeButton);
        }
        if (iconResourceId != 0) {
            bundle.putInt("dialog_icon", iconResourceId);
        }

        alertDialog.setArguments(bundle);

        return alertDialog;
    }

    public void setListener(@Nullable AlertDialogListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom, container, false);

        // getDialog() must already exist here, which holds when the fragment is shown as a dialog.
        // requestFeature inside it must come before the dialog gets its content view, which the
        // fragment sets from the view returned below.
        setTransparentBackground();

        mTitle = view.findViewById(R.id.dialog_custom_title);
        mContent = view.findViewById(R.id.dialog_custom_description);
        mIcon = view.findViewById(R.id.dialog_custom_icon);
        mPositiveButton = view.findViewById(R.id.dialog_custom_positive_button);
        mNegativeButton = view.findViewById(R.id.dialog_custom_negative_button);

        // These setters use the bound fields, so they must run after the findViewById calls above.
        setTitle();
        setContent();
        setIcon();
        setButtons();
        setListeners();

        return view;
    }

    public final void setTitle() {
        // Throws NullPointerException when the fragment was built without newInstance and so has
        // no arguments.
        Objects.requireNonNull(getArguments());
        // A missing key means the factory got an empty title, so the view is set to GONE rather
        // than left blank, and the layout closes the gap.
        if (getArguments().containsKey("dialog_title")) {
            String text = getArguments().getString("dialog_title");
            mTitle.setText(text);
        } else {
            mTitle.setVisibility(View.GONE);
        }
    }

    public final void setContent() {
        Objects.requireNonNull(getArguments());
        if (getArguments().containsKey("dialog_content")) {
            CharSequence text = getArguments().getCharSequence("dialog_content");
            mContent.setText(text);
        } else {
            mContent.setVisibility(View.GONE);
        }
    }

    public final void setIcon() {
        Objects.requireNonNull(getArguments());
        if (getArguments().containsKey("dialog_icon")) {
            int resourceId = getArguments().getInt("dialog_icon");
            mIcon.setImageResource(resourceId);
        } else {
            mIcon.setVisibility(View.GONE);
        }
    }

    public final void setButtons() {
        Objects.requireNonNull(getArguments());
        // The positive button is always shown and falls back to the ok string resource when no
        // label was given.
        if (getArguments().containsKey("dialog_positive")) {
            String positive = getArguments().getString("dialog_positive");
            mPositiveButton.setText(positive);
        } else {
            mPositiveButton.setText(R.string.ok);
        }

        // The negative button appears only when a label was given.
        if (getArguments().containsKey("dialog_negative")) {
            String negative = getArguments().getString("dialog_negative");
            mNegativeButton.setText(negative);
        } else {
            mNegativeButton.setVisibility(View.GONE);
        }
    }

    public final void setListeners() {
        // The listener runs before dismiss. mListener is a plain field, not an argument, so after
        // the fragment is recreated it stays null until setListener is called again. Until then a
        // click only closes the dialog.
        mPositiveButton.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.onClickPositive();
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

    public final void setTransparentBackground() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Full width and wrapped height let the layout draw its own card over a transparent
            // window with no system title bar.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
    }
}

/*
 * Builds styled, unshown snackbars: Material ones anchored on the activity's content root, and
 * TSnackbar ones shown from the top with a chosen background, optional leading icon and white
 * text. Each factory creates the snackbar, restyles its inner views found by the library ids, and
 * returns it, so callers must call show() and may still change the duration.
 */
package fr.caldetro.android.customerarea.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.material.snackbar.Snackbar;

import fr.caldetro.android.customerarea.R;

public class SnackBarHelper {

    //region Snackbars
    public static Snackbar getSnackBarLong(final Activity activity, final String message) {
        return getSnackBar(activity, message, Snackbar.LENGTH_LONG);
    }
    //endregion

    //region Snackbars
    public static Snackbar getSnackBar(final Activity activity, final String message, final int duration) {
        // Anchors on the activity's content root, so the snackbar spans the whole screen content.
        Snackbar result = Snackbar.make(activity.findViewById(android.R.id.content), message, duration);
        TextView textView = result.getView().findViewById(R.id.snackbar_text);
        // Caps the message at four lines; longer text is cut off.
        textView.setMaxLines(4);
        // The background comes from PaletteHelper with its flag set to false and replaces the
        // library's default background.
        result.getView().setBackground(PaletteHelper.getButtonSelector(activity, false));
        return result;
    }
    //endregion

    //region Snackbars
    public static Snackbar getSnackBarWithActionLabel(@NonNull final Activity activity,
                                                      @StringRes final int stringId,
                                                      @StringRes final int actionStringId,
                                                      final View.OnClickListener onClickListener,
                                                      final int duration) {
        Snackbar result = Snackbar.make(activity.findViewById(android.R.id.content), stringId, duration);
        View view = result.getView();
        view.setBackground(PaletteHelper.getButtonSelector(activity, false));

        // The action button and message view are found by the Material library's ids, so styling
        // set here still applies after setAction fills in the label.
        Button button = view.findViewById(R.id.snackbar_action);
        button.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        button.setAllCaps(false);
        TextView textView = view.findViewById(R.id.snackbar_text);
        // Allows six lines, two more than getSnackBar.
        textView.setMaxLines(6);
        // The label and listener go on the button styled above; a null listener leaves the action
        // hidden.
        result.setAction(actionStringId, onClickListener);
        return result;
    }
    //endregion

    //region Top Snackbars
    @NonNull
    public static TSnackbar getTopSnackbar(@NonNull View parentView, @NonNull String message,
                                           @DrawableRes int backgroundDrawableId,
                                           @Nullable Drawable drawableStart,
                                           @DimenRes int drawableIconPaddingId) {
        Context context = parentView.getContext();

        // Callers needing another length must set it on the returned snackbar.
        TSnackbar snackbar = TSnackbar.make(parentView, message, TSnackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);

        // The small margin pads all four sides of the message, and the padding resource sets the
        // gap between icon and text.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.lcl_margin_small);
        int color = ContextCompat.getColor(context, R.color.white);
        int drawablePadding = context.getResources().getDimensionPixelSize(drawableIconPaddingId);

        // The icon sits at the start edge, which is the right side in right-to-left layouts; it
        // must already have bounds set to be drawn, and null gives no icon.
        textView.setCompoundDrawablesRelative(drawableStart, null, null, null);
        textView.setCompoundDrawablePadding(drawablePadding);
        textView.setPadding(margin, margin, margin, margin);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(6);
        textView.setTextColor(color);

        snackbarView.setBackgroundResource(backgroundDrawableId);
        return snackbar;
    }
    //endregion
}

package fr.caldetro.android.customerarea;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test support: whether a shown text view under a view holds the given text. */
public final class ScreenText {

    private ScreenText() {
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

package fr.caldetro.android.customerarea.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

/**
 * Class utilitaire pour gérer le clavier
 */

public class KeyboardHelper {
    /** Tag Log. */
    public static final String TAG = "KeyboardHelper";

    //---------------------------------------------------------------------
    // Public - Static.
    //---------------------------------------------------------------------
    /**
     * Masque le clavier
     *
     * @param activity Activity à partir de laquelle on recherche le focus
     */
    public static void hideSoftInputFromWindow(@NonNull final Activity activity) {
        // getCurrentFocus returns null when nothing has focus; the overload below accepts a null
        // view.
        hideSoftInputFromWindow(activity, activity.getCurrentFocus());
    }

    /**
     * Masque le clavier
     *
     * @param activity Activity à partir de laquelle on recherche le service
     * @param focusView Champ dont la fenêtre porte le clavier
     */
    public static void hideSoftInputFromWindow(@NonNull final Activity activity, final View focusView) {
        // getSystemService may return null, hence the check below.
        final InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A new View is made only so there is a view to read a window token from when none is
        // passed.
        final View activeView = ((focusView == null) ? new View(activity) : focusView);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(activeView.getWindowToken(), 0);
        }
    }

    /**
     * Affichage d'un clavier Soft après un delay
     *
     * @param context    context sur lequel le clavier doit apparaitre
     * @param codeDigits view sur laquelle le clavier doit être associé
     * @param time       Temps de delay avant l'apparition du clavier
     */
    public static void showSoftInputDelayed(@NonNull final Context context, final View codeDigits, final int time) {
        // Without a view nothing is posted.
        if (codeDigits == null) {
            return;
        }

        // time is in milliseconds. The action runs on the UI thread through the view's queue.
        codeDigits.postDelayed(() -> {
            final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(codeDigits, InputMethodManager.SHOW_IMPLICIT);
            }
        }, time);
    }
}

package fr.caldetro.android.customerarea.models;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Mode de sélection dans une liste.
 */

@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {
        SelectionMode.NONE,
        SelectionMode.SINGLE,
        SelectionMode.MULTIPLE
})
public @interface SelectionMode {
    /**
     * Aucune sélection
     */
    int NONE = 0;
    /**
     * Une sélection
     */
    int SINGLE = 1;
    /**
     * plusieurs sélections
     */
    int MULTIPLE = 2;
}

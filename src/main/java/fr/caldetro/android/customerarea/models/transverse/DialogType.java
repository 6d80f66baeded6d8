/*
 * Int constants naming the kind of error dialog, checked against the IntDef list only at compile
 * time.
 */
package fr.caldetro.android.customerarea.models.transverse;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({DialogType.NONE, DialogType.REDIRECT_ADVISOR})
@Retention(RetentionPolicy.SOURCE)
public @interface DialogType {
    int NONE = 0;
    int REDIRECT_ADVISOR = 1;
}

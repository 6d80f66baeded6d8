/*
 * Swipe-removal modes returned by SwipeableRemove.getSwipeRemoveMode; the source-only retention
 * means only lint restricts values to 0, 1 and 2.
 */
package fr.caldetro.android.customerarea.models;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        SwipeableRemoveMode.NONE,
        SwipeableRemoveMode.IMPORTANT,
        SwipeableRemoveMode.NORMAL
})
public @interface SwipeableRemoveMode {
    int NONE = 0;
    int IMPORTANT = 1;
    int NORMAL = 2;
}

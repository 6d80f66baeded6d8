/*
 * Notification onboarding kinds, with NONE as 0; NEW_USER (101) and MULTIPLE_DEVICE (104) are
 * checked only by lint through the source-retained @IntDef.
 */
package fr.caldetro.android.customerarea.models.milerix;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({NotifOnBoardingType.NONE, NotifOnBoardingType.NEW_USER, NotifOnBoardingType.MULTIPLE_DEVICE})
public @interface NotifOnBoardingType {
    int NONE = 0;
    int NEW_USER = 101;
    int MULTIPLE_DEVICE = 104;
}

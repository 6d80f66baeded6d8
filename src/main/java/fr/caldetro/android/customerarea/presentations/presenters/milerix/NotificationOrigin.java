/*
 * Source-only int constants for where a notification opt check starts; NotifOptPresenter branches
 * on them and sends FROM_LAUNCH_SETTINGS to its default path.
 */
package fr.caldetro.android.customerarea.presentations.presenters.milerix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationOrigin
{
    int FROM_MEMORIZE = 0;
    int AFTER_20_STARTUP = 1;
    int FROM_LAUNCH_SETTINGS = 2;
    int FROM_SWITCH = 3;
    int FROM_DSP2_ENROLMENT = 4;
}

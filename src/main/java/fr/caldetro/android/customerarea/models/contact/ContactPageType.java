/*
 * Identifies which Contact page is meant: ADVISOR 1, APPOINTMENT 2 or MESSAGING 3. flag = true
 * makes lint also accept these values combined with bitwise operators.
 */
package fr.caldetro.android.customerarea.models.contact;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type de pages de l'activity Contact
 */

@Retention(RetentionPolicy.SOURCE)
@IntDef(flag = true, value = {ContactPageType.ADVISOR,
        ContactPageType.APPOINTMENT,
        ContactPageType.MESSAGING})
public @interface ContactPageType {
    int ADVISOR = 1;
    int APPOINTMENT = 2;
    int MESSAGING = 3;
}

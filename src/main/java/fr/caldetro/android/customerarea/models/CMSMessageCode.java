/*
 * Groups the message code strings that a String annotated with @CMSMessageCode may hold. The
 * source-only retention means lint checks the values against the @StringDef list at build time,
 * and nothing is enforced at run time.
 */
package fr.caldetro.android.customerarea.models;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Opération sur un rendez-vous conseiller
 */

@Retention(RetentionPolicy.SOURCE)
@StringDef({CMSMessageCode.NO_ADVISOR_AVAILABILITY, CMSMessageCode.LIMIT_REACHED, CMSMessageCode.NO_APPOINTMENT_YET, CMSMessageCode.NO_CLIENT_PHONE, CMSMessageCode.APPOINTMENT_IS_INACCESSIBLE, CMSMessageCode.CUSTOMER_SERVICE_CONTACT, CMSMessageCode.APPOINTMENT_NOTIFICATION_REMINDER})
public @interface CMSMessageCode {
    // A new code must be added both as a constant here and in the @StringDef list above, or lint
    // will flag it where the annotation is used.
    String NO_ADVISOR_AVAILABILITY = "UWRD06";
    String LIMIT_REACHED = "UWRD03";
    String NO_APPOINTMENT_YET = "UWRD04";
    String NO_CLIENT_PHONE = "UWRD08";
    String APPOINTMENT_IS_INACCESSIBLE = "UWRD01";
    String CUSTOMER_SERVICE_CONTACT = "UWRD12";
    String APPOINTMENT_NOTIFICATION_REMINDER = "UWRD11";
}

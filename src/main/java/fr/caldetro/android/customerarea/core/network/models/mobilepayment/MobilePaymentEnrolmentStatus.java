/*
 * Source-only annotation grouping the three enrolment status codes, not enrolled, in progress and
 * enrolled, as two-letter strings.
 */
package fr.caldetro.android.customerarea.core.network.models.mobilepayment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MobilePaymentEnrolmentStatus {
    String NOT_ENROLLED = "NE";
    String ENROLLMENT_IN_PROGRESS = "EC";
    String ENROLLED = "EN";
}

/*
 * Source-only annotation grouping the two string codes for eligible and not eligible; it is gone
 * after compilation.
 */
package fr.caldetro.android.customerarea.core.network.models.mobilepayment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MobilePaymentEligibility {
    String ELIGIBLE = "O";
    String NOT_ELIGIBLE = "N";
}

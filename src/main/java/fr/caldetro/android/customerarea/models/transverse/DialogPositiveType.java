/*
 * Source-retention annotation holding the int constants NONE (0) and REDIRECT_ADVISOR (1); the
 * compiler discards it, so it can only mark ints for source-level checks.
 */
package fr.caldetro.android.customerarea.models.transverse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DialogPositiveType {

    // --- =============================================================================== --- //
    // --- CONSTANTS
    // --- =============================================================================== --- //

    int NONE = 0;
    int REDIRECT_ADVISOR = 1;
}

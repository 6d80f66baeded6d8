/*
 * Ways of logging in, keyboard entry (0) or fingerprint (1), limited to these values by lint at
 * build time.
 */
package fr.caldetro.android.customerarea.models.authentication;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({LoginType.KEYBOARD, LoginType.FINGERPRINT})
public @interface LoginType {
    int KEYBOARD = 0;
    int FINGERPRINT = 1;
}

/*
 * Int constants for OTP outcomes, with SUCCESS as 0 and the failure kinds as 1 to 4.
 */
package fr.caldetro.android.customerarea.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OtpResponseCode
{
	int SUCCESS = 0;
	int ERROR = 1;
	int EXPIRED = 2;
	int TOO_MANY_ERROR = 3;
	int UNKNOWN_ERROR = 4;
}

/*
 * Two OTP calls: one asks for a code to be sent to a phone number for an OTPType, the other
 * submits an entered code with a token.
 */
package fr.caldetro.android.customerarea.core.network.requests.otp;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.otp.OTPType;

import io.reactivex.Single;

public interface OtpRequest {

    Single<Boolean> sendCodeToPhone(@NonNull String msisdn, @NonNull OTPType otpType);

    Single<String> validateCode(@NonNull String token, @NonNull String numberOTP);
}

/*
 * Sends and checks one-time codes through the backend API. Each call builds a parameter map with
 * mobile=true, waits for checkGlobalSession to complete, then emits the parsed body. Errors are
 * passed on to the caller, not replaced.
 */
package fr.caldetro.android.customerarea.core.network.requests.otp;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.models.otp.OTPType;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class OtpRequestWS extends BaseRequestWS implements OtpRequest {
    public BaseApiService mApiService;

    public OtpRequestWS(ApiServiceProvider apiServiceProvider, WSSessionManager wsSessionManager, CachesProvider cachesProvider) {
        super(apiServiceProvider.apiService, wsSessionManager, cachesProvider);
        mApiService = apiServiceProvider.apiService;
    }

    @Override
    public Single<Boolean> sendCodeToPhone(@NonNull String msisdn, @NonNull OTPType otpType) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", true);
        // telChoisi holds the OTPType value itself, while the msisdn goes to postSendOtpCode as
        // its own argument, apart from the map.
        params.put("telChoisi", otpType);

        Single<Result<Boolean>> serverResponse = mApiService.postSendOtpCode(msisdn, params);

        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(serverResponse));
    }

    @Override
    public Single<String> validateCode(@NonNull String token, @NonNull String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", true);
        params.put("codeOtp", code);

        // The caller's token is passed as its own argument apart from the map, and the entered
        // code goes under codeOtp. The parsed String result is emitted as received.
        Single<Result<String>> serverResponse = mApiService.postValidateOtpCode(token, params);

        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(serverResponse));
    }
}

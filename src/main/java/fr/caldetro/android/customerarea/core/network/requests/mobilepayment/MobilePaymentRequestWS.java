/*
 * Handles mobile-payment calls: reading the customer's secured phone numbers, checking device
 * eligibility and requesting an OTP code. Phone numbers and the OTP go through the mobile-payment
 * API behind checkFeatureSessionV2 and use the session MobilePaymentCache for tokens and cached
 * phones. Eligibility goes through a second API service behind the global session check.
 * getDeviceInfo gathers hardware details from DeviceCapabilitiesHelper and feeds both the
 * eligibility body and the OTP parameters.
 */
package fr.caldetro.android.customerarea.core.network.requests.mobilepayment;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.helper.DeviceCapabilitiesHelper;
import fr.caldetro.android.customerarea.core.network.api.DejaMobileApiService;
import fr.caldetro.android.customerarea.core.network.api.MobilePaymentApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.AuthorizationCache;
import fr.caldetro.android.customerarea.core.network.cache.session.MobilePaymentCache;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.CheckDeviceEligibilityEntity;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.CheckDeviceEligibilityResponse;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.DeviceCapability;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.DeviceInfo;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.SecuredPhoneNumber;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.SendOtpEntity;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.SendOtpResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class MobilePaymentRequestWS extends BaseRequestWS implements MobilePaymentRequest {

    /**
     * Feature code passed to both feature session checks in this class.
     */
    public final static String PAYLIB_FEATURE_CODE = "PAYLIB";

    public final Context mContext;
    public final DejaMobileApiService mDejaMobileApiService;
    public final MobilePaymentApiService mMobilePaymentApiService;
    /**
     * Session-scoped mobile-payment cache, fetched once at construction; it supplies access tokens
     * and keeps the phone list between calls.
     */
    public MobilePaymentCache cache;

    /**
     * Constructeur
     *
     * @param apiServiceProvider accès aux services
     * @param sessionManager     accès aux sessions utilisateur
     */
    public MobilePaymentRequestWS(Context context,
                                  @NonNull ApiServiceProvider apiServiceProvider,
                                  @NonNull WSSessionManager sessionManager,
                                  @NonNull CachesProvider cachesProvider) {
        super(apiServiceProvider.apiService, sessionManager, cachesProvider);
        mContext = context;
        mDejaMobileApiService = apiServiceProvider.dejaMobileApiService;
        mMobilePaymentApiService = apiServiceProvider.mobilePaymentApiService;
        cache = cachesProvider.getSessionCache().getMobilePaymentCache();
    }

    @Override
    @NonNull
    public Single<List<SecuredPhoneNumber>> getSecuredPhoneNumbers() {
        // A cache hit returns at once, with no session check and no network call.
        if (cache.hasReliablePhones()) {
            return Single.just(cache.getSecuredPhoneNumbers());
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("idwscible", "WSCLIENT_1");
        // Token headers are read from the cache only when the request is subscribed, and andThen
        // delays that until the feature session check has completed.
        Single<Result<List<SecuredPhoneNumber>>> ws = getTokenHeaders(cache).flatMap(tokenHeaders -> mMobilePaymentApiService.getSecuredPhoneNumbers(tokenHeaders, headers));
        // On success the list is saved in the cache, so a later call can return it directly.
        return checkFeatureSessionV2(PAYLIB_FEATURE_CODE, "UWOA", cache)
                .andThen(callWSAndGetParsedResponse(ws).doOnSuccess(reliablePhones -> cache.saveReliablePhones(reliablePhones)));
    }

    @Override
    @NonNull
    public Single<CheckDeviceEligibilityResponse> checkDeviceEligibility() {
        // Unlike the token headers, the entity is built when the method is called, not at
        // subscription.
        CheckDeviceEligibilityEntity entity = buildCheckDeviceEligibilityEntity();
        Single<Result<CheckDeviceEligibilityResponse>> ws = mDejaMobileApiService.checkDeviceEligibility(entity);
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(ws));
    }

    public final CheckDeviceEligibilityEntity buildCheckDeviceEligibilityEntity() {
        DeviceCapability deviceCapabilities = new DeviceCapability();
        deviceCapabilities.setHceEnabled(DeviceCapabilitiesHelper.isHceEnabled(mContext));
        deviceCapabilities.setNfcEnabled(DeviceCapabilitiesHelper.isNfcEnabled(mContext));
        deviceCapabilities.setFirmware(DeviceCapabilitiesHelper.getFirmware());
        // The SDK level is sent as text, for example "30".
        deviceCapabilities.setSdk(String.valueOf(Build.VERSION.SDK_INT));

        DeviceInfo deviceInfo = getDeviceInfo();

        CheckDeviceEligibilityEntity entity = new CheckDeviceEligibilityEntity();
        entity.setDeviceCapabilities(deviceCapabilities);
        entity.setDeviceInfo(deviceInfo);

        return entity;
    }

    /**
     * Shared by the eligibility body and the OTP parameters, so both describe the device with the
     * same fields.
     */
    @NonNull
    public final DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();

        deviceInfo.setManufacturer(DeviceCapabilitiesHelper.getManufacturer());
        deviceInfo.setNickname(DeviceCapabilitiesHelper.getDevice());
        deviceInfo.setName(DeviceCapabilitiesHelper.getModel());
        deviceInfo.setScreenDensity(DeviceCapabilitiesHelper.getScreenDensity(mContext));
        deviceInfo.setScreenWidth(DeviceCapabilitiesHelper.getScreenWidth(mContext));
        deviceInfo.setScreenHeight(DeviceCapabilitiesHelper.getScreenHeight(mContext));
        deviceInfo.setSerial(DeviceCapabilitiesHelper.getSerial());
        deviceInfo.setImei(DeviceCapabilitiesHelper.getImei(mContext));

        return deviceInfo;
    }

    @Override
    @NonNull
    public Single<SendOtpResponse> sendOtpCode(@Nullable SecuredPhoneNumber phoneNumber) {
        Map<String, String> headers = new HashMap<>();
        headers.put("idwscible", "WSPAYLIB_1");
        // With no phone number, the params header is left out and only the target service id and
        // authorization are sent.
        if (phoneNumber != null) {
            String paramJson = new SendOtpEntity.Builder().build(phoneNumber, getDeviceInfo()).toJson();
            headers.put("params", paramJson);
        }

        // The access token is read at subscription time and added to the local header map under
        // authorization before the request is built.
        Single<Result<Void>> ws = getTokenHeaders(cache).flatMap(tokenHeaders -> {
            headers.put("authorization", cache.getAccessToken());
            return mMobilePaymentApiService.sendOtpCode(headers);
        });
        // callWSAndGetResponse keeps the raw response so its status code can be checked; the OTP
        // call returns no body to parse.
        return checkFeatureSessionV2(PAYLIB_FEATURE_CODE, "UWOA", cache)
                .andThen(callWSAndGetResponse(ws))
                .flatMap(response -> {
                    int code = response.code();
                    // Only 200 and 204 count as success and yield an empty SendOtpResponse; any
                    // other code, such as 201 or 400, becomes a GeneralErrorException.
                    if (code != 200 && code != 204) {
                        return Single.error(new GeneralErrorException());
                    } else {
                        return Single.just(new SendOtpResponse());
                    }
                });
    }

    /**
     * Renvoie les entétes à incorporer à la requète
     */
    public static Single<Map<String, String>> getTokenHeaders(@NonNull AuthorizationCache authorizationCache) {
        // Built lazily so the token is read at subscription; a null token yields an empty map
        // rather than a header with no value.
        return Single.fromCallable(() -> {
            Map<String, String> headers = new HashMap<>();
            String token = authorizationCache.getAccessToken();
            if (token != null) {
                headers.put("Authorization", token);
            }
            return headers;
        });
    }
}

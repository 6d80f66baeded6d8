/*
 * Implements AuthenticationRequest by composing RxJava chains over BaseApiService calls and the
 * helpers inherited from BaseRequestWS. Operations that send a password, access link or transfer
 * confirmation first fetch an integer encryption key, then build their parameters with
 * AuthenticationWsHelper using that key. Calls that need an existing session are chained after
 * checkGlobalSession, so the request is only subscribed once that check completes. Login and
 * transfer confirmation also add a Talratia metadata entry to the parameters, and the Completable
 * operations treat HTTP 204 as the only success.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.StrongAuthenticationCache;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.EmptyResponse;
import fr.caldetro.android.customerarea.core.network.models.PreChangePasswordResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.LogoutResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.cgu.CGUResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginRecoveryResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.ClientDataResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.DepartmentsResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.RecoverIdResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.RecoverPasswordResponse;
import fr.caldetro.android.customerarea.core.network.models.forgottencode.InitPwdRecoveryResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class AuthenticationRequestWS extends BaseRequestWS implements AuthenticationRequest {
    /**
     * Taken once from the session cache at construction; getContractAfterAFSingle sets its
     * first-login-after-enrolment flag.
     */
    public StrongAuthenticationCache strongAuthenticationCache;
    /**
     * Used to build the request Singles below; each one emits a retrofit Result, which is handed
     * to the inherited call helpers.
     */
    public BaseApiService apiService;

    public AuthenticationRequestWS(@NonNull BaseApiService apiService,
                                   @NonNull WSSessionManager sessionManager, @NonNull CachesProvider cachesProvider) {
        super(apiService, sessionManager, cachesProvider);
        strongAuthenticationCache = getCachesProvider().getSessionCache().getStrongAuthenticationCache();
        this.apiService = apiService;
    }

    @Override
    public Single<LoginResponse> getAuthenticate(String clientId, String clientType, String clientPasswd, String userToken) {
        // Two calls in sequence: flatMap waits for the login-specific key, then passes it into
        // getAuthenticationSingle; if the key call fails, the credentials are never sent.
        return getEncryptionKeyForLoginSingle().flatMap(encryptionKey -> getAuthenticationSingle(clientId, clientType, clientPasswd, encryptionKey, userToken));
    }

    @Override
    public Single<LoginRecoveryResponse> getLoginRecovery(String clientId, String clientType, String clientPasswd, String userToken, String mode, String token) {
        // Same key-then-post pattern as getAuthenticate, with the recovery mode and token added to
        // the parameters.
        return getEncryptionKeyForLoginSingle().flatMap(encryptionKey -> getLoginRecoverySingle(clientId, clientType, clientPasswd, encryptionKey, userToken, mode,
                token));
    }

    @Override
    public Single<LoginResponse> getSelectContract(String contractID) {
        return getSelectContractSingle(contractID);
    }

    @Override
    public Single<LoginResponse> getContractAfterAF() {
        return getContractAfterAFSingle();
    }

    @Override
    public Single<CGUResponse> getCheckCGU() {
        // The Single is only built here; andThen subscribes to it, and so sends the request, after
        // checkGlobalSession completes, and never if that check errors.
        Single<Result<CGUResponse>> singleCall = apiService.postCheckCGU(AuthenticationWsHelper.getDefaultWsParams());

        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleCall));
    }

    @Override
    public Single<LogoutResponse> getLogout() {
        // Unlike getCheckCGU, logout and CGU validation are not chained after checkGlobalSession.
        return callWSAndGetParsedResponse(apiService.postLogout(AuthenticationWsHelper.getDefaultWsParams()));
    }

    @Override
    public Single<Boolean> getValidateCGU() {
        return callWSAndGetParsedResponse(apiService.postValidateCGU(AuthenticationWsHelper.getValidateCGUWsParams()));
    }

    @Override
    public Single<Integer> getEncryptKeySingle() {
        // false selects the GET key endpoint; only the change-password paths ask for the POST one.
        return getEncryptionKeySingle(false);
    }

    @Override
    public Completable getCheckPassword(String oldPassword) {
        return getEncryptionKeySingle(false).flatMapCompletable(encryptionKey -> getCheckPasswordSingle(oldPassword, encryptionKey));
    }

    @Override
    public Completable postValidateCode(String accessLink) {
        return getEncryptionKeySingle(false).flatMapCompletable(encryptionKey -> postValidateCode(accessLink, encryptionKey));
    }

    @Override
    public Single<PreChangePasswordResponse> getPreChangePassword(boolean isForced) {
        // A forced change runs without the global session check, while the voluntary one waits for
        // it; the two also use different endpoints.
        if (isForced) {
            return callWSAndGetParsedResponse(apiService.postPreForcedChangePassword(AuthenticationWsHelper.getDefaultWsParams()));
        } else {
            Single<Result<PreChangePasswordResponse>> preChangePasswordSingle = apiService.postPreChangePassword(AuthenticationWsHelper.getDefaultWsParams());

            return checkGlobalSession().andThen(callWSAndGetParsedResponse(preChangePasswordSingle));
        }
    }

    @Override
    public Single<EmptyResponse> getChangePassword(Map<String, String> ids) {
        // The key is fetched with POST here and in the forced flow; isForced false routes
        // getChangePasswordSingle to the session-checked endpoint.
        return getEncryptionKeySingle(true).flatMap(encryptionKey -> getChangePasswordSingle(ids, encryptionKey, false));
    }

    @Override
    public Single<LoginResponse> getForcedChangePassword(Map<String, String> ids, String contractID) {
        // Three steps run in order: fetch the POST key, make the forced password change, then run
        // getPostForcedChangePasswordSingle, which authenticates again and may select contractID.
        // A failure in the first two steps stops the chain. Errors from the re-authentication and
        // contract selection calls are replaced by an empty LoginResponse.
        return getEncryptionKeySingle(true).flatMap(encryptionKey -> getChangePasswordSingle(ids, encryptionKey, true)).flatMap(emptyResponse -> getPostForcedChangePasswordSingle(contractID));
    }

    @Override
    public Single<DepartmentsResponse> getDepartmentList(boolean isProfessionnal) {
        Single<Result<DepartmentsResponse>> singleCall;
        // Professional clients use a separate department list endpoint; neither call sends the
        // default parameters.
        if (isProfessionnal) {
            singleCall = apiService.postPmDepartmentList();
        } else {
            singleCall = apiService.postDepartmentList();
        }
        return callWSAndGetParsedResponse(singleCall);
    }

    @Override
    public Single<RecoverIdResponse> getRecoverId(Map<String, String> ids) {
        // The caller's ids are converted by AuthenticationWsHelper rather than posted as given.
        Single<Result<RecoverIdResponse>> singleCall = apiService.postRecoverId(AuthenticationWsHelper.getRecoverIdWsParams(ids));
        return callWSAndGetParsedResponse(singleCall);
    }

    @Override
    public Single<ClientDataResponse> getClientPhones(Map<String, String> ids) {
        Single<Result<ClientDataResponse>> singleCall = apiService.postClientPhones(AuthenticationWsHelper.getClientPhonesWsParams(ids));
        return callWSAndGetParsedResponse(singleCall);
    }

    @Override
    public Single<RecoverPasswordResponse> getRecoverPassword(String serviceTag) {
        Single<Result<RecoverPasswordResponse>> singleCall = apiService.postRecoverPassword(AuthenticationWsHelper.getRecoverPasswordWsParams(serviceTag));
        return callWSAndGetParsedResponse(singleCall);
    }

    @Override
    public Single<TransferUpdateWS> confirmTransferUpdate(@NonNull String transferID) {
        return getEncryptionKeySingle(false).flatMap(encryptionKey -> getConfirmTransferUpdateSingle(transferID, encryptionKey));
    }

    @Override
    public Single<TransferUpdateWS> confirmTransfer(@NonNull String transferID) {
        return getEncryptionKeySingle(false).flatMap(encryptionKey -> getConfirmTransferSingle(transferID, encryptionKey));
    }

    @Override
    public Single<InitPwdRecoveryResponse> initPwdRecovery(@NonNull String tag, @NonNull String recover) {
        // This map is posted as is, with exactly these two keys; no encryption key is fetched for
        // this step.
        Map<String, String> ids = new HashMap<>();
        ids.put("identifiantRouting", tag);
        ids.put("recov-mode", recover);
        return getInitPwsRecoverySingle(ids);
    }

    @Override
    public Completable validatePwdRecovery(@NonNull Map<String, String> formParams) {
        // The form fields are combined with the key by the QR-code variant of the change-password
        // parameters and sent without a session check; success is a 204.
        return getEncryptionKeySingle(false).flatMapCompletable(encryptionKey -> getValidatePwsRecoverySingle(AuthenticationWsHelper.getChangePasswordWsParamsToQRcode(formParams,
                encryptionKey)));
    }

    public final Single<LoginResponse> getSelectContractSingle(String contractID) {
        Single<Result<LoginResponse>> singleCall = apiService.postSelectContrat(AuthenticationWsHelper.getSelectContractWsParams(contractID));

        // onErrorResumeNext(Single::error) re-emits any error unchanged, so callers see the
        // original failure.
        return callWSAndGetParsedResponse(singleCall).onErrorResumeNext(Single::error);
    }

    public Single<LoginResponse> getContractAfterAFSingle() {
        Single<Result<LoginResponse>> singleCall = apiService.getContractAfterAF(AuthenticationWsHelper.getDefaultWsParams());

        // The enrolment flag is set only on success, after parsing; an error leaves the cache
        // untouched.
        return callWSAndGetParsedResponse(singleCall).doOnSuccess(loginResponse -> strongAuthenticationCache.setFirstLoginAfterEnrolmentSuccess(true));
    }

    public Single<Integer> getEncryptionKeyForLoginSingle() {
        return callWSAndGetParsedResponse(apiService.getEncryptionKeyForLogin());
    }

    public final Single<Integer> getEncryptionKeySingle(boolean isPost) {
        // isPost true posts the default parameters to the key endpoint; false uses the
        // parameterless GET. Both are parsed to an Integer key.
        return callWSAndGetParsedResponse(isPost ? apiService.postEncryptionKey(AuthenticationWsHelper.getDefaultWsParams())
                : apiService.getEncryptionKey());
    }

    public Single<LoginResponse> getAuthenticationSingle(String clientId, String clientType, String clientPasswd, int encryptionKey, String userToken) {
        // The Talratia metadata is produced before the login POST, and the request is sent only
        // after that metadata succeeds.
        Single<LoginResponse> authResponse = callWSAndGetParsedResponse(TalratiaSessionManager.generateMetadataSingle(TalratiaContext.LOGIN, getCachesProvider()).flatMap(pair -> {
            // The metadata pair is added as one more entry, pair.first as the name and pair.second
            // as the value; Map.put replaces any login parameter of the same name.
            Map<String, Object> loginWsParams = AuthenticationWsHelper.getLoginWsParams(clientId, clientType, clientPasswd, encryptionKey, userToken);
            loginWsParams.put(pair.first, pair.second);
            return apiService.postAuthentication(loginWsParams);
        }));

        return authResponse.onErrorResumeNext(Single::error);
    }

    public final Single<LoginRecoveryResponse> getLoginRecoverySingle(String clientId, String clientType, String clientPasswd, int encryptionKey, String userToken, String mode, String token) {
        // Unlike getAuthenticationSingle, no Talratia metadata is added to the recovery login.
        Map<String, Object> loginWsParams = AuthenticationWsHelper.getLoginRecoveryWsParams(clientId, clientType, clientPasswd, encryptionKey, userToken, mode, token);
        return callWSAndGetParsedResponse(apiService.postLoginRecovery(loginWsParams));
    }

    public final Single<TransferUpdateWS> getConfirmTransferUpdateSingle(@NonNull String transferID, int encryptionKey) {
        Single<Result<TransferUpdateWS>> singleCall = apiService.postConfirmTransferUpdate(AuthenticationWsHelper.getConfirmTransferUpdateWsParams(transferID, encryptionKey));

        // Session check first, as with the other post-login operations; no Talratia metadata is
        // added, unlike in getConfirmTransferSingle.
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleCall));
    }

    public final Single<TransferUpdateWS> getConfirmTransferSingle(@NonNull String transferID, int encryptionKey) {
        // The post is made only once the metadata Single succeeds, and only after
        // checkGlobalSession below completes, because both are chained inside singleCall.
        Single<Result<TransferUpdateWS>> singleCall = TalratiaSessionManager.generateMetadataSingle(TalratiaContext.TRANSACTION, getCachesProvider()).flatMap(pair -> {
            Map<String, Object> params = AuthenticationWsHelper.getConfirmTransferWsParams(transferID, encryptionKey);

            params.put(pair.first, pair.second);

            return apiService.postConfirmTransfer(params);
        });

        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleCall));
    }

    public final Single<EmptyResponse> getChangePasswordSingle(Map<String, String> ids, int encryptionKey, boolean isForced) {
        // Both branches build the same parameters; they differ in endpoint and in whether
        // checkGlobalSession runs first.
        if (isForced) {
            return callWSAndGetParsedResponse(apiService.postForcedChangePassword(AuthenticationWsHelper.getChangePasswordWsParams(ids, encryptionKey)));
        } else {
            Single<Result<EmptyResponse>> singleCall = apiService.postChangePassword(AuthenticationWsHelper.getChangePasswordWsParams(ids, encryptionKey));

            return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleCall));
        }
    }

    public final Single<LoginResponse> getPostForcedChangePasswordSingle(String contractID) {
        return getAuthenticateAfterForcedChangePasswordSingle().flatMap(loginResponse -> {
            // Branch order: a strong-authentication requirement wins, and that response is
            // returned for the caller to handle. Otherwise a non-empty contract list triggers
            // selection of contractID. With no list, or an empty one, the response is returned
            // unchanged.
            if (loginResponse.getAuthentificationForte() != null) {
                return Single.just(loginResponse);
            } else if (loginResponse.getContractList() != null && !loginResponse.getContractList().isEmpty()) {
                // A failed selection does not fail the password change; it yields a new
                // LoginResponse instead.
                return getSelectContract(contractID).onErrorResumeNext(throwable -> Single.just(new LoginResponse()));
            } else {
                return Single.just(loginResponse);
            }
        });
    }

    public final Single<LoginResponse> getAuthenticateAfterForcedChangePasswordSingle() {
        // Errors become a new LoginResponse, so getPostForcedChangePasswordSingle still reaches
        // its branch checks after a failed re-authentication.
        return callWSAndGetParsedResponse(apiService.getAuthenticateAfterForcedChangePassword()).onErrorResumeNext(throwable -> Single.just(new LoginResponse()));
    }

    public final Completable getCheckPasswordSingle(String oldPassword, int encryptionKey) {
        Single<Result<Void>> singleCall = apiService.postCheckPassword(AuthenticationWsHelper.getCheckPasswordWsParams(oldPassword, encryptionKey));

        // The raw response is used rather than a parsed body because success is signalled by
        // status 204 alone; any other code that reaches this lambda, such as 200, ends in
        // GeneralErrorException.
        return checkGlobalSession().andThen(callWSAndGetResponse(singleCall)).flatMapCompletable(response -> {
            if (response.code() == 204) {
                return Completable.complete();
            } else {
                return Completable.error(new GeneralErrorException());
            }
        });
    }

    public final Completable postValidateCode(String accessLink, int encryptionKey) {
        // Posts the access link through the same parameter builder as the password check, built
        // with the key, and applies the same 204 rule.
        Single<Result<BaseResponseWithError>> singleCall = apiService.postValidateCode(AuthenticationWsHelper.getCheckPasswordWsParams(accessLink, encryptionKey));

        return checkGlobalSession().andThen(callWSAndGetResponse(singleCall)).flatMapCompletable(response -> {
            if (response.code() == 204) {
                return Completable.complete();
            } else {
                return Completable.error(new GeneralErrorException());
            }
        });
    }

    public final Single<InitPwdRecoveryResponse> getInitPwsRecoverySingle(Map<String, String> ids) {
        // Posts the map exactly as received from initPwdRecovery.
        return callWSAndGetParsedResponse(apiService.postInitPwdRecovery(ids));
    }

    public final Completable getValidatePwsRecoverySingle(Map<String, String> formParams) {
        // No session check precedes this call; 204 is the only status treated as success.
        return callWSAndGetResponse(apiService.postValidatePwdRecovery(formParams)).flatMapCompletable(response -> {
            if (response.code() == 204) {
                return Completable.complete();
            } else {
                return Completable.error(new GeneralErrorException());
            }
        });
    }
}

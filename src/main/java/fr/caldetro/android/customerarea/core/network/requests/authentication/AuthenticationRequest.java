/*
 * Declares the authentication web-service operations: login and login recovery, contract
 * selection, terms-of-use check and validation, logout, password check, change and recovery,
 * client identification lookups and transfer confirmation. Each operation returns an RxJava Single
 * or Completable, so nothing runs until a caller subscribes. AuthenticationRequestWS implements
 * them and fetches an encryption key first for the calls that send passwords or confirmations.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication;

import androidx.annotation.NonNull;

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

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

public interface AuthenticationRequest {
    /**
     * In AuthenticationRequestWS this first obtains a login encryption key and then posts the
     * credentials with it, so one subscription makes two calls.
     */
    Single<LoginResponse> getAuthenticate(String clientId, String clientType, String clientPasswd, String userToken);

    Single<LoginResponse> getContractAfterAF();

    Single<LoginRecoveryResponse> getLoginRecovery(String clientId, String clientType, String clientPasswd, String userToken, String mode, String token);

    Single<LoginResponse> getSelectContract(String contractID);

    Single<CGUResponse> getCheckCGU();

    Single<LogoutResponse> getLogout();

    Single<Boolean> getValidateCGU();

    /**
     * Emits the key from the GET endpoint; the change-password operations use the POST variant
     * internally instead.
     */
    Single<Integer> getEncryptKeySingle();

    Completable getCheckPassword(String oldPassword);

    Completable postValidateCode(String accessLink);

    Single<PreChangePasswordResponse> getPreChangePassword(boolean isForced);

    Single<EmptyResponse> getChangePassword(Map<String, String> ids);

    /**
     * Changes the password and then authenticates again; the emitted response may be the result of
     * selecting contractID.
     */
    Single<LoginResponse> getForcedChangePassword(Map<String, String> ids, String contractID);

    Single<DepartmentsResponse> getDepartmentList(boolean isProfessionnal);

    Single<RecoverIdResponse> getRecoverId(Map<String, String> ids);

    Single<ClientDataResponse> getClientPhones(Map<String, String> ids);

    Single<RecoverPasswordResponse> getRecoverPassword(String serviceTag);

    Single<TransferUpdateWS> confirmTransferUpdate(@NonNull String transferID);

    Single<TransferUpdateWS> confirmTransfer(@NonNull String transferID);

    Single<InitPwdRecoveryResponse> initPwdRecovery(@NonNull String tag, @NonNull String recover);

    /**
     * Completes only when the server answers 204; any other status becomes a
     * GeneralErrorException.
     */
    Completable validatePwdRecovery(@NonNull Map<String, String> formParams);
}

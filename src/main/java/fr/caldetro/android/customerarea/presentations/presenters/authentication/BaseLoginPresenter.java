/*
 * Runs the sign-in flow: it submits the credentials, picks a contract, updates the profile and
 * checks the terms, and it branches into strong-authentication steps when the login response
 * carries that data. authenticate(login, pwd, ...) calls the login service, which caches
 * strong-auth data. Then either checkStrongAuthRequirements or authenticate() runs, and
 * authenticate() picks a contract, runs updateProfileLoginInfo and then the terms check. The
 * presenter keeps the last loginResponse, the typed credentials (so a market switch can replay the
 * login) and an unenrol attempt counter. The strong-auth path runs eligibility, init, transaction
 * retrieval, PIN validation and status polling, and many of its failures fall back to
 * getContractAfterAF. Background work runs as named tasks through start, and an in-flight task is
 * cancelled by name before the same work is restarted.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.cloudcard.CloudCardData;
import fr.caldetro.android.customerarea.cloudcard.CloudCardErrorDelegate;
import fr.caldetro.android.customerarea.cloudcard.CloudCardUtilsKt;
import fr.caldetro.android.customerarea.core.milerix.APStats;
import fr.caldetro.android.customerarea.core.common.exceptions.GenericError;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.authentication.cgu.CGUResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginContract;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginInfoClient;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse;
import fr.caldetro.android.customerarea.core.network.requests.authentication.AuthenticationRequest;
import fr.caldetro.android.customerarea.core.talratia.TasUtils;
import fr.caldetro.android.customerarea.dsp2.connexion.BaseStrongAuthStatusPresenter;
import fr.caldetro.android.customerarea.dsp2.connexion.ChangePhoneActivity;
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel;
import fr.caldetro.android.customerarea.dsp2.enrollment.RegisterTutorialActivity;
import fr.caldetro.android.customerarea.dsp2.enrollment.TrustDeviceActivity;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.BaseLoginContract;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import morpho.ccmid.sdk.model.KeyringStatus;

/**
 * Unchecked casts are needed because the error lambdas are cast to OnError<V> so that the
 * overloaded start calls resolve.
 */
@SuppressWarnings("unchecked")
public abstract class BaseLoginPresenter<V extends BaseLoginContract.View> extends BaseStrongAuthStatusPresenter<V> implements BaseLoginContract.Presenter {

    /**
     * Error code checked in onEligibleError; only the HTTP 400 responses carrying it get special
     * handling.
     */
    public static final String FCT_NO_ELIGIBILITY = "FCT_NO_ELIGIBILITY";
    /**
     * The following three codes and "NA" are matched against getTopEnrolement() in
     * checkStrongAuthRequirements; ENROLEMENT_DONE is also used in setStrongAuthData to decide
     * whether the local keyring is marked deleted.
     */
    public static final String ENROLEMENT_DONE = "EN";
    public static final String ENROLEMENT_ELIGIBLE = "EE";
    public static final String ENROLEMENT_PROPOSAL = "PE";
    public static final String ENROLEMENT_NOT_AVAILABLE = "NA";
    public static final String FCT_AF_DISABLED = "FCT_AF_DISABLED";
    /**
     * Captured once in the constructor from the current user session and not refreshed afterwards;
     * getProfile returns this reference.
     */
    private Profile profile;
    /**
     * Counts unenrol requests for the lifetime of this presenter; unEnroll stops at two and is not
     * reset anywhere in this class.
     */
    private int unEnrolementCallCounter = 0;

    @Inject
    NewsFeedManager newsFeedManager;
    @Inject
    FingerprintAuthenticationManager fingerprintAuthManager;

    /**
     * The login type and the credentials are stored so that the UAUT245 branch can replay the
     * exact same login with a different market type.
     */
    private int mLoginType;
    private String mPwd;
    private String mLogin;

    /**
     * Set by the setter, by onNewAuthenticationSuccess and by getAuthenticateObservable; the
     * contract-choice error (code 6) reads its contract list.
     */
    private LoginResponse loginResponse;

    public void setLoginResponse(@NonNull LoginResponse loginResponse) { this.loginResponse = loginResponse; }

    private AuthenticationRequest getAuthenticationRequest() {
        return getWsRequestManager().getAuthenticationRequest();
    }

    /**
     * Starts with empty credentials and login type 0, which is not the fingerprint type (1)
     * checked in onWSAuthenticationError.
     */
    public BaseLoginPresenter() {
        mLoginType = 0;
        mLogin = mPwd = "";
        this.profile = getUserSession().getCurrentProfile();
    }

    /**
     * Saves the arguments before the task starts, because the error path can reuse them. The cloud
     * card UUID is sent as the ephemeral public key argument of the login call.
     */
    @Override
    public void authenticate(@NonNull String login, @NonNull String pwd, @NonNull MarketTypeEnum marketTypeEnum, int loginType) {

        mLoginType = loginType;
        mPwd = pwd;
        mLogin = login;

        start("new_authenticate_task",
                getNewAuthenticateObservable(login, pwd, marketTypeEnum, cloudCardProvider.getUuid()),
                (v, loginResponse) -> onNewAuthenticationSuccess(v, loginResponse),
                (OnError<V>) (v, error) -> onAuthenticationError(v, error, false));
    }

    /**
     * Continues from the stored loginResponse. It must already be set, because Single.just rejects
     * null.
     */
    @Override
    public void authenticate() {
        start("authenticate_task",
                getAuthenticateObservable(loginResponse),
                (v, isCGU) -> onAuthenticationSuccess(v, isCGU, false),
                (OnError<V>) (v, error) -> onAuthenticationError(v, error, false));
    }

    /**
     * Passes isFromAF true, so an unrecognised failure ends in generic error plus logout instead
     * of a network error, and the success path tells the view the login came from the strong-auth
     * branch.
     */
    @Override
    public void getContractAfterAF() {
        start("get_contract_after_af_task",
                getContractAfterAFObservable(),
                (v, isCGU) -> onAuthenticationSuccess(v, isCGU, true),
                (OnError<V>) (v, error) -> onAuthenticationError(v, error, true));
    }

    @Override
    public void selectContract(final String contractNumber) {
        // The progress dialog and the request start only once a view is attached.
        startOnViewAttached("SelectContractTask", view -> {
            view.showProgressDialog();
            callSelectContract(contractNumber);
        } );
    }

    private void callSelectContract(String contractNumber) {
        // Uses the same task name as authenticate(), so the two share one slot in the task
        // registry.
        start("authenticate_task",
                getSelectContractObservable(contractNumber),
                (v, isCGU) -> onAuthenticationSuccess(v, isCGU, false),
                (OnError<V>) (v, error) -> onAuthenticationError(v, error, false));
    }

    /**
     * The response is stored first because the strong-auth branch may later call authenticate(),
     * which reads the field.
     */
    private void onNewAuthenticationSuccess(@NonNull V view, @NonNull LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
        AuthentificationForte strongAuthAuthenticationData = loginResponse.getAuthentificationForte();
        if (strongAuthAuthenticationData != null) {
            checkStrongAuthRequirements(view, strongAuthAuthenticationData);
        } else {
            authenticate();
        }
    }

    /**
     * The login is tagged in stats on every successful path, including the one after strong auth;
     * CGS true shows the terms screen, otherwise the post-login screen.
     */
    private void onAuthenticationSuccess(@NonNull V view, boolean displayCGS, boolean isFromAF) {
        APStats.with(getUserSession()).tagLogin();
        view.hideProgressDialog();
        if (displayCGS) {
            view.displayCGU(isFromAF);
        } else {
            view.displayPostLogin(isFromAF);
        }
    }

    /**
     * Dispatch order matters: GenericError and WSException get their own handling, and
     * LogoutErrorException always logs out. Any other Throwable logs out only when isFromAF is
     * true, else it shows as a network error. checkStrongAuthRequirements relies on this to turn a
     * bad enrolment flag into a logout.
     */
    private void onAuthenticationError(@NonNull BaseLoginContract.View view, @NonNull Throwable error, boolean isFromAF) {
        view.hideProgressDialog();
        if (error instanceof GenericError) {
            onGenericAuthenticationError(view, (GenericError) error);
        } else if (error instanceof WSException) {
            onWSAuthenticationError(view, (WSException) error);
        } else if (error instanceof LogoutErrorException) {
            view.displayGenericErrorAndLogout();
        } else {
            if (isFromAF) {
                view.displayGenericErrorAndLogout();
            } else {
                view.showNetworkError(error);
            }
        }
    }

    /**
     * With no profile it only shows the error and returns early, so onAuthenticationErrorHandled
     * is not called in that case.
     */
    private void onWSAuthenticationError(@NonNull BaseLoginContract.View view, @NonNull WSException exception) {
        final Profile profile = getProfile();
        if (profile == null) {
            view.showWsError(exception);
            return;
        }

        // Becomes true only in the two fingerprint branches that delete the enrolment; every other
        // path reports false.
        boolean authenticationErrorHandled = false;
        final String errorCode = exception.getErrorCode();
        if ("UAUT234".equals(errorCode)) {
            view.onForceChangePasswordError();
        } else if ("UAUT301".equals(errorCode)) {
            view.showWsError(exception);
        } else if ("UAUT245".equals(errorCode)) {
            // The stored market type is switched and the profiles are saved, and the pending login
            // task is cancelled before the same name is restarted. The replay then uses the new
            // getMarketChoice() with the stored credentials. Unpersisted or missing profiles just
            // show the error.
            final Profile currentProfile = getUserSession().getCurrentProfile();
            if (currentProfile == null || !currentProfile.isPersisted()) {
                view.showWsError(exception);
            } else {
                currentProfile.updateToPartMarketType();
                getUserSession().saveProfiles();
                cancel("new_authenticate_task");
                view.showProgressDialog();
                authenticate(mLogin, mPwd, currentProfile.getMarketChoice(), mLoginType);
            }
        } else {
            // login type 1: fingerprint login
            if (mLoginType == 1) {
                // For fingerprint logins, blocked-account codes delete the fingerprint enrolment
                // and show the service error. Incorrect-password codes delete it and show the
                // fingerprint-specific message. Other codes only show the error.
                final List<String> clientBlockedCodes = getClientBlockedCodes();
                if (clientBlockedCodes.contains(errorCode)) {
                    authenticationErrorHandled = true;
                    deleteEnrollmentAndTriggerNews(profile);
                    view.showWsError(exception);
                } else {
                    if (getIncorrectPasswordCodes().contains(errorCode)) {
                        authenticationErrorHandled = true;
                        deleteEnrollmentAndTriggerNews(profile);
                        view.showFingerprintLoginError();
                    } else {
                        view.showWsError(exception);
                    }
                }
            } else {
                view.showWsError(exception);
            }
        }
        // Always reached unless the profile was null, so the view learns whether the enrolment was
        // removed.
        view.onAuthenticationErrorHandled(authenticationErrorHandled);
    }

    /**
     * A new fixed list is built per call; contains() with a null error code simply returns false.
     */
    private List<String> getIncorrectPasswordCodes() {
        return Arrays.asList(
                "UAUT200",
                "UAUT211",
                "UAUT100",
                "UAUT105"
        );
    }

    /**
     * Same approach as above; a code in this list is handled before the incorrect-password list is
     * checked.
     */
    private List<String> getClientBlockedCodes() {
        return Arrays.asList(
                "UAUT206",
                "UAUT212",
                "UAUT111"
        );
    }

    /**
     * Does nothing when the profile has no identifier. The news message completable runs with
     * empty callbacks, so its result and failure are ignored.
     */
    private void deleteEnrollmentAndTriggerNews(@NonNull Profile profile) {
        if (!TextUtils.isEmpty(profile.getIdentifier())) {
            fingerprintAuthManager.deleteEnrollment(profile.getIdentifier());
            Completable builder = newsFeedManager.getNewsLocalBuilder().addFingerprintDeactivatedMessage();
            start("deleteEnrollmentAndTriggerNews", builder, (OnError<V>) (v, throwable) -> {
            }, v -> {
            });
        }
    }

    private void onGenericAuthenticationError(@NonNull BaseLoginContract.View view, GenericError e) {

        // Codes 4 and 6 come from the GenericError thrown in getAuthenticateObservable; any other
        // code is shown as a network error.
        switch (e.getCode()) {
            case 4:
                view.displayNoContract();
                break;
            case 6:
                // getAuthenticateObservable stores loginResponse before throwing code 6, so this
                // is the list that had no contract matching the profile. It is copied into an
                // ArrayList for the view.
                List<LoginContract> contracts = loginResponse.getContractList();
                view.displayContractChoice(new ArrayList<>(contracts));
                break;
            default:
                view.showNetworkError(e);
                break;
        }
    }

    /**
     * Step 2 - Management of DSP2
     * Launch strongauth in all cases if CloudCard enrolled
     */
    @Override
    public void onEligibleSuccess(@NonNull BaseLoginContract.View view, @NonNull EligibleResponse eligibleResponse) {
        // When not enrolled, a phone-change screen is built from the eligibility response, with
        // null for the two extra model arguments.
        if (CloudCardUtilsKt.isEnrolled(CloudCardUtilsKt.currentData(this))) {
            initStrongAuth(
                    "CNX",
                    "SCAD",
                    "", "", "");
        } else {
            view.displayChangePhoneActivity(ChangePhoneActivity.newIntent(context, EligibleViewModel.build(eligibleResponse, null, null)));
        }
    }

    /**
     * Step 2E - Management of DSP2
     */
    @Override
    public void onEligibleError(@NonNull V view, @NonNull Throwable error, @NonNull String operationId) {
        // Only HTTP 400 with FCT_NO_ELIGIBILITY and one of the listed messages is handled
        // specially. Every other case, for example HTTP 500 or a non-WSException error, continues
        // the login via getContractAfterAF.
        if (error instanceof WSException) {
            WSException wsException = (WSException) error;
            if (wsException.getHttpStatusCode() == 400) {
                if (FCT_NO_ELIGIBILITY.equals(wsException.getErrorCode()) && ("FACTOR_MPIN_BLOCKED".equals(wsException.getErrorMessage()) || "USER_NOT_ENROLLED".equals(wsException.getErrorMessage()))) {
                    // A blocked PIN factor and a user who is not enrolled both trigger
                    // unenrolment.
                    unEnroll(view);
                } else if (FCT_NO_ELIGIBILITY.equals(wsException.getErrorCode()) && "NO_TEL_ELIGIBILITY".equals(wsException.getErrorMessage())) {
                    view.showNoPhoneError();
                } else if (FCT_NO_ELIGIBILITY.equals(wsException.getErrorCode()) && "SCAD_IN_MAINTENANCE".equals(wsException.getErrorMessage())) {
                    view.showStrongAuthError(false);
                } else {
                    getContractAfterAF();
                }
            } else {
                getContractAfterAF();
            }
        } else {
            getContractAfterAF();
        }
    }

    /**
     * Caps unenrolment at two requests. Trace: counter 0 sends a request and becomes 1; on failure
     * onUnenrollError calls back in, which sends a second request and sets it to 2. A further
     * failure finds 2 and logs out. Here start takes the error callback before the success
     * callback.
     */
    private void unEnroll(V view) {
        if (unEnrolementCallCounter < 2) {
            unEnrolementCallCounter++;
            start("unEnrollTask", wsRequestManager.getEnrolmentRequest().postDesenrolement(null),
                    (OnError<V>) (v, error) -> onUnenrollError(v),
                    v -> onUnenrollSuccess(v));
        } else {
            view.displayGenericErrorAndLogout();
        }
    }

    private void onUnenrollSuccess(V v) {
        // A successful unenrolment shows this message with the flag set to true.
        v.showSpecificError(context.getString(R.string.un_enroll_failure_message), true);
    }

    private void onUnenrollError(V v) {
        // The failed task is cancelled by name before unEnroll may start it again under the same
        // name.
        cancel("unEnrollTask");
        unEnroll(v);
    }

    /**
     * Step 3 - Management of DSP2
     */
    @Override
    public void onInitSuccess(@NonNull V view, @NonNull InitResponse response, String operationType, String deviceName) {
        // Task type 0 means the retrieved transaction is used to reset the view for the second
        // authentication.
        retrieveExistingtransaction(view, response, 0, operationType);
    }

    /**
     * Step 3E - Management of DSP2
     */
    @Override
    public void onInitError(@NonNull BaseLoginContract.View view, @NonNull Throwable error) {
        // Only acts when enrolled; otherwise the view is left as it is.
        if (CloudCardUtilsKt.isEnrolled(CloudCardUtilsKt.currentData(this))) {
            getContractAfterAF();
        }
    }


    // taskType: 0 when initializing the transaction, 2 when a validation is in progress
    private void retrieveExistingtransaction(@NonNull V view, @NonNull InitResponse initResponse, int taskType, String operationType) {
        // Without a request id no transaction can be fetched, so a generic popup is shown and no
        // task starts.
        if (initResponse.getRequestId() == null) {
            view.showGenericErrorPopup();
        } else {
            start("retrieveExistingTransactionTask", retrieveExistingTransactionsSingle(initResponse.getRequestId()),
                    (v, response) -> onRetrieveExistingTransactionSuccess(v, response, taskType, operationType, initResponse),
                    (OnError<V>) (v, error) -> onRetrieveExistingTransactionError(v, error, taskType, operationType, initResponse));
        }
    }

    /**
     * Step 5R - Management of DSP2
     */
    private void onRetrieveExistingTransactionSuccess(V v, Transaction response, int taskType, String operationType, InitResponse initResponse) {
        // Task type 0 hands the transaction to the view. Type 2 starts status polling with a
        // 300-second window (5 minutes). Any other value does nothing.
        switch (taskType) {
            case 0:
                v.hideProgressDialog();
                v.resetViewsForSecondAuth(response, initResponse);
                break;
            case 2:
                String refTrans = initResponse != null ? initResponse.getUid() : null;
                // For "PAYLIB" the polled id is the transaction id; for other operations it is the
                // init request id, or null without an init response.
                String transId = "PAYLIB".equals(operationType) ? response.getId() : initResponse != null ? initResponse.getRequestId() : null;
                startGetStatusPollingProcess(transId, operationType, TimeUnit.MINUTES.toSeconds(5L), refTrans);
                break;
        }
    }

    /**
     * Step 5RE - Management of DSP2
     */
    private void onRetrieveExistingTransactionError(V v, Throwable error, int taskType, String operationType, @NonNull InitResponse initResponse) {
        // Retrieval failure during init shows a network error. In any other mode polling still
        // starts, always with the init request id whatever the operation type.
        switch (taskType) {
            case 0:
                v.hideProgressDialog();
                v.showNetworkError(error);
                break;
            default:
                String initId = initResponse.getRequestId();
                String refTrans = initResponse.getUid();
                startGetStatusPollingProcess(initId, operationType, TimeUnit.MINUTES.toSeconds(5L), refTrans);
                break;
        }
    }

    ///////////////////////////////////////////
    // RX Singles
    ///////////////////////////////////////////
    private Single<LoginResponse> getNewAuthenticateObservable(@NonNull String login, @NonNull String password, @NonNull MarketTypeEnum marketTypeEnum, @NonNull String cloudCardEphemeralPublicKey) {
        // Thin wrapper kept separate from the protected getLoginObservable so that subclasses can
        // override the request itself.
        return getLoginObservable(login, password, marketTypeEnum, cloudCardEphemeralPublicKey);
    }

    private Single<Boolean> getAuthenticateObservable(@NonNull LoginResponse loginResponse) {
        // The field is assigned when the Single is built, before subscription, so
        // onGenericAuthenticationError sees this response when code 6 is raised.
        this.loginResponse = loginResponse;
        return Single.just(loginResponse)
                .flatMap(loginResp -> {
                    List<LoginContract> contracts = loginResp.getContractList();

                    Single<Boolean> nextStepSingle;
                    // Decision: a non-empty contract list needs the profile's stored contract to
                    // be in it, or else it fails with code 6. With no list and no contract number
                    // it fails with code 4. With no list but a number it goes straight to
                    // post-login. Exceptions thrown here reach the subscriber as errors.
                    if (contracts != null && !contracts.isEmpty()) {
                        String identifier = checkProfileContract(contracts);
                        if (!TextUtils.isEmpty(identifier)) {
                            nextStepSingle = getSelectContractObservable(identifier);
                        } else {
                            throw new GenericError(6);
                        }
                    } else if (TextUtils.isEmpty(loginResp.getNumContrat())) {
                        throw new GenericError(4);
                    } else {
                        nextStepSingle = getPostLoginObservable(loginResp);
                    }
                    return nextStepSingle;
                });
    }

    /**
     * The enrolment flag picks the branch: proposal shows the trust-device path, "RO" and "EO" the
     * mandatory tutorial, and eligible the optional tutorial. "EN" may require eligibility, and
     * "NA" continues the login. A null or unknown flag is turned into a logout through
     * onAuthenticationError with isFromAF true.
     */
    public void checkStrongAuthRequirements(@NonNull BaseLoginContract.View view, @NonNull AuthentificationForte strongAuthAuthenticationData) {
        final String topEnrolement = strongAuthAuthenticationData.getTopEnrolement();
        if (topEnrolement != null) {
            switch (topEnrolement) {
                case ENROLEMENT_PROPOSAL:
                    showTrustDevice(view, strongAuthAuthenticationData);
                    break;
                case "RO":
                case "EO":
                    showMandatoryTutorialStrongAuth(view, strongAuthAuthenticationData);
                    break;
                case ENROLEMENT_ELIGIBLE:
                    showOptionalTutorialStrongAuth(view, strongAuthAuthenticationData);
                    break;
                case ENROLEMENT_DONE:
                    Boolean bloopAFCK = strongAuthAuthenticationData.getBloopAFCK();
                    Boolean topRequireAF = strongAuthAuthenticationData.getTopAFRequise();
                    // Both Booleans must be non-null and true. For example, bloopAFCK true with
                    // topAFRequise null continues with authenticate().
                    if (bloopAFCK != null && bloopAFCK && topRequireAF != null && topRequireAF) {
                        postEligible("CNX");
                    } else {
                        authenticate();
                    }
                    break;
                case ENROLEMENT_NOT_AVAILABLE:
                    authenticate();
                    break;
                default:
                    onAuthenticationError(view, new LogoutErrorException(), true);
                    break;
            }
        } else {
            onAuthenticationError(view, new LogoutErrorException(), true);
        }
    }

    /**
     * With the risk flag set it behaves like the "EN" branch. Otherwise only an explicit false
     * bloopAFCK logs out, while null or true opens the trust-device screen.
     */
    private void showTrustDevice(@NonNull BaseLoginContract.View view, @NonNull AuthentificationForte strongAuthAuthenticationData) {
        Boolean bloopAFCK = strongAuthAuthenticationData.getBloopAFCK();
        Boolean topRequireAF = strongAuthAuthenticationData.getTopAFRequise();
        Boolean topCTRLRisque = strongAuthAuthenticationData.getTopCTRLRisque();
        if (topCTRLRisque != null && topCTRLRisque) {
            if (bloopAFCK != null && bloopAFCK && topRequireAF != null && topRequireAF) {
                postEligible("CNX");
            } else {
                authenticate();
            }
        } else {
            if (bloopAFCK != null && !bloopAFCK) {
                view.hideProgressDialog();
                view.displayGenericErrorAndLogout();
            } else {
                view.displayTrustDeviceActivity(TrustDeviceActivity.newIntent(context, strongAuthAuthenticationData));
            }
        }
    }

    private void showMandatoryTutorialStrongAuth(@NonNull BaseLoginContract.View view, @NonNull AuthentificationForte strongAuthAuthenticationData) {
        Boolean bloopAFCK = strongAuthAuthenticationData.getBloopAFCK();
        Boolean topCTRLRisque = strongAuthAuthenticationData.getTopCTRLRisque();
        // Logs out when bloopAFCK is explicitly false or the risk flag is absent; the risk flag's
        // actual true/false value is not checked here.
        if (((bloopAFCK != null && !bloopAFCK)) || topCTRLRisque == null) {
            view.displayGenericErrorAndLogout();
        } else {
            view.displayMandatoryTutorialActivity(RegisterTutorialActivity.newIntent(context, true, strongAuthAuthenticationData));
        }
    }

    private void showOptionalTutorialStrongAuth(@NonNull BaseLoginContract.View view, @NonNull AuthentificationForte strongAuthAuthenticationData) {
        // The optional tutorial always opens, whatever the flags, with the mandatory argument set
        // to false.
        view.displayOptionalTutorialActivity(RegisterTutorialActivity.newIntent(context, false, strongAuthAuthenticationData));
    }

    /**
     * Returns the stored contract number only when a contract in the list has the same id;
     * otherwise null, which the caller treats as "no match" through TextUtils.isEmpty.
     */
    private String checkProfileContract(@NonNull List<LoginContract> contracts) {

        // Check if contract is the same that the one we have stored in profile.
        if (getProfile() != null && !TextUtils.isEmpty(getProfile().getContractNumber())) {
            String currentProfileContract = getProfile().getContractNumber();
            for (LoginContract contract : contracts) {
                if (contract.getId().equals(currentProfileContract)) {
                    // Found the contract
                    return currentProfileContract;
                }
            }
        }

        return null;
    }

    protected Single<LoginResponse> getLoginObservable(@NonNull String login, @NonNull String password, @NonNull MarketTypeEnum marketType, @NonNull String cloudCardEphemeralPublicKey) {
        // The profile identifier is set to the typed login as soon as the Single is built, before
        // the request succeeds or fails.
        setProfileIdentifier(login);

        // doOnSuccess caches the strong-auth data and sets the analytics user id before the
        // success callback sees the response, so checkStrongAuthRequirements works on data already
        // cached.
        return getAuthenticationRequest()
                .getAuthenticate(login,
                        marketType.name(),
                        password,
                        cloudCardEphemeralPublicKey)
                .doOnSuccess(loginResponse -> {

                    // Set the DSP2 data
                    setStrongAuthData(loginResponse);

                    // Set the User ID in TAS
                    LoginInfoClient userIdInfo = loginResponse.getInfoClient();
                    if (userIdInfo != null) {
                        TasUtils.setUserId(0, userIdInfo.getIdBel());
                    }
                });
    }

    /**
     * Caches the strong-auth block for the session. When the enrolment flag is anything but "EN",
     * the local keyring status is marked DELETED. That change is only stored back when a current
     * profile exists to key it by.
     */
    private void setStrongAuthData(LoginResponse loginResponse) {
        if (loginResponse.getAuthentificationForte() != null) {
            getCachesProvider().getSessionCache().getStrongAuthenticationCache().setStrongAuthData(loginResponse.getAuthentificationForte());

            if (!ENROLEMENT_DONE.equals(loginResponse.getAuthentificationForte().getTopEnrolement())) {
                // No enrolement on backOffice side => no enrolement on CloudCard side
                CloudCardData data = CloudCardUtilsKt.currentData(this);
                CloudCardUtilsKt.setStatus(data, KeyringStatus.DELETED);
                if (userSession.getCurrentProfile() != null) {
                    cloudCardProvider.setData(userSession.getCurrentProfile().getIdentifier(), data);
                }
            }

        }
    }

    private Single<Boolean> getPostLoginObservable(@NonNull LoginResponse loginResponse) {
        // fromAction delays updateProfileLoginInfo until subscription. The terms check runs only
        // after it completes, and an exception in it skips the terms call.
        return Completable.fromAction(() -> updateProfileLoginInfo(loginResponse))
                .andThen(getCGUObservable());
    }

    private Single<Boolean> getSelectContractObservable(@NonNull String contractNumber) {
        // The select-contract response replaces the login response for the profile update and
        // terms check.
        return getAuthenticationRequest()
                .getSelectContract(contractNumber)
                .flatMap(loginResponse -> getPostLoginObservable(loginResponse));
    }

    private Single<Boolean> getContractAfterAFObservable() {
        // Retries once for any error except a WSException with UAUT301. That code goes straight to
        // onWSAuthenticationError, which shows it. The resulting response then goes through the
        // same contract selection as authenticate().
        return getAuthenticationRequest()
                .getContractAfterAF()
                .retry(1, throwable -> !(throwable instanceof WSException) || !"UAUT301".equals(((WSException) throwable).getErrorCode()))
                .flatMap(loginResponse -> getAuthenticateObservable(loginResponse));
    }

    /**
     * Maps the terms response to the Boolean that onAuthenticationSuccess uses to pick between the
     * terms screen and the post-login screen.
     */
    private Single<Boolean> getCGUObservable() {
        return getAuthenticationRequest()
                .getCheckCGU()
                .map(this::shouldShowCGU);
    }

    /**
     * Tells whether the CGU agreement must be displayed.
     *
     * @param cguResponse the CGU web service response.
     * @return true if the CGU must be displayed.
     */
    private boolean shouldShowCGU(CGUResponse cguResponse) {
        if (cguResponse != null) {
            String versionCgu = cguResponse.getVersionCGS();
            String topCgu = cguResponse.getTopCGS();
            // Example: version "2.1" with top "O" gives true, top "N" gives false, and a null
            // response gives false.
            if (versionCgu.length() <= 10 && topCgu.equals("O")) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no profile captured at construction this does nothing.
     */
    private void setProfileIdentifier(String identifier) {
        if (profile != null) {
            profile.setIdentifier(identifier);
        }
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Package-private abstract, so concrete presenters must live in this package; it runs inside
     * getPostLoginObservable on subscription.
     */
    abstract void updateProfileLoginInfo(@NonNull LoginResponse loginResponse);

    /**
     * Type 1 marks a fingerprint login; the value set here is also overwritten by
     * authenticate(login, ...).
     */
    public int getLoginType() {
        return mLoginType;
    }

    public void setLoginType(int loginType) {
        mLoginType = loginType;
    }

    /**
     * The PIN bytes come from getBytes with the platform default charset, and an empty Bundle is
     * passed. The error callback comes first, and the retry flag and init response are passed
     * through to both outcomes.
     */
    @Override
    public void validateAuthenticationFactor(Transaction transaction, String pin, String operationType, boolean retry, @NonNull InitResponse initResponse) {
        start("validateAuthenticationTask",
                cloudCardManager.validateAuthenticationFactor(
                        cloudCardService,
                        transaction,
                        pin.getBytes(),
                        IAuthenticatorFactor.TYPE.PIN_SRP,
                        ICcmidBasicTerminalService.AuthenticationMode.NORMAL,
                        new Bundle()),
                (OnError<V>) (v, error) -> onValidateAuthenticationFactorError(v, error, pin, transaction, operationType, retry, initResponse),
                v -> onValidateAuthenticationFactorSuccess(v, operationType, initResponse));
    }

    /**
     * Step 6
     */
    @VisibleForTesting
    public void onValidateAuthenticationFactorSuccess(@NonNull V v, @NonNull String operationType, @NonNull InitResponse initResponse) {
        // Task type 2 sends the retrieved transaction into status polling instead of resetting the
        // view.
        retrieveExistingtransaction(v, initResponse, 2, operationType);
    }

    /**
     * Step 6E
     */
    @VisibleForTesting
    public void onValidateAuthenticationFactorError(@NonNull V v, @NonNull Throwable error, @NonNull String pin, @NonNull Transaction transaction, @NonNull String operationType, boolean retry, @NonNull InitResponse initResponse) {
        // In retry mode any failure still goes to retrieval and polling. Otherwise a
        // CcmidException with zero attempts left reruns the validation in retry mode, so a second
        // failure polls instead of looping. Other attempt counts show the cloud card error, and
        // other errors log out.
        if (retry) {
            retrieveExistingtransaction(v, initResponse, 2, operationType);
        } else {
            v.hideProgressDialog();
            if (error instanceof CcmidException) {
                if (transaction.getAuthenticatorFactor(IAuthenticatorFactor.TYPE.PIN_SRP).getRemainingAuthenticationAttempts() == 0) {
                    // no attempt left: run the validation again in retry mode
                    cancel("validateAuthenticationTask");
                    v.showProgressDialog();
                    validateAuthenticationFactor(transaction, pin, operationType, true, initResponse);
                } else {
                    v.showCloudCardError((CcmidException) error, CloudCardErrorDelegate.Companion.getOperationType(operationType), null);
                }
            } else {
                v.displayGenericErrorAndLogout();
            }
        }
    }
}

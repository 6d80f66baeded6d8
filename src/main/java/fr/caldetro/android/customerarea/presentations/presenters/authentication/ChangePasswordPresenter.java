/*
 * Drives a multi-step password change for the signed-in customer, with the view showing one step
 * at a time. A pre-change call decides whether a birth-date step is added. Each step stores its
 * input in the shared mWSParameters map, which the change requests send. On submission the flow
 * splits on forced versus normal change, then on whether cloud-card data is enrolled. The enrolled
 * path must re-key the cloud card with the old and new passwords before success is shown, and any
 * failure there unenrolls the user and logs them out. Every success handler removes an existing
 * fingerprint enrolment before updating the view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.cloudcard.CloudCardData;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter;
import fr.caldetro.android.customerarea.cloudcard.CloudCardUtilsKt;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.EmptyResponse;
import fr.caldetro.android.customerarea.core.network.models.PreChangePasswordResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;
import fr.caldetro.android.customerarea.core.network.requests.authentication.AuthenticationRequest;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.ChangePasswordContract;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import morpho.ccmid.android.sdk.network.responses.EnrolmentData;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;

/**
 * Presenter of the change password view.
 */
public class ChangePasswordPresenter extends CloudCardPresenter<ChangePasswordContract.View>
    implements ChangePasswordContract.Presenter {

    /**
     * Filled by field injection. Read by the success handlers and by the fingerprint onboarding
     * step.
     */
    @Inject
    FingerprintAuthenticationManager mFingerprintAuthentManager;

    /**
     * Holds the login response from a forced change, so forceChangePasswordOnUnenrollSuccess can
     * still reach it after the asynchronous unenrolment finishes.
     */
    private LoginResponse mLoginResponse;

    private AuthenticationRequest mLoginRequest = getWsRequestManager().getAuthenticationRequest();
    /**
     * Request parameters gathered step by step under fixed keys: password, newpassword1,
     * newpassword2 and the three birth-date fields. The whole map is passed to both change
     * requests.
     */
    private Map<String, String> mWSParameters;
    /**
     * Last pre-change response, replayed as-is by the change streams unless a web-service error
     * has forced a refresh.
     */
    private PreChangePasswordResponse mPreChangePasswordResponse;
    private boolean mIsPhysicalPerson;
    /**
     * Fixed at construction. Picks the forced request variant and the argument passed to the
     * pre-change call.
     */
    private boolean mIsForcedUpdate;
    /**
     * Set to true after a web-service error and never cleared in this class, so from then on every
     * submission calls the pre-change service again first.
     */
    private boolean mShouldRestartPreChangePassword;

    /**
     * Returns null until setCurrentPassword has stored a value. The cloud-card validation step
     * reads it.
     */
    private String getCurrentPassword() {
        return mWSParameters.get("password");
    }

    /**
     * Constructor.
     */
    public ChangePasswordPresenter() {
        // The no-argument form starts a normal, non-forced change.
        this(false);
    }

    /**
     * Constructor.
     *
     * @param isForcedChangePassword {@code true} in case of forced update password process.
     */
    public ChangePasswordPresenter(boolean isForcedChangePassword) {
        mIsForcedUpdate = isForcedChangePassword;
        mWSParameters = new HashMap<>();
    }

    @Override
    protected void injectComponent() {
        // Uses the application-wide component for field injection.
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void setCurrentPassword(String currentPassword) {
        // Every step shares the StepTask key. The value is stored inside the callback, so it is
        // recorded only when that callback runs with a view.
        startOnViewAttached("StepTask", view -> {
            mWSParameters.put("password", currentPassword);
            view.displayStepView(1);
        });
    }

    @Override
    public void setNewPassword(String newPassword) {
        startOnViewAttached("StepTask", view -> {
            mWSParameters.put("newpassword1", newPassword);
            view.displayStepView(2);
        });
    }

    @Override
    public void setConfirmNewPassword(String newPassword) {
        startOnViewAttached("StepTask", view -> {
            mWSParameters.put("newpassword2", newPassword);
            // Physical persons get a fourth step (index 3) for the birth date; everyone else
            // submits straight after the confirmation.
            if (mIsPhysicalPerson) {
                view.displayStepView(3);
            } else {
                view.showProgressDialog();
                changeUserPassword();
            }
        });
    }

    @Override
    public void setBirthDay(int year, int month, int dayOfMonth) {
        // Unlike the other step setters, this one advances no step and only records the date.
        startOnViewAttached("StepTask", view -> {
            mWSParameters.put("jourNaissance", String.valueOf(dayOfMonth));
            // The month argument is stored one higher: 0 becomes "1" and 11 becomes "12".
            mWSParameters.put("moisNaissance", String.valueOf(month + 1));
            mWSParameters.put("anneeNaissance", String.valueOf(year));
        });
    }

    @Override
    public void loadFingerprintOnboardingInfo() {
        // Hands the new password (newpassword1), not the current one, to the fingerprint manager
        // together with the enrolment flag.
        mFingerprintAuthentManager.setActivateFingerprintEnrollment(true);
        mFingerprintAuthentManager.setPassword(getUserNewPassword());
    }

    @Override
    public void changeUserPassword() {
        if (isForcedUpdate()) {
            startForcedChangePassword();
        } else {
            startChangePassword();
        }
    }

    @VisibleForTesting
    boolean isUserFingerprintEnrolled() {
        Profile profile = getUserSession().getCurrentProfile();
        String identifier = profile != null ? profile.getIdentifier() : null;

        // All three checks must pass: a known profile identifier, an existing enrolment for it,
        // and eligibility. A null profile gives false without asking the manager.
        return identifier != null
                && mFingerprintAuthentManager.userIsEnrolled(identifier)
                && mFingerprintAuthentManager.isEligible();
    }

    @VisibleForTesting
    void deleteFingerprintEnrollment() {
        Profile profile = getUserSession().getCurrentProfile();
        String identifier = profile != null ? profile.getIdentifier() : null;

        // Nothing is deleted when no profile is current.
        if (identifier != null) {
            mFingerprintAuthentManager.deleteEnrollment(identifier);
        }
    }

    private String getUserNewPassword() {
        return mWSParameters.get("newpassword1");
    }

    private String getProfileContractNumber() {
        // Null when no profile is current. Sent with the forced change request and passed to the
        // forced success view.
        return getUserSession().getCurrentProfile() != null ? getUserSession().getCurrentProfile().getContractNumber() : null;
    }

    private void updateProfileLoginInfo(@NonNull LoginResponse loginResponse) {
        // Find the selected profile
        String profileId = loginResponse.getInfoClient() != null ? loginResponse.getInfoClient().getIdBel() : null;
        // Looks the profile up by the client id and contract number from the response. If none
        // matches, the current profile is updated instead.
        Profile profileItem = getUserSession().getProfileByIdAndContractNumber(profileId, loginResponse.getNumContrat());
        if (profileItem != null) {
            getUserSession().setCurrentProfile(profileItem, true);
        } else {
            profileItem = getUserSession().getCurrentProfile();
        }

        // Update profile
        if (profileItem != null) {
            profileItem.updateNewProfile(getContext(), loginResponse, getCachesProvider());
        }

        // Update menu
        getAccessRightManager().setLoginRightMap(loginResponse.getDroitOperationMap());

        // Persist connection info locally
        getUserSession().saveProfiles();
        // Refreshes the home-screen widget last, after all profile state has been changed and
        // saved.
        WidgetProvider.updateAppWidget(context);
    }

    @Override
    public void loadPreChangePassword() {
        // A successful response sets up the steps. On error the progress dialog is hidden and the
        // error is shown.
        start("ChangePasswordInfoTask", getPreChangePasswordSingle(),
            (view, response) -> onLoadPreChangePasswordSuccess(view, response),
            (OnError<ChangePasswordContract.View>) (view, throwable) -> {
                view.hideProgressDialog();
                view.showNetworkError(throwable);
            });
    }

    @Override
    public void unenrollUser(@Nullable LoginResponse loginResponse) {
        // The unenrolment is retried once, so it makes at most two attempts. Success and final
        // failure both end in showErrorAndLogout. For this Completable, start takes the error
        // handler before the completion handler, the reverse of the Single calls.
        start("unenroll",
            getWsRequestManager().getEnrolmentRequest().postDesenrolement(context.getString(R.string.unenrolment_reason_change_password))
                .retry(1), (OnError<ChangePasswordContract.View>) (view, throwable) -> view.showErrorAndLogout(),
            this::onUnenrollSuccess);
    }

    @VisibleForTesting
    protected void startChangePassword() {
        // With enrolled cloud-card data, a successful change still has to re-key the cloud card
        // before success is shown; otherwise success is reported at once. Both branches share the
        // task key and the error handler.
        if (CloudCardUtilsKt.isEnrolled(CloudCardUtilsKt.currentData(this))) {
            start("changePasswordTask", getChangePasswordSingle(),
                (view, data) -> cloudCardOnChangePasswordSuccess(),
                (OnError<ChangePasswordContract.View>) (view, throwable) -> onChangePasswordError(view, throwable));
        } else {
            start("changePasswordTask", getChangePasswordSingle(),
                (view, data) -> onChangePasswordSuccess(view),
                (OnError<ChangePasswordContract.View>) (view, throwable) -> onChangePasswordError(view, throwable));
        }
    }

    @VisibleForTesting
    protected void startForcedChangePassword() {
        // Same split for the forced change. The non-enrolled branch also checks the enrolment
        // state carried in the login response.
        if (CloudCardUtilsKt.isEnrolled(CloudCardUtilsKt.currentData(this))) {
            start("changePasswordTask", getForcedChangePasswordSingle(),
                (view, loginResponse) -> cloudCardOnForcedChangePasswordSuccess(loginResponse),
                (OnError<ChangePasswordContract.View>) (view, throwable) -> onChangePasswordError(view, throwable));
        } else {
            start("changePasswordTask", getForcedChangePasswordSingle(),
                (view, loginResponse) -> onForcedChangePasswordSuccessAndUnEnroll(loginResponse),
                (OnError<ChangePasswordContract.View>) (view, throwable) -> onChangePasswordError(view, throwable));
        }
    }

    private void cloudCardOnChangePasswordSuccess() {
        // No login response is passed down this chain, which is how the final step knows this was
        // a normal change.
        start("updateRetrieveTransaction", getUpdateTransactionSingle(),
            (view, transaction) -> cloudCardOnRetrieveUpdateTransactionSuccess(transaction),
            (OnError<ChangePasswordContract.View>) (view, throwable) -> onRetrieveUpdateTransactionError(null));
    }

    private void cloudCardOnForcedChangePasswordSuccess(LoginResponse response) {
        // Carries the forced change's login response through the chain, so the final step picks
        // the forced success view.
        start("updateRetrieveTransaction", getUpdateTransactionSingle(),
            (view, transaction) -> cloudCardOnRetrieveUpdateTransactionSuccess(transaction, response),
            (OnError<ChangePasswordContract.View>) (view, throwable) -> onRetrieveUpdateTransactionError(response));
    }

    private void cloudCardOnRetrieveUpdateTransactionSuccess(Transaction transaction) {
        cloudCardOnRetrieveUpdateTransactionSuccess(transaction, null);
    }

    private void cloudCardOnRetrieveUpdateTransactionSuccess(Transaction transaction, @Nullable LoginResponse loginResponse) {
        // Proves the old password to the cloud card before the new one is registered. Any failure
        // here leads to unenrolment.
        start("validateAuthenticationFactor", getValidateAuthenticationFactorCompletable(transaction),
            (OnError<ChangePasswordContract.View>) (view, throwable) -> onRetrieveUpdateTransactionError(loginResponse),
            view -> cloudCardOnValidateAuthenticationFactorSuccess(view, transaction, loginResponse));
    }

    private void cloudCardOnValidateAuthenticationFactorSuccess(ChangePasswordContract.View view, Transaction transaction,
        @Nullable LoginResponse loginResponse) {
        // Registers the new password. The success handler is given the outer view argument rather
        // than view1.
        start("registerAuthentificatorFactor", getregisterAuthenticatorFactorSingle(transaction),
            (view1, iEnrolmentData) -> onRegisterAuthentificatorFactorSuccess(view, loginResponse),
            (OnError<ChangePasswordContract.View>) (view1, throwable) -> onRetrieveUpdateTransactionError(loginResponse));
    }

    private void onLoadPreChangePasswordSuccess(ChangePasswordContract.View view, PreChangePasswordResponse preResponse) {
        view.hideProgressDialog();
        // A null response is shown as a generic network error and leaves the steps unset.
        if (preResponse != null) {
            mPreChangePasswordResponse = preResponse;
            mIsPhysicalPerson = preResponse.isPhysicalPerson();
            view.displayChangePasswordSteps(mIsPhysicalPerson);
            view.displayStepView(0);
        } else {
            view.showNetworkError(new Exception());
        }
    }

    private void onForcedChangePasswordSuccess(ChangePasswordContract.View view, LoginResponse response) {
        view.hideProgressDialog();
        // The enrolment state is read before deletion, so the flag passed to the view reflects the
        // state before it was removed.
        boolean isFingerprintEnrolled = isUserFingerprintEnrolled();
        if (isFingerprintEnrolled) {
            this.deleteFingerprintEnrollment();
        }
        view.displayForceChangePasswordSuccess(response, isFingerprintEnrolled, getProfileContractNumber());
    }

    private void onChangePasswordError(ChangePasswordContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        // Only web-service errors set the restart flag, so the next submission refreshes the
        // pre-change data first. Other failures just show a network error.
        if ((throwable instanceof WSException)) {
            view.displayChangePasswordError((WSException) throwable);
            mShouldRestartPreChangePassword = true;
        } else {
            view.showNetworkError(throwable);
        }
    }

    private void onRegisterAuthentificatorFactorSuccess(ChangePasswordContract.View view, @Nullable LoginResponse loginResponse) {
        // A non-null response marks the forced flow; a null one marks the normal flow.
        if (loginResponse != null) {
            onForcedChangePasswordSuccess(view, loginResponse);
        } else {
            onChangePasswordSuccess(view);
        }
    }

    private void onChangePasswordSuccess(ChangePasswordContract.View view) {
        view.hideProgressDialog();
        boolean isFingerprintEnrolled = isUserFingerprintEnrolled();
        if (isFingerprintEnrolled) {
            this.deleteFingerprintEnrollment();
        }
        // Passes the new password (newpassword1) to the view, together with the enrolment flag
        // read before deletion.
        view.displayChangePasswordSuccess(isFingerprintEnrolled, getUserNewPassword());
    }

    private void onRetrieveUpdateTransactionError(@Nullable LoginResponse loginResponse) {
        // Any cloud-card step failure ends in unenrolment and logout, whichever flow started it.
        unenrollUser(loginResponse);
    }

    /**
     * Shows the error and logs the user out once the unenrolment is done.
     *
     * @param view The change password view.
     */
    @VisibleForTesting
    void onUnenrollSuccess(ChangePasswordContract.View view) {
        view.showErrorAndLogout();
    }

    private void forceChangePasswordOnUnenrollSuccess(ChangePasswordContract.View view) {
        view.hideProgressDialog();
        boolean isFingerprintEnrolled = isUserFingerprintEnrolled();
        if (isFingerprintEnrolled) {
            this.deleteFingerprintEnrollment();
        }
        // Reads mLoginResponse, which onForcedChangePasswordSuccessAndUnEnroll stores before
        // either path can reach this method.
        view.displayForceChangePasswordSuccess(mLoginResponse, isFingerprintEnrolled, getProfileContractNumber());
    }

    private void onForcedChangePasswordSuccessAndUnEnroll(@NonNull LoginResponse loginResponse) {
        mLoginResponse = loginResponse;

        // The topEnrolement values "PE" and "EN" count as enrolled. A null block or any other
        // value does not.
        AuthentificationForte authentificationForte = loginResponse.getAuthentificationForte();
        boolean isEnrolled = authentificationForte != null
            && ("PE".equals(authentificationForte.getTopEnrolement()) || "EN".equals(
            authentificationForte.getTopEnrolement()));

        if (isEnrolled) {
            // Unenrols with the manual reason and retries once. Success and failure both reach the
            // same handler, so the change is reported as successful either way.
            start("unenrollFoceChangePassword", getWsRequestManager().getEnrolmentRequest()
                    .postDesenrolement(context.getString(R.string.unenrolment_reason_manual))
                    .retry(1),
                (OnError<ChangePasswordContract.View>) (changePasswordView, throwable) -> forceChangePasswordOnUnenrollSuccess(changePasswordView),
                view -> forceChangePasswordOnUnenrollSuccess(view));
        } else if (getView() != null) {
            // Without an enrolment the success view is shown directly, but only if a view is
            // attached at that moment.
            forceChangePasswordOnUnenrollSuccess(getView());
        }
    }

    private Single<PreChangePasswordResponse> getPreChangePasswordSingle() {
        return mLoginRequest.getPreChangePassword(isForcedUpdate());
    }

    private Single<EmptyResponse> getChangePasswordSingle() {
        // After a web-service error the pre-change call is made again; otherwise the stored
        // response is replayed.
        Single<PreChangePasswordResponse> preChangePasswordSingle = isShouldRestartPreChangePassword() ? mLoginRequest.getPreChangePassword(
            isForcedUpdate()) : Single.just(mPreChangePasswordResponse);

        // The pre-change result only orders the calls. The change request sends mWSParameters and
        // does not read that result.
        return preChangePasswordSingle.flatMap(
            preChangePasswordResponse -> mLoginRequest.getChangePassword(mWSParameters));
    }

    private Single<LoginResponse> getForcedChangePasswordSingle() {
        Single<PreChangePasswordResponse> preChangePasswordSingle = isShouldRestartPreChangePassword() ? mLoginRequest.getPreChangePassword(
            isForcedUpdate()) : Single.just(mPreChangePasswordResponse);

        return preChangePasswordSingle.flatMap(
                preChangePasswordResponse -> mLoginRequest.getForcedChangePassword(mWSParameters, getProfileContractNumber()))
            .map(loginResponse -> {
                if (loginResponse.getInfoClient() != null) {
                    updateProfileLoginInfo(loginResponse);
                }
                return loginResponse;
            });
    }

    private Single<Transaction> getUpdateTransactionSingle() {
        Profile connectedProfile = getUserSession().getCurrentProfile();
        CloudCardData cloudCardData = connectedProfile != null ? cloudCardProvider.getData(connectedProfile.getIdentifier()) : null;
        // If there is no current profile or no stored cloud-card data, the stream fails with
        // GeneralErrorException, which leads to unenrolment.
        if (cloudCardData == null) {
            return Single.error(new GeneralErrorException());
        }
        return cloudCardManager.retrieveUpdateTransaction(cloudCardService, cloudCardData.getKeyringId(), cloudCardData.getServerUrl());
    }

    private Completable getValidateAuthenticationFactorCompletable(Transaction transaction) {
        // String.getBytes() encodes the current password with the platform default charset.
        return cloudCardManager.validateAuthenticationFactor(cloudCardService, transaction, getCurrentPassword().getBytes(),
            IAuthenticatorFactor.TYPE.PIN_SRP, ICcmidBasicTerminalService.AuthenticationMode.NORMAL, new Bundle());
    }

    private Single<IEnrolmentData> getregisterAuthenticatorFactorSingle(Transaction transaction) {
        // Turns the Completable into a Single that emits a fresh EnrolmentData on completion. Any
        // error other than NullPointerException is rethrown wrapped in GeneralErrorException.
        return cloudCardManager.registerAuthenticatorFactor(cloudCardService, transaction, getUserNewPassword().getBytes(),
            IAuthenticatorFactor.TYPE.PIN_SRP, new Bundle()).<IEnrolmentData>toSingle(EnrolmentData::new).onErrorReturn(throwable -> {
            if (!(throwable instanceof NullPointerException)) {
                throw new GeneralErrorException(throwable);
            }
            // A NullPointerException from the SDK is treated as a successful registration
            return new EnrolmentData();
        });
    }

    private boolean isForcedUpdate() {
        return mIsForcedUpdate;
    }

    private boolean isShouldRestartPreChangePassword() {
        return mShouldRestartPreChangePassword;
    }
}

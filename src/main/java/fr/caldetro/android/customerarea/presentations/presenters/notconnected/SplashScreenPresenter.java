/*
 * Runs the splash screen's startup checks as a chain, where each step calls the next one when it
 * passes. shouldDisplayPrivacy either shows privacy content or moves on to checkMandatoryUpdate.
 * That step either asks the view for an app or OS update, or goes on to the phone permission
 * checks. Once both phone permissions are granted, loadMandatoryTools initializes the session
 * library, then starts CMS loading, marks the app as opened and opens the next login screen. Error
 * handlers record the throwable to Crashlytics and continue down the same path as the negative
 * result.
 */
package fr.caldetro.android.customerarea.presentations.presenters.notconnected;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.caldetro.android.customerarea.activities.authentication.ListProfilesActivity;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.authentication.activities.LoginNewProfileActivity;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.preferences.PermissionExplanationPreferences;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSNewMandatory;
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;
import fr.caldetro.android.customerarea.core.utils.SecurityUtils;
import fr.caldetro.android.customerarea.helpers.ForceUpdaterHelper;
import fr.caldetro.android.customerarea.presentations.contracts.notconnected.SplashscreenContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.utils.PermissionUtils;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashScreenPresenter extends BasePresenter<SplashscreenContract.View> implements SplashscreenContract.Presenter {

    @NonNull
    public final Activity mActivity;
    @Inject
    public CMSManager mCMSManager;
    @Inject
    public SecurityScanManager mSecurityScanManager;
    /**
     * Built in the constructor rather than injected. It remembers whether the permission
     * explanation has already been shown.
     */
    @NonNull
    public PermissionExplanationPreferences mPreferences;
    @Inject
    public PrivacyManager privacyManager;

    /**
     * May be null. buildNextPageIntent uses it to choose between the plain profile list and
     * preselecting a profile.
     */
    public final String mContractNumber;

    public SplashScreenPresenter(@NonNull Activity activity, @Nullable String contractNumber, @Nullable Uri deeplink) {
        mActivity = activity;
        mContractNumber = contractNumber;
        // userSession and getContext come from BasePresenter, whose constructor has already run,
        // so they can be used here. A null deeplink is passed through as is.
        userSession.setDisplayDeeplink(deeplink);
        mPreferences = new PermissionExplanationPreferences(getContext());
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void checkMandatoryUpdate() {
        // Only the APP branch reads mandatory, and it uses only the update message.
        CMSNewMandatory mandatory = cachesProvider.getCMSCache().getNewMandatory();
        switch (ForceUpdaterHelper.getUpdateType(mandatory)) {
            case APP:
                startOnViewAttached(
                        "request_mandatory_update",
                        view -> view.requestMandatoryUpdate(mandatory.getMessage()));
                break;

            case OS:
                startOnViewAttached(
                        "request_os_mandatory_update",
                        SplashscreenContract.View::requestOsMandatoryUpdate);
                break;

            // No forced update applies, so startup continues with the permission checks.
            default:
                checkPhonePermission();
                break;
        }
    }

    @Override
    public void checkPhonePermission() {
        int accessPhoneStatePermissionStatus =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        int phoneNumberStatePermissionStatus =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS);

        // Only the case where both permissions are granted skips the explanation flow.
        // checkPermissions then checks them again and moves on.
        if (accessPhoneStatePermissionStatus == PackageManager.PERMISSION_GRANTED
                && phoneNumberStatePermissionStatus == PackageManager.PERMISSION_GRANTED) {
            checkPermissions();
        } else if (!mPreferences.isPermissionExplanationAlreadyDisplayed()) {
            // The flag is saved before the view is asked, so the explanation appears at most once.
            // Every later refusal goes to requestPhonePermission instead.
            mPreferences.setPermissionExplanationDisplayed(true);
            startOnViewAttached(
                    "request_permissions",
                    SplashscreenContract.View::requestPermissions);
        } else {
            startOnViewAttached(
                    "request_phone_permission",
                    SplashscreenContract.View::requestPhonePermission);
        }
    }

    @Override
    public void checkPermissions() {
        final int accessPhoneStatePermissionStatus =
                PermissionUtils.checkPermission(mActivity, Manifest.permission.READ_PHONE_STATE);
        final int phoneNumberStatePermissionStatus =
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_NUMBERS);

        // Both granted goes on to load the tools, and both denied shows the denied screen. A mixed
        // result falls to the blocked branch, for example phone state granted but phone numbers
        // denied.
        if (accessPhoneStatePermissionStatus == PackageManager.PERMISSION_GRANTED
                && phoneNumberStatePermissionStatus == PackageManager.PERMISSION_GRANTED) {
            loadMandatoryTools();
        } else if (accessPhoneStatePermissionStatus == PackageManager.PERMISSION_DENIED
                && phoneNumberStatePermissionStatus == PackageManager.PERMISSION_DENIED) {
            startOnViewAttached(
                    "show_permission_denied",
                    SplashscreenContract.View::showPermissionDenied);
        } else {
            startOnViewAttached(
                    "show_permission_blocked",
                    SplashscreenContract.View::showPermissionBlocked);
        }
    }

    @Override
    public void loadMandatoryTools() {
        start(
                "load_mandatory_tools",
                loadMandatoryToolsSingle(),
                this::loadMandatoryToolsOnNext,
                this::loadMandatoryToolsOnError);
    }

    /**
     * The call never emits an error for a failure or a 10 second timeout, because both become -1
     * and map to false. For example, a return value of 3 also gives false.
     */
    @NonNull
    public final Single<Boolean> loadMandatoryToolsSingle() {
        // Init result -1 on timeout or error; 0 and -9 are treated as a successful init
        return TalratiaSessionManager
                .tasInitializeSingle(
                        context,
                        SecurityUtils.decrypt("", ""),
                        SecurityUtils.decrypt("", ""),
                        SecurityUtils.decrypt("", ""),
                        0,
                        2)
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .onErrorReturnItem(-1)
                .map(initTasReturnValue -> initTasReturnValue == 0
                        || initTasReturnValue == -9);
    }

    @VisibleForTesting
    public void loadMandatoryToolsOnNext(@NonNull final SplashscreenContract.View view,
                                  boolean isInitializedTas) {
        // CMS loading is started here but not awaited, and navigation follows at once.
        startLoadCMS();
        // The notification cache is told the app has been opened before the login screen starts.
        getCachesProvider().getNotificationCache().setAppOpened(true);
        view.startLoginActivity(buildNextPageIntent(mContractNumber));
    }

    @VisibleForTesting
    public void loadMandatoryToolsOnError(@NonNull final SplashscreenContract.View view,
                                   @NonNull Throwable throwable) {
        // The error is recorded, then it falls back to the normal continuation with false, so the
        // user still reaches a login screen.
        FirebaseCrashlytics.getInstance().recordException(throwable);
        loadMandatoryToolsOnNext(view, false);
    }

    public final void startLoadCMS() {
        // The empty callback means nothing reacts when CMS loading finishes.
        mCMSManager.loadCMS(() -> {
        });
    }

    public Intent buildNextPageIntent(final String contractNumber) {
        final Intent intent;
        // Stored profiles lead to the profile list. If there are none, the new-profile login opens
        // and the contract number is ignored.
        if (!getUserSession().getProfiles().isEmpty()) {
            // TextUtils.isEmpty treats null and "" alike, so either one opens the plain profile
            // list rather than the profile selection intent.
            if (TextUtils.isEmpty(contractNumber)){
                intent = ListProfilesActivity.createIntent(getContext(), true);
            }
            else {
                intent = ListProfilesActivity.createSelectProfileIntent(getContext(), contractNumber, true, true);
            }
        } else {
            intent = LoginNewProfileActivity.newIntent(getContext());
        }
        // setFlags replaces any flags that the factory method set, leaving only
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public String getContractNumber() {
        return mContractNumber;
    }

    @Override
    public void loadResourcesAnimationLogin() {
        mCMSManager.loadResourcesAnimationLogin();
    }

    @Override
    public void shouldDisplayPrivacy() {
        start(
                "should_display_privacy",
                shouldDisplayPrivacySingle(),
                this::shouldDisplayPrivacyOnNext,
                this::shouldDisplayPrivacyOnError
        );
    }

    @NonNull
    public final Single<Boolean> shouldDisplayPrivacySingle() {
        // fromCallable defers setup and the privacy check until start subscribes, and any
        // exception thrown inside reaches shouldDisplayPrivacyOnError.
        return Single.fromCallable(() -> {
            privacyManager.setup();
            final boolean shouldDisplay = privacyManager.shouldDisplayPrivacy();
            // When privacy content must be shown, it returns before audience consent is recorded.
            if (shouldDisplay) {
                return true;
            }

            // Otherwise the current audience-data setting is recorded together with the card UUID.
            final String guid = cloudCardProvider.getUuid();
            privacyManager.flagAudienceDataAccepted(privacyManager.isAudienceDataEnabled(), guid);
            return false;
        });
    }

    @VisibleForTesting
    public void shouldDisplayPrivacyOnNext(@NonNull final SplashscreenContract.View view, final boolean shouldDisplayPrivacy) {
        // A false result resumes the startup chain at the mandatory update check.
        if (shouldDisplayPrivacy) {
            view.showPrivacyContent();
        } else {
            checkMandatoryUpdate();
        }
    }


    @VisibleForTesting
    public void shouldDisplayPrivacyOnError(@NonNull final SplashscreenContract.View view, @NonNull final Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        // A failed privacy check counts as "no privacy display", so startup continues instead of
        // stopping on the splash screen.
        shouldDisplayPrivacyOnNext(view, false);
    }
}

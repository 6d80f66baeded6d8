/*
 * Drives the steps that run once a login has succeeded. loadPostLogin starts three independent
 * jobs: a post-login task that applies the profile palette, bumps authentication counters and
 * deletes expired resources, a mandatory CMS load, and a news download. When the post-login task
 * ends, whether it succeeds or fails, the presenter builds the ordered list of screens to open
 * (synthesis first, then optionally a push deeplink, biometric onboarding and an OTP screen). It
 * then queries pre-connection notifications for every active cloud-card keyring, stores in the
 * session whether any exist, and passes the screens to the view. memorizeProfile is a separate
 * flow that persists the profile and adds a welcome news item.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.milerix.utils.APBadgeUtils;

import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.activities.mobilepayment.SendOtpActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.biometric.BiometricActivationActivity;
import fr.caldetro.android.customerarea.cloudcard.CloudCardData;
import fr.caldetro.android.customerarea.cloudcard.CloudCardUtilsKt;
import fr.caldetro.android.customerarea.core.common.managers.CMSManager;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.preferences.ProfilePreferences;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.cache.notifications.NotificationCache;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion;
import fr.caldetro.android.customerarea.core.utils.SecurityUtils;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.managers.PaletteManager;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.PostLoginContract;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import morpho.ccmid.sdk.model.KeyringStatus;

public class PostLoginPresenter extends NotifOptPresenter<PostLoginContract.View>
        implements PostLoginContract.Presenter {

    /**
     * Passed to retry(long), so a failed notification request gets at most one extra attempt.
     */
    public static final Long REQUEST_RETRY = 1L;
    /**
     * Milliseconds, used with TimeUnit.MILLISECONDS: a five-second limit per keyring request.
     */
    public static final Long REQUEST_TIMEOUT = 5_000L;

    @Inject
    public NewsFeedManager newsFeedManager;

    @Inject
    public FingerprintManager fingerprintManager;

    @Inject
    public NotificationCache notificationCache;

    @Inject
    public CMSManager cmsManager;

    @Inject
    public MobilePaymentManager mMobilePaymentManager;

    /**
     * When a current profile exists, sets it again with the true flag; with no current profile
     * nothing changes.
     */
    public PostLoginPresenter() {
        final UserSession userSession = getUserSession();
        final Profile currentProfile = userSession.getCurrentProfile();
        if (currentProfile != null) {
            userSession.setCurrentProfile(currentProfile, true);
        }
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void memorizeProfile() {
        // On success it calls loadNotifOptState(true, 4, false); any error, including a profile
        // that persistProfile refuses, ends in showNetworkError.
        start("memorizeTask",
                memorizeProfileCompletable(),
                BaseContract.BaseView::showNetworkError,
                view -> loadNotifOptState(true, 4, false));
    }

    /**
     * The widget is refreshed whether or not the profile was persisted. A false result from
     * persistProfile becomes a GeneralErrorException; a true result adds the welcome message and
     * only then, via andThen, persists the current profile's news, so the welcome item is part of
     * what is persisted.
     */
    public final Completable memorizeProfileCompletable() {
        return Single.fromCallable(() -> {
            final boolean isProfileToMemorize = getUserSession().persistProfile();
            WidgetProvider.updateAppWidget(context);
            return isProfileToMemorize;
        }).flatMapCompletable(isProfileToMemorize ->
                (isProfileToMemorize)
                        ? newsFeedManager.getNewsLocalBuilder()
                        .addWelcomeMessage()
                        .andThen(newsFeedManager.persistCurrentProfileNews())
                        : Completable.error(new GeneralErrorException()));
    }

    /**
     * The three jobs start independently; only startPostLogin leads on to displayPostLogin, which
     * does not wait for the CMS load or the news download.
     */
    @Override
    public void loadPostLogin(@NonNull String unencryptedPassword) {
        startPostLogin(unencryptedPassword);
        startLoadWsNewMandatoryCMS();
        startLoadNewsFeed();
    }

    /**
     * Both branches call displayPostLogin with the same intents, so navigation goes ahead even if
     * the notification lookup fails. AfPending is true only when at least one notification came
     * back; on error it is forced to false.
     */
    public final void startAFPreConnexion(Intent[] intents) {
        start("AF_PENDING_TASK",
                getAFPreconnexionSingle(),
                (view, notifications) -> {
                    userSession.setAfPending(!notifications.isEmpty());
                    view.displayPostLogin(intents);
                },
                (view, throwable) -> {
                    userSession.setAfPending(false);
                    view.displayPostLogin(intents);
                });

    }

    /**
     * Keeps only non-null, active keyrings, then queries them one after another through concatMap
     * and flattens every per-keyring list into a single list. For example, keyrings A with two
     * notifications and B with none give a list of two items, both tagged with A. With no active
     * keyring the result is an empty list. HashMap key order is unspecified, so the order between
     * keyrings is not fixed.
     */
    public final Single<List<AFPreConnexion>> getAFPreconnexionSingle() {
        return CloudCardUtilsKt.retrieveKeyrings(this)
                .flatMap(cloudCardDatas -> {
                    HashMap<String, CloudCardData> activecards = new HashMap<>();
                    for (Map.Entry<String, CloudCardData> entry : cloudCardDatas.entrySet()) {
                        CloudCardData data = entry.getValue();
                        if (data != null) {
                            boolean shouldAdd = cloudCardDataisActive(data);
                            if (shouldAdd) {
                                activecards.put(entry.getKey(), data);
                            }
                        }
                    }
                    return Observable.fromIterable(activecards.keySet())
                            .<List<AFPreConnexion>>concatMap(s -> {
                                CloudCardData cloudCardData = activecards.get(s);
                                if (cloudCardData != null) {
                                    return getListObservable(s, cloudCardData);
                                } else {
                                    return Observable.just(new ArrayList<>());
                                }

                            }).flatMapIterable(notifications -> notifications).toList();
                });
    }

    /**
     * The timeout sits after retry, so the five seconds cover the first attempt and the retry
     * together. Any error, timeout included, becomes an empty list, so one failing keyring cannot
     * fail the combined list. The work is subscribed on the io scheduler.
     */
    public final Observable<List<AFPreConnexion>> getListObservable(String s, CloudCardData data) {
        return
                wsRequestManager
                        .getStrongAuthenticationRequest()
                        .getPreConnexionNotifications(data.getCorrelationId())
                        .retry(REQUEST_RETRY)
                        .timeout(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn(throwable -> new ArrayList<>())
                        .map(notifications -> {
                            // Tags every notification in place with the keyring key it was fetched
                            // for.
                            for (int i = 0; i < notifications.size(); i++) {
                                notifications.get(i).setUserIdentifier(s);
                            }
                            return notifications;
                        });

    }

    public final boolean cloudCardDataisActive(@NonNull CloudCardData cloudCardData) {
        // Active means a non-empty keyring id and a status that equals KeyringStatus.ACTIVE's
        // name, ignoring case.
        return !cloudCardData.getKeyringId().isEmpty() && cloudCardData.getKeyringStatus().equalsIgnoreCase(KeyringStatus.ACTIVE.name());

    }

    public final void startPostLogin(String unencryptedPassword) {
        // Success and error run the same callback, so a failure in any of the three steps still
        // leads to the post-login screens. Inside the action, an exception in one step skips the
        // steps after it.
        start("PostLoginTask",
                Completable.fromAction(() -> {
                    updateProfileTheme();
                    incrementAuthenticationCount();
                    cleanResourcesIfNeeded();
                }),
                (view, throwable) -> onPostLoginComplete(unencryptedPassword),
                view -> onPostLoginComplete(unencryptedPassword)
        );
    }

    public final void onPostLoginComplete(String unencryptedPassword) {
        startAFPreConnexion(getPostLoginIntent(unencryptedPassword));
    }

    @NonNull
    public final Intent[] getPostLoginIntent(String unencryptedPassword) {
        // Screens are added in order: synthesis always first, then deeplink, biometric activation
        // and OTP when they apply.
        final ArrayList<Intent> intentArray = new ArrayList<>();
        intentArray.add(SynthesisActivity.createIntent(getContext(), true));

        if (hasPushExtraForCurrentProfile()) {
            intentArray.add(DeeplinkActivity.createIntent(getContext(), notificationCache.getLastPushExtra()));
        }

        // This call should be after hasPushExtraForCurrentProfile() that uses it
        notificationCache.clear();

        final Profile currentProfile = userSession.getCurrentProfile();

        // Biometric onboarding is added only for a current profile that is among the stored
        // profiles, that the fingerprint manager wants to onboard, and for which a non-empty
        // password was entered.
        if (currentProfile != null
                && userSession.getProfiles().contains(currentProfile)
                && fingerprintManager.shouldDisplayOnboarding(currentProfile.getIdentifier())
                && !TextUtils.isEmpty(unencryptedPassword)) {
            intentArray.add(
                    BiometricActivationActivity.newIntent(
                            getContext(), getCorrectUnencryptedPassword(unencryptedPassword)));
        }

        if(mMobilePaymentManager.toDispatch()) {
            intentArray.add(SendOtpActivity.createIntent(context));
        }

        // Called whether or not the OTP screen was added above.
        mMobilePaymentManager.reset(wsRequestManager);

        return intentArray.toArray(new Intent[0]);
    }

    /**
     * Prefers the cached strong-authentication password when it is non-blank and differs from the
     * input, ignoring case. With a cache of "abc" and an input of "xyz" it returns "abc". With
     * "ABC" as the input, or a cache of null or "  ", it returns the input.
     */
    public final String getCorrectUnencryptedPassword(String unencryptedPassword) {
        final String cachePassword = cachesProvider.getSessionCache().getStrongAuthenticationCache().getPassword();
        if (cachePassword != null && !cachePassword.trim().isEmpty() && !cachePassword.equalsIgnoreCase(unencryptedPassword)) {
            return cachePassword;
        }
        return unencryptedPassword;
    }

    public final void updateProfileTheme() {
        PaletteManager.getInstance().setPaletteMatchingProfile(getUserSession().getCurrentProfile());
    }

    public final void startLoadNewsFeed() {
        newsFeedManager.downloadNews(
                SecurityUtils.decrypt("", ""),
                SecurityUtils.decrypt("", "")
        );
    }

    public final void startLoadWsNewMandatoryCMS() {
        cmsManager.loadWsNewMandatoryCMS();
    }

    /**
     * Deletes expired CMS resources and clears the app badge; runs inside the post-login task.
     */
    public final void cleanResourcesIfNeeded() {
        getCmsResourceManager().deleteExpiredResources();
        APBadgeUtils.INSTANCE.clearBadge(getContext());
    }

    /**
     * With no current profile nothing is counted. The total count and the per-contract count
     * always go up; the per-identifier counts go up only for a persisted profile, and the
     * one-click count only when that feature is enabled.
     */
    public final void incrementAuthenticationCount() {
        final Profile currentProfile = getUserSession().getCurrentProfile();

        if (currentProfile == null) {
            return;
        }

        final ProfilePreferences preferences = getSharedPreferencesProvider().getProfilePreferences();
        preferences.incrementAuthenticationTotalCount();
        preferences.incrementAuthenticationCount(currentProfile.getContractNumber());

        if (currentProfile.isPersisted()) {
            preferences.incrementIdentifierAuthenticationCount(currentProfile.getIdentifier());

            if (currentProfile.getOneClickFeatureEnabled()) {
                preferences.incrementIdentifierAuthenticationOneClickEnabledCount(currentProfile.getIdentifier());
            }

            if (needShowFingerprintEnrollmentNews(currentProfile.getIdentifier())) {
                final int authCount = preferences.incrementIdentifierAuthenticationFingerprintCount(currentProfile.getIdentifier());
                // Exact equality means the enrollment message is queued once, on the step from 4
                // to 5, and not on later logins; errors and completion are both ignored.
                if (authCount == 5) {
                    start("addFingerprintEnrollmentMessage",
                            newsFeedManager.getNewsLocalBuilder().addFingerprintEnrollmentMessage(),
                            (view, throwable) -> {},
                            view -> {}
                    );
                }
            }
        }
    }

    /**
     * All three must hold: the device is eligible, the user refused fingerprint, and the
     * notification has not been shown yet.
     */
    public final boolean needShowFingerprintEnrollmentNews(String identifier) {
        return fingerprintManager.isEligible()
                && fingerprintManager.userRefusedFingerprint(identifier)
                && !fingerprintManager.fingerprintNotificationDisplayed(identifier);
    }

    /**
     * Compares the last push extra with the current profile; it reads the cache, so it must be
     * called before notificationCache.clear().
     */
    public final boolean hasPushExtraForCurrentProfile() {
        final Profile currentProfile = userSession.getCurrentProfile();
        return DeeplinkHelper.isPushExtraForProfile(notificationCache.getLastPushExtra(), currentProfile);
    }
}

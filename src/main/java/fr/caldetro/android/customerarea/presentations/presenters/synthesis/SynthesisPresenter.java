/*
 * Drives the account synthesis screen. On start it decides which one-time dialog to show, then
 * fires background calls for the one-click balance token, the notification opt-in prompt, an
 * opinion message, the unread mail count and the Talratia risk check. Most work runs as named
 * tasks through the inherited start and startOnViewAttached helpers, which pass the view to each
 * callback. The one-click token call instead subscribes on the io scheduler directly and only
 * touches the current Profile. State is shared through UserSession, shared preferences keyed by
 * contract number, and the session caches, which this presenter both reads and clears.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum;
import fr.caldetro.android.customerarea.core.common.models.MalwareListWrapper;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse;
import fr.caldetro.android.customerarea.core.network.cache.session.AggregationCache;
import fr.caldetro.android.customerarea.core.network.cache.session.MessagingCache;
import fr.caldetro.android.customerarea.core.network.cache.session.SessionCache;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.GenerateOneClickResponse;
import fr.caldetro.android.customerarea.core.network.requests.messaging.GetClientPreAccessQuery;
import fr.caldetro.android.customerarea.core.network.requests.oneclickbalance.OneClickBalanceRequest;
import fr.caldetro.android.customerarea.core.utils.SecurityUtils;
import fr.caldetro.android.customerarea.helpers.TalratiaHelper;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.SynthesisContract;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SynthesisPresenter extends NotifOptPresenter<SynthesisContract.View> implements SynthesisContract.Presenter {
    /**
     * Top enrolment values for which the save-profile popup may appear; a profile with no
     * strong-auth data is allowed as well. Arrays.asList gives a fixed-size list, so adding to it
     * throws.
     */
    public static final List<String> AUTHORIZED_TOP_ENROLMENT_FOR_NOTIFICATION =
            Arrays.asList(TopEnrollmentEnum.ENROLLMENT_PROPOSAL.getValue(),
                    TopEnrollmentEnum.ENROLLMENT_NOT_AVAILABLE.getValue(),
                    TopEnrollmentEnum.ENROLLMENT_ELIGIBLE.getValue(),
                    TopEnrollmentEnum.ENROLLMENT_DONE.getValue());

    /**
     * Obtained once in the constructor and used by callOneClickBalanceToken for each token
     * request.
     */
    public OneClickBalanceRequest oneClickBalanceRequest;

    public SynthesisPresenter() {
        oneClickBalanceRequest = getWsRequestManager().getOneClickBalanceRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //
    //
    // Notification Mobile optIn actions
    //
    //
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void optInNotifOnNext(@NonNull SynthesisContract.View view,
                                 @NonNull MileRixResponse response) {
        // The parent's opt-in handling runs first, then the view is asked to show the device
        // notification settings.
        super.optInNotifOnNext(view, response);

        view.displayDeviceNotifSettings();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //
    //
    // Synthesis get information
    //
    //
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void startSynthesisProcess(boolean shouldHandleOpinion) {
        // The one-time dialog checks run before the background calls, and the profile check may
        // itself start memorizeProfile.
        checkDisplayMemorizeProfileDialog();
        checkDisplayAggregationSettingOnboardingDialog();

        startSynthesisBackgroundCalls(shouldHandleOpinion);
    }

    public final void startSynthesisBackgroundCalls(boolean shouldHandleOpinion) {
        // None of these calls waits for another; each starts its own request or task, so their
        // results can arrive in any order.
        callOneClickBalanceToken();

        displayOptinPopupIfNeeded();

        // The opinion message is only considered when the caller asks for it.
        if (shouldHandleOpinion) {
            addOpinionMessageIfNeeded();
        }

        getClientPreAccess();
        checkTalratia();
    }

    public final void displayOptinPopupIfNeeded() {
        // Check if the popup must be open
        final Profile currentProfile = userSession.getCurrentProfile();

        if (currentProfile != null) {
            // The count is stored per contract number in the profile preferences.
            final int authenticationCount = getSharedPreferencesProvider().getProfilePreferences().getAuthenticationCount(currentProfile.getContractNumber());

            // Only an exact count of 20 triggers the opt-in load, so counts of 19 or 21 skip it.
            if (authenticationCount == 20) {
                loadNotifOptState(true, 1, false);
            }
        }
    }

    public final void addOpinionMessageIfNeeded() {
        final Profile currentProfile = userSession.getCurrentProfile();

        if (currentProfile != null) {
            final int authenticationCount = getSharedPreferencesProvider().getProfilePreferences().getAuthenticationCount(currentProfile.getContractNumber());

            // This fires on every 50th authentication: 50, 100 and 150 pass, while 49 and 51 fail
            // the modulo. A count of 0 is excluded by the first test even though 0 % 50 is 0.
            if ((authenticationCount > 0) && (authenticationCount % 50 == 0)) {
                // Both callbacks are empty, so a failure to add the local opinion message is
                // dropped without any trace.
                start("ADD_OPINION_MESSAGE",
                        newsFeedManager.getNewsLocalBuilder().addOpinionMessage(),
                        (view1, throwable) -> {
                            // Nothing to do here...
                        }, view1 -> {
                            // Nothing to do here...
                        });
            }
        }
    }

    public final void checkDisplayAggregationSettingOnboardingDialog() {
        // The add-bank-use state is read for the current profile, and only the value 1 leads to
        // the onboarding dialog.
        final boolean displayAddBuDialogBox = getSharedPreferencesProvider().getAggregationPreferences().getAddBankUseState(getUserSession().getCurrentProfile()) == 1;

        if (displayAddBuDialogBox) {
            // The state is set to 2 inside the Completable, before the news entry is added. Once
            // the task has run, a later call reads 2 and skips this branch.
            final Completable displayAggregationSettingPopupTask = Completable.fromAction(() -> getSharedPreferencesProvider().getAggregationPreferences().setAddBankUseState(getUserSession().getCurrentProfile(), 2))
                    .andThen(newsFeedManager.getNewsLocalBuilder().addDisplayAggregationSettingOnboardingDialogBox());

            // XITI
            getXitiManager().sendPage("Agregation::Affichage_Dialogue_Box::Parametrage_Synthese");

            // The tracking page above is sent when the task is scheduled, whether or not the task
            // later completes.
            start("DisplayAggregationSettingPopupTask",
                    displayAggregationSettingPopupTask,
                    (view, throwable) -> {
                        // Nothing to do there ...
                    }, view -> {
                        // Nothing to do there ...
                    });
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Save On Login management

    public final void checkDisplayMemorizeProfileDialog() {
        // The three branches are exclusive and tried in order: persist the profile when the
        // session asks for it, else offer the save popup, else show a pending deeplink.
        final UserSession userSession = getUserSession();
        final Profile currentProfile = userSession.getCurrentProfile();
        final boolean needToPersistProfile = userSession.getPersistProfile();
        final Uri displayDeeplink = userSession.getDisplayDeeplink();

        if (currentProfile != null && needToPersistProfile) {
            // Save the user profile
            memorizeProfile();
        } else if (currentProfile != null && userSession.shouldDisplayCreationPopup()) {
            // This is deferred until a view is attached, so the new-profile test and the enrolment
            // check run at that moment, not when this method is called.
            startOnViewAttached("DisplayMemorizeProfileTask", view -> {
                // A profile counts as new when the session holds no profile with its identifier.
                final boolean isNewProfile = userSession.getProfileById(currentProfile.getIdentifier()) == null;

                final AuthentificationForte strongAuthData = currentProfile.getStrongAuthData();
                // When strong-auth data is present, its top enrolment must be one of the four
                // authorised values, or no popup appears.
                if (strongAuthData == null
                        || AUTHORIZED_TOP_ENROLMENT_FOR_NOTIFICATION.contains(strongAuthData.getTopEnrolement())) {
                    view.displayMemorizeProfile(currentProfile, isNewProfile);
                }
            });
        } else if (displayDeeplink != null) {
            // The deeplink is cleared before it is scheduled, so it is shown at most once even if
            // this method runs again.
            userSession.setDisplayDeeplink(null);

            startOnViewAttached("DisplaySettingsOneClickTask", view -> view.displayDeeplink(displayDeeplink));
        }
    }

    @Override
    public void doNotMemorizeProfile() {
        // Without a current profile, the refusal is not recorded at all.
        if (getUserSession().getCurrentProfile() != null) {
            getSharedPreferencesProvider().getProfilePreferences().setSaveOnLoginAlreadyRefused(getUserSession().getCurrentProfile().getContractNumber());
        }
    }

    public void memorizeProfile() {
        start("memorizeProfileTask",
                Single.fromCallable(() -> {
                    // The widget is updated whatever persistProfile returns.
                    final boolean succeed = getUserSession().persistProfile();
                    WidgetProvider.updateAppWidget(context);
                    return succeed;
                }).flatMapCompletable(response -> {
                    // On success the welcome message is added, then the profile's news is
                    // persisted, in that order. A false result becomes a GeneralErrorException,
                    // whose callback does nothing.
                    if (response) {
                        return newsFeedManager.getNewsLocalBuilder().addWelcomeMessage()
                                .andThen(newsFeedManager.persistCurrentProfileNews());
                    } else {
                        return Completable.error(new GeneralErrorException());
                    }
                })
                , (view, throwable) -> {
                    // NOTHING HERE
                }, view -> {
                    // The notification opt-in state is loaded and the success is shown only after
                    // the whole chain has completed.
                    loadNotifOptState(true, 0, false);
                    view.displayMemorizeProfileSuccess();
                });
    }

    @Override
    public void clearCreditsAndAccountsCache() {
        final SessionCache sessionCache = getCachesProvider().getSessionCache();
        // Both credit caches are cleared, along with the synthesis and card-synthesis caches that
        // the aggregation success path also clears.
        sessionCache.getCreditCacheApollo().clearCredits();
        sessionCache.getCreditCache().clearCredits();

        // Clean cache and in-memory data for synthesis
        sessionCache.getAggregationCache().clearSynthesisCache();
        sessionCache.getCardsSynthesisCache().clearCache();
    }

    public final void callOneClickBalanceToken() {
        // This runs on the io scheduler outside the task helpers, so its callbacks receive no view
        // and only update the current profile.
        oneClickBalanceRequest.getGenerateOneClickBalance(SecurityUtils.decrypt("", ""), SecurityUtils.decrypt("", ""))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onOneClickBalanceTokenSuccess(response),
                        error -> onOneClickBalanceTokenError());
    }

    public final void onOneClickBalanceTokenError() {
        if (getUserSession().getCurrentProfile() != null) {
            // A failed request clears any earlier token, so the profile does not keep an old one.
            getUserSession().getCurrentProfile().setOneClickToken(null);
        }
    }

    public final void onOneClickBalanceTokenSuccess(GenerateOneClickResponse generateOneClickResponse) {
        final Profile currentProfile = getUserSession().getCurrentProfile();

        // A null response, a null inner response or a missing profile leaves the profile untouched
        // and skips saving.
        if (generateOneClickResponse != null && generateOneClickResponse.getResponse() != null && currentProfile != null) {
            currentProfile.setOneClickToken(generateOneClickResponse.getResponse().getAccessToken());
            currentProfile.setOneClickValidateUrlWs(generateOneClickResponse.getResponse().getUrl());

            // Put the current profile first in the profile list
            Collections.sort(getUserSession().getProfiles(), (profile1, profile2) -> {
                if (profile1.equals(currentProfile)) {
                    return -1;
                } else if (profile2.equals(currentProfile)) {
                    return 1;
                }

                return 0;
            });

            // The reordered list and the new token are saved before the widget is refreshed.
            getUserSession().saveProfiles();
            WidgetProvider.updateAppWidget(context);
        }
    }

    public void checkForSynthesisRefresh() {
        startOnViewAttached("checkForSynthesisRefresh", view -> {
            final AggregationCache aggregationCache = getCachesProvider().getSessionCache().getAggregationCache();

            // The flag is reset before the refresh, so each request for a refresh produces one
            // refresh.
            if (aggregationCache.getRefreshSynthesisNeeded()) {
                aggregationCache.setRefreshSynthesisNeeded(false);
                view.refreshSynthesisPage();
            }
        });
    }

    public final void getClientPreAccess() {
        // Only users with the web mail access right fetch the pre-access data.
        if (accessRightManager.checkGlobalAccessRight(AccessRight.WEB_MAIL_ACCESS).hasAccess()) {
            start("preAccessTask", getClientPreAccessObservable(),
                    (view, clientPreAccessResponse) -> onPreAccessSuccess(view, clientPreAccessResponse),
                    (view, error) -> onPreAccessError(error));
        }
    }

    public final Observable<GetClientPreAccessQuery.Data> getClientPreAccessObservable() {
        final MessagingCache messagingCache = getCachesProvider().getSessionCache().getMessagingCache();
        final Observable<GetClientPreAccessQuery.Data> clientPreAccessObservable;

        // A stored observable is reused until it is marked invalid. Because of cache(), it replays
        // its first result to later subscribers, so repeated calls share one request.
        if (messagingCache.getClientPreAccessObservable() != null && !messagingCache.isClientPreAccessObservableInvalid()) {
            clientPreAccessObservable = messagingCache.getClientPreAccessObservable();
        } else {
            clientPreAccessObservable = getWsRequestManager().getMessagingRequestApollo().getClientPreAccess().toObservable().cache();
            // The new observable is stored before anyone subscribes, so a call made while the
            // request is still running reuses it.
            messagingCache.setClientPreAccessObservable(clientPreAccessObservable);
        }
        return clientPreAccessObservable;
    }

    public final void onPreAccessSuccess(SynthesisContract.View view, GetClientPreAccessQuery.Data clientPreAccessResponse) {
        final Profile currentProfile = getUserSession().getCurrentProfile();
        // A missing profile or a missing unread map skips the update.
        final Map<String, Integer> unreadPublications = currentProfile != null ? currentProfile.getUnreadPublications() : null;

        if (unreadPublications != null && clientPreAccessResponse.getGetClientPreAccess() != null) {
            // The unread conversation count is narrowed to int and stored under the messagerie
            // key, then the drawer is redrawn to show it.
            unreadPublications.put("messagerie", (int) clientPreAccessResponse.getGetClientPreAccess().getData().getUnreadConversationsCount());
            view.refreshDrawer();
        }
    }

    public final void onPreAccessError(Throwable error) {
        GlobalLogger.log(error);
        // Invalidating the stored observable makes the next getClientPreAccessObservable build a
        // fresh request instead of replaying this error.
        getCachesProvider().getSessionCache().getMessagingCache().invalidateClientPreAccessObservable(error);
    }

    public final void checkTalratia() {
        start("checkTalratia",
                TalratiaHelper.getUpdatedRiskScoreSingle(context)
                        .map(talratiaRiskScoreWrapper -> TalratiaHelper.shouldBlockTransfer(
                                talratiaRiskScoreWrapper, getCachesProvider().getCMSCache().getNewMandatory())),
                (view, talratiaRiskScore) -> {
                    if (!TextUtils.isEmpty(talratiaRiskScore.first)) {
                        view.displayMalwareError(talratiaRiskScore.second);
                    }
                },
                (view, e) -> {
                });
    }

}

/*
 * Drives the main settings screen. It builds the list of setting entries, shows the profiles with
 * the current one first, fills in the last connection under the security entry, deletes profiles
 * and handles pending operations. The entry list and the profile list are built in the constructor
 * and kept in fields, which later calls read, modify or replace. loadSettingInfo shows the
 * profiles once a view is attached and reads the previous connection date and hour from the
 * session cache. Either outcome of that read rewrites the security entry's description and asks
 * the view to refresh. Pending transaction results arrive through the base pending-operation
 * callbacks.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum;
import fr.caldetro.android.customerarea.cloudcard.CloudCardUtilsKt;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.cache.session.ConnectionHistoryCache;
import fr.caldetro.android.customerarea.core.network.requests.authentication.LoginMutation;
import fr.caldetro.android.customerarea.dsp2.validation.BasePendingOperationPresenter;
import fr.caldetro.android.customerarea.models.settings.SettingsItem;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsContract;
import fr.caldetro.android.customerarea.viewmodels.settings.ConnectionHistoryViewModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import morpho.ccmid.sdk.data.Transaction;

import org.jetbrains.annotations.NotNull;

public class SettingsPresenter extends BasePendingOperationPresenter<SettingsContract.View> implements SettingsContract.Presenter {

    /**
     * Entries in display order, identified by type codes: 0 profile, 1 security, 2 pending
     * operations, 3 accounts, 11 alerts, 4 one-click. updateConnectionHistoryItem changes entries
     * in place.
     */
    public List<SettingsItem> mSettingsItems;
    /**
     * Profiles as displayed, with the current profile at index 0 when there is one. Positions
     * passed to deleteProfile and getProfile index into this list.
     */
    public List<Profile> mProfiles;

    public SettingsPresenter() {

        mSettingsItems = setSettingsItems();
        mProfiles = getProfilesForSettings();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    //region methods
    @Override
    public void loadSettingInfo() {

        // Profile
        startOnViewAttached(TAG_LOAD_PROFILE_SETTING_TASK, view ->
                view.displayProfiles(mProfiles, SELECTED_ITEM_INIT));

        // Remote
        start(TAG_LOAD_SETTING_REMOTE_TASK, getConnectionHistorySingle(), this::onLoadConnectionHistorySuccess, this::onLoadConnectionHistoryError);
    }

    /**
     * Reads only the session cache, with no network call. Either field being empty raises
     * IllegalArgumentException, which sends loadSettingInfo to onLoadConnectionHistoryError.
     */
    public final Single<String> getConnectionHistorySingle() {
        return Single.fromCallable(() -> {

            ConnectionHistoryCache connectionHistoryCache = cachesProvider.getSessionCache()
                    .getConnectionHistoryCache();

            if (TextUtils.isEmpty(connectionHistoryCache.getPreviousConnectionDate())
                    || TextUtils.isEmpty(connectionHistoryCache.getPreviousConnectionHour())) {
                throw new IllegalArgumentException("Empty date or time in connection history cache");
            }

            // buildDateTime combines the date and the hour into one value, which is inserted into
            // the formatted "last connection" string resource.
            return getContext().getString(R.string.connection_history_view_last_con_wording,
                    ConnectionHistoryViewModel.buildDateTime(connectionHistoryCache.getPreviousConnectionDate(),
                            connectionHistoryCache.getPreviousConnectionHour()));
        });
    }

    public final void onLoadConnectionHistorySuccess(SettingsContract.View view, String remoteDetail) {

        updateConnectionHistoryItem(remoteDetail);
        view.notifySettingInfoChange();
    }

    public final void onLoadConnectionHistoryError(SettingsContract.View view, Throwable throwable) {

        GlobalLogger.log(throwable);

        // Passing null clears any earlier text, so the security entry shows no last-connection
        // line after a failure.
        updateConnectionHistoryItem(null);
        view.notifySettingInfoChange();
    }

    /**
     * Updates only the first entry of type 1, the security entry. If that entry is absent, nothing
     * changes.
     */
    public final void updateConnectionHistoryItem(@Nullable String description) {
        for (SettingsItem item : mSettingsItems) {
            // Security item
            if (item.getSettingsType() == 1) {
                item.setDescription(description);
                break;
            }
        }
    }

    @Override
    public void deleteProfile(int position) {
        // The deletion runs inside fromCallable so that it goes through start and its handlers.
        // Any exception, including a position out of range, reaches the empty error handler and
        // leaves the screen as it is.
        start(TAG_DELETE_PROFILE_TASK, Single.fromCallable(() -> {
            final Profile profileToDelete = mProfiles.get(position);
            // Equality is checked before deleting because the session's current profile may change
            // once the profile is removed.
            final boolean isDeleteCurrentProfile = profileToDelete.equals(getUserSession().getCurrentProfile());
            getUserSession().deleteProfile(profileToDelete);
            WidgetProvider.updateAppWidget(context);
            // The list is rebuilt so that its order and positions match the remaining profiles
            // before the view shows them.
            mProfiles = getProfilesForSettings();
            return isDeleteCurrentProfile;
        }), (view, isDeleteCurrentProfile) -> {
            // Deleting the current profile logs the user out. Otherwise the refreshed list is
            // shown with the first entry selected.
            if (isDeleteCurrentProfile) {
                view.logout();
            } else {
                view.displayProfiles(mProfiles, SELECTED_ITEM_INIT);
            }
        }, (view, throwable) -> { /* Nothing to do */
        });
    }

    /**
     * Unlike deleteProfile, a negative or out-of-range position gives null instead of an
     * exception.
     */
    public Profile getProfile(int position) {
        Profile profile = null;
        if (position >= 0 && position < mProfiles.size()) {
            profile = mProfiles.get(position);
        }
        return profile;
    }

    //endregion

    //region getters & setters
    public final List<SettingsItem> setSettingsItems() {
        // Create items
        final SettingsItem profileSettingItem = new SettingsItem(0, R.string.settings_item_profile);
        final SettingsItem securitySettingItem = new SettingsItem(1, R.string.settings_item_security);
        final SettingsItem accountSettingItem = new SettingsItem(3, R.string.settings_item_accounts);
        final SettingsItem oneClickSettingItem = new SettingsItem(4, R.string.settings_item_one_click, R.drawable.ico_one_click_profile_menu);

        // Populate list
        final List<SettingsItem> settingsItemList = new ArrayList<>();
        // Order: profile, security, optional pending operations, accounts, optional alerts,
        // one-click. Inserting the optional entries between the fixed ones keeps that order.
        settingsItemList.add(profileSettingItem);
        settingsItemList.add(securitySettingItem);
        addPendingOperationsItem(settingsItemList);
        settingsItemList.add(accountSettingItem);
        addAlertSettingsItem(settingsItemList);
        settingsItemList.add(oneClickSettingItem);
        return settingsItemList;
    }

    public final void addPendingOperationsItem(List<SettingsItem> settingsItemList) {
        // The pending operations entry appears only when the current cloud card data is active.
        if (CloudCardUtilsKt.isActive(CloudCardUtilsKt.currentData(this))) {
            settingsItemList.add(new SettingsItem(2, R.string.settings_pending_operations));
        }
    }

    public final void addAlertSettingsItem(List<SettingsItem> settingsItemList) {
        // Alerts appear when the cloud card is active or when enrollment is not available for the
        // profile.
        if (CloudCardUtilsKt.isActive(CloudCardUtilsKt.currentData(this)) || isProfileEnrolmentNA()) {
            settingsItemList.add(new SettingsItem(11, R.string.settings_item_alerts));
        }
    }

    public final boolean isProfileEnrolmentNA() {
        boolean isEnrolmentNA = false;
        // The contract list data may be null, for example before login data is cached. In that
        // case the method returns false.
        LoginMutation.Data data = getCachesProvider().getSessionCache().getContractListCache().data;
        if (data != null) {
            LoginMutation.Login login = data.getLogin();

            // The login's enrollment flag is compared with the value of the
            // ENROLLMENT_NOT_AVAILABLE enum constant.
            if (login != null && login.getMfaStatus().getEnrollmentFlag().equals(TopEnrollmentEnum.ENROLLMENT_NOT_AVAILABLE.getValue())) {
                isEnrolmentNA = true;
            }
        }
        return isEnrolmentNA;
    }

    public List<SettingsItem> getSettingsItems() {
        return mSettingsItems;
    }

    public AccessRightCheckResult checkAccountsAccessRight() {

        // Pro users are checked against the pro accounts synthesis right, and all others against
        // the part right.
        final AccessRight accessRight = isProUser() ? AccessRight.SYNTHESIS_ACCOUNTS_PRO : AccessRight.SYNTHESIS_ACCOUNTS_PART;
        return getAccessRightManager().checkGlobalAccessRight(accessRight);
    }

    public AccessRightCheckResult checkAlertsAccessRight() {
        return getAccessRightManager().checkGlobalNewAccessRight(AccessRight.PALT);
    }

    public final boolean isProUser() {
        final Profile currentProfile = getUserSession().getCurrentProfile();
        // No current profile counts as not pro.
        return (currentProfile != null) && currentProfile.isPro();
    }

    public final List<Profile> getProfilesForSettings() {
        List<Profile> profiles = getUserSession().getProfiles();
        List<Profile> profilesReorganised = new ArrayList<>();
        // Each profile that is not current is appended, and the current one is inserted at index
        // 0. Example: [A, B, C] with B current gives [A], then [B, A], then [B, A, C]. With no
        // current profile, every profile takes the else branch and is inserted at index 0, so [A,
        // B, C] becomes [C, B, A].
        for (Profile profile : profiles) {
            if (getUserSession().getCurrentProfile() != null && !getUserSession().getCurrentProfile().equals(profile)) {
                profilesReorganised.add(profile);
            } else {
                profilesReorganised.add(0, profile);
            }
        }
        return profilesReorganised;
    }

    //endregion

    //region Retrieve pending transactions

    @Override
    public void onRetrievePendingTransactionsSuccess(@NotNull final SettingsContract.View view, @NotNull List<? extends Transaction> transactions) {
        // Zero or several transactions are listed, sorted by ascending creation date. A pair where
        // either date is null compares as equal. A single transaction is opened directly, and the
        // progress dialog stays visible while it loads. With one transaction and no current
        // profile, nothing is shown.
        if (transactions.isEmpty() || transactions.size() > 1) {
            view.hideProgressDialog();
            Collections.sort(transactions, (pendingTransaction1, pendingTransaction2) ->
                    (pendingTransaction1.getCreationDate() != null && pendingTransaction2.getCreationDate() != null)
                            ? pendingTransaction1.getCreationDate().compareTo(pendingTransaction2.getCreationDate())
                            : 0);
            view.showPendingTransactions(transactions);
        } else if (userSession.getCurrentProfile() != null) {

            view.showProgressDialog();
            retrieveExistingTransaction(transactions.get(0).getId());
        }
    }

    @Override
    public void onRetrievePendingTransactionsError(@NotNull SettingsContract.View view, @NotNull Throwable throwable) {
        // A retrieval error closes the progress dialog before the network error is shown.
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    //endregion

    public static final int SELECTED_ITEM_INIT = 0;

    //tasks
    private static final String TAG_LOAD_PROFILE_SETTING_TASK = "loadProfileSettingTask";
    /**
     * Tags under which start runs the remote connection history read and the profile deletion.
     */
    private static final String TAG_LOAD_SETTING_REMOTE_TASK = "loadSettingRemoteTask";
    private static final String TAG_DELETE_PROFILE_TASK = "deleteProfileTask";
}

/*
 * Manages watch settings for the current profile held in the user session. Each toggle or hour
 * change updates that profile, saves every profile and then refreshes the app widget.
 * canActivateWatchDirectly checks all stored profiles and throws when a different profile, matched
 * by identifier and contract number, already has the watch glance enabled.
 * registerToConnectedNodes asks the Wearable node client for connected devices and reports through
 * startOnViewAttached whether at least one is present. A separate boolean in the default
 * SharedPreferences records whether the user has configured the watch once.
 */
package fr.caldetro.android.customerarea.presentations.presenters.watch;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.settings.SettingsWatchActivity;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.presentations.contracts.watch.WatchParameterContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import java.util.Date;
import java.util.List;

public class WatchParametersPresenter extends BasePresenter<WatchParameterContract.WatchParameterView> implements WatchParameterContract.WatchParameterPresenter {

    /**
     * Fills the base fields, including the user session and context read by every method below,
     * through the application component.
     */
    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * With no current profile nothing is changed or saved. A null notifHour still updates the
     * enabled flag but keeps the previously stored hour; the widget refresh runs only after the
     * profiles are saved.
     */
    @Override
    public void enableDailyNotifOnWatch(boolean activated, Date notifHour) {
        if (getUserSession().getCurrentProfile() == null) {
            return;
        }
        getUserSession().getCurrentProfile().setAccountDailyWatchNotifEnabled(activated);
        if (notifHour != null) {
            getUserSession().getCurrentProfile().setDailyHourWatchNotif(notifHour);
        }
        getUserSession().saveProfiles();
        WidgetProvider.updateAppWidget(context);
    }

    /**
     * Same no-profile guard as above; only the glance flag changes before save and widget refresh.
     */
    @Override
    public void enableGlanceOnWatch(boolean activated) {
        if (getUserSession().getCurrentProfile() == null) {
            return;
        }
        getUserSession().getCurrentProfile().setAccountWatchGlanceEnabled(activated);
        getUserSession().saveProfiles();

        WidgetProvider.updateAppWidget(context);
    }

    /**
     * Unlike enableDailyNotifOnWatch, a null hour here skips saving and the widget refresh
     * entirely.
     */
    @Override
    public void changeNotifHour(Date notifHour) {
        if (getUserSession().getCurrentProfile() == null) {
            return;
        }
        if (notifHour != null) {
            getUserSession().getCurrentProfile().setDailyHourWatchNotif(notifHour);
            getUserSession().saveProfiles();
            WidgetProvider.updateAppWidget(context);
        }
    }

    /**
     * Returns true or throws; it never returns false. With no current profile it returns true
     * without scanning. Example: the current profile A plus B with glance enabled throws with B
     * attached; if only A has glance enabled, the scan skips A and returns true.
     */
    @Override
    public boolean canActivateWatchDirectly() throws SettingsWatchActivity.WatchAlreadyActivatedException {
        if (getUserSession().getCurrentProfile() == null) {
            return true;
        }
        for (Profile profile : getUserSession().getProfiles()) {
            if (!areSameProfiles(profile, getUserSession().getCurrentProfile()) && profile.isAccountWatchGlanceEnabled()) {
                throw new SettingsWatchActivity.WatchAlreadyActivatedException(profile);
            }
        }
        return true;
    }

    /**
     * Both identifier and contract number must match, so the same identifier with another contract
     * counts as a different profile.
     */
    private boolean areSameProfiles(Profile profile, Profile other) {
        return profile.getIdentifier().equals(other.getIdentifier())
                && profile.getContractNumber().equals(other.getContractNumber());
    }

    /**
     * Both listeners are tied to the activity, so Play services drops them when that activity
     * stops. A failure reports false; a success reports true only for a non-null, non-empty node
     * list. Both paths use the same task name.
     */
    public void registerToConnectedNodes(final BaseActivity activity) {
        Task<List<Node>> connectedNodes = Wearable.getNodeClient(activity).getConnectedNodes();
        connectedNodes
                .addOnFailureListener(activity, e -> startOnViewAttached("notifyToViewTask", view -> view.onWatchNotification(false)))
                .addOnSuccessListener(activity, nodes -> startOnViewAttached("notifyToViewTask", view -> {
                    view.onWatchNotification(nodes != null && !nodes.isEmpty());
                }));
    }

    /**
     * Defaults to false when the key has never been written.
     */
    public boolean isWatchConfiguredOnceByUser(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("user_watch_already_configured_prefs", false);
    }

    /**
     * Writes the same key read above; apply() commits to memory at once and to disk in the
     * background.
     */
    public void setWatchConfiguredOnceByUser(Context context, boolean isConfigured) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("user_watch_already_configured_prefs", isConfigured);
        editor.apply();
    }
}

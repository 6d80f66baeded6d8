/*
 * Keeps the ordered list of saved profiles for the login screen and turns user actions on that
 * list into view updates. loadProfiles refills profilesList from the user session, sorted by
 * creation date. The task-based methods run that reload in the background, then
 * onProfileListChanged chooses between the market choice screen and the profile list. The
 * selection and click handlers read the same shared list, so a position sent by the view only
 * means something while the list keeps the order of the last reload.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.database.services.DatabaseService;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.resourceslogin.CommonResourcesLogin;
import fr.caldetro.android.customerarea.dsp2.preconnexion.BaseAFPreConnexionPresenter;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.ListProfilesContract;

import io.reactivex.Completable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ListProfilesPresenter extends BaseAFPreConnexionPresenter<ListProfilesContract.View>
		implements ListProfilesContract.Presenter
{
	/**
	 * Names of the tasks passed to start and startOnViewAttached; both click handlers share the
	 * profile-click name.
	 */
	private static final String TASK_PROFILES = "ProfilesTask";
	private static final String TASK_SELECT_PROFILE = "SelectProfileTask";
	private static final String TASK_PROFILE_CLICK = "ProfileClickTask";
	private static final String TASK_DELETE_PROFILE = "DeleteProfileTask";

	@Inject
	public WSConfiguration wsConfiguration;

	@Inject
	public DatabaseService databaseService;

	/**
	 * Shared by every handler and cleared and refilled in place by loadProfiles, so callers that
	 * hold a reference see each reload.
	 */
	protected List<Profile> profilesList = new ArrayList<>();

	public ListProfilesPresenter()
	{
		// Empty constructor
	}

	@Override
	public void injectComponent()
	{
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void loadProfiles(String currentContract, boolean isSelectProfile, boolean resetEverything) {
		start(TASK_PROFILES, Completable.fromAction(this::loadProfiles),
				// On Error
				(view, throwable) -> onProfileListChanged(view, 0, resetEverything, false),
				// On Success
				view -> {
					// A contract not found in the list gives -1. It is shown as position 0 and
					// also blocks selectNewProfile, so with isSelectProfile true and no match the
					// call gets position 0 and false. An error during reload also shows position 0
					// with no selection.
					int selectedPosition = resetEverything ? 0 : getSelectedProfilePosition(currentContract);
					onProfileListChanged(view, selectedPosition < 0 ? 0 : selectedPosition, resetEverything,
							selectedPosition >= 0 && isSelectProfile);
				});
	}

	@Override
	public void deleteProfile(Profile profile) {
		// The session drops the profile, the widget is refreshed and the list is reloaded before
		// the profile's stored news data is deleted. The view is redrawn at position 0 whether or
		// not any of these steps fails.
		start(TASK_DELETE_PROFILE,
				Completable.fromAction(() -> {
					getUserSession().deleteProfile(profile);
					WidgetProvider.updateAppWidget(context);
					loadProfiles();
				}).andThen(deleteDatabaseDataForProfile(profile)),
				// On Error
				(view, throwable) -> onProfileListChanged(view, 0, false, false),
				// On Success
				view -> onProfileListChanged(view, 0, false, false));
	}

	public final Completable deleteDatabaseDataForProfile(@Nullable Profile profile) {
		// A null profile has no stored data to remove, so an already completed Completable is
		// returned.
		return profile != null ? databaseService.getNewsDao().deleteDataForProfile(profile.getIdentifier()) :
				Completable.complete();
	}

	@Override
	public void handleProfileSelected(int position)
	{
		startOnViewAttached(TASK_SELECT_PROFILE, view -> {
			// A position equal to the list size, for example 3 with three profiles, means no saved
			// profile is picked. Any smaller position selects that entry of the current list.
			if (position == profilesList.size()) {
				// No profile selected
				view.displaySelectedNewProfile();
			}
			else {
				view.displaySelectedProfile(profilesList.get(position));
			}
		});
	}

	@Override
	public void handleProfileClicked(@Nullable Profile profile)
	{
		startOnViewAttached(TASK_PROFILE_CLICK,
				view -> {
					// The session's current profile is set before the view opens the login for it,
					// so the login screen can read it.
					getUserSession().setCurrentProfile(profile, false);
					view.displayLoginProfile(profile, false);
				});
	}

	@Override
	public void handleProfileBalanceOneClicked(@Nullable Profile profile)
	{
		startOnViewAttached(TASK_PROFILE_CLICK,
				view -> {
					getUserSession().setCurrentProfile(profile, false);
					view.displayLoginProfile(profile, false);
				});
	}


	/**
	 * Returns true only when the start date, end date and URL are all set and today falls in the
	 * range. Now must be strictly after midnight of the start day, and today's date must not be
	 * later than the end date, so the end day counts in full. A date that fails to parse is logged
	 * and gives false.
	 */
	public boolean animationIsEnabled(@NonNull CommonResourcesLogin resourcesLogin)
	{
		String startDate = resourcesLogin.getDateDebutValidite();
		String endDate = resourcesLogin.getDateFinValidite();
		String url = resourcesLogin.getUrl();
		Date now;
		if (startDate != null && endDate != null && url != null) {

			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
			now = Calendar.getInstance().getTime();

			// Formatting now and parsing it back drops the time of day, so the end check compares
			// whole days.
			String dateString = formatter.format(now);

			try {
				return now.after(formatter.parse(startDate)) && formatter.parse(dateString)
						.compareTo(formatter.parse(endDate)) <= 0;
			}
			catch (ParseException e) {
				GlobalLogger.log(e);
			}
		}
		return false;
	}

	public void onProfileListChanged(ListProfilesContract.View view, int selectedPosition, boolean resetEverything, boolean selectNewProfile) {
		// An empty list always leads to market choice, and resetEverything is then ignored.
		if (profilesList.isEmpty()) {
			view.displayMarketChoice(true);
		}
		else {
			// Display profile adapter and change view
			view.displayProfiles(profilesList, selectedPosition, selectNewProfile);
			if (resetEverything) {
				// A reset clears the session's current profile and opens the login for a new
				// profile, even though the list is shown.
				getUserSession().setCurrentProfile(null, false);
				// No profile selected
				view.displayLoginNewProfile(false);
			}
		}
	}

	public final int getSelectedProfilePosition(String currentContract)
	{
		// A null or empty contract returns -1 without scanning. Otherwise the first profile whose
		// contract number matches wins.
		if (!TextUtils.isEmpty(currentContract)) {
			for (int i = 0; i < profilesList.size(); i++) {
				Profile profile = profilesList.get(i);
				if (currentContract.equals(profile.getContractNumber())) {
					return i;
				}
			}
		}
		return -1;
	}

	public final void loadProfiles()
	{
		// Clearing first keeps a repeated reload from adding the session's profiles twice.
		profilesList.clear();
		List<Profile> profiles = getUserSession().getProfiles();
		profilesList.addAll(profiles);
		sortProfilesByDate(profilesList);
	}

	public static void sortProfilesByDate(List<Profile> profiles) {
		Collections.sort(profiles, (profile1, profile2) -> {
			// A missing date on either side makes the pair compare equal. The stable sort then
			// leaves such a pair in the order the session returned it.
			if (profile1.getCreatedDate() == null || profile2.getCreatedDate() == null) {
				return 0;
			}
			return profile1.getCreatedDate().compareTo(profile2.getCreatedDate());
		});
	}
}

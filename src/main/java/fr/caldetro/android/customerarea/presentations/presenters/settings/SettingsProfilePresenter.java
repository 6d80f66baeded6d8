/*
 * Drives the profile settings screen. It shows the current profile, turns notification opt-in on
 * and off through the NotifOptPresenter base, and deletes the profile. Each opt-in and opt-out
 * callback first runs the base handling and then sends the switch state to the view, so the switch
 * shows the server result on success and goes back to its previous position on failure. Deleting
 * removes the current profile, refreshes the app widget, and then asks the view to log out.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsProfileContract;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter;
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel;

import io.reactivex.Completable;

public class SettingsProfilePresenter extends NotifOptPresenter<SettingsProfileContract.View> implements SettingsProfileContract.Presenter
{
	@Override
	public void injectComponent()
	{
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void loadProfileSettings()
	{
		// The profile is read inside the lambda, so the view gets whichever profile is current
		// when the task runs, not when this method is called.
		startOnViewAttached("loadProfileSettingTask", view -> view.displayProfileSettings(getUserSession().getCurrentProfile()));
	}

	@Override
	public void changeOptNotifSettingClick(boolean isChecked)
	{
		// Checking the switch goes through the opt-in check in optInNotifWithCheck; unchecking
		// opts out at once.
		if (isChecked)
		{
			optInNotifWithCheck();
		}
		else
		{
			optOutNotif();
		}
	}

	@Override
	public void deleteProfile()
	{
		// getProfile is read when the action runs, and the widget refresh follows the deletion so
		// it reflects the removed profile. The (view, throwable) handler is empty, so a failure
		// leaves the view unchanged; logout is passed only as the completion handler.
		start("deleteProfileTask", Completable.fromAction(() ->
		{
			getUserSession().deleteProfile(getProfile());
			WidgetProvider.updateAppWidget(context);
		}), (view, throwable) ->
		{
		}, SettingsProfileContract.View::logout);
	}

	public final void optInNotifWithCheck()
	{
		// The state is loaded with false. If the model allows opting in without asking, opt-in
		// runs at once. Otherwise the state callback runs again with optInNotif true and
		// pushcenter 3, which also sets the switch to the model's isOptIn. A load failure goes to
		// optInNotifOnError, which turns the switch off.
		start("changeOptNotifSettingTask", loadNotifOptStateSingle(false),
			  (view, notifOptViewModel) ->
			  {
				  if (notifOptViewModel.canOptInWithoutAsk())
				  {
					  optInNotif();
				  }
				  else
				  {
					  loadNotifOptStateOnNext(view, notifOptViewModel, true, 3);
				  }
			  },
			  (view, throwable) -> optInNotifOnError(view));
	}

	@Override
	public void loadNotifOptStateOnNext(@NonNull SettingsProfileContract.View view, @NonNull NotifOptViewModel notifOptViewModel, boolean optInNotif, int pushcenter)
	{
		super.loadNotifOptStateOnNext(view, notifOptViewModel, optInNotif, pushcenter);
		view.updateNotifOptView(notifOptViewModel.isOptIn());
	}

	@Override
	public void loadNotifOptStateOnError(@NonNull SettingsProfileContract.View view, boolean optInNotif)
	{
		super.loadNotifOptStateOnError(view, optInNotif);
		view.updateNotifOptView(false);
	}

	@Override
	public void optInNotifOnNext(@NonNull SettingsProfileContract.View view, @NonNull MileRixResponse optStatusResponse)
	{
		super.optInNotifOnNext(view, optStatusResponse);
		view.updateNotifOptView(true);
		// After a successful opt-in the switch is set on before the device notification settings
		// are shown.
		view.displayDeviceNotifSettings();
	}

	@Override
	public void optInNotifOnError(@NonNull SettingsProfileContract.View view)
	{
		super.optInNotifOnError(view);
		view.updateNotifOptView(false);
	}

	@Override
	public void optOutNotifOnNext(@NonNull SettingsProfileContract.View view, @NonNull MileRixResponse optStatusResponse)
	{
		super.optOutNotifOnNext(view, optStatusResponse);
		view.updateNotifOptView(false);
	}

	@Override
	public void optOutNotifOnError(@NonNull SettingsProfileContract.View view)
	{
		super.optOutNotifOnError(view);
		// A failed opt-out sets the switch back on, matching the state that did not change.
		view.updateNotifOptView(true);
	}

	public Profile getProfile()
	{
		return getUserSession().getCurrentProfile();
	}
}

/*
 * Lets the user control smartwatch features for the current profile: a glance switch, a daily
 * notification switch and the notification hour. onCreate asks the presenter to follow connected
 * nodes, and its onWatchNotification callback hides the loader. That callback then either wires
 * the controls or greys them out when no watch is connected. Turning glance on can clash with
 * another profile that already has it; a confirmation dialog then opens, and that profile waits in
 * mProfileToDeactivateWatch until the positive or negative callback settles the switch. Hour
 * changes come back through onTimeSet and, like the daily switch, go both to the presenter and to
 * AlarmManagerHelper.
 */
package fr.caldetro.android.customerarea.activities.settings;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.dialogs.SimpleAlertDialogFragment;
import fr.caldetro.android.customerarea.fragments.TimePickerDialogFragment;
import fr.caldetro.android.customerarea.helpers.AlarmManagerHelper;
import fr.caldetro.android.customerarea.presentations.contracts.watch.WatchParameterContract;
import fr.caldetro.android.customerarea.presentations.presenters.watch.WatchParametersPresenter;
import fr.caldetro.android.customerarea.views.switchviews.TriggerSwitch;

import java.util.Date;

public class SettingsWatchActivity extends BaseActivity<WatchParametersPresenter> implements TimePickerDialog.OnTimeSetListener, SimpleAlertDialogFragment.NoticeDialogListener, WatchParameterContract.WatchParameterView
{
	public static final String TAG = SettingsWatchActivity.class.getSimpleName();
	private TriggerSwitch mWatchDailyNotifSwitch;
	private TriggerSwitch mWatchEnableGlanceSwitch;
	private TextView mNotifHourView;

	public static final String TAG_WATCH_MULTIPLE_PROFILE_DIALOG = "MultipleProfileDialog";
	/**
	 * Profile that already held glance when the conflict dialog opened; it is set when the dialog
	 * is shown and cleared after a positive answer.
	 */
	private Profile mProfileToDeactivateWatch;

	public static Intent createIntent(Context context)
	{
		return new Intent(context, SettingsWatchActivity.class);
	}

	public static void startActivity(Context context)
	{
		context.startActivity(createIntent(context));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_watch_parameters);
		initToolbar(R.id.activity_settings_wear_toolbar, 2, R.string.watch_parameters_title);
		// The controls stay unset until the presenter reports the watch state through
		// onWatchNotification.
		getPresenter().registerToConnectedNodes(this);
	}

	@NonNull
	@Override
	protected WatchParametersPresenter instantiatePresenter()
	{
		return new WatchParametersPresenter();
	}

	@Override
	public void onWatchNotification(boolean isWatchConnected)
	{
		final View loader = findViewById(R.id.profile_settings_wear_loader);
		if (loader != null)
		{
			loader.setVisibility(View.GONE);
		}

		initWatchPreferencesBlock(isWatchConnected);
	}

	/**
	 * Reads the current profile on each watch report. When a watch is connected, it attaches the
	 * listeners and fills the controls from that profile's saved settings.
	 */
	private void initWatchPreferencesBlock(boolean connected)
	{
		Profile currentProfile = getPresenter().getUserSession().getCurrentProfile();
		View layoutProfileSettings = findViewById(R.id.profile_settings_wear_layout);
		layoutProfileSettings.setVisibility(View.VISIBLE);
		mWatchDailyNotifSwitch = findViewById(R.id.modify_profile_wear_enable_daily_notif_switch);
		mWatchEnableGlanceSwitch = findViewById(R.id.modify_profile_wear_enable_glance_switch);
		mNotifHourView = findViewById(R.id.modify_profile_wear_daily_notif_hour_picker);

		if (connected)
		{
			// Turning glance on asks the presenter first: true applies it at once, false leaves it
			// off, and WatchAlreadyActivatedException opens the conflict dialog instead.
			mWatchEnableGlanceSwitch.setCheckedChangeListener(checked -> {
				if (checked)
				{
					boolean activationSuccess = false;
					try
					{
						activationSuccess = getPresenter().canActivateWatchDirectly();
						if (activationSuccess)
						{
							checkGlanceSwitch(true);
						}
					}
					catch (WatchAlreadyActivatedException alreadyActivatedException)
					{
						GlobalLogger.log(alreadyActivatedException);
						//Show popup alert dialog.
						showWatchMultipleProfileWarningDialog(alreadyActivatedException.getExistingProfile());
					}
					//Don't trigger checkedChanged Listener if needed
					mWatchEnableGlanceSwitch.setCheckedNoTrigger(activationSuccess);
				}
				else
				{
					checkGlanceSwitch(false);
				}
				// Tagged on every toggle, on or off, whatever the activation outcome.
				getXitiManager().sendAction(this, "Mon_Profil::Parametres_Profil::Montre_Connectee::Clic_Activer_Montre");
			});
			// Applied before the daily listener below is attached; the daily switch is then set
			// again from the profile's own saved daily value.
			checkGlanceSwitch(currentProfile.isAccountWatchGlanceEnabled());

			Date notifHour = currentProfile.getDailyHourWatchNotif();
			if (notifHour == null)
			{
				//10h00 by Default
				notifHour = DateHelper.getTodaySelectedTime(10, 0);
			}
			// The hour text must be filled here because enableDailyNotifOnWatch reads the time
			// back from this view, not from the profile.
			mNotifHourView.setText(DateHelper.getHHmmFormattedDate(notifHour));

			mWatchDailyNotifSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
				enableDailyNotifOnWatch(isChecked);
				getXitiManager().sendAction(this, "Mon_Profil::Parametres_Profil::Montre_Connectee::Clic_Activer_Notification_Quotidienne");
			});
			mWatchDailyNotifSwitch.setChecked(currentProfile.isAccountDailyWatchNotifEnabled());

			mNotifHourView.setOnClickListener(dateClickedView -> {
				final TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
				timePickerDialogFragment.show(getSupportFragmentManager(), "timePicker");
			});
		}
		else
		{
			// With no watch, the block is dimmed to half opacity and every control is disabled,
			// and no listener is attached, so nothing here can change settings.
			layoutProfileSettings.setAlpha(0.5f);
			mWatchEnableGlanceSwitch.setEnabled(false);
			mWatchDailyNotifSwitch.setEnabled(false);
			mNotifHourView.setEnabled(false);
		}
	}

	/**
	 * Glance drives the daily controls: off unchecks and disables the daily switch and the hour
	 * picker, and on checks and enables them. Every call marks the watch as configured by the
	 * user, including the first sync from the profile.
	 */
	private void checkGlanceSwitch(boolean isChecked)
	{
		getPresenter().setWatchConfiguredOnceByUser(this, true);
		mWatchEnableGlanceSwitch.setChecked(isChecked);
		getPresenter().enableGlanceOnWatch(isChecked);
		//Daily Watch notification
		mWatchDailyNotifSwitch.setChecked(isChecked);
		mWatchDailyNotifSwitch.setEnabled(isChecked);
		mNotifHourView.setEnabled(isChecked);
	}

	private void showWatchMultipleProfileWarningDialog(Profile existingProfile)
	{
		mProfileToDeactivateWatch = existingProfile;
		SimpleAlertDialogFragment alertDialogFragment = SimpleAlertDialogFragment.newInstance(R.string.profile_settings_wear_multiple_profile_dialog, R.string.apps_ok, R.string.apps_cancel);
		// Not cancelable, so only the positive or negative button settles the glance switch.
		alertDialogFragment.setCancelable(false);
		// Kind 200 tags this dialog so that the shared dialog callbacks act only on it.
		alertDialogFragment.setKind(200);
		alertDialogFragment.show(getSupportFragmentManager(), TAG_WATCH_MULTIPLE_PROFILE_DIALOG);
	}

	private void enableDailyNotifOnWatch(boolean isChecked)
	{
		Date notifDate = null;
		// Reads the hour shown on screen; if the view is absent, a null date is passed on to the
		// presenter and the alarm helper.
		final TextView notifHourPicker = findViewById(R.id.modify_profile_wear_daily_notif_hour_picker);
		if (notifHourPicker != null)
		{
			//Get the time from text layout
			notifDate = DateHelper.getDateFromHHmmFormattedString(notifHourPicker.getText().toString());
		}
		getPresenter().enableDailyNotifOnWatch(isChecked, notifDate);
		AlarmManagerHelper.enableAlarmBootCompletedReceiver(this, isChecked, notifDate);
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute)
	{
		// Builds today's date at the picked time, the same way the 10:00 default is built for
		// profiles without a saved hour.
		final Date selectedDate = DateHelper.getTodaySelectedTime(hourOfDay, minute);

		//Display to the picker to the date.
		if (mNotifHourView != null)
		{
			mNotifHourView.setText(DateHelper.getHHmmFormattedDate(selectedDate));
		}

		// The new hour goes to the presenter whatever state the daily switch is in.
		getPresenter().changeNotifHour(selectedDate);
		// Choosing a time enables the boot receiver only when the daily switch is on.
		AlarmManagerHelper.enableAlarmBootCompletedReceiver(this, mWatchDailyNotifSwitch != null && mWatchDailyNotifSwitch.isChecked(), selectedDate);
	}

	@Override
	public void onDialogPositiveClick(SimpleAlertDialogFragment dialog)
	{
		if (dialog.getKind() == 200)
		{
			// Confirmed: glance goes on for the current profile and off for the profile that held
			// it, then the profiles are saved and the widget is refreshed.
			checkGlanceSwitch(true);
			if (mProfileToDeactivateWatch != null)
			{
				mProfileToDeactivateWatch.setAccountWatchGlanceEnabled(false);
				getPresenter().getUserSession().saveProfiles();
				//Update widget to remove glance.
				WidgetProvider.updateAppWidget(this);
			}
			// Cleared in every case, so a later dialog starts without a stale profile.
			mProfileToDeactivateWatch = null;
		}
	}

	@Override
	public void onDialogNegativeClick(SimpleAlertDialogFragment dialog)
	{
		if (dialog.getKind() == 200)
		{
			// Cancelled: the switch, which the listener left unchecked, is applied as off, and
			// this also turns off the daily notification controls.
			checkGlanceSwitch(false);
		}
	}

	@Override
	public void onDialogNeutralClick(SimpleAlertDialogFragment dialog)
	{
		//Nothing to do.
	}

	/**
	 * Exception used when an user want to activate glance on Watch for a Profile and another Profile is already active.
	 */
	public static class WatchAlreadyActivatedException extends Exception
	{
		/**
		 * Profile already holding glance, handed on to the conflict dialog.
		 */
		private final Profile mExistingProfile;

		public WatchAlreadyActivatedException(Profile existingProfile)
		{
			mExistingProfile = existingProfile;
		}

		public Profile getExistingProfile()
		{
			return mExistingProfile;
		}
	}
}

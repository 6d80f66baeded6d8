/*
 * Shows the one-click balance settings stored in the current profile of the user session: the
 * favourite account number, the critical and comfort thresholds formatted in euros without
 * decimals, and an on/off switch. Toggling the switch enables or disables the edit rows at once,
 * then writes the flag to the profile on an IO thread, saves the profiles and refreshes the
 * home-screen widget. The account row (after an access-right check) and the threshold row open
 * their editors through one result launcher. An OK result makes this screen re-read the profile,
 * so the editors must have updated the session before returning.
 */
package fr.caldetro.android.customerarea.activities.settings.oneclickbalance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.viewmodels.settings.OneClickSettingViewModel;
import fr.caldetro.android.customerarea.views.switchviews.TriggerSwitch;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Settings OneClick. Activity used for displaying chosen account number, critical and comfort thresholds
 * then allowing to edit them.
 */
public class SettingsOneClickActivity extends BaseActivityNoPresenter {

	/**
	 * Key for the currently shown favourite account number, sent to the chooser with all
	 * whitespace stripped.
	 */
	public static final String ACCOUNT_NUMBER_EXTRA = "ACCOUNT_NUMBER_EXTRA";
	public TextView mAccountNumber;
	public TextView mCriticalThreshold;
	public TextView mComfortThreshold;

	public TriggerSwitch mSwitchOneClick;
	public ConstraintLayout mAccountContainer;
	public ConstraintLayout mThresholdContainer;

	public View mAccountUpdateButton;
	public View mThresholdUpdateButton;

	/**
	 * Registered in a field initializer so the registration happens before the activity starts, as
	 * the result API requires. Both rows share it. Any result other than RESULT_OK, such as
	 * backing out, leaves the displayed values unchanged.
	 */
	public final ActivityResultLauncher<Intent> oneClickAccount = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> {
				if (result.getResultCode() == RESULT_OK) {
					loadOneClickSettings();
				}
			});

	/**
	 * Static method used to instantiate an intent without any param.
	 *
	 * @param pContext Activity's context.
	 * @return Instantiated Intent.
	 */
	public static Intent newIntent(@NonNull Context pContext) {
		return new Intent(pContext, SettingsOneClickActivity.class);
	}

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.activity_settings_oneclick);
		initBackground(R.id.activity_oneClick_setting_mainLayout);
		initToolbar(R.id.one_click_setting_toolbar, 2, R.string.one_click_parameters_title);
		initViews();
		getXitiManager().sendPage("Mon_Profil::Parametrage_Solde_1_Clic::Accueil");
	}

	public final void initViews() {
		mAccountNumber = findViewById(R.id.one_click_setting_choose_account_number);
		mCriticalThreshold = findViewById(R.id.one_click_setting_critical_threshold);
		mComfortThreshold = findViewById(R.id.et_comfort_threshold);
		mSwitchOneClick = findViewById(R.id.one_click_setting_switch);
		mAccountContainer = findViewById(R.id.one_click_setting_choose_account_container);
		mAccountUpdateButton = findViewById(R.id.one_click_setting_choose_account_icon);
		mThresholdContainer = findViewById(R.id.one_click_setting_threshold_container);
		mThresholdUpdateButton = findViewById(R.id.one_click_setting_thresholds_icon);
		// Each user toggle is tagged as activate or deactivate, then applied and persisted through
		// saveFeatureEnabled.
		mSwitchOneClick.setCheckedChangeListener(isChecked -> {
					getXitiManager().sendAction((isChecked)
							? "Mon_Profil::Parametrage_Solde_1_Clic::Affichage_Info_Plus::Clic_Activer"
							: "Mon_Profil::Parametrage_Solde_1_Clic::Affichage_Info_Plus::Clic_Desactiver");
					saveFeatureEnabled(isChecked);
				});
		mAccountContainer.setOnClickListener(v -> {
			getXitiManager().sendAction("Mon_Profil::Parametrage_Solde_1_Clic::Clic_Choix_Compte_Favori");

			// Pro profiles are checked against the pro synthesis right and all others against the
			// private one. A missing profile counts as non-pro through isProUser.
			AccessRightCheckResult accesRightResult = getPresenter().getAccessRightManager()
					.checkGlobalAccessRight((isProUser()) ? AccessRight.SYNTHESIS_ACCOUNTS_PRO : AccessRight.SYNTHESIS_ACCOUNTS_PART);
			if (accesRightResult.hasAccess()) {
				Intent intent = SettingsOneClickAccountsActivity.newIntent(getContext());
				// Strips the display spacing, so "1234 5678" becomes "12345678" before it goes to
				// the chooser.
				intent.putExtra(ACCOUNT_NUMBER_EXTRA, mAccountNumber.getText().toString().replaceAll("\\s+", ""));
				oneClickAccount.launch(intent);
			} else {
				getWsAlertDelegate().showAccessRightError(accesRightResult.getMessage());
			}
		});
		// No access check on this path. An OK result from the threshold editor triggers the same
		// reload as the chooser.
		mThresholdContainer.setOnClickListener(v -> oneClickAccount.launch(SettingsOneClickThresholdsActivity.createIntent(getContext())));

		// Initial fill, run after the listeners are attached. It runs again on every OK result
		// from the launcher.
		loadOneClickSettings();
	}

	public final void loadOneClickSettings() {
		Profile currentProfile = getPresenter().getUserSession().getCurrentProfile();
		// Without a current profile, nothing is updated and the views keep their current content.
		if (currentProfile != null) {
			OneClickSettingViewModel oneClickSettingViewModel = OneClickSettingViewModel.build(currentProfile);
			displayOneClickSetting(oneClickSettingViewModel);
		}
	}

	public final void displayOneClickSetting(OneClickSettingViewModel pOneClickSettingViewModel) {
		mAccountNumber.setText(pOneClickSettingViewModel.getFavoriteAccountNumber());
		mCriticalThreshold.setText(AmountHelper.formatAmountSpaceWithoutDecimals(pOneClickSettingViewModel.getCriticalThreshold(), "EUR"));
		mComfortThreshold.setText(AmountHelper.formatAmountSpaceWithoutDecimals(pOneClickSettingViewModel.getComfortThreshold(), "EUR"));
		mSwitchOneClick.setCheckedNoTrigger(pOneClickSettingViewModel.isFeatureEnabled());
		// The rows and edit icons follow the stored flag, the same way saveFeatureEnabled sets
		// them on a toggle.
		mAccountContainer.setEnabled(pOneClickSettingViewModel.isFeatureEnabled());
		mThresholdContainer.setEnabled(pOneClickSettingViewModel.isFeatureEnabled());
		mAccountUpdateButton.setVisibility((pOneClickSettingViewModel.isFeatureEnabled()) ? View.VISIBLE : View.GONE);
		mThresholdUpdateButton.setVisibility((pOneClickSettingViewModel.isFeatureEnabled()) ? View.VISIBLE : View.GONE);
	}

	public final void saveFeatureEnabled(final boolean isEnabled) {
		// The UI changes on the calling thread first, so the rows react immediately while the save
		// runs in the background.
		mAccountContainer.setEnabled(isEnabled);
		mThresholdContainer.setEnabled(isEnabled);

		mAccountUpdateButton.setVisibility((isEnabled) ? View.VISIBLE : View.GONE);
		mThresholdUpdateButton.setVisibility((isEnabled) ? View.VISIBLE : View.GONE);

		// Runs on the io scheduler. The profile is looked up inside the action, so if no profile
		// exists when it runs, nothing is saved and the widget is not refreshed.
		Completable.fromAction(() -> {
					UserSession userSession = getPresenter().getUserSession();
					if (userSession.getCurrentProfile() != null) {
						userSession.getCurrentProfile().setOneClickFeatureEnabled(isEnabled);
						userSession.saveProfiles();
						// Runs after saveProfiles, so the widget refresh happens once the new flag
						// is stored.
						WidgetProvider.updateAppWidget(this);
					}
				})
				.subscribeOn(Schedulers.io())
				.subscribe();
	}

	public boolean isProUser() {
		final Profile currentProfile = getPresenter().getUserSession().getCurrentProfile();
		// Returns false when there is no current profile.
		return currentProfile != null && currentProfile.isPro();
	}
}

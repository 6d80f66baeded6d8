/*
 * Edits the critical and comfort thresholds of the one-click feature. The fields are prefilled
 * with the current profile's thresholds as whole numbers. On validation the presenter checks the
 * raw strings. Valid values are saved, and the activity returns RESULT_OK with an empty intent and
 * finishes. Invalid values show an error under the comfort field until either field gains focus.
 */
package fr.caldetro.android.customerarea.activities.settings.oneclickbalance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsOneClickThresholdsContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsOneClickThresholdsPresenter;

/**
 * Settings One Click. Activity used for editing thresholds for One Click feature.
 */
public class SettingsOneClickThresholdsActivity extends BaseActivity<SettingsOneClickThresholdsPresenter>
		implements SettingsOneClickThresholdsContract.View {

	/**
	 * Key of the optional name extra, added by createIntent only when the name is non-empty.
	 */
	public static final String NAME_EXTRA = "name_extra";
	public TextInputEditText mCriticalTextInputEditText;
	public TextInputLayout mComfortTextInputLayout;
	public TextInputEditText mComfortTextInputEditText;

	/**
	 * Creates the Intent.
	 *
	 * @param pContext Application Context.
	 * @return The intent.
	 */
	public static Intent createIntent(Context pContext) {
		// Passing null means the intent carries no name extra.
		return createIntent(pContext, null);
	}

	/**
	 * Creates the Intent.
	 *
	 * @param pContext Application Context.
	 * @param pName    Optional name, added as extra when not empty.
	 * @return The intent.
	 */
	public static Intent createIntent(Context pContext, String pName) {
		Intent intent = new Intent(pContext, SettingsOneClickThresholdsActivity.class);
		// TextUtils.isEmpty is true for both null and "", so neither adds the extra.
		if (!TextUtils.isEmpty(pName)) {
			intent.putExtra(NAME_EXTRA, pName);
		}
		return intent;
	}

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.activity_settings_oneclick_thresholds);
		initToolbar(R.id.settings_oneclick_thresholds_toolbar, 2, R.string.one_click_parameters_title);
		initViews();
	}

	@NonNull
	@Override
	public SettingsOneClickThresholdsPresenter instantiatePresenter() {
		return new SettingsOneClickThresholdsPresenter();
	}

	public final void initViews() {
		mCriticalTextInputEditText = findViewById(R.id.settings_oneclick_thresholds_critical_textInputEditText);
		mComfortTextInputLayout = findViewById(R.id.settings_oneclick_thresholds_comfort_textInputLayout);
		mComfortTextInputEditText = findViewById(R.id.settings_oneclick_thresholds_comfort_textInputEditText);

		final Button saveButton = findViewById(R.id.settings_oneclick_thresholds_validate_btn);
		saveButton.setOnClickListener(v -> onValidatedClicked());
		// Focusing either field clears the shared error, so an old message does not stay while the
		// user corrects a value.
		mComfortTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				displayThresholdsError(false);
			}
		});
		mCriticalTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				displayThresholdsError(false);
			}
		});
		final Profile currentProfile = getPresenter().getUserSession().getCurrentProfile();
		if (currentProfile != null) {
			// intValue drops the fraction, so a threshold of 150.75 is shown as "150". The text is
			// appended after any content the layout already holds.
			mComfortTextInputEditText.append(String.valueOf(currentProfile.getComfortThreshold().intValue()));
			mCriticalTextInputEditText.append(String.valueOf(currentProfile.getCriticalThreshold().intValue()));
		}
	}

	public final void onValidatedClicked() {
		// Values are taken as raw text; parsing and range checks are left to the presenter.
		String criticalThreshold = mCriticalTextInputEditText.getText().toString();
		String comfortThreshold = mComfortTextInputEditText.getText().toString();

		if (getPresenter().isValidThresholds(criticalThreshold, comfortThreshold)) {
			// The OK result follows the saveThresholds call directly, without waiting for any
			// callback. The calling screen then re-reads the thresholds from the session profile.
			getPresenter().saveThresholds(criticalThreshold, comfortThreshold);
			setResult(RESULT_OK, new Intent());
			finish();
		} else {
			displayThresholdsError(true);
		}
	}

	public final void displayThresholdsError(boolean show) {
		// The error always appears on the comfort layout, even when the critical value is the one
		// at fault. Passing null removes it.
		mComfortTextInputLayout.setError((show) ? getString(R.string.error_oneClick_thresholds) : null);
	}

}

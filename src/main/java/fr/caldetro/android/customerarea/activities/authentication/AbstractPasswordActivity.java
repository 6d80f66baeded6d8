/*
 * Base screen for entering a password. onCreate inflates activity_password, attaches an
 * OldPasswordFragment set up from the subclass's abstract hooks, then switches the layout between
 * a DSP2 block and a profile block. The fragment reports the typed password through
 * onFillPwdCompleted, which is passed on unchanged to the subclass's onPasswordFilled. A network
 * error clears the fragment so the password can be typed again.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.fragments.authentication.OldPasswordFragment;
import fr.caldetro.android.customerarea.helpers.FragmentHelper;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

public abstract class AbstractPasswordActivity<P extends BasePresenter<?>> extends BaseActivity<P> implements OldPasswordFragment.FillPwdCompletedListener {

	/**
	 * Created lazily in initPasswordFragment and kept afterwards; it stays null until then, which
	 * resetPassword checks for.
	 */
	protected OldPasswordFragment mOldPasswordFragment = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);

		// The fragment is shown before the layout is switched. Both steps call showDsp2View, so
		// the fragment and the layout agree only if it returns the same value each time.
		initPasswordFragment();
		initDsp2Layout();
	}

	public final void initDsp2Layout() {
		// In DSP2 mode the toolbar is not set up and the username and profile views are hidden.
		// Otherwise the toolbar is set up and the profile views are made visible and filled.
		if(showDsp2View()) {
			findViewById(R.id.dsp2_container).setVisibility(View.VISIBLE);
			findViewById(R.id.profile_container).setVisibility(View.GONE);
			findViewById(R.id.activity_check_password_username).setVisibility(View.GONE);
		} else {
			initPasswordToolbar();
			findViewById(R.id.dsp2_container).setVisibility(View.GONE);
			findViewById(R.id.profile_container).setVisibility(View.VISIBLE);
			findViewById(R.id.activity_check_password_username).setVisibility(View.VISIBLE);
			initProfileView();
		}
	}

	public void initPasswordToolbar() {
		initToolbar(R.id.activity_check_password_toolbar, 2, 0);
	}

	public final void initProfileView() {
		final Profile currentProfile = getPresenter().getUserSession().getCurrentProfile();
		// With no current profile, the username text and avatar keep whatever the layout holds.
		if (currentProfile != null) {
			((TextView) findViewById(R.id.activity_check_password_username)).setText(currentProfile.getName());
			final ImageView imageView = findViewById(R.id.activity_check_password_image);
			currentProfile.fillImageVieWithAvatar(getContext(), imageView);
		}
	}

	public void initPasswordFragment() {
		// An existing instance is reused, so later calls show the same fragment again instead of
		// building one with fresh hook values.
		if (mOldPasswordFragment == null) {
			mOldPasswordFragment = OldPasswordFragment.newInstance(getPasswordDescription(), getFingerPrintDescription(), showFingerprint(), hideForgottenPassword(), showDsp2View());
		}
		FragmentHelper.showFragment(this, mOldPasswordFragment, R.id.activity_check_password_password_container, false);
	}

	public void resetPassword() {
		if (mOldPasswordFragment != null) {
			mOldPasswordFragment.reset();
		}
	}

	@Override
	public void showNetworkError(Throwable aThrowable) {
		super.showNetworkError(aThrowable);
		// Runs after the base error handling and clears the entered password.
		resetPassword();
	}

	@Override
	public void onFillPwdCompleted(String password, int connexionType) {
		onPasswordFilled(password, connexionType);
	}

	public OldPasswordFragment getPasswordFragment() {
		return mOldPasswordFragment;
	}

	/**
	 * method used in order to set if you want to show fingerprint in this fragment or not
	 *
	 * @return true means display fingerprint
	 */
	public abstract boolean showFingerprint();

	/**
	 * @return if display DSP2 View or not
	 */
	public abstract boolean showDsp2View();

    /**
     * @return should the forgotten password button be hidden in this screen
     */
    public abstract boolean hideForgottenPassword();
	/**
	 * method used in order to set the diplay of fingerprint button on this fragment
	 *
	 * @return StringRes of text displayed with fingerprint button
	 */
	@StringRes
	public int getFingerPrintDescription() {
		// Subclasses may override this and getPasswordDescription. They are read only when the
		// fragment is first created.
		return R.string.use_fingerprint;
	}

	@StringRes
	public int getPasswordDescription() {
		return R.string.fill_pwd_title;
	}

	public abstract void onPasswordFilled(String password, int connexionType);
}

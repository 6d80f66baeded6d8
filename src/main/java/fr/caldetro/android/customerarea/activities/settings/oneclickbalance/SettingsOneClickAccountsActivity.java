/*
 * Lists the user's accounts so one can be picked as the one-click favourite, then hands the choice
 * back to the calling screen. On creation it builds a vertical list whose adapter reports clicks
 * to this activity, then shows a progress dialog and asks the presenter for the accounts. The
 * contract's display methods either fill the list, marking the account passed in by the caller, or
 * show an error placeholder with a retry. The flipper holds the list as child 0 and the error as
 * child 1. After a successful favourite update, the account goes into the result intent and the
 * activity finishes.
 */
package fr.caldetro.android.customerarea.activities.settings.oneclickbalance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.AccountsChooserAdapter;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsOneClickAccountsContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsOneClickAccountsPresenter;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.List;

/**
 * Settings One Click. Activity used for listing account and choosing one.
 */
public class SettingsOneClickAccountsActivity extends BaseActivity<SettingsOneClickAccountsPresenter>
		implements SettingsOneClickAccountsContract.View, AccountsChooserAdapter.AccountChooserListener {

	/**
	 * Key of the result extra that carries the chosen account back with RESULT_OK.
	 */
	public static final String SELECTED_ACCOUNT_EXTRA = "account_extra";
	public ViewFlipper mViewFlipper;
	public AccountsChooserAdapter mAdapter;
	public WSErrorPlaceHolderView mWSErrorPlaceHolderView;

	/**
	 * Static method used to instantiate an intent without any param.
	 *
	 * @param pContext Activity's context.
	 * @return Instantiated Intent.
	 */
	public static Intent newIntent(Context pContext) {
		return new Intent(pContext, SettingsOneClickAccountsActivity.class);
	}

	@NonNull
	@Override
	public SettingsOneClickAccountsPresenter instantiatePresenter() {
		return new SettingsOneClickAccountsPresenter();
	}

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.activity_settings_oneclick_accounts);
		initBackground(R.id.activity_oneClick_accounts_mainLayout);
		initToolbar(R.id.activity_oneClick_accounts_toolbar, 2, R.string.one_click_parameters_title);
		// Must run before loadAccounts, because the display callbacks use mAdapter and
		// mViewFlipper.
		initViews();
		loadAccounts();
	}

	public final void initViews() {
		mViewFlipper = findViewById(R.id.activity_oneClick_accounts_flipperView);
		mWSErrorPlaceHolderView = findViewById(R.id.activity_oneClick_accounts_errorView);
		RecyclerView recyclerView = findViewById(R.id.activity_oneClick_accounts_recyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		mAdapter = new AccountsChooserAdapter(this);
		recyclerView.setAdapter(mAdapter);
	}

	/**
	 * Call presenter to reload accounts list
	 */
	public final void loadAccounts() {
		// Also used as the retry action of the error placeholder, so every retry shows the
		// progress dialog again.
		showProgressDialog();
		getPresenter().loadAccounts();
	}

	@Override
	public void displayAccounts(List<LightAccountViewModel> pAccounts) {
		Bundle bundle = getIntent().getExtras();
		// Starts as an empty string so the adapter gets "" when the intent has no extras. A bundle
		// lacking the key can still yield null.
		String accountNumber = "";
		if (bundle != null) {
			accountNumber = bundle.getString(SettingsOneClickActivity.ACCOUNT_NUMBER_EXTRA);
		}
		// The caller passes the number with its whitespace removed, so it is given here in that
		// compact form, together with the favourite label.
		mAdapter.setAccounts(pAccounts, accountNumber, getString(R.string.oneClick_sub_menu_favorite));
		mViewFlipper.setDisplayedChild(0);
	}

	@Override
	public void displayLoadAccountsError(Throwable pThrowable) {
		// The retry callback re-enters loadAccounts, which repeats the whole load.
		mWSErrorPlaceHolderView.setNetworkError(pThrowable, this::loadAccounts);
		mViewFlipper.setDisplayedChild(1);
	}

	@Override
	public void displayUpdateFavoriteAccountSuccess(LightAccountViewModel account) {
		Intent intent = new Intent();
		// putExtra only accepts the view model because it is Parcelable or Serializable.
		intent.putExtra(SELECTED_ACCOUNT_EXTRA, account);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onAccountItemClick(@NonNull LightAccountViewModel pAccount) {
		// The screen stays open until the presenter reports success through
		// displayUpdateFavoriteAccountSuccess.
		showProgressDialog();
		getPresenter().updateFavoriteAccount(pAccount);
	}
}

/*
 * Shows a vertical list of accounts passed in through the launching intent and returns the account
 * the user taps as the activity result. A caller builds the intent with createIntent, which stores
 * the title, an optional header, the account list and the current selection as extras. onCreate
 * builds the toolbar from the title and passes the other extras to an AccountsChooserAdapter. The
 * adapter calls back onAccountItemClick, which sets RESULT_OK and finishes.
 */
package fr.caldetro.android.customerarea.activities.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.adapters.AccountsChooserAdapter;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar;

import java.util.ArrayList;

public class AccountChooserActivity extends BaseActivityNoPresenter implements AccountsChooserAdapter.AccountChooserListener
{
	/**
	 * The same key holds the incoming selection as a String and the outgoing result as the clicked
	 * LightAccountViewModel, so a reader must use the type that matches the direction.
	 */
	public static final String SELECTED_ACCOUNT_EXTRA = "selected_account_extra";

	public static Intent createIntent(Context context,
									  String titleText,
									  ArrayList<LightAccountViewModel> accounts,
									  String selectedAccount)
	{
		// Passes a null header, so the adapter receives no header text.
		return createIntent(context, titleText, null, accounts, selectedAccount);
	}

	public static Intent createIntent(Context context,
									  String titleText,
									  String headerText,
									  ArrayList<LightAccountViewModel> accounts,
									  String selectedAccount)
	{
		Intent intent = new Intent(context, AccountChooserActivity.class);
		intent.putExtra(SELECTED_ACCOUNT_EXTRA, selectedAccount);
		intent.putExtra("title_extra", titleText);
		intent.putExtra("header_extra", headerText);
		// The list is stored as parcelables under a key that displayAccounts reads back with the
		// same name and element class.
		intent.putParcelableArrayListExtra("accounts_extra", accounts);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_chooser);

		initBackground(R.id.activity_account_chooser_mainLayout);
		initToolbar();

		displayAccounts();
	}

	public final void initToolbar()
	{
		CustomToolbar toolbar = findViewById(R.id.activity_account_chooser_toolbar);
		toolbar.build(this, 2, getIntent().getStringExtra("title_extra"));
	}

	public final void displayAccounts()
	{
		RecyclerView recyclerView = findViewById(R.id.activity_account_chooser_recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);

		// The adapter is attached before it has data; setAccounts then supplies the accounts, the
		// selected account string and the header, all read from the intent extras.
		AccountsChooserAdapter adapter = new AccountsChooserAdapter(this);
		recyclerView.setAdapter(adapter);

		ArrayList<LightAccountViewModel> lightAccountViewModels = IntentCompat.getParcelableArrayListExtra(getIntent(), "accounts_extra", LightAccountViewModel.class);
		String headerText = getIntent().getStringExtra("header_extra");
		adapter.setAccounts(lightAccountViewModels, getIntent().getStringExtra(SELECTED_ACCOUNT_EXTRA), headerText);
	}

	@Override
	public void onAccountItemClick(@NonNull LightAccountViewModel account)
	{
		Intent intent = new Intent();
		// The clicked account object is returned rather than its identifier string, and RESULT_OK
		// tells the caller that a choice was made.
		intent.putExtra(SELECTED_ACCOUNT_EXTRA, account);

		setResult(RESULT_OK, intent);
		finish();
	}
}

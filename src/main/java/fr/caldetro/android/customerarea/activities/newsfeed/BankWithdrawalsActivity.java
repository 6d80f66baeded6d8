/*
 * Shows a list of bank withdrawals passed in through the launching Intent. Callers build that
 * Intent with createIntent or startActivity, which store the list as a parcelable extra. onCreate
 * marks the session's withdrawal cache as read and sets up the layout, toolbar, list and page tag.
 * It then hands the extra to the presenter for ordering. The presenter answers through
 * displayBankWithdrawals, which forwards the list to the adapter's own presenter, so the list view
 * must exist before the ordering call.
 */
package fr.caldetro.android.customerarea.activities.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.newsfeed.BankWithdrawalsAdapter;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;
import fr.caldetro.android.customerarea.presentations.contracts.newsfeed.BankWithdrawalsContract;
import fr.caldetro.android.customerarea.presentations.presenters.newsfeed.BankWithdrawalsPresenter;
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BankWithdrawalsActivity extends BaseActivity<BankWithdrawalsPresenter> implements BankWithdrawalsContract.View
{
	private BankWithdrawalsAdapter mAdapter;
	/**
	 * Key shared by createIntent and getWithdrawalsFromExtra; both must use the same key for the
	 * list to survive the trip through the Intent.
	 */
	private static String WITHDRAWALS_EXTRAS_KEY = "bankWithdrawalsKey";

	@NonNull
	public static Intent createIntent(@NonNull Context context, ArrayList<BankWithdrawal> bankWithdrawals)
	{
		Intent intent = new Intent(context, BankWithdrawalsActivity.class);
		intent.putParcelableArrayListExtra(WITHDRAWALS_EXTRAS_KEY, bankWithdrawals);
		return intent;
	}

	public static void startActivity(@NonNull Activity activity, ArrayList<BankWithdrawal> notifications)
	{
		activity.startActivity(BankWithdrawalsActivity.createIntent(activity, notifications));
	}

	@NonNull
	@Override
	protected BankWithdrawalsPresenter instantiatePresenter()
	{
		return new BankWithdrawalsPresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_withdrawals);
		// Flags the withdrawals as read as soon as the screen opens, before anything is shown.
		updateCache();
		initBackground(R.id.bank_withdrawals_main_layout);
		initToolbar();
		initViews();
		tagPage();
		// Runs last because the presenter can answer through displayBankWithdrawals, which needs
		// the mAdapter created in initViews.
		getPresenter().orderBankWithdrawals(getWithdrawalsFromExtra());
	}

	private void updateCache()
	{
		getPresenter().getCachesProvider().getSessionCache().getBankWithdrawalsCache().setWithdrawalsRead(true);
	}

	protected void initToolbar()
	{
		CustomToolbar customToolbar = findViewById(R.id.bank_withdrawals_toolbar);
		customToolbar.build(this, 2);
		// The title is today's date, formatted by DateHelper with the given pattern.
		customToolbar.setPageRoundedTitle(DateHelper.getDateString(new Date(), "EEEE d MMMM"));
	}

	private void tagPage()
	{
		getXitiManager().sendPage(this, "Fil_Activite::Prelevements_a_venir::Detail_Prelevements");
	}

	private void initViews()
	{
		RecyclerView bankWithdrawalList = findViewById(R.id.bank_withdrawals_list);
		bankWithdrawalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mAdapter = new BankWithdrawalsAdapter(this);
		bankWithdrawalList.setAdapter(mAdapter);
	}

	private ArrayList<BankWithdrawal> getWithdrawalsFromExtra()
	{
		return getIntent().getParcelableArrayListExtra(WITHDRAWALS_EXTRAS_KEY);
	}

	@Override
	public void displayBankWithdrawals(List<BankWithdrawal> bankWithdrawals)
	{
		// The adapter keeps its rows in its own presenter, so the list is handed to that presenter
		// rather than to mAdapter directly.
		mAdapter.getPresenter().setBankWithdrawals(bankWithdrawals);
	}
}

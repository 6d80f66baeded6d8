/*
 * Displays the user's connection history as a list, with a network-error placeholder and a retry
 * on the same screen. onCreate inflates the layout, wires the list in initView, then
 * loadConnectionHistory shows a progress dialog and asks ConnectionHistoryPresenter for the data.
 * The presenter answers through the contract callbacks: showConnectionHistoryList fills
 * ConnectionHistoryAdapter and shows flipper child 0, while displayPlaceholderWSError shows child
 * 1 with a retry that calls loadConnectionHistory again. initView must run before any load, since
 * both callbacks use the fields it sets.
 */
package fr.caldetro.android.customerarea.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.settings.ConnectionHistoryAdapter;
import fr.caldetro.android.customerarea.models.transverse.TitleLabel;
import fr.caldetro.android.customerarea.presentations.contracts.settings.ConnectionHistoryContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.ConnectionHistoryPresenter;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.List;

public class ConnectionHistoryActivity extends BaseActivity<ConnectionHistoryPresenter>
		implements ConnectionHistoryContract.View {

	public ConnectionHistoryAdapter mAdapter;

	public WSErrorPlaceHolderView mWSErrorPlaceHolderView;
	public ViewFlipper mFlipperView;

	public static void startActivity(Context context) {
		Intent intent = new Intent(context, ConnectionHistoryActivity.class);
		context.startActivity(intent);
	}

	@NonNull
	@Override
	public ConnectionHistoryPresenter instantiatePresenter() {
		return new ConnectionHistoryPresenter();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connection_history);
		initBackground(R.id.activity_connection_history_main_layout);
		initToolbar(R.id.activity_connection_history_toolbar, 2, R.string.connection_history_screen_title);

		initView();
		// Runs only after initView, because the presenter's answer lands in mAdapter and
		// mFlipperView, which stay null until then.
		loadConnectionHistory();
	}

	public final void loadConnectionHistory() {
		showProgressDialog();
		getPresenter().getConnectionHistory();
	}

	@Override
	public void onStart() {
		super.onStart();
		getXitiManager().sendPage("Connexion::Historique_Connexions");
	}

	public final void initView() {
		mWSErrorPlaceHolderView = findViewById(R.id.connection_history_errorView);
		mFlipperView = findViewById(R.id.connection_history_flipperView);
		RecyclerView recyclerView = findViewById(R.id.activity_connection_history_recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		mAdapter = new ConnectionHistoryAdapter();
		recyclerView.setAdapter(mAdapter);
	}

	@Override
	public void showConnectionHistoryList(@Nullable List<TitleLabel> connectionHistoryList) {
		mAdapter.updateData(connectionHistoryList);
		// Success shows child 0 and an error shows child 1, so a successful retry switches the
		// flipper back from the placeholder.
		mFlipperView.setDisplayedChild(0);
	}

	@Override
	public void displayPlaceholderWSError(@NonNull Throwable throwable) {
		// The retry action is loadConnectionHistory itself, so a tap on it shows the progress
		// dialog again and repeats the same presenter request.
		mWSErrorPlaceHolderView.setNetworkError(throwable, this::loadConnectionHistory);
		mFlipperView.setDisplayedChild(1);
	}
}

/*
 * Lists the appointment reasons passed in the intent so the user can pick one. The list comes
 * complete in the extras, so no loading step is needed. The toolbar title comes from the first
 * reason's type label. Tapping a reason opens the slot picker for it. The close button leaves
 * through ContactsActivity.backToActivity.
 */
package fr.caldetro.android.customerarea.activities.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.activities.contact.ContactsActivity;
import fr.caldetro.android.customerarea.adapters.appointment.ReasonsRecyclerAdapter;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class AppointmentReasonsActivity extends BaseActivityNoPresenter implements ReasonsRecyclerAdapter.ReasonItemClickListener
{
	public static final String REASONS_LIST_EXTRA = "reasonsList";
	/**
	 * Passed to the toolbar together with the type label when the rounded page title is set.
	 */
	public static final String TOOLBAR_TITLE_TRANSITION = "titleTransition";

	// Intent
	public static Intent createIntent(Context context, ArrayList<AppointmentReason> reasons)
	{
		Intent intent = new Intent(context, AppointmentReasonsActivity.class);
		intent.putExtra(REASONS_LIST_EXTRA, reasons);
		return intent;
	}

	/**
	 * ContextCompat.startActivity forwards the options bundle, which can carry animation or
	 * shared-element settings for the launch.
	 */
	public static void startActivity(Activity activity, ArrayList<AppointmentReason> reasons, Bundle options)
	{
		Intent intent = createIntent(activity, reasons);
		ContextCompat.startActivity(activity, intent, options);
	}


	@Override
	public void onStart()
	{
		super.onStart();
		getXitiManager().sendPage(this, "Prendre_RdV::Selection_Motif::Etape_Univers");
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_appointment_reasons);
		initBackground(R.id.select_reasons_activity_main_layout);
		initToolbar(R.id.select_reasons_activity_toolbar, 3, 0)
				.setCloseButtonListener(v -> ContactsActivity.backToActivity(getContext()));

		initViews();
		displayReasons(loadReasonsFromExtra());
	}
	// Views
	private ReasonsRecyclerAdapter mReasonsRecyclerAdapter;

	private void initViews()
	{
		ViewFlipper viewFlipper = (ViewFlipper) findViewById(R.id.select_reasons_activity_viewFlipper);
		// Because nothing has to be fetched, the flipper goes straight to child 1.
		viewFlipper.setDisplayedChild(1);

		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.select_reasons_activity_recyclerView);
		TextView subTitle = (TextView) findViewById(R.id.select_reasons_activity_desc_textView);

		subTitle.setText(R.string.appointment_more_precisely);

		mReasonsRecyclerAdapter = new ReasonsRecyclerAdapter(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// Disable the list's own nested scrolling
		ViewCompat.setNestedScrollingEnabled(recyclerView, false);
		recyclerView.setAdapter(mReasonsRecyclerAdapter);
	}

	private List<AppointmentReason> loadReasonsFromExtra()
	{
		// This returns null when the extra is absent; displayReasons tolerates that.
		return getIntent().getParcelableArrayListExtra(REASONS_LIST_EXTRA);
	}

	private void displayReasons(List<AppointmentReason> reasonList)
	{
		// Only the first reason's type label is used for the title. The adapter still receives the
		// list as is, including when it is null or empty.
		if (reasonList != null && !reasonList.isEmpty())
		{
			displayReasonsTypeTitle(reasonList.get(0));
		}
		mReasonsRecyclerAdapter.setReasonList(reasonList, true);
	}

	private void displayReasonsTypeTitle(AppointmentReason reason)
	{
		// The toolbar keeps its initial title when the reason is null or its type label is null or
		// empty.
		if (reason != null && !TextUtils.isEmpty(reason.getTypeLabel()))
		{
			CustomToolbar toolbar = (CustomToolbar) findViewById(R.id.select_reasons_activity_toolbar);
			toolbar.setPageRoundedTitle(reason.getTypeLabel(), TOOLBAR_TITLE_TRANSITION);
		}
	}

	@Override
	public void onReasonItemClick(View v, AppointmentReason reason)
	{
		// Each tap opens the slot picker with a TemporaryAppointmentInfo wrapping the chosen
		// reason. This activity stays open, so back returns to the list.
		AppointmentSlotActivity.startActivity(this, new TemporaryAppointmentInfo(reason));
	}
}

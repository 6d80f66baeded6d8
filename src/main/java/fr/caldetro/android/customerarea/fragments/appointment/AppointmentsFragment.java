/*
 * Shows the user's appointments and the entry point for booking a new one, implementing the view
 * contract that AppointmentListPresenter calls back. A ViewFlipper switches between three
 * children: index 0 while a load runs, 1 for content (the list or an empty message), and 2 for the
 * network error placeholder, whose retry calls loadAppointments again. The booking button and the
 * limit message are toggled by their own callbacks, independently of the list. Tapping an
 * appointment opens its detail screen for a result, and an OK result reloads the list through the
 * presenter.
 */
package fr.caldetro.android.customerarea.fragments.appointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.appointment.AppointmentDetailActivity;
import fr.caldetro.android.customerarea.activities.appointment.AppointmentTypesActivity;
import fr.caldetro.android.customerarea.adapters.appointment.AppointmentAdapter;
import fr.caldetro.android.customerarea.core.network.models.appointment.Appointment;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentListContract;
import fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentListPresenter;
import fr.caldetro.android.customerarea.views.PaletteButton;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.List;

public class AppointmentsFragment extends BaseFragment<AppointmentListPresenter> implements AppointmentListContract.View, AppointmentAdapter.ItemClickListener
{
    public static final String TAG = AppointmentsFragment.class.getSimpleName();

    /**
     * Request code that identifies the detail screen's result in onActivityResult; results
     * carrying any other code are ignored.
     */
    private static final int REQUEST_UPDATE_APPOINTMENT = 77;

    // VIEWS
    private ViewFlipper mViewFlipper;
    private WSErrorPlaceHolderView mErrorPlaceHolderView;

    private RecyclerView mRecyclerView;
    private PaletteButton mMakeAppointmentButton;
    private TextView mNoApptMadeYetText;
    private TextView mLimitReachedText;

    private AppointmentAdapter mAdapter;

    @NonNull
    @Override
    protected AppointmentListPresenter instantiatePresenter()
    {
        return new AppointmentListPresenter();
    }

    public static AppointmentsFragment newInstance()
    {
        AppointmentsFragment fragment = new AppointmentsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Sent on every start, so returning to this screen counts as a new page view.
        getPresenter().getXitiManager().sendPage(getActivity(), "Prendre_RdV::Accueil");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        // Runs after onViewCreated, which has already asked the presenter to load. On first
        // creation the presenter therefore gets a second load request here, and the flipper is not
        // reset to index 0 for it.
        super.onActivityCreated(savedInstanceState);
        getPresenter().loadAppointments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_appointments, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // GET VIEWS
        mViewFlipper = view.findViewById(R.id.appointments_flipperView);
        mErrorPlaceHolderView = view.findViewById(R.id.appointments_errorPlaceholder);
        mRecyclerView = view.findViewById(R.id.appointments_recycler);
        mMakeAppointmentButton = view.findViewById(R.id.make_appointment_button);
        mNoApptMadeYetText = view.findViewById(R.id.appt_none_made_yet_textView);
        mLimitReachedText = view.findViewById(R.id.appt_error_max_reached_textView);

        initViews();

        // The views and the adapter must exist before the load, because presenter callbacks write
        // to them.
        loadAppointments();
    }

    /**
     * Resets the flipper to child 0 before requesting data, so both a retry from the error
     * placeholder and a reload after an update show the waiting state again.
     */
    private void loadAppointments()
    {
        showFlipView(0);
        getPresenter().loadAppointments();
    }

    @Override
    public void onAppointmentItemClick(Appointment appointment)
    {
        getPresenter().getXitiManager().sendAction(getActivity(), "Prendre_RdV::Accueil::Clic_RdV_Existant");
        startActivityForResult(AppointmentDetailActivity.createIntent(getActivity(), appointment), REQUEST_UPDATE_APPOINTMENT);
    }

    // APPOINTMENT LIST CONTRACT METHODS

    @Override
    public void displayAppointments(List<Appointment> appointments)
    {
        // Leaves the booking button and the limit message as they are; those follow
        // displayMakeAppointment and displayAppointmentLimitReached.
        mNoApptMadeYetText.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setAppointments(appointments);
        showFlipView(1);
    }

    @Override
    public void displayNoAppointmentsYet(String errorMessage)
    {
        // Clears any list from an earlier load so stale rows do not remain in the adapter while
        // the list is hidden.
        mAdapter.resetAppointments();
        mNoApptMadeYetText.setText(errorMessage);
        mNoApptMadeYetText.setVisibility(View.VISIBLE);
        mMakeAppointmentButton.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mLimitReachedText.setVisibility(View.GONE);
        showFlipView(1);
    }

    @Override
    public void displayAppointmentLimitReached(String errorMessage)
    {
        // Changes only the booking controls and not the flipper, so it can be called alongside
        // either content state.
        mMakeAppointmentButton.setVisibility(View.GONE);
        mLimitReachedText.setText(errorMessage);
        mLimitReachedText.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayMakeAppointment()
    {
        mLimitReachedText.setVisibility(View.GONE);
        mMakeAppointmentButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayNetworkErrorPlaceHolder(Throwable throwable)
    {
        // The retry callback is loadAppointments, which flips back to child 0 before requesting
        // again.
        mErrorPlaceHolderView.setNetworkError(throwable, this::loadAppointments);
        showFlipView(2);
    }

    // PRIVATE METHODS

    private void initViews()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Stops the list from taking part in nested scrolling.
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
        mAdapter = new AppointmentAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mMakeAppointmentButton.setOnClickListener(view -> {
            getPresenter().getXitiManager().sendAction(getActivity(), "Prendre_RdV::Accueil::Clic_Prendre_RdV");
            // Started without a request code, so returning from booking triggers no reload through
            // onActivityResult.
            AppointmentTypesActivity.startActivity(getBaseActivity());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Both checks are needed: a cancelled detail screen, or a result for another request,
        // leaves the list as it is.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_UPDATE_APPOINTMENT)
        {
            // The reload is handed to the presenter as a named task run against the attached view,
            // rather than called directly. The lambda ignores the view it receives and calls this
            // fragment's loadAppointments.
            getPresenter().startOnViewAttached("updateAppointmentsTask", appointmentListView -> loadAppointments());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showFlipView(int childIndex)
    {
        // Every state change goes through here, so the meaning of 0, 1 and 2 is fixed by the order
        // of the flipper's children in fragment_appointments.
        mViewFlipper.setDisplayedChild(childIndex);
    }
}

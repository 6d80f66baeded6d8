/*
 * Shows the list of appointment reasons and passes the one the user picks to the presenter.
 * onCreate builds the views, leaves the flipper on its loading page and asks the presenter for the
 * reasons. The presenter then calls back either displayTypes, which fills the adapter and flips to
 * the list, or displayLoadTypeReasonsError, which flips to an error page with a retry. A tapped
 * row is stored in mSelectedView before the presenter is told about it, so displayTypeReasons can
 * animate that row into the next screen as a shared element.
 */
package fr.caldetro.android.customerarea.activities.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.contact.ContactsActivity;
import fr.caldetro.android.customerarea.adapters.appointment.ReasonsRecyclerAdapter;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentTypesContract;
import fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentTypesPresenter;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity display the list of appointment types
 */
public class AppointmentTypesActivity extends BaseActivity<AppointmentTypesPresenter> implements AppointmentTypesContract.View, ReasonsRecyclerAdapter.ReasonItemClickListener {

    /**
     * Holds three pages by child index: 0 is loading, 1 is the reason list and 2 is the network
     * error.
     */
    private ViewFlipper mViewFlipper;
    private WSErrorPlaceHolderView mErrorPlaceHolderView;
    private ReasonsRecyclerAdapter mReasonsRecyclerAdapter;
 
    /**
     * Row view from the latest tap. It must be set before the presenter answers with
     * displayTypeReasons, which pairs it with the name titleTransition.
     */
    private View mSelectedView;
    
    /**
     * Creates the intent for the appointment types activity
     *
     * @param context The activity context
     * @return The intent
     */
    public static Intent createIntent(Context context) {

        return new Intent(context, AppointmentTypesActivity.class);
    }

    /**
     * Starts an activity
     *
     * @param activity The activity source
     */
    public static void startActivity(Activity activity) {

        activity.startActivity(createIntent(activity));
    }

    @Override
    public void onStart() {

        // Sends the analytics page tag on every start, so coming back from the next screen tags
        // this page again.
        super.onStart();

        // Xiti
        getXitiManager().sendPage(this, "Prendre_RdV::Selection_Motif");
    }

    @Override
    @NonNull
    protected AppointmentTypesPresenter instantiatePresenter() {
        return new AppointmentTypesPresenter();
    }



    @Override
    public void onCreate(Bundle savedInstanceState){
        
        super.onCreate(savedInstanceState);

        // Init view
        setContentView(R.layout.activity_appointment_reasons);

        initBackground(R.id.select_reasons_activity_main_layout);
        // The toolbar close button leaves the whole flow through ContactsActivity.backToActivity
        // instead of finishing only this screen.
        initToolbar(R.id.select_reasons_activity_toolbar, 2, 0)
                .setCloseButtonListener((V) -> ContactsActivity.backToActivity(getContext()));

        initViews();

        // Runs after initViews, so the adapter and flipper already exist when the presenter calls
        // back.
        loadAppointmentReasons();
    }

    /**
     * Initialise all views
     */
    private void initViews() {

        mViewFlipper = findViewById(R.id.select_reasons_activity_viewFlipper);
        mErrorPlaceHolderView = findViewById(R.id.select_reasons_activity_errorPlaceHolder);
 
        RecyclerView reasonsRecyclerView = findViewById(R.id.select_reasons_activity_recyclerView);

        TextView mHomeTextView = findViewById(R.id.select_reasons_activity_desc_textView);
        mHomeTextView.setText(R.string.appointment_which_type);

        // The activity is the adapter's click listener, so taps on rows arrive in
        // onReasonItemClick.
        mReasonsRecyclerAdapter = new ReasonsRecyclerAdapter(this);
        // Set the layout manager
        reasonsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Force smooth scroll in nestedscrollview
        ViewCompat.setNestedScrollingEnabled(reasonsRecyclerView, false);
        reasonsRecyclerView.setAdapter(mReasonsRecyclerAdapter);

        // Loading page
        showFlipView(0);
    }

    /**
     * Load the appointment reasons
     */
    private void loadAppointmentReasons() {

        showProgressDialog();

        // A progress dialog is shown before the request. This method is also the retry action of
        // the error page, so a retry reloads from the start.
        getPresenter().loadAppointmentReasons();
    }

    /**
     * Success callback that replaces the adapter's list and switches the flipper to the list page.
     */
    @Override
    public void displayTypes(List<AppointmentReason> appointmentReasonList) {

        mReasonsRecyclerAdapter.setReasonList(appointmentReasonList, false);
        // Content page
        showFlipView(1);
    }

    @Override
    public void displayTypeReasons(ArrayList<AppointmentReason> reasonDetailsList) {

        // Opens the detail screen with the list the presenter built. The scene transition pairs
        // mSelectedView with titleTransition, so the tapped row's title animates across.
        AppointmentReasonsActivity.startActivity(this,
                reasonDetailsList,
                ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                        Pair.create(mSelectedView, "titleTransition")).toBundle());
    }

    @Override
    public void displayLoadTypeReasonsError(Throwable throwable) {

        // The error view gets loadAppointmentReasons as its retry action. The error page stays
        // until a later load calls displayTypes or fails again.
        mErrorPlaceHolderView.setNetworkError(throwable, this::loadAppointmentReasons);

        // Error page
        showFlipView(2);
    }

    @Override
    public void onReasonItemClick(View sharedView, AppointmentReason appointmentReason) {

        mSelectedView = sharedView;

        getPresenter().selectAppointmentType(appointmentReason);
    }

    /**
     * Display the provided page
     *
     * @param viewFlipperPosition The page to display
     */
    private void showFlipView(int viewFlipperPosition) {

        mViewFlipper.setDisplayedChild(viewFlipperPosition);
    }
    
    @Override
    public void onBackPressed() {
        // Finishing after the transition plays the reverse shared-element animation, if one was
        // used, instead of closing at once.
        supportFinishAfterTransition();
    }
    
}

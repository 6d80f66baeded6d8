/*
 * Shows the list of appointment advisors supplied by the caller and returns the one the user taps.
 * startActivity packs the list and a selection int into the intent and starts this screen for a
 * result under SELECT_ADVISOR_ACTION. onCreate reads both extras back and hands them to the
 * adapter. Tapping an item finishes the screen with RESULT_OK and the chosen advisor.
 */
package fr.caldetro.android.customerarea.activities.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.activities.contact.ContactsActivity;
import fr.caldetro.android.customerarea.adapters.appointment.AdvisorsRecyclerAdapter;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisor;

import java.util.ArrayList;
import java.util.List;

public class AppointmentAdvisorsActivity extends BaseActivityNoPresenter implements AdvisorsRecyclerAdapter.AdvisorItemClickListener
{
    public static final String SELECTED_ADVISOR_EXTRA = "selectedAdvisor";

    /**
     * Request code the caller should match in onActivityResult before reading
     * SELECTED_ADVISOR_EXTRA.
     */
    public static final int SELECT_ADVISOR_ACTION = 55;

    /**
     * The advisor list goes under the key "advisorList", which loadAdvisorsFromExtra must read
     * with the same spelling.
     */
    public static Intent createIntent(Context context, ArrayList<AppointmentAdvisor> advisorList, int selectedAdvisor)
    {
        Intent advisorsIntent = new Intent(context, AppointmentAdvisorsActivity.class);
        advisorsIntent.putExtra("advisorList", advisorList);
        advisorsIntent.putExtra(SELECTED_ADVISOR_EXTRA, selectedAdvisor);
        return advisorsIntent;
    }

    public static void startActivity(Activity activity, ArrayList<AppointmentAdvisor> advisorList, int selectedAdvisor)
    {
        activity.startActivityForResult(createIntent(activity, advisorList, selectedAdvisor), SELECT_ADVISOR_ACTION);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        getXitiManager().sendPage(this, "Prendre_RdV::Choix_Preference_Disponibilite::Choix_Conseiller");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_advisors);

        initBackground(R.id.select_advisor_activity_main_layout);

        // The close button hands off to ContactsActivity.backToActivity; no setResult is made
        // there, so the caller does not get RESULT_OK.
        initToolbar(R.id.select_advisor_activity_toolbar, 3, 0).setCloseButtonListener(view -> ContactsActivity.backToActivity(this));

        // Both extras are read before the views are built, because the adapter needs the list and
        // the selection at once.
        initViews(loadAdvisorsFromExtra(), loadSelectedAdvisorFromExtra());
    }

    private void initViews(List<AppointmentAdvisor> advisors, int selectedAdvisor)
    {
        RecyclerView advisorsRecyclerView = (RecyclerView) findViewById(R.id.select_advisor_activity_recyclerView);
        AdvisorsRecyclerAdapter adapter = new AdvisorsRecyclerAdapter(this);

        advisorsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Disables nested scrolling on the list, so it does not pass scroll events to a
        // nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(advisorsRecyclerView, false);

        advisorsRecyclerView.setAdapter(adapter);

        // The selection value is passed to the adapter unchanged, including the -1 default.
        adapter.setAdvisorList(advisors, selectedAdvisor);
    }

    private List<AppointmentAdvisor> loadAdvisorsFromExtra()
    {
        Intent callerIntent = getIntent();
        // Returns null when the caller supplied no list.
        return callerIntent.getParcelableArrayListExtra("advisorList");
    }

    private int loadSelectedAdvisorFromExtra()
    {
        Intent callerIntent = getIntent();
        // Returns -1 when the caller gave no selection.
        return callerIntent.getIntExtra(SELECTED_ADVISOR_EXTRA, -1);
    }

    @Override
    public void onAdvisorItemClick(AppointmentAdvisor selectedAdvisor)
    {
        // The advisor object goes back under the same key that carried an int on the way in, so
        // the caller reads an AppointmentAdvisor from it, not the int.
        Intent result = new Intent();
        result.putExtra(SELECTED_ADVISOR_EXTRA, selectedAdvisor);
        setResult(RESULT_OK, result);
        finish();
    }
}

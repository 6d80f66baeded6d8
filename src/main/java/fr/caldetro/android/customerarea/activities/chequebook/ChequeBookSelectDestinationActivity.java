/*
 * Lists the cheque book destinations passed in by the caller and returns the one the user taps.
 * createIntent packs the list and the current selection. displayDestinations hands both to the
 * adapter, which calls onDestinationItemClick with the tapped item. The result goes back under the
 * same key as the incoming selection, but as a view model rather than the enum.
 */
package fr.caldetro.android.customerarea.activities.chequebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.adapters.chequebook.DestinationsChooserAdapter;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookDestination;
import fr.caldetro.android.customerarea.viewmodels.chequebook.ChequeBookDestinationViewModel;

import java.util.ArrayList;

/**
 * Activity displaying the list of destination for a chequebook order.
 */
public class ChequeBookSelectDestinationActivity extends BaseActivityNoPresenter implements DestinationsChooserAdapter.DestinationChooserListener {

    /**
     * Carries the incoming ChequeBookDestination as a Serializable and the returned
     * ChequeBookDestinationViewModel as a Parcelable, so each side must read it with its own type.
     */
    public static final String SELECTED_DESTINATION_EXTRA = "selected_destination_extra";

    /**
     * Creates an {@link Intent} for the activity
     *
     * @param context The context to create the intent
     * @param destinations The destinations to display
     * @param selectedDestination The current selected Destination
     * @return Intent intent to start the activity
     */
    public static Intent createIntent(Context context, ArrayList<ChequeBookDestinationViewModel> destinations, ChequeBookDestination selectedDestination) {
        Intent intent = new Intent(context, ChequeBookSelectDestinationActivity.class);
        // The current selection travels as the enum itself, which displayDestinations casts back
        // from getSerializableExtra.
        intent.putExtra(SELECTED_DESTINATION_EXTRA, selectedDestination);
        intent.putParcelableArrayListExtra("destinations_extra", destinations);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chequebook_destination_chooser);
        initBackground(R.id.activity_destination_chooser_mainLayout);
        initToolbar(R.id.activity_destination_chooser_toolbar, 2, R.string.delivery);
        displayDestinations();
    }

    public final void displayDestinations() {
        RecyclerView recyclerView = findViewById(R.id.activity_destination_chooser_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets this activity as its click listener before the data is set.
        DestinationsChooserAdapter adapter = new DestinationsChooserAdapter(this);
        recyclerView.setAdapter(adapter);

        // Both extras are read back with the keys and types used in createIntent, so the cast
        // matches the enum stored there.
        adapter.setDestinations(
                IntentCompat.getParcelableArrayListExtra(getIntent(), "destinations_extra", ChequeBookDestinationViewModel.class),
                (ChequeBookDestination) getIntent().getSerializableExtra(SELECTED_DESTINATION_EXTRA));
    }

    @Override
    public void onDestinationItemClick(@NonNull ChequeBookDestinationViewModel destinations) {
        Intent intent = new Intent();
        intent.putExtra(SELECTED_DESTINATION_EXTRA, destinations);
        // RESULT_OK with data is the only case in which ChequeBookActivity's launcher reads the
        // destination; finish returns straight to it.
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Lists the banks of one group, received as a Parcelable list extra, and returns the one the user
 * taps. The caller gets it as an OK result under the bankViewModelExtra key, and this screen then
 * finishes. The header shows the label of the first bank in the list.
 */
package fr.caldetro.android.customerarea.activities.banks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.adapters.banks.AggregBanksGroupAdapter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Display an Activity allowing the user to search a bank inside a group of banks.
 */
public class AggregAddGroupBankActivity extends BaseActivityNoPresenter implements AggregBanksGroupAdapter.ItemClickListener {
    /**
     * Both entry points build the same intent. This one is meant for a result launcher, while
     * startActivity gives the caller no result back.
     */
    public static Intent newIntent(Context context, List<BankViewModel> bankViewModelList) {
        return createIntent(context, bankViewModelList);
    }

    public static void startActivity(Context context, List<BankViewModel> bankViewModelList) {
        Intent intent = createIntent(context, bankViewModelList);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, List<BankViewModel> bankViewModelList) {
        Intent intent = new Intent(context, AggregAddGroupBankActivity.class);
        // The list is copied into an ArrayList because the Parcelable list extra needs one, and it
        // is read back with the same key in onCreate.
        intent.putParcelableArrayListExtra("banksGroupExtra", new ArrayList<>(bankViewModelList));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aggregation_group_banks);
        initBackground(R.id.aggregation_banks_group_mainLayout);

        initToolbar(R.id.aggregation_banks_group_toolbar, 2, R.string.aggregation_add_banks_title);

        initViews(IntentCompat.getParcelableArrayListExtra(getIntent(), "banksGroupExtra", BankViewModel.class));
    }

    public final void initViews(ArrayList<BankViewModel> bankViewModels) {
        RecyclerView recyclerView = findViewById(R.id.aggregation_banks_group_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AggregBanksGroupAdapter mAdapter = new AggregBanksGroupAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // A null or empty list leaves the group name view as it is, but the adapter still receives
        // the list.
        if (bankViewModels != null && !bankViewModels.isEmpty()) {
            TextView aggregationBanksGroupName = findViewById(R.id.aggregation_banks_group_name);
            aggregationBanksGroupName.setText(bankViewModels.get(0).getLabel());
        }
        mAdapter.setBanks(bankViewModels);
    }

    @Override
    public void onBankClicked(BankViewModel bankViewModel) {
        // Setting the result before finish is what hands the bank back to the launching activity.
        Intent responseIntent = new Intent();
        responseIntent.putExtra("bankViewModelExtra", bankViewModel);
        setResult(Activity.RESULT_OK, responseIntent);
        finish();
    }
}

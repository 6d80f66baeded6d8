/*
 * Shows the list of agencies where a checkbook can be withdrawn, loaded through the presenter from
 * an endpoint passed in the launching intent. onCreate binds the views, shows flipper child 0 and
 * starts the load. The presenter then answers through one of two callbacks. displayCheckList fills
 * the recycler and shows child 1. displayNetworkErrorPlaceHolder shows child 2 with a retry that
 * reruns loadCheckList. A button opens the advisor screen.
 */
package fr.caldetro.android.customerarea.activities.checkbookwithdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.CheckBookAgenciesAdapter;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.core.network.models.checkbook.CheckbookWithdrawalAgency;
import fr.caldetro.android.customerarea.core.network.models.checkbook.CheckbookWithdrawalResponse;
import fr.caldetro.android.customerarea.presentations.contracts.checkbookwithdrawal.CheckbookWithdrawalContract;
import fr.caldetro.android.customerarea.presentations.presenters.checkbookwithdrawal.CheckbookWithdrawalPresenter;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.List;

public class CheckbookWithdrawalActivity extends BaseActivity<CheckbookWithdrawalPresenter>
        implements CheckbookWithdrawalContract.View {

    /**
     * Intent key for the endpoint string given to the presenter; when the extra is absent,
     * getStringExtra returns null and the presenter receives null.
     */
    public static final String ENDPOINT_EXTRA = "ENDPOINT_EXTRA";
    public ViewFlipper viewFlipper;
    public WSErrorPlaceHolderView errorPlaceHolderView;
    public RecyclerView recyclerView;

    @NonNull
    @Override
    public CheckbookWithdrawalPresenter instantiatePresenter() {
        return new CheckbookWithdrawalPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_book_withdrawal);
        initBackground(R.id.activity_check_book_withdrawal_mainLayout);
        initToolbar(R.id.activity_check_book_withdrawal_toolbar, 2, 0);
        // Views are bound before the load starts because the presenter callbacks write to
        // recyclerView, viewFlipper and errorPlaceHolderView.
        initViews();
        loadCheckList();
    }

    public final void initViews() {
        viewFlipper = findViewById(R.id.activity_check_book_withdrawal_viewFlipper);
        errorPlaceHolderView = findViewById(R.id.activity_check_book_withdrawal_errorPlaceHolder);
        recyclerView = findViewById(R.id.activity_check_book_withdrawal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Button button = findViewById(R.id.activity_check_book_withdrawal_button);
        button.setOnClickListener(view -> startActivity(new Intent(this, AdvisorActivity.class)));
        // Index 0 stays on screen until a result arrives; displayCheckList then switches to index
        // 1 and the error path to index 2.
        showFlipView(0);
    }

    public final void loadCheckList() {
        showProgressDialog();
        // Also used as the retry action of the error placeholder, so each retry shows the progress
        // dialog again and reads the same intent extra.
        getPresenter().loadCheckList(getIntent().getStringExtra(ENDPOINT_EXTRA));
    }

    @Override
    public void displayCheckList(CheckbookWithdrawalResponse response) {
        List<CheckbookWithdrawalAgency> checkList = response.getChequeList();

        CheckBookAgenciesAdapter checkBookAgenciesAdapter =
                new CheckBookAgenciesAdapter(this, checkList);

        // A new adapter is built for each response, so a retry replaces any earlier list instead
        // of merging with it.
        recyclerView.setAdapter(checkBookAgenciesAdapter);

        showFlipView(1);
    }

    @Override
    public void displayNetworkErrorPlaceHolder(Throwable t) {
        // Passing this::loadCheckList lets the placeholder rerun the whole load, progress dialog
        // included, before flipping to child 2.
        errorPlaceHolderView.setNetworkError(t, this::loadCheckList);
        showFlipView(2);
    }

    public final void showFlipView(int which) {
        viewFlipper.setDisplayedChild(which);
    }
}

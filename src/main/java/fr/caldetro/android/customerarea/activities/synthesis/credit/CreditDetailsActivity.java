/*
 * Shows the details of one credit. The static starters pack the credit id, type, title, LCL flag,
 * an optional aggregation error and an optional contract wrapper into the Intent, and onCreate
 * reads them back to set the toolbar title, bind the error banner and ask the presenter for the
 * details. When a details view model arrives, the header is filled and the list gets either a
 * CreditDetailsAdapter or, for an InstantCreditDetailsViewModel, a ConcatAdapter of deadlines and
 * credited accounts. A load error swaps the list for a placeholder whose retry runs
 * loadCreditDetails again. Header fund actions open the amount picker.
 */
package fr.caldetro.android.customerarea.activities.synthesis.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.synthesis.credit.CreditDetailsAdapter;
import fr.caldetro.android.customerarea.aggregation.data.AggregationError;
import fr.caldetro.android.customerarea.aggregation.ui.AggregationErrorView;
import fr.caldetro.android.customerarea.core.network.models.credit.LoanContractWrapper;
import fr.caldetro.android.customerarea.instantloan.consultation.CreditedAccountAdapter;
import fr.caldetro.android.customerarea.instantloan.consultation.DeadlinesAdapter;
import fr.caldetro.android.customerarea.instantloan.consultation.InstantCreditDetailsViewModel;
import fr.caldetro.android.customerarea.instantloan.retraction.RetractionDetailsActivity;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsActionType;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditDetailContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditDetailsPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditDetailsViewModel;
import fr.caldetro.android.customerarea.views.CreditHeaderView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

/**
 * Screen displaying the credit details
 */
public class CreditDetailsActivity extends BaseActivity<CreditDetailsPresenter>
        implements CreditDetailContract.View, CreditHeaderView.CreditActionListener {

    public AggregationErrorView mAggregationErrorView;
    public RecyclerView mRecyclerView;
    /**
     * Replaced on every displayCreditDetails call. It is typed RecyclerView.Adapter<?> because it
     * holds either a CreditDetailsAdapter or a ConcatAdapter.
     */
    public RecyclerView.Adapter<?> mAdapter;
    public CreditHeaderView mHeaderView;
    public WSErrorPlaceHolderView mWSErrorPlaceHolderView;
    /**
     * Stays false unless the displayed details are an InstantCreditDetailsViewModel, in which case
     * it takes that model's getImmediate() value; it is passed on to RetractionDetailsActivity.
     */
    public Boolean isImmediateLoan = false;

    /**
     * The extra keys here must match the ones loadCreditDetails and initViews read. The wrapper is
     * added only when non-null, so loadCreditDetails then passes null to the presenter. The error
     * is put even when null, and initViews then hides the error view.
     */
    public static void startActivity(@NonNull Context context, String referenceNumber, String creditId,
                                    boolean isLCL, int type, LoanContractWrapper contractWrapper, AggregationError error) {
        Intent intent = new Intent(context, CreditDetailsActivity.class);
        intent.putExtra("credit_id", creditId);
        intent.putExtra("credit_type", type);
        intent.putExtra("credit_title", referenceNumber);
        intent.putExtra("credit_isLcl", isLCL);
        intent.putExtra("aggregation_error", error);
        if (contractWrapper != null) {
            intent.putExtra("credit", contractWrapper);
        }
        context.startActivity(intent);
    }


    /**
     * Starts the screen with only type 2 and LCL true. There is no id, title or error, so the
     * toolbar gets a null title, the error view is hidden and the presenter receives a null id and
     * a null wrapper.
     */
    public static void startCreditRenewableActivity(@NonNull Context context) {
        Intent intent = new Intent(context, CreditDetailsActivity.class);
        intent.putExtra("credit_type", 2);
        intent.putExtra("credit_isLcl", true);
        context.startActivity(intent);
    }

    @Override
    public @NonNull
    CreditDetailsPresenter instantiatePresenter() {
        return new CreditDetailsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before initToolbar and initViews look up their views, and views are
        // bound before loadCreditDetails starts a request whose results write to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_credit);
        initBackground(R.id.credit_details_background);
        initToolbar(R.id.credit_details_toolbar, 2, getIntent().getStringExtra("credit_title"));
        initViews();
        loadCreditDetails();
    }

    /**
     * Binds the views and shows or hides the aggregation error from the intent extra. It gives the
     * list a vertical, non-reversed LinearLayoutManager; the adapter is only set later, in
     * displayCreditDetails.
     */
    public final void initViews() {
        mHeaderView = findViewById(R.id.credits_details_headerView);
        mWSErrorPlaceHolderView = findViewById(R.id.credit_details_wsError_placeholder);
        mAggregationErrorView = findViewById(R.id.aggregation_error);
        mRecyclerView = findViewById(R.id.credit_details_recycler);
        binAggregationErrorView(IntentCompat.getParcelableExtra(getIntent(), "aggregation_error", AggregationError.class));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Also serves as the error placeholder's retry action, so it rereads every extra each time. A
     * missing type defaults to 6 and a missing LCL flag defaults to true; the id may be null.
     */
    public final void loadCreditDetails() {
        String id = getIntent().getStringExtra("credit_id");
        int type = getIntent().getIntExtra("credit_type", 6);
        boolean isLCL = getIntent().getBooleanExtra("credit_isLcl", true);
        LoanContractWrapper creditWrapper = null;
        // The parcelable is read once to test for null and again to keep it, so creditWrapper
        // stays null when the extra is absent.
        if (IntentCompat.getParcelableExtra(getIntent(), "credit", LoanContractWrapper.class) != null)
            creditWrapper = IntentCompat.getParcelableExtra(getIntent(), "credit", LoanContractWrapper.class);
        showProgressDialog();
        getPresenter().loadCreditDetails(id, type, isLCL, creditWrapper);
    }

    @Override
    public void displayCreditDetails(@NonNull CreditDetailsViewModel creditDetails) {
        // Undoes any earlier error placeholder before filling the views, so a successful retry
        // shows the list again.
        mWSErrorPlaceHolderView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mHeaderView.setContent(creditDetails.getHeaderViewModel(), this);
        // Replaces the title taken from the credit_title extra in onCreate.
        toolbar.setPageTitle(creditDetails.getTitle(), true);
        // The instant subtype gets a two-section list; every other view model uses the generic
        // adapter.
        if (creditDetails instanceof InstantCreditDetailsViewModel) {
            InstantCreditDetailsViewModel detailsViewModel = (InstantCreditDetailsViewModel) creditDetails;
            isImmediateLoan = detailsViewModel.getImmediate();
            setInstantCreditDetailsItems(detailsViewModel);
        } else {
            setCreditDetailsItems(creditDetails);
        }
    }

    public final void setCreditDetailsItems(@NonNull CreditDetailsViewModel creditDetailsViewModel) {
        // A new adapter is built on each call and fed the info rows and the transactions.
        mAdapter = new CreditDetailsAdapter();
        ((CreditDetailsAdapter) mAdapter).setItems(creditDetailsViewModel.getInfoList(), creditDetailsViewModel.getTransactions());
        mRecyclerView.setAdapter(mAdapter);
    }

    public final void setInstantCreditDetailsItems(@NonNull InstantCreditDetailsViewModel instantCreditDetailsViewModel) {
        DeadlinesAdapter deadlinesAdapter = new DeadlinesAdapter();
        deadlinesAdapter.setItems(instantCreditDetailsViewModel.getDeadlines(), instantCreditDetailsViewModel.getDeadlinesTitle(),
                false);

        // The credited-accounts section's click starts the cancellation request and then sends an
        // analytics action.
        CreditedAccountAdapter creditedAccountAdapter = new CreditedAccountAdapter(v -> {
            onCancelInstantCreditRequest();
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours::Clic_Annulation");
        });

        creditedAccountAdapter.setItems(instantCreditDetailsViewModel.getCreditedAccounts(),
                instantCreditDetailsViewModel.getCreditedAccountsTitle(), instantCreditDetailsViewModel.getCreditedAccountsMessage(), false);
        // The deadlines rows come first and the credited accounts follow, in the order given to
        // the ConcatAdapter.
        mAdapter = new ConcatAdapter(deadlinesAdapter, creditedAccountAdapter);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A null error hides the view. Otherwise the message detail is preferred when present: with a
     * null detail and the message "X", the view shows "X".
     */
    public final void binAggregationErrorView(AggregationError aggregationError) {
        if (aggregationError != null) {
            mAggregationErrorView.setTitleText(aggregationError.getTitle());
            mAggregationErrorView.setMessageText(aggregationError.getMessageDetail() != null ?
                    aggregationError.getMessageDetail() : aggregationError.getMessage());
            mAggregationErrorView.setDateText(aggregationError.getDate());
            mAggregationErrorView.setVisibility(View.VISIBLE);
        } else {
            mAggregationErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayPlaceholderWSError(Throwable error) {
        mRecyclerView.setVisibility(View.GONE);
        mWSErrorPlaceHolderView.setVisibility(View.VISIBLE);

        mWSErrorPlaceHolderView.setNetworkError(error, CreditDetailsActivity.this::loadCreditDetails);
    }

    @Override
    public void onCreditFundsActionClick(CreditFundsAction action) {
        CreditFundsAmountPickerActivity.startActivity(this, action);

        tagCreditFundsActionClicked(action);
    }

    @Override
    public void displayFundsEligibilityError(String errorMessage) {
        getWsAlertDelegate().showAccessRightError(errorMessage);
    }

    /**
     * Passes the credit id extra, which may be null, and the immediate flag that
     * displayCreditDetails set; the flag is false if no instant details were shown.
     */
    @Override
    public void showInstantCreditRetraction() {
        startActivity(RetractionDetailsActivity.newIntent(this, getIntent().getStringExtra("credit_id"), isImmediateLoan));
    }

    /**
     * Only type 2 with USE or REFUND, and type 3 with any action, send a tag. Every other
     * combination sends nothing.
     */
    public final void tagCreditFundsActionClicked(CreditFundsAction action) {
        if (action.getCreditType() == 2) {
            if (action.getFundsAction() == CreditFundsActionType.USE) {
                getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Renouvelable::Clic_Utiliser");
            } else if (action.getFundsAction() == CreditFundsActionType.REFUND) {
                getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Credit_Renouvelable::Clic_Rembourser");
            }
        } else if (action.getCreditType() == 3) {
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Solution_Enveloppe_Pro::Clic_Utiliser");
        }
    }

    /**
     * Does nothing without a credit id, as when the screen was opened by
     * startCreditRenewableActivity. Otherwise it shows progress and asks the presenter to cancel.
     */
    public final void onCancelInstantCreditRequest() {
        String creditId = getIntent().getStringExtra("credit_id");
        if (creditId != null) {
            showProgressDialog();
            getPresenter().cancelInstantCredit(creditId);
        }
    }
}

/*
 * Shows the beneficiaries inside a three-state flipper (loading, list, error). On each resume it
 * reloads them and asks the presenter to check for a pending confirmation. The presenter answers
 * through displayBeneficiaries or displayNoBeneficiaries, and both store the view model that
 * search, the delete access check and showList rely on. Adding checks a global access right before
 * opening the IBAN step. Deleting checks the view model's delete right, shows a confirmation
 * sheet, and on the positive button sends the remembered beneficiary to the presenter; a delete
 * success shows a snackbar and reloads.
 */
package fr.caldetro.android.customerarea.activities.transfers.beneficiaries;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.transfers.beneficiaries.BeneficiariesAdapter;
import fr.caldetro.android.customerarea.beneficiaries.ui.BeneficiariesSearchListActivity;
import fr.caldetro.android.customerarea.beneficiaries.ui.PopUpConfirmDeleteBeneficiary;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries.BeneficiariesListContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListPresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiariesListViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel;

/**
 * The customer's beneficiaries (lcl://beneficiary): add one, search, delete. The beneficiaries whose
 * IBAN is still being secured are listed apart. The list is loaded again each time the screen
 * comes back, and an add or a delete confirmed meanwhile is told once.
 */
public class BeneficiariesListActivity extends BaseActivity<BeneficiariesListPresenter>
        implements BeneficiariesListContract.View, BeneficiariesAdapter.BeneficiariesItemClickListener {

    /**
     * Child indexes of the flipper; they must follow the order of the children in the layout.
     */
    private static final int CHILD_LOADING = 0;
    private static final int CHILD_LIST = 1;
    private static final int CHILD_ERROR = 2;

    private ViewFlipper mViewFlipper;
    private TextView mSearchView;
    private BeneficiariesAdapter mAdapter;
    private BeneficiariesListViewModel mViewModel;
    /**
     * Kept between the delete click and the sheet's answer, since onClick receives only the dialog
     * and the button. Cleared on success.
     */
    private BeneficiaryViewModel mBeneficiaryToDelete;

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, BeneficiariesListActivity.class);
    }

    /**
     * Back to the list (a new instance when there is none), which then loads again.
     */
    public static void backToActivity(@NonNull Context context) {
        Intent intent = createIntent(context);
        // CLEAR_TOP removes the screens above an existing list, and SINGLE_TOP hands the intent to
        // that instance instead of creating a new one. Either way onResume runs and reloads.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected BeneficiariesListPresenter instantiatePresenter() {
        return new BeneficiariesListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfers_activity_beneficiaries_list);
        initToolbar(R.id.beneficiaries_list_toolbar, 2, R.string.transfers_beneficiaries_title);
        mViewFlipper = findViewById(R.id.beneficiaries_list_view_flipper);
        mSearchView = findViewById(R.id.beneficiaries_list_search);
        mAdapter = new BeneficiariesAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.beneficiaries_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mSearchView.setOnClickListener(v -> onSearchClick());
        findViewById(R.id.beneficiaries_list_error).setOnClickListener(v -> loadBeneficiaries());
        findViewById(R.id.beneficiaries_list_add_button).setOnClickListener(v -> onAddBeneficiaryClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        getXitiManager().sendPage("Operations::Virement::Mes_Beneficiaires");
        // Reloads on every resume, so an addition or deletion made on another screen shows up.
        // backToActivity relies on this.
        loadBeneficiaries();
        // A separate call from the list load; the presenter decides whether a confirmation
        // snackbar is due.
        getPresenter().checkTransferCacheForPipeConfirmation();
    }

    private void loadBeneficiaries() {
        // Loading child first, so a tap on the error view, which calls this method, also passes
        // through loading.
        mViewFlipper.setDisplayedChild(CHILD_LOADING);
        getPresenter().loadBeneficiaries();
    }

    private void onAddBeneficiaryClick() {
        getXitiManager().sendAction("Operations::Virement::Mes_Beneficiaires::Clic_Ajouter");
        // The global right is checked at click time, not when the list loads. A refusal shows the
        // access message instead of opening the IBAN screen.
        AccessRightCheckResult access = getPresenter().getAccessRightManager().checkGlobalAccessRight(AccessRight.ADD_NEW_IBAN);
        if (access.hasAccess()) {
            startActivity(AddBeneficiaryIbanActivity.newIntent(this));
        } else {
            wsAlertDelegate.showAccessRightError(access.getMessage());
        }
    }

    private void onSearchClick() {
        // Does nothing until a first load has delivered a view model.
        if (mViewModel == null) {
            return;
        }
        // Copied into a new ArrayList for the search screen's intent; only getBeneficiaries is
        // passed, not the ones in progress.
        ArrayList<BeneficiaryViewModel> beneficiaries = new ArrayList<>(mViewModel.getBeneficiaries());
        startActivity(BeneficiariesSearchListActivity.createIntent(this, beneficiaries));
    }

    /**
     * The beneficiaries that can receive a transfer; when there are none yet, those being secured.
     */
    private void showList() {
        // Example: 0 ready and 2 in progress takes the in-progress branch; 3 ready and 2 in
        // progress takes the first branch, with the whole view model passed.
        if (!mViewModel.getBeneficiaries().isEmpty()) {
            mAdapter.getDelegate().setBeneficiariesList(mViewModel);
        } else if (!mViewModel.getBeneficiariesInProgress().isEmpty()) {
            mAdapter.getDelegate().setBeneficiariesListInProgress(mViewModel);
        } else {
            // Neither list has entries, so the empty message is shown, with the delete access
            // still passed on.
            mAdapter.getDelegate().setBeneficiariesEmptyList(getString(R.string.transfers_beneficiaries_empty), mViewModel.getDeleteBeneficiaryAccess());
        }
        // The search entry is hidden whenever no beneficiary is ready, even if some are in
        // progress; this matches what onSearchClick would pass.
        mSearchView.setVisibility(mViewModel.getBeneficiaries().isEmpty() ? View.GONE : View.VISIBLE);
        mViewFlipper.setDisplayedChild(CHILD_LIST);
    }

    @Override
    public void displayBeneficiaries(BeneficiariesListViewModel beneficiariesListViewModel) {
        mViewModel = beneficiariesListViewModel;
        showList();
    }

    @Override
    public void displayNoBeneficiaries(BeneficiariesListViewModel beneficiariesListViewModel) {
        // Handled like a full list: showList picks the empty or in-progress state from the view
        // model.
        mViewModel = beneficiariesListViewModel;
        showList();
    }

    @Override
    public void displayBeneficiariesError(Throwable error) {
        // The stored view model is kept; tapping the error view reloads.
        mViewFlipper.setDisplayedChild(CHILD_ERROR);
    }

    @Override
    public void onDeleteBeneficiary(BeneficiaryViewModel beneficiary, int position) {
        // With no view model yet, access is null and the delete goes on to the confirmation sheet.
        AccessRightCheckResult access = mViewModel != null ? mViewModel.getDeleteBeneficiaryAccess() : null;
        if (access != null && !access.hasAccess()) {
            wsAlertDelegate.showAccessRightError(access.getMessage());
            return;
        }
        mBeneficiaryToDelete = beneficiary;
        // The sheet's answer comes back through onClick, matched by its tag.
        PopUpConfirmDeleteBeneficiary.showPopUpConfirmDeleteBeneficiary(this, getSupportFragmentManager(), beneficiary);
    }

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        // The base class handles its own dialogs first; only the delete sheet's tag is acted on
        // here.
        super.onClick(dialog, which);
        if (PopUpConfirmDeleteBeneficiary.DELETE_BENEFICIARY_CONFIRMATION_DIALOG.equals(dialog.getTag())) {
            dialog.dismiss();
            // Any other button only dismisses the sheet; mBeneficiaryToDelete stays set until a
            // success.
            if (which == DialogInterface.BUTTON_POSITIVE && mBeneficiaryToDelete != null) {
                getXitiManager().sendAction("Operations::Virement::Mes_Beneficiaires::Clic_Supprimer");
                showProgressDialog();
                getPresenter().deleteBeneficiary(mBeneficiaryToDelete);
            }
        }
    }

    @Override
    public void displayDeleteBeneficiaryError(Throwable error) {
        // On failure the beneficiary stays remembered and the list is not reloaded.
        hideProgressDialog();
        showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT);
    }

    @Override
    public void displayDeleteBeneficiarySuccess(String effectiveDate) {
        hideProgressDialog();
        mBeneficiaryToDelete = null;
        showSnackbarDeleteBeneficiaryConfirmation(effectiveDate);
        // Reloads so the deleted beneficiary leaves the list; the flipper shows loading meanwhile.
        loadBeneficiaries();
    }

    @Override
    public void showSnackbarAddBeneficiaryConfirmation(String addBeneficiaryEffectiveDate) {
        // The effective date is inserted into the added message as its format argument.
        SnackBarHelper.getSnackBarLong(this, getString(R.string.transfers_beneficiary_added, addBeneficiaryEffectiveDate)).show();
    }

    @Override
    public void showSnackbarDeleteBeneficiaryConfirmation(String deleteBeneficiaryEffectiveDate) {
        SnackBarHelper.getSnackBarLong(this, getString(R.string.transfers_beneficiary_deleted)).show();
    }
}

/*
 * Sends the add request as soon as the screen is first created, then moves the shared confirmation
 * layout from loading to success or error when the presenter calls back. On success the effective
 * date is stored before initViews runs again, so the description label built from it appears. On
 * error only the labels are rebuilt. The back press, the success button and the error link all
 * return to the beneficiaries list and finish this screen; the success link opens a new transfer
 * instead, and retry sends the request again through the same loading path.
 */
package fr.caldetro.android.customerarea.activities.transfers.beneficiaries;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries.AddBeneficiaryConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryConfirmationPresenter;
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity;

/**
 * Last step of adding a beneficiary, once its strong authentication is validated: the addition is
 * executed and its outcome shown, with the date transfers to it become possible.
 */
public class AddBeneficiaryConfirmationActivity extends ConfirmationAbstractActivity<AddBeneficiaryConfirmationPresenter>
        implements AddBeneficiaryConfirmationContract.View {

    /**
     * Null until the presenter reports success. While it is null the success description stays
     * hidden, because getSuccessDescriptionLabel returns null and the base setLabel hides empty
     * labels.
     */
    @Nullable
    private String mEffectiveDate;

    @NonNull
    public static Intent newIntent(@NonNull Context context) {
        return new Intent(context, AddBeneficiaryConfirmationActivity.class);
    }

    public static void startActivity(@NonNull Context context) {
        context.startActivity(newIntent(context));
    }

    @NonNull
    @Override
    protected AddBeneficiaryConfirmationPresenter instantiatePresenter() {
        return new AddBeneficiaryConfirmationPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen keeps its presenter and its running task: the addition is sent once.
        if (savedInstanceState == null) {
            addBeneficiary();
        }
    }

    /**
     * Shows the loading child before calling the presenter, so a retry from the error layout also
     * passes back through loading.
     */
    private void addBeneficiary() {
        showLoadingLayout();
        getPresenter().addBeneficiary();
    }

    @Override
    public void displayAddBeneficiarySuccess(String effectiveDate) {
        // Must be set before initViews, which reads it through getSuccessDescriptionLabel; the
        // first initViews, run from the base onCreate, saw it as null.
        mEffectiveDate = effectiveDate;
        getXitiManager().sendPage("Operations::Ajout_Beneficiaire::Confirmation");
        initViews();
        showSuccessLayout();
    }

    @Override
    public void displayAddBeneficiaryError(Throwable error) {
        getXitiManager().sendPage("Operations::Ajout_Beneficiaire::Erreur");
        // Labels and listeners are rebuilt before switching to the error child, so the error texts
        // from the getters below are in place.
        initViews();
        showErrorLayout();
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.add_beneficiary_screen_title;
    }

    @Override
    protected void onBackAction() {
        // Clears the flow down to the existing list, which reloads in its onResume, so the new
        // beneficiary can appear there.
        BeneficiariesListActivity.backToActivity(this);
        finish();
    }

    @Override
    protected void onSuccessButtonClicked() {
        BeneficiariesListActivity.backToActivity(this);
        finish();
    }

    @Override
    protected void onSuccessLinkClicked() {
        // Leaves for a new transfer instead of the list; finish removes this screen so back does
        // not return to a completed addition.
        TransferHomeActivity.startActivityForNewTransfer(this);
        finish();
    }

    @Override
    protected void onErrorLinkClicked() {
        BeneficiariesListActivity.backToActivity(this);
        finish();
    }

    @Override
    protected void onRetryClicked() {
        // Sends the same addition again through the presenter; no new input is collected.
        addBeneficiary();
    }

    @Override
    protected boolean showRetryButton() {
        return true;
    }

    @Nullable
    @Override
    protected String getSuccessHeaderLabel() {
        return getString(R.string.transfers_beneficiary_add_success);
    }

    @Nullable
    @Override
    protected String getSuccessFooterLabel() {
        // Null keeps the footer view hidden.
        return null;
    }

    @Nullable
    @Override
    protected String getSuccessDescriptionLabel() {
        // With a stored date, the resource is formatted with that date as its single argument;
        // before success, null keeps the line hidden.
        return mEffectiveDate == null ? null : getString(R.string.transfers_beneficiary_add_effective, mEffectiveDate);
    }

    @Nullable
    @Override
    protected String getSuccessLinkLabel() {
        return getString(R.string.transfers_make_transfer);
    }

    @Nullable
    @Override
    protected String getSuccessButtonLabel() {
        return getString(R.string.transfers_back_to_beneficiaries);
    }

    @Nullable
    @Override
    protected String getErrorDescriptionLabel() {
        return getString(R.string.transfers_beneficiary_add_error);
    }

    @Nullable
    @Override
    protected String getErrorLinkLabel() {
        return getString(R.string.transfers_back_to_beneficiaries);
    }
}

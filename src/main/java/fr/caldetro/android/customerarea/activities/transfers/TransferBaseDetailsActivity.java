/*
 * Shows one scheduled transfer's details and lets the user edit it, validate the edit or delete
 * it. A subclass supplies the inner layout and the presenter. onCreate sets the shared layout,
 * inflates the subclass layout into its container and binds the views. It then hands the parcelled
 * TransferDetails from the intent to the presenter, which drives the screen through the contract
 * callbacks. Edit screens all go through one result launcher, and the TempTransferInfo they return
 * goes back to the presenter. Validating and deleting each ask the presenter for an access right
 * first and show an access-right error when refused.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;
import androidx.core.os.BundleCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.transfers.modification.UpdateTransferPasswordActivity;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.TransferEditAccessRightResult;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferBaseDetailsContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferBaseDetailsPresenter;
import fr.caldetro.android.customerarea.transfers.activities.modification.amount.TransferEditAmountActivity;
import fr.caldetro.android.customerarea.transfers.activities.modification.motifs.DelayedTransferEditMotifActivity;
import fr.caldetro.android.customerarea.views.ItemTransferDetailEditableView;

/**
 * Abstract base for the transfer detail screens. Subclasses supply the inner layout through
 * getIncludeContentView, and the editable rows report their clicks back through
 * onItemClickEnabled.
 */
public abstract class TransferBaseDetailsActivity<P extends TransferBaseDetailsPresenter<?, ?>>
        extends BaseActivity<P>
        implements TransferBaseDetailsContract.View,
        ItemTransferDetailEditableView.OnClickItemListener {

    /**
     * The public view fields below are only filled by instantiateView during onCreate and are null
     * before it.
     */
    public TextView mBeneficiaryLabel;
    public TextView mBeneficiaryIban;
    public TextView mIssuerLabel;
    public TextView mIssuerIban;
    public ItemTransferDetailEditableView mAmountView;
    public ItemTransferDetailEditableView mCommentView;
    public Button mValidateButton;
    public TextView mCancelButton;
    public View mUneditableHintView;
    // Manage result to edit transfer
    protected final ActivityResultLauncher<Intent> launchTransferEdit = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onResultTransferEdit);

    //----------------------------------------------------------------------------------------------
    // Lifecycle
    //----------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views are bound before parseIntentData, so any contract callback the presenter makes
        // while parsing finds these fields already set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfers_details);
        initViews();
        parseIntentData();
        sendStats();
    }

    //----------------------------------------------------------------------------------------------
    // Private Methods
    //----------------------------------------------------------------------------------------------

    private void sendStats() {
        getXitiManager().sendPage("Operations::Virements_Programmes::Detail");
    }

    private void initViews() {
        // The toolbar comes first, then the subclass layout is inflated, and only then are the
        // views looked up. findViewById returns null for views in the included layout until it has
        // been inflated.
        initToolbar(R.id.activity_transfer_scheduled_details_toolbar, 2, R.string.delayed_transfers);
        injectDynamicLayout();
        instantiateView();
    }

    public void injectDynamicLayout() {
        @LayoutRes
        int viewId = getIncludeContentView();
        // inject the transfers details layout in the content
        LinearLayout container = findViewById(R.id.activity_transfer_scheduled_details_dynamic_container);
        // attachToRoot is true, so the inflated views are added straight into the container and
        // become reachable through the activity's findViewById.
        LayoutInflater.from(this).inflate(viewId, container, true);
    }

    /**
     * Instantiate the view components.
     */
    public void instantiateView() {
        mBeneficiaryLabel = findViewById(R.id.activity_transfer_scheduled_beneficiary_label);
        mBeneficiaryIban = findViewById(R.id.activity_transfer_scheduled_beneficiary_iban);
        mIssuerLabel = findViewById(R.id.activity_transfer_scheduled_issuer_label);
        mIssuerIban = findViewById(R.id.activity_transfer_scheduled_issuer_iban);
        mAmountView = findViewById(R.id.activity_transfer_scheduled_amount);
        mCommentView = findViewById(R.id.activity_transfer_scheduled_motif);
        mValidateButton = findViewById(R.id.activity_transfer_scheduled_validate_button);
        // The contact-advisor link is kept local because only its click listener is needed.
        View mContactAdvisorButton = findViewById(R.id.transfert_not_editable_contactAdvisor_link);
        mCancelButton = findViewById(R.id.activity_transfer_scheduled_cancel_button);
        mUneditableHintView = findViewById(R.id.transfert_not_editable_info_view);

        // Both editable rows call back this activity's onItemClickEnabled, which tells them apart
        // by view id.
        mAmountView.setOnClickItemListener(this);
        mCommentView.setOnClickItemListener(this);
        mContactAdvisorButton.setOnClickListener(v -> startActivity(new Intent(this, AdvisorActivity.class)));
        mValidateButton.setOnClickListener(v -> onValidateAction());
        // Cancel sends its tag and asks the presenter to reset its transfer view model data; the
        // presenter decides what the screen shows after that.
        mCancelButton.setOnClickListener(v -> {
            getXitiManager().sendAction("Operations::Virements_Programmes::Recap_Modification::Clic_Annuler");
            getPresenter().resetTransferViewModelData();
        });
    }

    /**
     * Wired to the toolbar trash icon in handleTransferUpdatable. The check result is used either
     * way: with access it opens the confirmation dialog, without it shows the result's message.
     */
    public final void onDeleteClickAction() {
        getXitiManager().sendAction("Operations::Virements_Programmes::Detail::Clic_Supprimer");
        AccessRightCheckResult notAllowedError = getPresenter().getDeletePermission();
        if (notAllowedError.hasAccess()) {
            showDeleteTransferDialog();
        } else {
            showNotAllowedError(notAllowedError.getMessage());
        }
    }

    /**
     * Only the amount row is enabled here; the comment row's enabled state is left as it was. The
     * trash icon is shown and wired to the delete action.
     */
    @Override
    public void handleTransferUpdatable() {
        mAmountView.setItemEnabled(true);
        toolbar.setRightIconVisibility(View.VISIBLE);
        toolbar.setRightIcon(R.drawable.ic_trash_wide, v -> onDeleteClickAction());
    }

    /**
     * Both rows are disabled. The trash icon goes INVISIBLE, so it keeps its toolbar space, and
     * the not-editable hint with its contact-advisor link is shown.
     */
    @Override
    public void handleTransferNotUpdatable() {
        mAmountView.setItemEnabled(false);
        mCommentView.setItemEnabled(false);
        toolbar.setRightIconVisibility(View.INVISIBLE);
        mUneditableHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeleteTransferDialog() {
        String negativeString = getString(R.string.annuler_suppr);
        String positiveString = getString(R.string.confirmer_suppr);
        String title = getString(R.string.delete_transfer_dialog_title);
        // The dialog cannot be cancelled, so only its buttons close it. Their clicks come back
        // through onClick(fragment, which): the positive button confirms and the neutral button
        // cancels.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(title)
                .setMessage(getPresenter().getDeleteDialogContentMessage())
                .setPositiveButton(positiveString)
                .setNeutralButton(negativeString)
                .setIcon(R.drawable.ic_trash_circle_orange)
                .setCancelable(false)
                .create()
                .show(getSupportFragmentManager(), "DeleteTransferConfirmationDialog");
        // The page tag is sent after show is requested, whether or not the user goes on to
        // confirm.
        getXitiManager().sendPage("Operations::Virements_Programmes::PopIn_Suppression");
    }

    @Override
    public void showValidateButton() {
        // Validate and cancel are shown and hidden together, and the page tag switches between the
        // recap and detail screens to match.
        getXitiManager().sendPage("Operations::Virements_Programmes::Recap_Modification");
        mValidateButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideValidateButton() {
        getXitiManager().sendPage("Operations::Virements_Programmes::Detail");
        // GONE removes both buttons from the layout, so they take no space while no edit is
        // pending.
        mValidateButton.setVisibility(View.GONE);
        mCancelButton.setVisibility(View.GONE);
    }

    @Override
    public void goToPasswordCheck(@NonNull TempTransferInfo tempTransferInfo) {
        UpdateTransferPasswordActivity.startActivity(this, tempTransferInfo);
    }

    @Override
    public void displayTransferFailed(Throwable e) {
        showNetworkError(e, WSErrorMsgSource.CMS_WS_DEFAULT);
    }

    @Override
    public void displayIssuer(@Nullable String name, @Nullable String iban) {
        mIssuerLabel.setText(name);
        mIssuerIban.setText(iban);
    }

    @Override
    public void displayBeneficiary(@Nullable String name, @Nullable String iban) {
        mBeneficiaryLabel.setText(name);
        mBeneficiaryIban.setText(iban);
    }

    @Override
    public void displayTransferAmount(@Nullable String amount) {
        mAmountView.setValue(amount);
    }

    @Override
    public void displayTransferComment(@Nullable String comment) {
        // The hint is set before the value on every call, so the row always has the add-comment
        // hint configured.
        mCommentView.setValueHint(getString(R.string.add_comment));
        mCommentView.setValue(comment);
    }

    /**
     * Layout inflated into the shared dynamic container during onCreate; each subclass returns its
     * own include layout.
     */
    @LayoutRes
    public abstract int getIncludeContentView();

    public final void parseIntentData() {
        // Reads the parcel under "info_extra", the key the subclasses' newIntent writes. With no
        // extras, no key or a null parcel, the presenter never receives data and the views keep
        // their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if ((bundle != null) && (bundle.containsKey("info_extra"))) {
            TransferDetails transferDetailsModel = BundleCompat.getParcelable(bundle, "info_extra", TransferDetails.class);
            if (transferDetailsModel != null) {
                getPresenter().parseData(transferDetailsModel);
            }
        }
    }

    public final void onValidateAction() {
        TransferEditAccessRightResult transferEditPermission = getPresenter().getEditPermission();
        // Only an access right type of 0 goes ahead: it sends the tag, shows the progress dialog
        // and starts the update. Any other value shows the result's message.
        if (transferEditPermission.getAccessRightType() == 0) {
            getXitiManager().sendAction("Operations::Virements_Programmes::Recap_Modification::Clic_Valider_Modification");
            showProgressDialog();
            getPresenter().startTransferUpdate();
        }else{
            showNotAllowedError(transferEditPermission.getMessage());
        }
    }

    /**
     * Result callback for the transfer edit modification activities
     * @param result with the result code and the updated temp transfer info
     */
    public final void onResultTransferEdit(@NonNull ActivityResult result) {
        // The result code is not checked, so any returned intent is passed on, whatever the result
        // code. If the "TempTransferInfo" extra is absent, getParcelableExtra yields null and that
        // null reaches parseUpdatedData.
        if(result.getData() != null) {
            getPresenter().parseUpdatedData(
                    IntentCompat.getParcelableExtra(result.getData(),
                            "TempTransferInfo",
                            TempTransferInfo.class)
            );
        }
    }

    @Override
    public void onItemClickEnabled(View view) {
        // The tag is sent for every enabled row, including ids this method does not handle. A
        // subclass calls super and then handles its own ids.
        getXitiManager().sendAction("Operations::Virements_Programmes::Detail::Clic_Modifier");
        // Go to edit detail
        int id = view.getId();
        if (id == R.id.activity_transfer_scheduled_motif) {
            // The motif and amount screens both start through launchTransferEdit, so their results
            // land in onResultTransferEdit; the amount screen also receives the toolbar title
            // string.
            launchTransferEdit.launch(
                    DelayedTransferEditMotifActivity.newIntent(getContext(),
                            getPresenter().getTempTransferInfo())
            );
        } else if (id == R.id.activity_transfer_scheduled_amount) {
            launchTransferEdit.launch(
                    TransferEditAmountActivity.newIntent(getContext(),
                            getPresenter().getTempTransferInfo(),
                            R.string.delayed_transfers)
            );
        }
    }

    public final void showNotAllowedError(String message) {
        // Shows the message as an access-right error through the shared alert delegate.
        this.wsAlertDelegate.showAccessRightError(message);
    }

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment fragment, int which) {
        // Every RoundedBottomSheetDialogFragment click in this activity reaches this method, and
        // the fragment is not checked here. The base handling runs first.
        super.onClick(fragment, which);
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                fragment.dismiss();
                getXitiManager().sendAction("Virements_Programmes::PopIn_Suppression::Clic_Confirmer");
                // The delete confirmation screen receives the presenter's original transfer
                // details, not the in-progress edited copy.
                DeleteTransferConfirmationActivity.startActivity(getContext(), getPresenter().getOriginalTransferDetails());
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                fragment.dismiss();
                getXitiManager().sendAction("Virements_Programmes::PopIn_Suppression::Clic_Annuler");
                break;
            // Button values other than positive and neutral are ignored here.
            default:
                break;
        }
    }
}

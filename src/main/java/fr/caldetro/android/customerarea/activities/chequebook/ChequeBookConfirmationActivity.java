/*
 * Shows the summary of a cheque book order received in the intent and drives its confirmation. The
 * presenter builds the summary shown in setDisplayedInfo, and the confirm button only asks it to
 * confirm when delivery is to an agency or the profile's bloop flag is true. The presenter may
 * then request more validation. The activity opens a waiting screen, a personal code screen or a
 * phone number choice through one shared launcher. That launcher runs executeOrder on success; on
 * failure it closes with the same result code. Success ends with a dialog that leads to the
 * synthesis screen, and the error callbacks show dialogs that either close the screen or unenroll.
 */
package fr.caldetro.android.customerarea.activities.chequebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.adapters.synthesis.credit.CreditFundsInfoAdapter;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookDestination;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel;
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum;
import fr.caldetro.android.customerarea.dsp2.connexion.WaitingScreenActivity;
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel;
import fr.caldetro.android.customerarea.dsp2.enrollment.activities.PhoneNumberChoiceActivity;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.LightAlertDialogListener;
import fr.caldetro.android.customerarea.listeners.RunnableListener;
import fr.caldetro.android.customerarea.models.chequebook.ChequeBookOrder;
import fr.caldetro.android.customerarea.presentations.contracts.chequebook.ChequeBookConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.chequebook.ChequeBookConfirmationPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.viewmodels.chequebook.ChequeBookConfirmationViewModel;

import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.Transaction;

import org.jetbrains.annotations.NotNull;

/**
 * Activity showing a confirmation for cheque book order.
 */
public class ChequeBookConfirmationActivity extends BaseActivity<ChequeBookConfirmationPresenter> implements ChequeBookConfirmationContract.View {

    /**
     * Set from the intent in loadConfirmationInfo; it stays null when the extra is missing, and
     * then the agency case of the confirm button cannot apply.
     */
    public ChequeBookOrder order;

    /**
     * Shared by the waiting screen, the personal code screen and the phone number choice, so all
     * three resume here. RESULT_OK executes the order; any other code is passed back and this
     * screen closes.
     */
    public final ActivityResultLauncher<Intent> validateOperation = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            res -> {
                if (res.getResultCode() == RESULT_OK) {
                    // Execute the operation on success
                    showProgressDialog();
                    getPresenter().executeOrder();
                } else {
                    // Forwarding the code, for example RESULT_CANCELED, lets ChequeBookActivity
                    // close as well, since its launcher finishes on that code.
                    setResult(res.getResultCode());
                    finish();
                }
            });

    public static @NonNull Intent createIntent(@NonNull Context context, ChequeBookOrder order) {
        Intent intent = new Intent(context, ChequeBookConfirmationActivity.class);
        // Stored under the key "order", which loadConfirmationInfo checks for before reading it
        // back as a ChequeBookOrder parcelable.
        intent.putExtra("order", order);
        return intent;
    }

    @NonNull
    @Override
    public ChequeBookConfirmationPresenter instantiatePresenter() {
        return new ChequeBookConfirmationPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        getXitiManager().sendPage("Operations::Commande_Chequier::Recap");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chequebook_confirmation);
        initBackground(R.id.chequebook_confirmation_main_layout);
        initToolbar(R.id.chequebook_confirmation_toolbar, 2, R.string.title_activity_cheque);
        loadConfirmationInfo();
    }

    public final void loadConfirmationInfo() {
        if (!getIntent().hasExtra("order")) {
            // Without the extra, the presenter is never asked to load; the confirm button only
            // gets its listener in setDisplayedInfo.
            return;
        }
        order = IntentCompat.getParcelableExtra(getIntent(), "order", ChequeBookOrder.class);
        getPresenter().loadChequeBookOrderConfirmationInfo(order);
    }

    @Override
    public void setDisplayedInfo(@NonNull ChequeBookConfirmationViewModel chequeBookConfirmationViewModel) {
        RecyclerView recyclerView = findViewById(R.id.chequebook_confirmation_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new CreditFundsInfoAdapter(chequeBookConfirmationViewModel.getInfoList(),
                getString(R.string.summary)));

        Button confirmButton = findViewById(R.id.chequebook_confirmation_confirm_button);
        confirmButton.setOnClickListener(v -> {
            getXitiManager().sendPage("Operations::Commande_Chequier::Recap::Clic_Confirmer");
            showProgressDialog();
            Profile profile = getPresenter().getUserSession().getCurrentProfile();
            // bloop is null when there is no profile or no strong auth data, and the flag itself
            // may be null; only a true value selects case 2.
            Boolean bloop = profile != null && profile.getStrongAuthData() != null
                    ? profile.getStrongAuthData().getBloopAFCK() : null;
            // Execute directly the cheque book order
            // Case 1 delivery is in agency
            // Case 2 the strong authentication flag is set
            if (order != null && order.getDestination() == ChequeBookDestination.AGENCY) {
                // Case 1
                getPresenter().confirmChequeBookOrder();
            } else if (bloop != null && bloop) {
                // Case 2
                getPresenter().confirmChequeBookOrder();
            } else {
                // Otherwise show an error
                showNetworkError(new Throwable());
            }
        });
    }

    @Override
    public void displayConfirmationSuccess() {
        // Dismisses the progress dialog opened by the confirm click or by the validation result
        // before the success popup appears.
        hideProgressDialog();
        getXitiManager().sendPage("Operations::Commande_Chequier::PopUp_Confirmation_Commande");
        new DialogManager().showChequeBookOrderSuccessDialog(ChequeBookConfirmationActivity.this,
                new LightAlertDialogListener() {
                    @Override
                    public void onClickPositive() {
                        // The positive button goes to the synthesis screen through
                        // SynthesisActivity.backToActivity instead of returning a result to the
                        // caller.
                        SynthesisActivity.backToActivity(ChequeBookConfirmationActivity.this.getContext());
                    }
                });
    }

    @Override
    public void displayWaitingScreen(@NotNull String requestId,
                                     @NotNull String uid,
                                     @Nullable String deviceName) {
        // The request id, uid and optional device name are wrapped for the waiting screen, whose
        // result comes back through validateOperation.
        Intent intent = WaitingScreenActivity.newIntent(this, EligibleViewModel.build(deviceName, requestId, uid));
        validateOperation.launch(intent);
    }

    @Override
    public void displayPersonnalCode(Transaction transaction, InitResponse initResponse) {
        Intent intent = PersonalCodeChequeBookActivity.newIntent(this, transaction, initResponse);
        validateOperation.launch(intent);
    }

    @Override
    public void logout() {
        hideProgressDialog();
        logoutDelegate.logout();
    }

    @Override
    public void onFinalizationSuccess() {
        // Same continuation as RESULT_OK from validateOperation: the order is executed behind a
        // progress dialog.
        showProgressDialog();
        getPresenter().executeOrder();
    }

    @Override
    public void showStrongAuthError(boolean showReinitCode) {
        hideProgressDialog();
        // showReinitCode chooses between the blocked-code message and the eligibility error, and
        // also decides what the dialog's action does.
        String titleStr = showReinitCode ? getString(R.string.dsp2_error_2_code_mpin)
                : getString(R.string.error_eligible);
        DialogUtils.showGenericDialogErrorWithIcon(getContext(), titleStr,
                () -> {
                    if (showReinitCode) {
                        showProgressDialog();
                        // Unenrolls with the reason "mob_mpin_blocked" instead of closing, the
                        // same action used for the LOCKED finalization status.
                        getPresenter().unEnroll("mob_mpin_blocked");

                    } else {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }

    @Override
    public void showNoPhoneError() {
        hideProgressDialog();
        // Closing with RESULT_CANCELED also closes the order form underneath, through its
        // confirmation launcher.
        new DialogManager().showOtpNoPhoneError(this, () ->{
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void showPhoneNumberSelection(EligibilityViewModel eligibilityViewModel) {
        hideProgressDialog();
        Intent phoneNumberChoiceActivityIntent = PhoneNumberChoiceActivity.Companion.newIntentForChequeBook(getContext(), eligibilityViewModel);
        validateOperation.launch(phoneNumberChoiceActivityIntent);
    }

    @Override
    public void showFinalizationError(@NonNull StatusEnum statusEnum) {
        // TIMEOUT, BLOCKED and CANCELLED finish after the dialog without calling setResult, which
        // Android reports as RESULT_CANCELED. LOCKED unenrolls, and any other status falls back to
        // the base network error with the CMS default source.
        switch (statusEnum) {
            case TIMEOUT:
                DialogUtils.showGenericDialogErrorWithIcon(getContext(), getString(R.string.dsp2_validation_timeout_mesg), this::finish);
                break;
            case BLOCKED:
                DialogUtils.showGenericDialogErrorWithIcon(getContext(), getString(R.string.error_eligible), this::finish);
                break;
            case LOCKED:
                DialogUtils.showGenericDialogErrorWithIcon(getContext(), getString(R.string.dsp2_error_2_code_mpin),
                        () -> {
                            showProgressDialog();
                            getPresenter().unEnroll("mob_mpin_blocked");
                        });
                break;
            case CANCELLED:
                DialogUtils.showGenericDialogErrorWithIcon(getContext(), getString(R.string.operation_refuse_success), this::finish);
                break;
            default:
                super.onNetworkError(new Throwable(), WSErrorMsgSource.CMS_DEFAULT);
                break;
        }
    }

    @Override
    public void showGenericErrorPopup() {
        // Shows the dialog without a dismissal action, so the screen stays open.
        DialogUtils.showGenericDialogErrorWithIcon(getContext(), getString(R.string.error_eligible));
    }

    @Override
    public void showCloudCardError(@NonNull CcmidException error, int operation, @Nullable RunnableListener listener) {
        hideProgressDialog();
        // The RunnableListener is adapted by method reference, with null kept as null so the base
        // class gets no action.
        super.showCloudCardError(error, operation, listener == null ? null : listener::run);
    }
}

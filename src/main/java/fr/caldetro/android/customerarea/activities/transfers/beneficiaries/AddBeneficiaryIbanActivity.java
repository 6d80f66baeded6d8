/*
 * Collects an IBAN, sends it trimmed to the presenter, and reacts to the presenter's outcome: go
 * on to the name screen, or show one of three dialogs (outside SEPA, forbidden country, or a
 * country that can be allowed in the transfer options). A progress dialog opens on each submit and
 * is hidden by whichever of these callbacks runs. An IBAN passed in the intent prefills the field
 * only on first creation. The IBAN handed to the name screen is read again from the field at that
 * moment, not taken from the intent.
 */
package fr.caldetro.android.customerarea.activities.transfers.beneficiaries;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.transfers.CommonBeneficiaryIbanActivity;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries.AddBeneficiaryIbanContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryIbanPresenter;
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity;
import fr.caldetro.android.customerarea.transfers.options.activities.TransferOptionsChoiceActivity;

/**
 * First step of adding a beneficiary: its IBAN, checked locally then by the bank (valid IBAN,
 * authorised country, SEPA zone). The name is asked next.
 */
public class AddBeneficiaryIbanActivity extends CommonBeneficiaryIbanActivity<AddBeneficiaryIbanPresenter>
        implements AddBeneficiaryIbanContract.View {

    /**
     * Extra keys used by newIntent; onCreate reads the IBAN one back.
     */
    private static final String EXTRA_IBAN = "EXTRA_IBAN";
    private static final String EXTRA_METHOD_TYPE = "EXTRA_METHOD_TYPE";
    private static final String EXTRA_CONTACTS = "EXTRA_CONTACTS";

    private EditText mIbanField;

    @NonNull
    public static Intent newIntent(@NonNull Context context) {
        return new Intent(context, AddBeneficiaryIbanActivity.class);
    }

    /**
     * Opened again with an IBAN typed elsewhere (a new transfer), so the user does not type it twice.
     */
    @NonNull
    public static Intent newIntent(@NonNull Context context, @Nullable String iban, @Nullable String methodType, @Nullable List<String> contacts) {
        // Builds on the plain intent. A null iban or methodType is put as a null extra, which
        // reads back as null.
        Intent intent = newIntent(context);
        intent.putExtra(EXTRA_IBAN, iban);
        intent.putExtra(EXTRA_METHOD_TYPE, methodType);
        // Copied into an ArrayList because Intent string-list extras take that type. A null list
        // leaves the extra absent.
        if (contacts != null) {
            intent.putStringArrayListExtra(EXTRA_CONTACTS, new ArrayList<>(contacts));
        }
        return intent;
    }

    @NonNull
    @Override
    protected AddBeneficiaryIbanPresenter instantiatePresenter() {
        return new AddBeneficiaryIbanPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.id.toolbar, 2, R.string.add_beneficiary_screen_title);
        mIbanField = findViewById(R.id.iban_text_field);
        // Prefills only on first creation. After recreation the field keeps the state the platform
        // restored, and a missing extra leaves the field empty.
        if (savedInstanceState == null && getIntent().getStringExtra(EXTRA_IBAN) != null) {
            mIbanField.setText(getIntent().getStringExtra(EXTRA_IBAN));
        }
        findViewById(R.id.iban_continue_button).setOnClickListener(v -> validateIban());
        getXitiManager().sendPage("Operations::Ajout_Beneficiaire::Saisie_IBAN");
    }

    private void validateIban() {
        // The earlier error is cleared first, so a new result is not shown next to a stale one.
        showError(false, null);
        showProgressDialog();
        getPresenter().validateIban(getIban());
    }

    @NonNull
    private String getIban() {
        // Trimmed so leading or trailing spaces, for example from a paste, do not fail the check;
        // inner spaces are kept as typed.
        return mIbanField.getText().toString().trim();
    }

    @Override
    public void showNewTransferDialog() {
        // Each presenter callback hides the progress dialog opened in validateIban before showing
        // its own result.
        hideProgressDialog();
        // The positive action opens a new transfer without finishing this screen; cancel only
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.transfers_outside_sepa_beneficiary)
                .setPositiveButton(R.string.transfers_make_transfer, (dialog, which) -> TransferHomeActivity.startActivityForNewTransfer(this))
                .setNegativeButton(R.string.app_cancel, null)
                .show();
    }

    @Override
    public void showUnauthorizedCountriesDialog() {
        hideProgressDialog();
        // An acknowledgement only: no action here lets the user allow this country.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_forbidden_country_title)
                .setMessage(R.string.dialog_forbidden_country_content)
                .setPositiveButton(R.string.dialog_forbidden_country_positive_button, null)
                .show();
    }

    /**
     * The country can be authorised in the transfer options.
     */
    @Override
    public void showUnauthorizedCountriesWSDialog() {
        hideProgressDialog();
        // The positive button opens the transfer options choice screen on top of this one; this
        // screen stays underneath.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_add_country_title)
                .setMessage(R.string.dialog_add_country_content)
                .setPositiveButton(R.string.dialog_add_country_positive_button,
                        (dialog, which) -> startActivity(TransferOptionsChoiceActivity.newIntent(this)))
                .setNegativeButton(R.string.app_cancel, null)
                .show();
    }

    @Override
    public void startBeneficiaryNameActivity() {
        hideProgressDialog();
        // Passes the field's current trimmed text, which matches the validated value unless the
        // field was edited during the call.
        startActivity(AddBeneficiaryNameActivity.newIntent(this, getIban()));
    }
}

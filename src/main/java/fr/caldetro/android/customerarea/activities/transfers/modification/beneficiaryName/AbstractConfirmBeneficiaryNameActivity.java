/*
 * Lets the user confirm or change the beneficiary name of a pending transfer that arrives in the
 * launching intent. initNameInput reads the TempTransferInfo extra, puts its name in the field and
 * places the cursor after the last character. onNameValidated reads the same extra again, stores
 * the validated name on it and passes it to the subclass through onNameValidatedSuccess. If the
 * extra is absent or reads as null, both methods do nothing, so the subclass gets no callback.
 * Creation also sends an analytics page tag.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.beneficiaryName;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.transfers.AbstractBeneficiaryNameActivity;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

public abstract class AbstractConfirmBeneficiaryNameActivity extends AbstractBeneficiaryNameActivity {

    /**
     * Key for the TempTransferInfo, used both in the launching intent and in the result intent
     * that subclasses build.
     */
    protected static final String EXTRA_TEMP_INFO = "TempTransferInfo";

    //region LifeCycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendStats();
    }
    //endregion

    public final void sendStats() {
        getXitiManager().sendPage("Operations::Virement_Externe::Nom_Beneficiaire");
    }

    @Override
    public void initNameInput(@NonNull EditText nameInput) {
        if (getIntent().hasExtra(EXTRA_TEMP_INFO)) {
            TempTransferInfo tempTransferInfo = IntentCompat.getParcelableExtra(getIntent(), EXTRA_TEMP_INFO, TempTransferInfo.class);
            if (tempTransferInfo != null) {
                String name = tempTransferInfo.getBeneficiaryName();
                nameInput.setText(name);
                // The cursor index equals the name's length, so it lands after the last character:
                // "Dupont" gives index 6. This step needs a non-null name.
                nameInput.setSelection(name.length());
            }

        }
    }

    @Override
    public void onNameValidated(@NonNull String name) {
        if (getIntent().hasExtra(EXTRA_TEMP_INFO)) {
            // Each call reads the extra again instead of keeping the instance from initNameInput.
            // This instance gets the new name and goes to the subclass.
            TempTransferInfo tempTransferInfo = IntentCompat.getParcelableExtra(getIntent(), EXTRA_TEMP_INFO, TempTransferInfo.class);
            if (tempTransferInfo != null) {
                tempTransferInfo.setBeneficiaryName(name);
                onNameValidatedSuccess(tempTransferInfo);
            }
        }
    }

    @Override
    public void initToolbar() {
        // The close button does not finish the screen directly. It opens a stop-transfer
        // confirmation dialog.
        initToolbar(R.id.activity_add_beneficiary_name_toolbar, 3, R.string.new_transfer)
                .setCloseButtonListener(v -> new DialogManager().showStopNewTransferDialog(AbstractConfirmBeneficiaryNameActivity.this, "popupCancelNewTransferTag"));
    }

    @NonNull
    @Override
    public BasePresenter instantiatePresenter() {
        // No presenter logic is needed here, so an empty presenter fills the slot the base class
        // requires.
        return new EmptyPresenter();
    }

    /**
     * Called only after the extra was found and updated with the validated name.
     */
    public abstract void onNameValidatedSuccess(@NonNull TempTransferInfo tempTransferInfo);
}

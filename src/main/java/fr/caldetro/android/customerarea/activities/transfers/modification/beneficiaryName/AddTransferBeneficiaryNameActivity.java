/*
 * Opens the screen that confirms the beneficiary name for a new transfer, passing the transfer
 * info as an extra. Once the inherited flow validates the name, it moves on to the amount screen
 * with the updated info.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.beneficiaryName;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.activities.transfers.modification.amount.TransferAddAmountActivity;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;

public class AddTransferBeneficiaryNameActivity extends AbstractConfirmBeneficiaryNameActivity {
    public static void startActivity(@NonNull Context context, @NonNull TempTransferInfo transferInfo) {
        Intent tIntent = new Intent(context, AddTransferBeneficiaryNameActivity.class);
        tIntent.putExtra("TempTransferInfo", transferInfo);
        context.startActivity(tIntent);
    }

    @Override
    public void onNameValidatedSuccess(@NonNull TempTransferInfo tempTransferInfo) {
        // No finish() call follows, so this screen stays on the back stack beneath the amount
        // screen.
        startActivity(TransferAddAmountActivity.newIntent(this, tempTransferInfo));
    }
}

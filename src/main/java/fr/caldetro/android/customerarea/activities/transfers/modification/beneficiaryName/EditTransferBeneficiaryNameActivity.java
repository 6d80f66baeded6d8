/*
 * Edits the beneficiary name and hands the updated transfer back to the caller.
 * startActivityForResult launches the screen with request code 1011 and the transfer info.
 * onNameValidatedSuccess puts the renamed info in a result intent with RESULT_OK and finishes the
 * screen. The caller checks isActivityResult, then reads the info back with onActivityResult.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.beneficiaryName;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;

public class EditTransferBeneficiaryNameActivity extends AbstractConfirmBeneficiaryNameActivity {

    @NonNull
    public static TempTransferInfo onActivityResult(Intent data) {
        // Reads from the result intent under the same key used to launch the screen. Call it only
        // after isActivityResult has matched.
        return IntentCompat.getParcelableExtra(data, EXTRA_TEMP_INFO, TempTransferInfo.class);
    }

    //region Static Method
    public static void startActivityForResult(@NonNull Activity activity, @NonNull TempTransferInfo tempTransferInfo) {
        Intent intent = new Intent(activity.getApplicationContext(), EditTransferBeneficiaryNameActivity.class);
        intent.putExtra(EXTRA_TEMP_INFO, tempTransferInfo);
        activity.startActivityForResult(intent, 1011);
    }
    //endregion

    @Override
    public void onNameValidatedSuccess(@NonNull TempTransferInfo tempTransferInfo) {
        Intent data = new Intent();
        data.putExtra(EXTRA_TEMP_INFO, tempTransferInfo);
        setResult(RESULT_OK, data);
        finish();
    }

    public static boolean isActivityResult(int requestCode) {
        // Must stay equal to the request code passed when launching, or callers will not recognise
        // the result.
        return requestCode == 1011;
    }
}

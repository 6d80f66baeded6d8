/*
 * Turns a one-click balance and a profile's thresholds into a serialized AccountInfo byte array
 * for a watch. The euro balance is classed as critical, comfort or neutral, and then the state's
 * name, the balance, the euro sign and the outstanding amount are serialized together.
 */
package fr.caldetro.android.customerarea.wear.helpers;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.AccountInfo;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickContent;
import fr.caldetro.android.customerarea.sharedlibrary.models.enums.OneClickState;

import org.apache.commons.lang3.SerializationUtils;

public class MessageDataHelper {

    public static final String APP_EURO_CURRENCY = "€";

    private MessageDataHelper() {

    }

    public static byte[] constructProfileAccountDataForWatch(OneClickContent oneClickContent,
                                                             Profile profile) {
        double soldeInEuro = oneClickContent.getSoldeInEuro();
        OneClickState state = getAccountBalanceState(soldeInEuro, profile);
        Double encoursAsDouble = oneClickContent.getEncoursAsDouble();
        return SerializationUtils.serialize(
            new AccountInfo(state.name(),
                soldeInEuro,
                APP_EURO_CURRENCY,
                encoursAsDouble));
    }

    @NonNull
    private static OneClickState getAccountBalanceState(double amountInEuro, Profile profile) {
        double comfortThreshold = profile.getComfortThreshold();
        OneClickState state;
        // Critical is tested first, so a balance at or below the critical threshold stays critical
        // even if it also reaches comfort; with critical 100 and comfort 1000, a balance of 100
        // gives CRITICAL, 1000 gives COMFORT and 500 gives NEUTRAL.
        if (amountInEuro <= profile.getCriticalThreshold()) {
            state = OneClickState.CRITICAL;
        } else if (amountInEuro >= comfortThreshold) {
            state = OneClickState.COMFORT;
        } else {
            state = OneClickState.NEUTRAL;
        }
        return state;
    }
}

/*
 * sentToWatch builds a balance from a sign and an amount in cents, plus a profile with a critical
 * threshold of 100 and a comfort threshold of 1000. It then deserializes the bytes from
 * constructProfileAccountDataForWatch back into an AccountInfo, so the assertions read exactly
 * what the watch receives.
 */
package fr.caldetro.android.customerarea.wear.helpers;

import static org.junit.Assert.assertEquals;

import fr.caldetro.android.customerarea.AccountInfo;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickContent;

import org.apache.commons.lang3.SerializationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The balance sent to the watch carries its state against the profile's thresholds: critical
 * up to the critical threshold, comfort from the comfort threshold, neutral in between.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDataHelperTest {

    /**
     * Amounts are in cents. "10000" is 100.00, equal to the critical threshold, so CRITICAL.
     * "50000" is 500.00, between the thresholds, so NEUTRAL. "100000" is 1000.00, equal to the
     * comfort threshold, so COMFORT.
     */
    private static AccountInfo sentToWatch(String sign, String cents) {
        OneClickContent content = new OneClickContent();
        content.setSigneSolde(sign);
        content.setSolde(cents);
        Profile profile = new Profile();
        profile.setCriticalThreshold(100d);
        profile.setComfortThreshold(1000d);
        return SerializationUtils.deserialize(MessageDataHelper.constructProfileAccountDataForWatch(content, profile));
    }

    @Test
    public void theStateFollowsTheProfileThresholds() {
        assertEquals("CRITICAL", sentToWatch("+", "10000").getAccountState());
        assertEquals("NEUTRAL", sentToWatch("+", "50000").getAccountState());
        assertEquals("COMFORT", sentToWatch("+", "100000").getAccountState());
    }

    @Test
    public void aNegativeBalanceIsSentInEurosAndCritical() {
        // A "-" sign with "1250" cents gives -12.5 euros, which is below the critical threshold of
        // 100, hence CRITICAL.
        AccountInfo info = sentToWatch("-", "1250");
        assertEquals(-12.5, info.getBalance(), 0.0);
        assertEquals("€", info.getCurrency());
        assertEquals("CRITICAL", info.getAccountState());
    }
}

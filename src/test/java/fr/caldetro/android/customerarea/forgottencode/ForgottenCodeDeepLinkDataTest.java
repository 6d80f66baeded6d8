/*
 * Parses the demandeSMS value of a recovery link into a numeric request id and the 26-character
 * timestamp that ends the value. A value that holds only the timestamp must give neither.
 */
package fr.caldetro.android.customerarea.forgottencode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recovery link of the forgotten personal code carries the request id followed by its
 * 26-character timestamp in demandeSMS.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgottenCodeDeepLinkDataTest {

    /**
     * This has the 26 characters that the parser takes off the end of the value. Each test builds
     * its link by putting a request id, or nothing, in front of it.
     */
    private static final String TIMESTAMP = "20261214170512123456789012";

    @Test
    public void splitsTheRequestIdFromItsTimestamp() {
        ForgottenCodeDeepLinkData data = new ForgottenCodeDeepLinkData(
                Uri.parse("lcl://qr_scancode_1?demandeSMS=4242" + TIMESTAMP));

        // "4242" + TIMESTAMP gives 30 characters, so the 4 characters before the timestamp become
        // 4242.0.
        assertEquals(4242.0, data.getDemandeId(), 0.0);
        assertEquals(TIMESTAMP, data.getTimestampDemandId());
    }

    @Test
    public void aValueWithoutRequestIdGivesNoRequest() {
        ForgottenCodeDeepLinkData data = new ForgottenCodeDeepLinkData(
                Uri.parse("lcl://qr_scancode_1?demandeSMS=" + TIMESTAMP));

        // When nothing comes before the timestamp, both getters must return null, not 0 or an
        // empty string.
        assertNull(data.getDemandeId());
        assertNull(data.getTimestampDemandId());
    }
}

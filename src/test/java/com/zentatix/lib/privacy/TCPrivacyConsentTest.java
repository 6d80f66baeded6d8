/*
 * Checks that a consent saved through `TCPrivacy` outlives a restart of the SDK, and that it is
 * asked again once it has expired. The restart helper drops the in-memory instance and initialises
 * a new one. Stored preferences stay in the Robolectric application between restarts, so each new
 * instance can only learn the state from what was stored. A second test checks that a language set
 * before saving is kept with the consent.
 */
package com.zentatix.lib.privacy;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zentatix.lib.core.ETCPrivacyState;
import com.zentatix.lib.core.TCSharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TCPrivacyConsentTest {

    /** A new start of the SDK, as at the next launch of the app. */
    private static TCPrivacy restart(Context context) {
        // Clearing the static instance drops the state held in memory, so the next instance must
        // rebuild it from storage, as at a new launch.
        TCPrivacy.INSTANCE = null;
        TCPrivacy privacy = TCPrivacy.getInstance();
        // Every restart passes the same arguments, so only the stored state differs between
        // starts.
        privacy.initWithCustomPCM(1, 2, context);
        return privacy;
    }

    @Test
    public void savedConsentIsRestoredAtTheNextStartUntilItExpires() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been stored yet, so a first start waits for consent.
        assertEquals(ETCPrivacyState.WAITING_FOR_CONSENT, restart(context).privacyState);

        Map<String, String> consent = new HashMap<>();
        consent.put("PRIVACY_CAT_1", "1");
        consent.put("PRIVACY_CAT_2", "0");
        // The consent is saved on one instance and read back by another, which proves it was
        // persisted.
        restart(context).saveConsent(consent);

        TCPrivacy restarted = restart(context);
        assertEquals(ETCPrivacyState.ENABLED, restarted.privacyState);
        // Category 1 was accepted with "1" and category 2 refused with "0", so only "1" is listed;
        // no vendors were given.
        assertEquals("{\"vendors\":[],\"categories\":[\"1\"]}", restarted.getConsentAsJson());
        assertEquals("0", TCSharedPreferences.retrieveInfoFromSharedPreferences("TCShouldDisplayPrivacyCenter", context));

        // consent given 14 months ago has expired: it must be asked again
        long fourteenMonths = 14L * 2628000000L;
        // 2628000000 ms is a twelfth of a 365-day year, so 14 of them back-date the stored
        // timestamp by about 36.8 billion ms. This makes the consent look old without waiting.
        TCSharedPreferences.saveInfoToSharedPreferences("TIMESTAMP", String.valueOf(System.currentTimeMillis() - fourteenMonths), context);
        assertEquals(ETCPrivacyState.WAITING_FOR_CONSENT, restart(context).privacyState);
        assertEquals("1", TCSharedPreferences.retrieveInfoFromSharedPreferences("TCShouldDisplayPrivacyCenter", context));
    }

    @Test
    public void aLanguageSetWithTheAppsOwnPrivacyCenterIsKeptForTheConsent() {
        Context context = RuntimeEnvironment.getApplication();
        TCPrivacy privacy = restart(context);
        // The language is set before any consent exists, and the save must carry it over.
        privacy.setLanguage("fr");

        Map<String, String> consent = new HashMap<>();
        consent.put("PRIVACY_CAT_1", "1");
        privacy.saveConsent(consent);
        assertEquals("fr", privacy.consentLanguage);
        assertEquals(ETCPrivacyState.ENABLED, privacy.privacyState);
    }
}

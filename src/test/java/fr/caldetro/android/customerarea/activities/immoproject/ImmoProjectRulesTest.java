/*
 * Checks the exact form body the request builds around a partner token, decoded from the returned
 * bytes as UTF-8.
 */
package fr.caldetro.android.customerarea.activities.immoproject;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.core.network.requests.immoproject.ImmoProjectRequestWS;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rule: the form the real-estate partner page is posted with carries the URL-encoded token. */
@RunWith(RobolectricTestRunner.class)
public class ImmoProjectRulesTest {

    @Test
    public void partnerFormCarriesTheEncodedToken() {
        MockMode.on();
        ImmoProjectRequestWS request = (ImmoProjectRequestWS) new EmptyPresenter().getWsRequestManager().getImmoProjectRequest();

        // The token "a b&c" holds a space and an ampersand; form encoding turns them into "+" and
        // "%26", giving "a+b%26c", so the ampersand cannot start a new field.
        String form = new String(request.buildTokenData("a b&c"), StandardCharsets.UTF_8);

        // The three fields after the token are fixed; the comparison is exact, so a change of
        // field order fails it.
        assertEquals("FORM_TOKEN=a+b%26c&FORM_TOKEN_SECUR=J&FORM_DEST=Demande&ISMOBILE=1", form);
    }
}

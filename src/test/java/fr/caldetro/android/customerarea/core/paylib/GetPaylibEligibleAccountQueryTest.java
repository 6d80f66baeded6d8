/*
 * Exercises the generated Paylib eligible account query on its own, with no client or server. It
 * builds the request body from an access token and parses a hand-written response. That response
 * carries one IBAN and a phone list whose second entry is null, so the parser must keep the null
 * element in place rather than fail or drop it.
 */
package fr.caldetro.android.customerarea.core.paylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;

import fr.caldetro.android.customerarea.core.paylib.type.PaylibEligibleAccountQuery;

import java.util.List;

import okio.Buffer;

import org.junit.Test;

public class GetPaylibEligibleAccountQueryTest {

    @Test
    public void sendsItsTokenAndReadsTheEligibleAccountsOfTheResponse() throws Exception {
        GetPaylibEligibleAccountQuery query = new GetPaylibEligibleAccountQuery(new PaylibEligibleAccountQuery("token-1"));

        // composeRequestBody gives the operation and its variables as JSON text; the check only
        // needs the token to appear as the accessToken variable.
        String body = query.composeRequestBody().utf8();
        assertTrue(body, body.contains("\"accessToken\":\"token-1\""));

        Response<GetPaylibEligibleAccountQuery.Data> response = query.parse(new Buffer().writeUtf8(
                "{\"data\":{\"getPaylibEligibleAccount\":{\"__typename\":\"PaylibEligibleAccount\","
                        + "\"ibans\":[{\"__typename\":\"Iban\",\"value\":\"FR7600001000020000300004000\"}],"
                        + "\"phoneNumbers\":[{\"__typename\":\"PhoneNumber\",\"label\":\"Mobile\",\"value\":\"0600000000\",\"nature\":\"MOB\"},null]}}}"));

        GetPaylibEligibleAccountQuery.GetPaylibEligibleAccount account = response.getData().getGetPaylibEligibleAccount();
        assertEquals("FR7600001000020000300004000", account.getIbans().get(0).getValue());
        List<GetPaylibEligibleAccountQuery.PhoneNumber> phones = account.getPhoneNumbers();
        assertEquals("0600000000", phones.get(0).getValue());
        // The list keeps both entries, and the null one stays at index 1.
        assertNull(phones.get(1));
    }
}

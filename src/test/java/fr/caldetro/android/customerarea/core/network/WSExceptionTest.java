/*
 * Builds WSException instances from error responses with JSON bodies of two shapes, plus a body
 * that is not JSON. It checks the HTTP status, codes, context and message parsed from each, and
 * whether the error counts as an application error.
 */
package fr.caldetro.android.customerarea.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.caldetro.android.customerarea.core.network.exceptions.WSException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

public class WSExceptionTest {

    /**
     * The same text is wrapped in two separate bodies, because an OkHttp ResponseBody can be read
     * only once.
     */
    private static WSException build(int code, String body) {
        ResponseBody errorBody = ResponseBody.create(body, MediaType.get("application/json"));
        return WSException.build(Response.error(code, errorBody), ResponseBody.create(body, MediaType.get("application/json")));
    }

    @Test
    public void errorBodiesOfBothServiceFamiliesGiveTheCodeTheScreensTest() {
        // The first shape carries code, context and message. Its code and context come back as the
        // second and third components.
        WSException strongAuth = build(400, "{\"code\":\"FCT_AF_DISABLED\",\"context\":\"USER_NOT_ENROLLED\",\"message\":\"m\"}");
        assertEquals(400, strongAuth.getHttpStatusCode());
        assertEquals("FCT_AF_DISABLED", strongAuth.component2());
        assertEquals("USER_NOT_ENROLLED", strongAuth.component3());
        assertTrue(strongAuth.isApplicationError());

        // The second shape uses the errorCode and errorMsg fields instead.
        WSException rest = build(403, "{\"errorCode\":\"UW19A001\",\"errorMsg\":\"Refused\"}");
        assertEquals("UW19A001", rest.getErrorCode());
        assertEquals("Refused", rest.getErrorMessage());

        // A body that is not JSON yields no application error.
        assertFalse(build(404, "not json").isApplicationError());
    }
}

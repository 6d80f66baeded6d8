package fr.caldetro.android.customerarea.core.network.httpinterceptors;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.Constants;
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.RedirectResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Network interceptor for the calls marked "App-Follow-Redirect: false": the marker header is not
 * sent, and a redirect answer is not followed but turned into a 200 whose JSON body is a
 * {@link RedirectResponse} holding the redirect location. Other calls go through unchanged.
 */
public class HttpRedirectionInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        final Request request = chain.request();
        if (!"false".equalsIgnoreCase(request.header(Constants.FOLLOW_REDIRECT))) {
            return chain.proceed(request);
        }

        final Response response = chain.proceed(request.newBuilder().removeHeader(Constants.FOLLOW_REDIRECT).build());
        if (!response.isRedirect()) {
            return response;
        }

        final RedirectResponse redirectResponse = new RedirectResponse();
        redirectResponse.setLocation(response.header("Location"));
        final String body = redirectResponse.toJsonString();
        response.close();
        return response.newBuilder()
                .code(200)
                .message("OK")
                .removeHeader("Location")
                .body(ResponseBody.create(body, MediaType.get("application/json")))
                .build();
    }
}

/*
 * Drives the advisor web service against a fake GraphQL server built from an OkHttp interceptor,
 * so no network is used. The interceptor reads each request body and answers with a bundled JSON
 * asset, swapping the advisor's surname when the second contract number appears in the body. Two
 * blocking coroutine calls, one per contract, must then each get back their own advisor.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.apollographql.apollo.ApolloClient;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each contract of a customer gets its own advisor and agency. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorWSTest {

    @Test
    public void secondContractGetsItsOwnAdvisor() throws Exception {
        // Mock mode comes on and a session is logged in before the presenter is built; that
        // presenter's request manager, session manager and caches are then passed to the service
        // below.
        Application app = MockMode.on();
        LoginSession.logIn();
        EmptyPresenter presenter = new EmptyPresenter();
        String answer = AssetUtil.openAssetFile(app, "bouchons/advisor/get_advisor_agency_info.json");
        // The server answers Martin for the first contract and Durand for the second.
        ApolloClient server = ApolloClient.builder().serverUrl("https://advisor.test/graphql")
                .okHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
                    // The request body is copied into an okio Buffer so that its JSON text,
                    // variables included, can be searched for the contract number.
                    Buffer body = new Buffer();
                    chain.request().body().writeTo(body);
                    // Only a body that mentions the second contract number gets the copy with
                    // Durand; any other request gets the asset unchanged, so the first contract
                    // reads Martin.
                    String json = body.readUtf8().contains("0000000002") ? answer.replace("Martin", "Durand") : answer;
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
                }).build())
                .build();
        // The service gets the fake Apollo client in place of a real server.
        AdvisorRequest request = new AdvisorWS(presenter.getWsRequestManager().apiProviders.apiService,
                presenter.wsSessionManager, presenter.getCachesProvider(), server);

        // runBlocking runs the suspend call to completion on the test thread and supplies the
        // continuation that the Kotlin function takes as its last argument.
        AdvisorAgencyInfoQuery.Data first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> request.getAdvisorAgencyInfo("0000000001", "PART", continuation));
        AdvisorAgencyInfoQuery.Data second = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> request.getAdvisorAgencyInfo("0000000002", "PART", continuation));

        assertEquals("Martin", first.getGetAdvisorAgencyInfo().getAdvisor().getLastName());
        assertEquals("Durand", second.getGetAdvisorAgencyInfo().getAdvisor().getLastName());
    }
}

/*
 * Gives the city explorer request a fake GraphQL server whose every answer has a null packages
 * field, and checks that the RxJava result ends in an error on two calls in a row for the same
 * card. The interceptor answers HTTP 200 without reading the request, so any error must come from
 * how the request handles the empty data. The second call checks that a failure is not kept and
 * handed back as a good answer.
 */
package fr.caldetro.android.customerarea.core.network.requests.cityexplorer;

import com.apollographql.apollo.ApolloClient;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A card's packages answer without its packages fails, and asking again for the same card fails again. */
@RunWith(RobolectricTestRunner.class)
public class CityExplorerRequestApolloTest {

    @Test
    public void packagesAnswerWithoutPackagesFailsEachTime() throws Exception {
        MockMode.on();
        LoginSession.logIn();
        EmptyPresenter presenter = new EmptyPresenter();
        ApolloClient server = ApolloClient.builder().serverUrl("https://cityexplorer.test/graphql")
                .okHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.get("application/json"), "{\"data\":{\"getCityExplorerPackages\":null}}"))
                        .build()).build())
                .build();
        CityExplorerRequestApollo request = new CityExplorerRequestApollo(presenter.getWsRequestManager().apiProviders.apiService,
                presenter.wsSessionManager, presenter.getCachesProvider(), server);

        // test().await() blocks until the stream ends, and the assertion then accepts an error of
        // any Exception type.
        request.getCityExplorerPackages("card-1").test().await().assertError(Exception.class);
        request.getCityExplorerPackages("card-1").test().await().assertError(Exception.class);
    }
}

/*
 * Builds every REST service and Apollo GraphQL client of the app once, from one Retrofit builder,
 * one OkHttp client and the base URLs held by an ApiBaseUrlProvider. The public factory builds the
 * OkHttp client and hands it to the private constructor. The constructor makes one Retrofit per
 * REST backend: the main API, aggregation, CMS, CMS documents and dejaMobile. It then either wraps
 * these in MockRetrofit for the mock classes or lets Retrofit generate the interfaces. Every
 * Apollo client shares the single OkHttp client and differs only by the domain path appended to
 * the GraphQL base URL. All fields are final, so a new configuration needs a new provider.
 */
package fr.caldetro.android.customerarea.core.network.providers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.apollographql.apollo.ApolloClient;

import fr.caldetro.android.customerarea.core.network.api.AddIbanApiService;
import fr.caldetro.android.customerarea.core.network.api.AggregationApiService;
import fr.caldetro.android.customerarea.core.network.api.AggregationEnrolmentApiService;
import fr.caldetro.android.customerarea.core.network.api.AppointmentApiService;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.api.CMSApiService;
import fr.caldetro.android.customerarea.core.network.api.CMSDocumentApiService;
import fr.caldetro.android.customerarea.core.network.api.CardsApiService;
import fr.caldetro.android.customerarea.core.network.api.CreditApiService;
import fr.caldetro.android.customerarea.core.network.api.DejaMobileApiService;
import fr.caldetro.android.customerarea.core.network.api.DigiconsoApiService;
import fr.caldetro.android.customerarea.core.network.api.Dsp2ApiService;
import fr.caldetro.android.customerarea.core.network.api.Dsp2App2AppService;
import fr.caldetro.android.customerarea.core.network.api.EnrolmentApiService;
import fr.caldetro.android.customerarea.core.network.api.MobilePaymentApiService;
import fr.caldetro.android.customerarea.core.network.api.StrongAuthenticationApiService;
import fr.caldetro.android.customerarea.core.network.api.TransferApiService;
import fr.caldetro.android.customerarea.core.network.api.mock.AddIbanApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.AggregationApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.AggregationEnrolmentApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.AppointmentApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.BaseApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.CMSApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.CMSDocumentApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.CardApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.CreditApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.DejaMobileApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.DigiconsoApiServiceMock;
import fr.caldetro.android.customerarea.core.network.api.mock.Dsp2ApiServiceMock;
import fr.caldetro.android.customerarea.core.network.api.mock.Dsp2App2AppServiceMock;
import fr.caldetro.android.customerarea.core.network.api.mock.EnrolmentApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.MobilePaymentApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.StrongAuthApiMock;
import fr.caldetro.android.customerarea.core.network.api.mock.TransferApiMock;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

/**
 * Every REST service and GraphQL client of the app, built at once for one configuration. In mock
 * mode the REST services are the app's *ApiMock classes, which answer from the JSON files under
 * assets; the services without a mock and the GraphQL clients are still the real ones (the
 * requests choose their own mocks from WSConfiguration.isMocked()).
 */
public class ApiServiceProvider {

    /**
     * Each REST field is assigned once in the constructor. It holds either a mock or a
     * Retrofit-generated proxy, chosen by the mocked flag. The declared type is the interface, so
     * callers use both kinds the same way.
     */
    @NonNull public final BaseApiService apiService;
    @NonNull public final AggregationApiService aggregationApiService;
    @NonNull public final AggregationEnrolmentApiService aggregationEnrolmentApiService;
    @NonNull public final AppointmentApiService appointmentApiService;
    @NonNull public final CMSApiService cmsApiService;
    @NonNull public final CMSDocumentApiService cmsDocumentApiService;
    @NonNull public final CardsApiService cardsApiService;
    @NonNull public final CreditApiService creditApiService;
    @NonNull public final DejaMobileApiService dejaMobileApiService;
    @NonNull public final DigiconsoApiService digiconsoApiService;
    @NonNull public final Dsp2ApiService dsp2ApiService;
    @NonNull public final Dsp2App2AppService dsp2App2AppApiService;
    @NonNull public final EnrolmentApiService enrolmentApiService;
    @NonNull public final MobilePaymentApiService mobilePaymentApiService;
    @NonNull public final StrongAuthenticationApiService strongAuthApiService;
    @NonNull public final TransferApiService transferApiService;
    @NonNull public final AddIbanApiService addIbanApiService;

    /**
     * There is one client per GraphQL domain. They are all built after the mock/real branch, so
     * the mocked flag does not change them. They share one OkHttpClient instance, so its
     * interceptors, pinner and connection pool are common to all of them.
     */
    @NonNull public final ApolloClient graphqlWsApolloClient;
    @NonNull public final ApolloClient authenticationApolloClient;
    @NonNull public final ApolloClient aggregationApolloClient;
    @NonNull public final ApolloClient advisorApolloClient;
    @NonNull public final ApolloClient cardApolloClient;
    @NonNull public final ApolloClient cityExplorerApolloClient;
    @NonNull public final ApolloClient digiConsoApolloClient;
    @NonNull public final ApolloClient directDebitsApolloClient;
    @NonNull public final ApolloClient forgottenCodeApolloClient;
    @NonNull public final ApolloClient instantLoanApolloClient;
    @NonNull public final ApolloClient insurancesApolloClient;
    @NonNull public final ApolloClient loanApolloClient;
    @NonNull public final ApolloClient messagingApolloClient;
    @NonNull public final ApolloClient mobilePaymentApolloClient;
    @NonNull public final ApolloClient newsFeedApolloClient;
    @NonNull public final ApolloClient paylibApolloClient;
    @NonNull public final ApolloClient transferApolloClient;

    /**
     * The constructor is private: buildAllApiServices is the only entry point, and it has already
     * turned the OkHttp builder into a client.
     */
    private ApiServiceProvider(@NonNull Context context,
                               @NonNull Retrofit.Builder retrofitBuilder,
                               @NonNull OkHttpClient apolloOkHttpClient,
                               @NonNull ApiBaseUrlProvider urls,
                               boolean mocked) {
        // Each build() takes the builder's settings at that moment, so setting a new base URL
        // before the next build() gives a separate Retrofit and leaves the ones already built
        // unchanged. After these five lines, the caller's builder still holds
        // dejaMobileApiBaseUrl. apiRetrofit targets BASE_API_MARKET_URL in every environment,
        // because buildAllApiBaseUrl always passes that constant as apiBaseUrl.
        final Retrofit apiRetrofit = retrofitBuilder.baseUrl(urls.apiBaseUrl).build();
        final Retrofit aggregationRetrofit = retrofitBuilder.baseUrl(urls.aggregationApiBaseUrl).build();
        final Retrofit cmsRetrofit = retrofitBuilder.baseUrl(urls.cmsApiBaseUrl).build();
        final Retrofit cmsDocumentRetrofit = retrofitBuilder.baseUrl(urls.cmsDocumentApiBaseUrl).build();
        final Retrofit dejaMobileRetrofit = retrofitBuilder.baseUrl(urls.dejaMobileApiBaseUrl).build();

        // The mock branch mirrors the real one backend by backend. Mocks of services created from
        // apiRetrofit share one MockRetrofit built on it. Aggregation, CMS, CMS documents and
        // dejaMobile each get their own MockRetrofit over their own Retrofit. If a service moves
        // to another backend, both branches must change together.
        if (mocked) {
            // This single MockRetrofit, and so its single NetworkBehavior, is shared by every mock
            // below that talks to the main API.
            final MockRetrofit mockRetrofit = buildMockRetrofit(apiRetrofit);
            apiService = new BaseApiMock(context, mockRetrofit);
            aggregationApiService = new AggregationApiMock(context, buildMockRetrofit(aggregationRetrofit));
            aggregationEnrolmentApiService = new AggregationEnrolmentApiMock(context, mockRetrofit);
            appointmentApiService = new AppointmentApiMock(context, mockRetrofit);
            cmsApiService = new CMSApiMock(context, buildMockRetrofit(cmsRetrofit));
            cmsDocumentApiService = new CMSDocumentApiMock(context, buildMockRetrofit(cmsDocumentRetrofit));
            cardsApiService = new CardApiMock(context, mockRetrofit);
            creditApiService = new CreditApiMock(context, mockRetrofit);
            dejaMobileApiService = new DejaMobileApiMock(context, buildMockRetrofit(dejaMobileRetrofit));
            digiconsoApiService = new DigiconsoApiServiceMock(context, mockRetrofit);
            dsp2ApiService = new Dsp2ApiServiceMock(context, mockRetrofit);
            dsp2App2AppApiService = new Dsp2App2AppServiceMock(context, mockRetrofit);
            enrolmentApiService = new EnrolmentApiMock(context, mockRetrofit);
            mobilePaymentApiService = new MobilePaymentApiMock(context, mockRetrofit);
            strongAuthApiService = new StrongAuthApiMock(context, mockRetrofit);
            transferApiService = new TransferApiMock(context, mockRetrofit);
            addIbanApiService = new AddIbanApiMock(context, mockRetrofit);
        } else {
            // Retrofit.create returns a proxy implementing the interface; its calls are resolved
            // against the base URL of the Retrofit it came from.
            apiService = apiRetrofit.create(BaseApiService.class);
            aggregationApiService = aggregationRetrofit.create(AggregationApiService.class);
            // Aggregation enrolment is created from apiRetrofit, not aggregationRetrofit, so its
            // calls use the main API base URL. The mock branch matches this with the shared
            // mockRetrofit.
            aggregationEnrolmentApiService = apiRetrofit.create(AggregationEnrolmentApiService.class);
            appointmentApiService = apiRetrofit.create(AppointmentApiService.class);
            cmsApiService = cmsRetrofit.create(CMSApiService.class);
            cmsDocumentApiService = cmsDocumentRetrofit.create(CMSDocumentApiService.class);
            cardsApiService = apiRetrofit.create(CardsApiService.class);
            creditApiService = apiRetrofit.create(CreditApiService.class);
            dejaMobileApiService = dejaMobileRetrofit.create(DejaMobileApiService.class);
            digiconsoApiService = apiRetrofit.create(DigiconsoApiService.class);
            dsp2ApiService = apiRetrofit.create(Dsp2ApiService.class);
            dsp2App2AppApiService = apiRetrofit.create(Dsp2App2AppService.class);
            enrolmentApiService = apiRetrofit.create(EnrolmentApiService.class);
            mobilePaymentApiService = apiRetrofit.create(MobilePaymentApiService.class);
            strongAuthApiService = apiRetrofit.create(StrongAuthenticationApiService.class);
            transferApiService = apiRetrofit.create(TransferApiService.class);
            addIbanApiService = apiRetrofit.create(AddIbanApiService.class);
        }

        graphqlWsApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("ws"));
        authenticationApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("authentication"));
        aggregationApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("aggregation"));
        advisorApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("advisor"));
        cardApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("cards"));
        cityExplorerApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("cityexplorer"));
        digiConsoApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("digiconso"));
        directDebitsApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("directdebits"));
        forgottenCodeApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("forgottencode"));
        instantLoanApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("instantloan"));
        insurancesApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("insurances"));
        loanApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("loans"));
        messagingApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("messaging"));
        mobilePaymentApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("mobilepayment"));
        newsFeedApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("newsfeed"));
        paylibApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("paylib"));
        transferApolloClient = buildApolloClient(apolloOkHttpClient, urls.graphqlUrl("transfers"));
    }

    /**
     * Builds every service. The Retrofit builder is shared: its base URL is set in turn for each
     * backend before each build().
     */
    @NonNull
    public static ApiServiceProvider buildAllApiServices(@NonNull Context context,
                                                         @NonNull Retrofit.Builder retrofitBuilder,
                                                         @NonNull OkHttpClient.Builder apolloOkHttpClientBuilder,
                                                         @NonNull ApiBaseUrlProvider apiBaseUrlProvider,
                                                         boolean mocked) {
        // The OkHttpClient is built exactly once here, so every Apollo client receives the same
        // instance. Whatever was set on the builder before this call applies to all of them. Each
        // call of this factory produces a new OkHttpClient and changes the base URL of the
        // caller's Retrofit builder.
        return new ApiServiceProvider(context, retrofitBuilder, apolloOkHttpClientBuilder.build(), apiBaseUrlProvider, mocked);
    }

    /**
     * The mocks answer at once and never fail at random, so that mock mode is repeatable.
     */
    @NonNull
    static MockRetrofit buildMockRetrofit(@NonNull Retrofit retrofit) {
        // Each call creates a fresh NetworkBehavior, so a MockRetrofit built here never shares
        // behavior with one from another call.
        final NetworkBehavior behavior = NetworkBehavior.create();
        // All of these setters are needed, because create() starts from the library's non-zero
        // defaults for delay, variance and failure. Dropping one would bring back delays or random
        // failures.
        behavior.setDelay(0, TimeUnit.MILLISECONDS);
        behavior.setVariancePercent(0);
        behavior.setFailurePercent(0);
        behavior.setErrorPercent(0);
        // The MockRetrofit wraps the given Retrofit, so mocks built from it combine that
        // Retrofit's settings with the behavior set above.
        return new MockRetrofit.Builder(retrofit).networkBehavior(behavior).build();
    }

    @NonNull
    static ApolloClient buildApolloClient(@NonNull OkHttpClient okHttpClient, @NonNull String serverUrl) {
        // Each call builds a separate ApolloClient on the shared OkHttpClient. Only the server URL
        // differs between clients.
        return ApolloClient.builder()
                .serverUrl(serverUrl)
                .okHttpClient(okHttpClient)
                .build();
    }
}

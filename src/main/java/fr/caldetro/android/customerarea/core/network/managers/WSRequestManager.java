/*
 * Creates the request and repository objects that the customer-area features use to reach the
 * backend, and has them all share one set of network services, one session manager and one cache
 * provider. The constructor stores the injected builders and collaborators, then calls
 * buildProviders. buildProviders applies the pinning setting to both OkHttp builders, rebuilds the
 * Retrofit client and replaces apiProviders with services aimed at the base URLs for the
 * configured environment. Each getter constructs a new object on every call from the current
 * apiProviders, and many choose a mock when wsConfiguration reports mocking. invalidate clears
 * every stored cookie and then rebuilds the providers.
 */
package fr.caldetro.android.customerarea.core.network.managers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.caldetro.android.customerarea.core.data.milerix.MileRixRepository;
import fr.caldetro.android.customerarea.core.data.milerix.MileRixRepositoryImplLogged;
import fr.caldetro.android.customerarea.core.data.milerix.remote.MileRixRemoteDataSource;
import fr.caldetro.android.customerarea.core.data.synthesis.account.AccountsRepository;
import fr.caldetro.android.customerarea.core.data.synthesis.account.AccountsRepositoryImpl;
import fr.caldetro.android.customerarea.core.data.synthesis.account.remote.AccountsRemoteDataSource;
import fr.caldetro.android.customerarea.core.data.synthesis.account.remote.AccountsRemoteDataSourceImpl;
import fr.caldetro.android.customerarea.core.data.synthesis.account.remote.AccountsRemoteDataSourceMock;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.providers.ApiBaseUrlProvider;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.providers.SSLCertificatesProvider;
import fr.caldetro.android.customerarea.core.network.requests.account.AccountLclOldRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.account.AccountLclRequest;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRequest;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorWS;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorWSMock;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequestWSMock;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRequest;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingWS;
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingWSMock;
import fr.caldetro.android.customerarea.core.network.requests.appointment.AppointmentRequest;
import fr.caldetro.android.customerarea.core.network.requests.appointment.AppointmentRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.authentication.AuthenticationRequest;
import fr.caldetro.android.customerarea.core.network.requests.authentication.AuthenticationRequestWSLogged;
import fr.caldetro.android.customerarea.core.network.requests.bankadvisor.BankAdvisorRequest;
import fr.caldetro.android.customerarea.core.network.requests.bankadvisor.BankAdvisorRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.bankwithdrawals.BankWithdrawalsRequest;
import fr.caldetro.android.customerarea.core.network.requests.bankwithdrawals.BankWithdrawalsRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequest;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApolloWS;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApolloWSMock;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.checkbookwithdrawals.CheckBookWithdrawalsRequest;
import fr.caldetro.android.customerarea.core.network.requests.checkbookwithdrawals.CheckBookWithdrawalsRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.chequebook.ChequeBookRequest;
import fr.caldetro.android.customerarea.core.network.requests.chequebook.ChequeBookRequestWSLogged;
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.CityExplorerRequest;
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.CityExplorerRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.CityExplorerRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.cms.CMSRequest;
import fr.caldetro.android.customerarea.core.network.requests.cms.CMSRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.cmsresource.CmsResourcesRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.connectionhistory.ConnectionHistoryRequest;
import fr.caldetro.android.customerarea.core.network.requests.connectionhistory.ConnectionHistoryRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.connectionhistory.ConnectionHistoryRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.digiconso.DigiconsoRequest;
import fr.caldetro.android.customerarea.core.network.requests.digiconso.DigiconsoRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.digiconso.DigiconsoRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.document.DocumentRequest;
import fr.caldetro.android.customerarea.core.network.requests.document.DocumentRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.dsp2.AddIbanRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.dsp2.AddIbanRequestWSLogged;
import fr.caldetro.android.customerarea.core.network.requests.dsp2.Dsp2App2AppRequest;
import fr.caldetro.android.customerarea.core.network.requests.dsp2.Dsp2App2AppRequestWs;
import fr.caldetro.android.customerarea.core.network.requests.dsp2.EnrolmentRequest;
import fr.caldetro.android.customerarea.core.network.requests.dsp2.EnrolmentRequestWSLogged;
import fr.caldetro.android.customerarea.core.network.requests.dsp2.StrongAuthRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.dsp2.StrongAuthRequestWSLogged;
import fr.caldetro.android.customerarea.core.network.requests.evaluation.EvaluationRequest;
import fr.caldetro.android.customerarea.core.network.requests.evaluation.EvaluationRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.forgottencode.ForgottenCodeRequest;
import fr.caldetro.android.customerarea.core.network.requests.forgottencode.ForgottenCodeRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.forgottencode.ForgottenCodeRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.graphqlaccount.AccountRequest;
import fr.caldetro.android.customerarea.core.network.requests.graphqlaccount.AccountRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.graphqlaccount.AccountRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.graphqlauth.AuthenticationRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.graphqlauth.AuthenticationRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.graphqlenrollment.EnrollmentRequest;
import fr.caldetro.android.customerarea.core.network.requests.graphqlenrollment.EnrollmentRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.graphqlenrollment.EnrollmentRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.graphqlnews.NewsFeedRequest;
import fr.caldetro.android.customerarea.core.network.requests.graphqlnews.NewsFeedRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.graphqlnews.NewsFeedRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.graphqlstrongauth.StrongAuthRequest;
import fr.caldetro.android.customerarea.core.network.requests.graphqlstrongauth.StrongAuthRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.graphqlstrongauth.StrongAuthRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.graphqltransfer.GraphqlTransferRequest;
import fr.caldetro.android.customerarea.core.network.requests.graphqltransfer.GraphqlTransferRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.graphqltransfer.GraphqlTransferRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.immoproject.ImmoProjectRequest;
import fr.caldetro.android.customerarea.core.network.requests.immoproject.ImmoProjectRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.instantloan.InstantLoanRequest;
import fr.caldetro.android.customerarea.core.network.requests.instantloan.InstantLoanRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.instantloan.InstantLoanRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.mandates.MandateManagementRequest;
import fr.caldetro.android.customerarea.core.network.requests.mandates.MandateManagementRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.mandates.MandateManagementRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.messaging.MessagingRequest;
import fr.caldetro.android.customerarea.core.network.requests.messaging.MessagingRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.messaging.MessagingRequestApolloWS;
import fr.caldetro.android.customerarea.core.network.requests.messaging.MessagingRequestApolloWSMock;
import fr.caldetro.android.customerarea.core.network.requests.messaging.MessagingRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.mobilepayment.MobilePaymentRequest;
import fr.caldetro.android.customerarea.core.network.requests.mobilepayment.MobilePaymentRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.mobilepayment.MobilePaymentRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.mobilepayment.MobilePaymentRequestWSApollo;
import fr.caldetro.android.customerarea.core.network.requests.news.NewsRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.oneclickbalance.OneClickBalanceRequest;
import fr.caldetro.android.customerarea.core.network.requests.oneclickbalance.OneClickBalanceRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.opposition.CardOppositionApolloWS;
import fr.caldetro.android.customerarea.core.network.requests.opposition.CardOppositionApolloWSMock;
import fr.caldetro.android.customerarea.core.network.requests.opposition.CardOppositionRequest;
import fr.caldetro.android.customerarea.core.network.requests.otp.OtpRequest;
import fr.caldetro.android.customerarea.core.network.requests.otp.OtpRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.paylib.PaylibRequest;
import fr.caldetro.android.customerarea.core.network.requests.paylib.PaylibRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.paylib.PaylibRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.reliability.ReliabilityRequest;
import fr.caldetro.android.customerarea.core.network.requests.reliability.ReliabilityRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.rib.RibRequest;
import fr.caldetro.android.customerarea.core.network.requests.rib.RibRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.stockexchange.StockExchangeRequest;
import fr.caldetro.android.customerarea.core.network.requests.stockexchange.StockExchangeRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.account.MinorOpeningAccountAccessRequest;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.account.MinorOpeningAccountAccessRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.account.MinorOpeningAccountAccessRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.outstanding.OutstandingRequest;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.outstanding.OutstandingRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.outstanding.OutstandingRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.transactions.CardTransactionsRequest;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.transactions.CardTransactionsRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.transactions.CardTransactionsRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances.InsurancesRequest;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances.InsurancesRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances.InsurancesRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequest;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequestMock;
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest;
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequestWSLogged;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRequestApolloWS;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanWSMock;
import fr.caldetro.android.customerarea.core.network.requests.unpaid.UnpaidRequest;
import fr.caldetro.android.customerarea.core.network.requests.unpaid.UnpaidRequestWS;
import fr.caldetro.android.customerarea.core.network.requests.vadd.VaddRequest;
import fr.caldetro.android.customerarea.core.network.requests.vadd.VaddRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import java.net.CookieManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The class is a plain holder with public fields and no caching of the objects it returns. Callers
 * that keep a returned request across an invalidate keep the services it was built with, because
 * each request receives references to the apiProviders in place at construction.
 */
public class WSRequestManager {
    /**
     * Feeds the Firebase Analytics lookups in the Logged getters, buildAllApiServices,
     * MobilePaymentRequestWS and most mock constructors.
     */
    public final Context context;
    /**
     * Shared, mutable builder: buildProviders sets a fresh OkHttp client on it each time and hands
     * it to buildAllApiServices, so its client setting always reflects the last build.
     */
    public final Retrofit.Builder retrofitBuilder;
    /**
     * Kept as a builder rather than a built client so that buildProviders can reapply the
     * certificate setting and build a new client on every rebuild.
     */
    public final OkHttpClient.Builder okHttpClientBuilder;
    /**
     * Receives the same certificate treatment as the Retrofit builder. It is passed unbuilt to
     * buildAllApiServices, which therefore controls how the Apollo clients are made from it.
     */
    public final OkHttpClient.Builder apolloOkHttpClientBuilder;
    /**
     * Read on demand rather than copied, for the pinning flag, environment type, rct type and
     * isMocked. The getters check isMocked on each call, while buildAllApiServices receives the
     * value read at the last build.
     */
    public final WSConfiguration wsConfiguration;
    /**
     * Handed to almost every networked request and to a few mocks, so that they all share the
     * caches it provides.
     */
    public final CachesProvider cachesProvider;
    /**
     * One session manager shared by every networked request, so that every request reads from and
     * writes to the same session.
     */
    public final WSSessionManager wsSessionManager;
    /**
     * Used here only by invalidate, which empties its cookie store before rebuilding.
     */
    public final CookieManager cookieManager;
    /**
     * Injected once and never rebuilt. getNewsRequest and getMileRixRepository pass this same
     * instance through, even after invalidate.
     */
    public final MileRixRemoteDataSource mileRixRemoteDataSource;

    /**
     * Reassigned by every buildProviders call. Getters read it at the moment they are called, so
     * objects created after an invalidate see the new services and earlier objects do not.
     */
    public ApiServiceProvider apiProviders;

    /**
     * Every argument is marked non-null and is stored unchanged; the builders are then modified in
     * place by buildProviders.
     */
    public WSRequestManager(@NonNull final Context context,
                            @NonNull final Retrofit.Builder retrofitBuilder,
                            @NonNull final OkHttpClient.Builder okHttpClientBuilder,
                            @NonNull final OkHttpClient.Builder apolloOkHttpClientBuilder,
                            @NonNull final WSConfiguration wsConfiguration,
                            @NonNull final CachesProvider cachesProvider,
                            @NonNull final WSSessionManager wsSessionManager,
                            @NonNull final CookieManager cookieManager,
                            @NonNull final MileRixRemoteDataSource mileRixRemoteDataSource) {
        // All fields must be assigned before buildProviders runs, because it reads context, both
        // builders and wsConfiguration. Moving the call above these assignments would make it
        // dereference null fields.
        this.context = context;
        this.retrofitBuilder = retrofitBuilder;
        this.okHttpClientBuilder = okHttpClientBuilder;
        this.apolloOkHttpClientBuilder = apolloOkHttpClientBuilder;
        this.wsConfiguration = wsConfiguration;
        this.cachesProvider = cachesProvider;
        this.wsSessionManager = wsSessionManager;
        this.cookieManager = cookieManager;
        this.mileRixRemoteDataSource = mileRixRemoteDataSource;

        // Runs last so that apiProviders is set before any getter can be reached. Every getter
        // dereferences apiProviders, or passes it along, without a null check.
        buildProviders();
    }

    /**
     * Resets network state: cookies go first, then the services and clients are rebuilt from the
     * current configuration. Already-returned request objects are not touched and keep their old
     * services.
     */
    public void invalidate() {
        // CookieStore.removeAll discards every cookie in this manager's store, across all URIs.
        cookieManager.getCookieStore().removeAll();

        buildProviders();
    }

    /**
     * Declared final because the constructor calls it; a subclass override would run before the
     * subclass's own fields were initialised.
     */
    public final void buildProviders() {
        // Read once so that both builders get the same pinning decision within one rebuild.
        final boolean isSSLPinningEnabled = wsConfiguration.isSSLPinningEnabled();

        // Applied to the same builder instance on each rebuild, so whatever trustCertificates
        // configures is set again on the builder that earlier builds already used.
        SSLCertificatesProvider.trustCertificates(okHttpClientBuilder, isSSLPinningEnabled);
        // The Apollo builder gets the identical setting, so that Retrofit and Apollo traffic
        // follow one pinning decision.
        SSLCertificatesProvider.trustCertificates(apolloOkHttpClientBuilder, isSSLPinningEnabled);
        // OkHttpClient.Builder.build() captures the builder's settings at this moment, which is
        // why this comes after both trustCertificates calls. Without the rebuild, Retrofit would
        // keep the previous client and its certificate setup.
        retrofitBuilder.client(okHttpClientBuilder.build());

        // The base URLs are derived from the environment type and rct type on every rebuild, so a
        // configuration change takes effect only after invalidate or a new manager. The isMocked
        // flag is also passed here, so the services themselves may be built for mocking even for
        // getters that never check it.
        apiProviders = ApiServiceProvider.buildAllApiServices(context,
                retrofitBuilder,
                apolloOkHttpClientBuilder,
                ApiBaseUrlProvider.buildAllApiBaseUrl(wsConfiguration.getEnvironmentType(),
                        wsConfiguration.getRctType()),
                wsConfiguration.isMocked());
    }

    /**
     * This getter has no isMocked branch. It wraps the Retrofit apiService with the shared
     * Crashlytics instance and the Analytics instance for this context, the same Logged pattern
     * that ChequeBook, Transfer, Enrolment, StrongAuth and AddIban follow.
     */
    @NonNull
    public AuthenticationRequest getAuthenticationRequest() {
        return new AuthenticationRequestWSLogged(apiProviders.apiService,
                wsSessionManager,
                cachesProvider,
                FirebaseCrashlytics.getInstance(),
                FirebaseAnalytics.getInstance(context));
    }

    /**
     * Receives only apiService, not the whole provider, so it cannot reach the other Retrofit or
     * Apollo services.
     */
    @NonNull
    public DocumentRequest getDocumentRequest() {
        return new DocumentRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider);
    }

    /**
     * This getter follows the same apiService-only wiring as getDocumentRequest, with no mock
     * branch.
     */
    @NonNull
    public RibRequest getRibRequest() {
        return new RibRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider);
    }

    /**
     * Receives the whole apiProviders, so the returned object can use any of its services.
     */
    @NonNull
    public AccountLclRequest getAccountLclRequest() {
        return new AccountLclOldRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * This getter returns the Retrofit-based card request; the Apollo card calls go through
     * getCardRequestApollo instead.
     */
    @NonNull
    public CardRequest getCardRequest() {
        return new CardRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * In mock mode this returns an object that also receives cachesProvider. Otherwise the object
     * uses cardApolloClient, which it shares with the card opposition, card transactions and
     * outstanding requests.
     */
    @NonNull
    public CardRequestApollo getCardRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new CardRequestApolloWSMock(cachesProvider, context);
        } else {
            return new CardRequestApolloWS(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.cardApolloClient);
        }
    }

    /**
     * Only this request receives the environment type, and it gets no session manager, unlike the
     * other networked requests here.
     */
    @NonNull
    public CMSRequest getCMSRequest() {
        return new CMSRequestWS(apiProviders, cachesProvider, wsConfiguration.getEnvironmentType());
    }

    /**
     * Receives the whole apiProviders together with the shared session and caches, and has no mock
     * branch.
     */
    @NonNull
    public ImmoProjectRequest getImmoProjectRequest() {
        return new ImmoProjectRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * Receives only apiService; whether responses are mocked depends on how buildAllApiServices
     * built that service.
     */
    @NonNull
    public BankWithdrawalsRequest getBankWithdrawalsRequest() {
        return new BankWithdrawalsRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider);
    }

    /**
     * Receives the whole provider, with no mock branch in this class.
     */
    @NonNull
    public OneClickBalanceRequest getOneClickBalanceRequest() {
        return new OneClickBalanceRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * The method name and the class it returns differ, but it is wired exactly like the other
     * whole-provider requests.
     */
    @NonNull
    public EvaluationRequest getEvaluationBilanRequest() {
        return new EvaluationRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * A Logged variant: besides the provider, session and caches it receives the default
     * Crashlytics instance and the Analytics instance for this context.
     */
    @NonNull
    public ChequeBookRequest getChequeBookRequest() {
        return new ChequeBookRequestWSLogged(apiProviders,
                wsSessionManager,
                cachesProvider,
                FirebaseCrashlytics.getInstance(),
                FirebaseAnalytics.getInstance(context));
    }

    /**
     * Receives only apiService, with no mock branch.
     */
    @NonNull
    public StockExchangeRequest getStockExchangeRequest() {
        return new StockExchangeRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider);
    }

    /**
     * Receives the whole provider, with no mock branch.
     */
    @NonNull
    public UnpaidRequest getUnpaidRequest() {
        return new UnpaidRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * Receives the whole provider, with no mock branch.
     */
    @NonNull
    public VaddRequest getVaddRequestWS() {
        return new VaddRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * Receives the whole provider, with no mock branch.
     */
    @NonNull
    public CheckBookWithdrawalsRequest getCheckBookWithdrawalsRequest() {
        return new CheckBookWithdrawalsRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * A Logged variant built the same way as getChequeBookRequest. The GraphQL transfer flow is
     * created separately by getGraphqlTransferRequestApollo.
     */
    @NonNull
    public TransferRequest getTransferRequest() {
        return new TransferRequestWSLogged(apiProviders,
                wsSessionManager,
                cachesProvider,
                FirebaseCrashlytics.getInstance(),
                FirebaseAnalytics.getInstance(context));
    }

    /**
     * Receives the whole provider, with no mock branch.
     */
    @NonNull
    public OtpRequest getOtpRequest() {
        return new OtpRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * Builds a new accounts data source on every call, chosen the same way as in
     * getAccountsRepository. The two objects therefore never share a data source instance.
     */
    @NonNull
    public AggregRequest getAggregationRequest() {
        // In mock mode the data source is built from the context alone; otherwise it talks to
        // graphqlWsApolloClient through the shared session and caches.
        final AccountsRemoteDataSource accountsRemoteDataSource = wsConfiguration.isMocked()
                ? new AccountsRemoteDataSourceMock(context)
                : new AccountsRemoteDataSourceImpl(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.graphqlWsApolloClient);
        // Unlike most requests, this one is given two Retrofit services, apiService and
        // aggregationApiService, in addition to the data source built above.
        return new AggregRequestWS(apiProviders.apiService, apiProviders.aggregationApiService, wsSessionManager, cachesProvider, accountsRemoteDataSource);
    }

    /**
     * Covers the Apollo aggregation calls through aggregationApolloClient; getAggregationRequest
     * covers the Retrofit and accounts path.
     */
    @NonNull
    public AggregationRequest getAggregationRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new AggregationRequestWSMock(context);
        } else {
            return new AggregationRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.aggregationApolloClient);
        }
    }

    @NonNull
    public NewsRequestWS getNewsRequest() {
        // Also receives mileRixRemoteDataSource, which buildProviders never replaces. Returns
        // the concrete class rather than an interface type.
        return new NewsRequestWS(apiProviders, wsSessionManager, cachesProvider, mileRixRemoteDataSource);
    }

    /**
     * Returns the concrete class type and receives the whole provider, with no mock branch.
     */
    @NonNull
    public CmsResourcesRequestWS getCMSResourceRequest() {
        return new CmsResourcesRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * The real branch uses graphqlWsApolloClient, the same client used by the accounts data
     * sources in getAggregationRequest and getAccountsRepository.
     */
    @NonNull
    public ConnectionHistoryRequest getConnectionHistoryRequest() {
        if (wsConfiguration.isMocked()) {
            return new ConnectionHistoryRequestMock(context);
        } else {
            return new ConnectionHistoryRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.graphqlWsApolloClient);
        }
    }

    /**
     * This is the only networked request here that takes the context as its first argument.
     */
    @NonNull
    public MobilePaymentRequest getMobilePaymentRequest() {
        return new MobilePaymentRequestWS(context, apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * Has no mock branch, so it returns the networked Apollo implementation even when isMocked is
     * true. It uses mobilePaymentApolloClient.
     */
    @NonNull
    public MobilePaymentRequestApollo getMobilePaymentRequestApollo() {
        return new MobilePaymentRequestWSApollo(apiProviders.apiService, wsSessionManager, cachesProvider,
                apiProviders.mobilePaymentApolloClient);
    }

    /**
     * The real branch pairs apiService with paylibApolloClient; the mock needs only the context.
     */
    @NonNull
    public PaylibRequest getPaylibRequest() {
        if (wsConfiguration.isMocked()) {
            return new PaylibRequestMock(context);
        } else {
            return new PaylibRequestApollo(apiProviders.apiService, wsSessionManager, cachesProvider,
                    apiProviders.paylibApolloClient);
        }
    }

    /**
     * The real branch receives neither apiService nor the session manager, only
     * forgottenCodeApolloClient and the caches.
     */
    @NonNull
    public ForgottenCodeRequest getForgottenCodeRequest() {
        if (wsConfiguration.isMocked()) {
            return new ForgottenCodeRequestMock(context);
        } else {
            return new ForgottenCodeRequestApollo(apiProviders.forgottenCodeApolloClient, cachesProvider);
        }
    }

    /**
     * A Logged variant from the dsp2 package; the GraphQL enrollment flow is a separate type
     * returned by getEnrollmentRequestApollo.
     */
    @NonNull
    public EnrolmentRequest getEnrolmentRequest() {
        return new EnrolmentRequestWSLogged(apiProviders,
                wsSessionManager,
                cachesProvider,
                FirebaseCrashlytics.getInstance(),
                FirebaseAnalytics.getInstance(context));
    }

    /**
     * Returns the dsp2 StrongAuthRequestWS type, which is distinct from the graphqlstrongauth
     * StrongAuthRequest returned by getStrongAuthRequestApollo.
     */
    @NonNull
    public StrongAuthRequestWS getStrongAuthenticationRequest() {
        return new StrongAuthRequestWSLogged(apiProviders,
                wsSessionManager,
                cachesProvider,
                FirebaseCrashlytics.getInstance(),
                FirebaseAnalytics.getInstance(context));
    }

    /**
     * A Logged variant built like the other dsp2 requests, with the whole provider and both
     * Firebase instances.
     */
    @NonNull
    public AddIbanRequestWS getAddIbanRequest() {
        return new AddIbanRequestWSLogged(apiProviders,
                wsSessionManager,
                cachesProvider,
                FirebaseCrashlytics.getInstance(),
                FirebaseAnalytics.getInstance(context));
    }

    /**
     * The real branch uses cityExplorerApolloClient; the mock is built from the context alone.
     */
    @NonNull
    public CityExplorerRequest getCityExplorerRequest() {
        if (wsConfiguration.isMocked()) {
            return new CityExplorerRequestMock(context);
        } else {
            return new CityExplorerRequestApollo(apiProviders.apiService, wsSessionManager, cachesProvider,
                    apiProviders.cityExplorerApolloClient);
        }
    }

    /**
     * The method name ends in WS, but the real branch returns the Apollo implementation backed by
     * digiConsoApolloClient.
     */
    @NonNull
    public DigiconsoRequest getDigiconsoRequestWS() {
        if (wsConfiguration.isMocked()) {
            return new DigiconsoRequestMock(context);
        } else {
            return new DigiconsoRequestApollo(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.digiConsoApolloClient);
        }
    }

    /**
     * The real branch uses transferApolloClient, which it shares with getStrongAuthRequestApollo.
     */
    @NonNull
    public GraphqlTransferRequest getGraphqlTransferRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new GraphqlTransferRequestMock(context);
        } else {
            return new GraphqlTransferRequestApollo(apiProviders.apiService,
                    wsSessionManager,
                    cachesProvider,
                    apiProviders.transferApolloClient);
        }
    }

    /**
     * Uses transferApolloClient rather than authenticationApolloClient, so strong authentication
     * traffic goes through the transfer client.
     */
    @NonNull
    public StrongAuthRequest getStrongAuthRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new StrongAuthRequestMock(context);
        } else {
            return new StrongAuthRequestApollo(apiProviders.apiService,
                    wsSessionManager,
                    cachesProvider,
                    apiProviders.transferApolloClient);
        }
    }

    /**
     * The real branch uses directDebitsApolloClient, which no other getter in this class uses.
     */
    @NonNull
    public MandateManagementRequest getMandateManagementRequest() {
        if (wsConfiguration.isMocked()) {
            return new MandateManagementRequestMock(context);
        } else {
            return new MandateManagementRequestApollo(apiProviders.apiService,
                    wsSessionManager,
                    cachesProvider,
                    apiProviders.directDebitsApolloClient);
        }
    }

    /**
     * The real branch uses authenticationApolloClient, which it shares with the GraphQL
     * authentication and enrollment requests.
     */
    @NonNull
    public AccountRequest getAccountRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new AccountRequestMock(context);
        } else {
            return new AccountRequestApollo(apiProviders.apiService,
                    wsSessionManager,
                    cachesProvider,
                    apiProviders.authenticationApolloClient);
        }
    }


    /**
     * The return type is fully qualified because the simple name AuthenticationRequest is already
     * imported from the authentication package for getAuthenticationRequest.
     */
    @NonNull
    public fr.caldetro.android.customerarea.core.network.requests.graphqlauth.AuthenticationRequest getAuthenticationRequestApollo() {
        // This mock, unlike most, also receives cachesProvider, so it can work with the same
        // caches the real implementations use.
        if (wsConfiguration.isMocked()) {
            return new AuthenticationRequestMock(context, cachesProvider);
        } else {
            return new AuthenticationRequestApollo(apiProviders.apiService,
                    wsSessionManager,
                    cachesProvider,
                    apiProviders.authenticationApolloClient);
        }
    }

    /**
     * The real branch uses insurancesApolloClient, which it shares with
     * getMinorOpeningAccountAccessRequest.
     */
    @NonNull
    public InsurancesRequest getInsurancesRequest() {
        if (wsConfiguration.isMocked()) {
            return new InsurancesRequestMock(context);
        } else {
            return new InsurancesRequestApollo(apiProviders.apiService,
                    wsSessionManager,
                    cachesProvider,
                    apiProviders.insurancesApolloClient);
        }
    }

    /**
     * Uses insurancesApolloClient as well, so minor-account access queries go through the
     * insurances client.
     */
    @NonNull
    public MinorOpeningAccountAccessRequest getMinorOpeningAccountAccessRequest() {
        if (wsConfiguration.isMocked()) {
            return new MinorOpeningAccountAccessRequestMock(context);
        } else {
            return new MinorOpeningAccountAccessRequestApollo(apiProviders.apiService,
                    wsSessionManager,
                    cachesProvider,
                    apiProviders.insurancesApolloClient);
        }
    }

    /**
     * Wraps a freshly chosen data source in a new repository on every call. Callers wanting shared
     * repository state must keep the returned instance themselves.
     */
    @NonNull
    public AccountsRepository getAccountsRepository() {
        final AccountsRemoteDataSource accountsRemoteDataSource = wsConfiguration.isMocked()
                ? new AccountsRemoteDataSourceMock(context)
                : new AccountsRemoteDataSourceImpl(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.graphqlWsApolloClient);
        return new AccountsRepositoryImpl(accountsRemoteDataSource);
    }

    /**
     * The real branch uses loanApolloClient; the mock is built from the context alone.
     */
    @NonNull
    public LoanRequest getLoanRequest() {
        if (wsConfiguration.isMocked()) {
            return new LoanRequestMock(context);
        } else {
            return new LoanRequestApollo(apiProviders.apiService, wsSessionManager, cachesProvider,
                    apiProviders.loanApolloClient);
        }
    }

    /**
     * The real branch uses authenticationApolloClient, the same client as the account and GraphQL
     * authentication requests.
     */
    @NonNull
    public EnrollmentRequest getEnrollmentRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new EnrollmentRequestMock(context);
        } else {
            return new EnrollmentRequestApollo(apiProviders.apiService, wsSessionManager, cachesProvider,
                    apiProviders.authenticationApolloClient);
        }
    }

    /**
     * Receives the whole provider, with no mock branch.
     */
    @NonNull
    public Dsp2App2AppRequest getApp2AppRequest() {
        return new Dsp2App2AppRequestWs(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * This is the Apollo messaging path, backed by messagingApolloClient; getMessagingRequest
     * returns the Retrofit-based one.
     */
    @NonNull
    public MessagingRequestApollo getMessagingRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new MessagingRequestApolloWSMock(context);
        } else {
            return new MessagingRequestApolloWS(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.messagingApolloClient);
        }
    }

    /**
     * The real branch uses instantLoanApolloClient; the mock is built from the context alone.
     */
    @NonNull
    public InstantLoanRequest getInstantLoanApollo() {
        if (wsConfiguration.isMocked()) {
            return new InstantLoanRequestMock(context);
        } else {
            return new InstantLoanRequestApollo(apiProviders.apiService, wsSessionManager, cachesProvider,
                    apiProviders.instantLoanApolloClient);
        }
    }

    /**
     * Like getCardRequestApollo, its mock takes cachesProvider and the context, and its real
     * branch uses cardApolloClient.
     */
    @NonNull
    public CardOppositionRequest getCardOppositionRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new CardOppositionApolloWSMock(cachesProvider, context);
        } else {
            return new CardOppositionApolloWS(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.cardApolloClient);
        }
    }

    /**
     * The real branch uses advisorApolloClient, which it shares with the alerting and IBAN
     * requests.
     */
    @NonNull
    public AdvisorRequest getAdvisorRequest() {
        if (wsConfiguration.isMocked()) {
            return new AdvisorWSMock(context);
        } else {
            return new AdvisorWS(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.advisorApolloClient);
        }
    }

    /**
     * The real branch also uses advisorApolloClient, so alerting traffic goes through the advisor
     * client.
     */
    @NonNull
    public AlertingRequest getAlertingRequest() {
        if (wsConfiguration.isMocked()) {
            return new AlertingWSMock(context);
        } else {
            return new AlertingWS(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.advisorApolloClient);
        }

    }

    /**
     * The real branch uses cardApolloClient for card transaction queries.
     */
    @NonNull
    public CardTransactionsRequest getCardTransactionRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new CardTransactionsRequestMock(context);
        } else {
            return new CardTransactionsRequestApollo(apiProviders.apiService, wsSessionManager, cachesProvider,
                    apiProviders.cardApolloClient);
        }
    }

    /**
     * The real branch uses cardApolloClient, the fourth getter to do so.
     */
    @NonNull
    public OutstandingRequest getOutstandingCardRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new OutstandingRequestMock(context);
        } else {
            return new OutstandingRequestApollo(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.cardApolloClient);
        }
    }

    @NonNull
    public NewsFeedRequest getNewsFeedRequest() {
        if (wsConfiguration.isMocked()) {
            return new NewsFeedRequestMock(context);
        } else {
            return new NewsFeedRequestApollo(apiProviders.apiService, wsSessionManager, cachesProvider,
                    apiProviders.newsFeedApolloClient);
        }
    }

    @NonNull
    public MileRixRepository getMileRixRepository() {
        // Unlike the Logged request classes, this constructor takes Analytics before Crashlytics.
        // It uses the injected mileRixRemoteDataSource rather than apiProviders, so
        // buildProviders does not replace what it talks to.
        return new MileRixRepositoryImplLogged(mileRixRemoteDataSource,
                FirebaseAnalytics.getInstance(context),
                FirebaseCrashlytics.getInstance());
    }

    /**
     * The real branch uses advisorApolloClient; getIbanRequest returns the same result by calling
     * this method.
     */
    @NonNull
    public IbanRequestApollo getIbanRequestApollo() {
        if (wsConfiguration.isMocked()) {
            return new IbanWSMock(context);

        } else {
            return new IbanRequestApolloWS(apiProviders.apiService, wsSessionManager, cachesProvider, apiProviders.advisorApolloClient);
        }

    }

    /**
     * Receives two Retrofit services, apiService and appointmentApiService, so appointment calls
     * can use a separate service alongside the main one.
     */
    @NonNull
    public AppointmentRequest getAppointmentRequest() {
        return new AppointmentRequestWS(apiProviders.apiService, apiProviders.appointmentApiService, wsSessionManager, cachesProvider);
    }

    /**
     * This is the Retrofit-based messaging request built from the whole provider; it has no mock
     * branch, unlike getMessagingRequestApollo.
     */
    @NonNull
    public MessagingRequest getMessagingRequest() {
        return new MessagingRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }

    /**
     * Receives only apiService, with no mock branch.
     */
    @NonNull
    public BankAdvisorRequest getBankAdvisorRequest() {
        return new BankAdvisorRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider);
    }

    /**
     * A plain alias: it makes the same isMocked choice and returns a new instance on each call.
     */
    @NonNull
    public IbanRequestApollo getIbanRequest() {
        return getIbanRequestApollo();
    }

    /**
     * Receives the whole provider, with no mock branch.
     */
    @NonNull
    public ReliabilityRequest getReliabilityRequest() {
        return new ReliabilityRequestWS(apiProviders, wsSessionManager, cachesProvider);
    }
}

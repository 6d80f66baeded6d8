/*
 * Declares the Retrofit endpoints for account aggregation: banks and their authorization URLs,
 * accounts and their transactions, credits, a synchronization queue, connections with their
 * channels and credentials, and card incurs. Each call takes a header map built by the caller and
 * returns a Single of Result, so HTTP and network failures arrive as a Result value instead of an
 * error signal. URL constants are built from shared prefixes, and their placeholders must match
 * the @Path names used below. Every path starts with a slash, so it resolves from the host root.
 */
package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.accounts.AggregConnection;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregCredit;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregBank;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCanaux;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregConnexionParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredentialsParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregRenameConnectionParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroProductParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregUrlAuthorizationParams;
import fr.caldetro.android.customerarea.core.network.models.operations.AggregAccountDetailsOperation;
import fr.caldetro.android.customerarea.core.network.models.operations.AggregAccountOperation;
import fr.caldetro.android.customerarea.core.network.models.operations.CardIncurs;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AggregationApiService {

    String KEY_AGGREGATION_ID_ACCOUNT = "idAccount";
    String KEY_AGGREGATION_ACCOUNT_OPERATIONS_ID_OPERATION = "idTransaction";
    String KEY_AGGREGATION_CARDS_OPERATIONS_ID_CARD = "idCard";

    String URL_VERSION_2_1 = "?version=2.1";

    // Banks
    String URL_AGGREGATION_BANK_AUTHORIZATION = "/banques/{idBank}/channel_definition/{idChannelDefinition}/url_autorisation";
    String URL_BANK = "/banques/{idBank}";
    String URL_BANKS = "/banques";
    /**
     * With idBank "12" this resolves to "/banques/12?version=2.1". The query part has to come
     * last, so the version is appended after the placeholder.
     */
    String URL_BANK_2_1 = URL_BANK + URL_VERSION_2_1;
    String URL_BANKS_2_1 = URL_BANKS + URL_VERSION_2_1;

    // Accounts
    String URL_AGGREGATION_ACCOUNTS = "/comptes";
    String URL_AGGREGATION_ACCOUNT = URL_AGGREGATION_ACCOUNTS + "/{idAccount}";
    String URL_AGGREGATION_ACCOUNT_OPERATIONS = URL_AGGREGATION_ACCOUNTS + "/{idAccount}/mouvements";
    /**
     * For idAccount "A" and idTransaction "T" this becomes "/comptes/A/mouvements/T". Retrofit
     * URL-encodes both values before substituting them.
     */
    String URL_AGGREGATION_ACCOUNT_OPERATION = URL_AGGREGATION_ACCOUNTS + "/{idAccount}/mouvements/{idTransaction}";

    // Credits
    String URL_AGGREGATION_CREDITS = "/credits";
    String URL_AGGREGATION_CREDIT = URL_AGGREGATION_CREDITS + "/{idCredit}";

    // Queue
    String URL_AGGREGATION_QUEUE = "/files";
    String URL_AGGREGATION_QUEUE_CONNEXIONS = URL_AGGREGATION_QUEUE + "/{idFile}/connexions";
    /**
     * Expands to "/files/{idFile}/connexions?version=2.1". getSynchroStatus adds its
     * id_evenement_apres query after the version parameter.
     */
    String URL_AGGREGATION_QUEUE_CONNEXIONS_2_1 = URL_AGGREGATION_QUEUE_CONNEXIONS + URL_VERSION_2_1;

    // Connections
    String URL_AGGREGATION_CONNEXIONS = "/connexions";
    String URL_AGGREGATION_GET_CONNEXIONS_2_1 = URL_AGGREGATION_CONNEXIONS + URL_VERSION_2_1;
    /**
     * Written as a literal path instead of being built from URL_AGGREGATION_CONNEXIONS, so
     * changing that prefix does not move this endpoint.
     */
    String URL_AGGREGATION_POST_CONNEXIONS = "/connexions/dsp2";
    String URL_AGGREGATION_CONNEXION = URL_AGGREGATION_CONNEXIONS + "/{idConnection}";
    String URL_AGGREGATION_CONNEXION_SYNCHRONIZE_ACCOUNTS = URL_AGGREGATION_CONNEXIONS + "/{idConnection}/synchronisation_comptes";
    String URL_AGGREGATION_CONNEXION_SYNCHRONIZE_ALL_BANKS = URL_AGGREGATION_CONNEXIONS + "/synchronisation";
    String URL_AGGREGATION_CONNEXION_SYNCHRONIZE_BANK = URL_AGGREGATION_CONNEXIONS + "/{idConnection}/synchronisation";
    /**
     * The trailing slash is kept in the request path. Both placeholders, idConnection and
     * id_authentification, must be bound.
     */
    String URL_AGGREGATION_CONNEXION_SYNCHRONIZE_CREDENTIALS = URL_AGGREGATION_CONNEXIONS + "/{idConnection}/channels/{id_authentification}/identification/";
    String URL_AGGREGATION_PUT_CONNEXION = URL_AGGREGATION_CONNEXIONS + "/{idConnection}/channels/{channelid}";

    // Rename connection
    String URL_RENAME_CONNECTION = "/renomme_connexion";
    /**
     * Puts the id after the rename segment, e.g. "/connexions/renomme_connexion/C1" for id "C1".
     * The other connection paths put the id right after "/connexions".
     */
    String URL_AGGREGATION_PUT_RENAME_CONNECTION = URL_AGGREGATION_CONNEXIONS + URL_RENAME_CONNECTION + "/{idConnection}";

    // Cards
    String URL_AGGREGATION_CARDS = "/cartes";
    /**
     * For idCard "K" this gives "/cartes/K/encours". getCardIncurs decodes the response object as
     * a map from each key to a CardIncurs.
     */
    String URL_AGGREGATION_CARDS_INCURS = URL_AGGREGATION_CARDS + "/{idCard}/encours";

    // Banks
    @GET(URL_BANKS_2_1)
    @Headers("Accept: application/json")
    Single<Result<List<AggregBank>>> getBanks(@HeaderMap Map<String, String> headers);

    /**
     * Retrofit sends the static Accept header together with the header map entries. A null header
     * map makes Retrofit throw while building the request.
     */
    @GET(URL_BANK_2_1)
    @Headers("Accept: application/json")
    Single<Result<AggregBank>> getBank(@HeaderMap Map<String, String> headers,
                                       @Path("idBank") final String idBank);

    /**
     * Binds two placeholders and serializes the body with the configured converter. Void means any
     * response body is discarded, so only the status inside the Result can be used.
     */
    @POST(URL_AGGREGATION_BANK_AUTHORIZATION)
    @Headers("Accept: application/json")
    Single<Result<Void>> postBankAuthorization(@HeaderMap Map<String, String> headers,
                                               @Path("idBank") final String idBank,
                                               @Path("idChannelDefinition") final String idChannelDefinition,
                                               @Body AggregUrlAuthorizationParams urlAuthorizationParams);

    // Accounts
    @POST(URL_AGGREGATION_ACCOUNTS)
    @Headers("Accept: application/json")
    Single<Result<Void>> postAccount(@HeaderMap Map<String, String> headers,
                                     @Body AggregSynchroProductParams aggregSynchroProductParams);

    /**
     * Query options are appended as given. A null map makes Retrofit throw, while an empty map
     * leaves the path with no query string.
     */
    @GET(URL_AGGREGATION_ACCOUNT_OPERATIONS)
    @Headers("Accept: application/json")
    Single<Result<List<AggregAccountOperation>>> getAccountOperations(@HeaderMap Map<String, String> headers,
                                                                      @Path(KEY_AGGREGATION_ID_ACCOUNT) final String idAccount,
                                                                      @QueryMap Map<String, String> queryOptions);

    @DELETE(URL_AGGREGATION_ACCOUNT)
    @Headers("Accept: application/json")
    Single<Result<Void>> deleteAccount(@HeaderMap Map<String, String> headers,
                                       @Path(KEY_AGGREGATION_ID_ACCOUNT) final String idAccount);

    @GET(URL_AGGREGATION_ACCOUNT_OPERATION)
    @Headers("Accept: application/json")
    Single<Result<AggregAccountDetailsOperation>> getAccountOperationDetails(@HeaderMap Map<String, String> headers,
                                                                             @Path(KEY_AGGREGATION_ID_ACCOUNT) final String idAccount,
                                                                             @Path(KEY_AGGREGATION_ACCOUNT_OPERATIONS_ID_OPERATION) final String idOperation);

    // Credits
    @POST(URL_AGGREGATION_CREDITS)
    @Headers("Accept: application/json")
    Single<Result<Void>> postCredit(@HeaderMap Map<String, String> headers,
                                    @Body AggregSynchroProductParams aggregSynchroProductParams);

    @GET(URL_AGGREGATION_CREDITS)
    @Headers("Accept: application/json")
    Single<Result<List<AggregCredit>>> getCredits(@HeaderMap Map<String, String> headers,
                                                  @QueryMap Map<String, String> queryOptions);

    /**
     * The idCredit placeholder has no shared key constant behind it, so its name must be kept in
     * step with URL_AGGREGATION_CREDIT by hand.
     */
    @DELETE(URL_AGGREGATION_CREDIT)
    @Headers("Accept: application/json")
    Single<Result<Void>> deleteCredit(@HeaderMap Map<String, String> headers,
                                      @Path("idCredit") final String idCredit);

    // Queue
    @POST(URL_AGGREGATION_QUEUE)
    @Headers("Accept: application/json")
    Single<Result<Void>> postQueue(@HeaderMap Map<String, String> headers);

    /**
     * Retrofit leaves out the id_evenement_apres query when the value is null. Passing null with
     * idFile "Q" therefore requests "/files/Q/connexions?version=2.1".
     */
    @GET(URL_AGGREGATION_QUEUE_CONNEXIONS_2_1)
    @Headers("Accept: application/json")
    Single<Result<List<AggregResourceConnection>>> getSynchroStatus(@HeaderMap Map<String, String> headers,
                                                                    @Path("idFile") final String idFile,
                                                                    @Query("id_evenement_apres") final String idEvenementApres);

    // Connections
    @GET(URL_AGGREGATION_GET_CONNEXIONS_2_1)
    @Headers("Accept: application/json")
    Single<Result<List<AggregConnection>>> getConnexions(@HeaderMap Map<String, String> headers);

    /**
     * Posts the connection parameters to "/connexions/dsp2", not to the plain collection path that
     * getConnexions reads.
     */
    @POST(URL_AGGREGATION_POST_CONNEXIONS)
    @Headers("Accept: application/json")
    Single<Result<Void>> postConnexions(@HeaderMap Map<String, String> headers,
                                        @Body AggregConnexionParams aggregConnexionParams);

    /**
     * The whole list is sent as one body, one element per credential entry, to the path that ends
     * in a slash.
     */
    @POST(URL_AGGREGATION_CONNEXION_SYNCHRONIZE_CREDENTIALS)
    @Headers("Accept: application/json")
    Single<Result<Void>> postConnexionSynchronizeCredentials(@HeaderMap Map<String, String> headers,
                                                             @Path("idConnection") final String idConnection,
                                                             @Path("id_authentification") final String idAuthentification,
                                                             @Body List<AggregCredentialsParams> credentials);

    /**
     * Binds one connection id, while postConnexionSynchronizeAllBanks posts to the same final
     * segment with no id. Neither sends a body.
     */
    @POST(URL_AGGREGATION_CONNEXION_SYNCHRONIZE_BANK)
    @Headers("Accept: application/json")
    Single<Result<Void>> postConnexionSynchronizeBank(@HeaderMap Map<String, String> headers,
                                                      @Path("idConnection") final String idConnection);

    @POST(URL_AGGREGATION_CONNEXION_SYNCHRONIZE_ALL_BANKS)
    @Headers("Accept: application/json")
    Single<Result<Void>> postConnexionSynchronizeAllBanks(@HeaderMap Map<String, String> headers);

    @POST(URL_AGGREGATION_CONNEXION_SYNCHRONIZE_ACCOUNTS)
    @Headers("Accept: application/json")
    Single<Result<Void>> postConnexionSynchronizeAccounts(@HeaderMap Map<String, String> headers,
                                                          @Path("idConnection") final String idConnection);

    /**
     * The second id fills {channelid}, so ids "C1" and "CH" give "/connexions/C1/channels/CH".
     */
    @PUT(URL_AGGREGATION_PUT_CONNEXION)
    @Headers("Accept: application/json")
    Single<Result<Void>> putConnexion(@HeaderMap Map<String, String> headers,
                                      @Path("idConnection") final String idConnection,
                                      @Path("channelid") final String idChannelDefinition,
                                      @Body AggregCanaux channels);

    @DELETE(URL_AGGREGATION_CONNEXIONS)
    @Headers("Accept: application/json")
    Single<Result<Void>> deleteConnexions(@HeaderMap Map<String, String> headers);

    @DELETE(URL_AGGREGATION_CONNEXION)
    @Headers("Accept: application/json")
    Single<Result<Void>> deleteConnexion(@HeaderMap Map<String, String> headers,
                                         @Path("idConnection") final String idConnection);

    // Rename connection
    @PUT(URL_AGGREGATION_PUT_RENAME_CONNECTION)
    @Headers("Accept: application/json")
    Single<Result<Void>> putRenameConnection(@HeaderMap Map<String, String> headers,
                                             @Path("idConnection") final String idConnection,
                                             @Body AggregRenameConnectionParams aggregRenameConnectionParams);

    // Card incurs
    @GET(URL_AGGREGATION_CARDS_INCURS)
    @Headers("Accept: application/json")
    Single<Result<Map<String, CardIncurs>>> getCardIncurs(@HeaderMap Map<String, String> headers,
                                                          @Path(KEY_AGGREGATION_CARDS_OPERATIONS_ID_CARD) final String idCard,
                                                          @QueryMap Map<String, String> queryOptions);
}

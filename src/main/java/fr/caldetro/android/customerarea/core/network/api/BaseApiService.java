/*
 * Declares a set of HTTP endpoints for Retrofit: the string constants hold request paths, and each
 * abstract method binds one path to an HTTP verb, fixed headers, a parameter style (form fields,
 * query map, path segment, body or full URL) and the type its response body is converted into.
 * Retrofit builds the implementation at runtime from these annotations, so nothing here holds
 * state or enforces an order between calls; any sequencing between steps of a flow is up to the
 * callers. Every method returns a Single<Result<T>>: the request runs when the Single is
 * subscribed, and transport or conversion failures come back as a Result holding an error instead
 * of as an error signal of the Single. HTTP error statuses also arrive as a successful Single
 * whose Result response is not successful and has no converted body.
 */
package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.common.models.CheckSessionResponse;
import fr.caldetro.android.customerarea.core.common.models.unpaid.UnpaidDetailsResponse;
import fr.caldetro.android.customerarea.core.network.models.AccessTokenResponse;
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;
import fr.caldetro.android.customerarea.core.network.models.EfficientBilanResponse;
import fr.caldetro.android.customerarea.core.network.models.EmptyResponse;
import fr.caldetro.android.customerarea.core.network.models.PreChangePasswordResponse;
import fr.caldetro.android.customerarea.core.network.models.TokenResponse;
import fr.caldetro.android.customerarea.core.network.models.accounts.AccountUpdateLabelResponse;
import fr.caldetro.android.customerarea.core.network.models.advisor.ContactResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentGenericResponse;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.SSOTokenRequest;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.SSOTokenResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.LogoutResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.cgu.CGUResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginRecoveryResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.ClientDataResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.DepartmentsResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.RecoverIdResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.RecoverPasswordResponse;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawalsResponse;
import fr.caldetro.android.customerarea.core.network.models.checkbook.CheckbookWithdrawalResponse;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccountChooseSubmitResponse;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccountsResponse;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookInitResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.ContractFamiliesResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.ContractsResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentFamiliesResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentsResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.StatementsResponse;
import fr.caldetro.android.customerarea.core.network.models.forgottencode.InitPwdRecoveryResponse;
import fr.caldetro.android.customerarea.core.network.models.graphqlauth.CompteFavoriMobileResponse;
import fr.caldetro.android.customerarea.core.network.models.graphqlauth.WarbelContextProviderMobileResponse;
import fr.caldetro.android.customerarea.core.network.models.immoproject.ImmoProjectResponse;
import fr.caldetro.android.customerarea.core.network.models.lifeinsurance.AggregLifeInsuranceURL;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageBody;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageCounselor;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagesResponse;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingLogin;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingMailNb;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingQuota;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingToken;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedMessageResponse;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.GenerateOneClickResponse;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickBalanceValidateResponse;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickTokenParams;
import fr.caldetro.android.customerarea.core.network.models.operations.AccountOldCardsResponse;
import fr.caldetro.android.customerarea.core.network.models.operations.CardOldOperationsResponse;
import fr.caldetro.android.customerarea.core.network.models.reliability.MobileFiabilisationResponse;
import fr.caldetro.android.customerarea.core.network.models.reliability.TopFiabiliteResponse;
import fr.caldetro.android.customerarea.core.network.models.rib.RibListResponse;
import fr.caldetro.android.customerarea.core.network.models.rib.RibResponse;
import fr.caldetro.android.customerarea.core.network.models.stockexchange.StockExchangeResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountListWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferConfirmationWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateListAccountsParam;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateListAccountsResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransfersListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.beneficiaries.ConfirmRemoveIbanResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.beneficiaries.ExecuteRemoveIbanResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIbanExecuteCreationResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIbanResponse;
import fr.caldetro.android.customerarea.core.network.models.vadd.VaddResponse;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Interface for all the GET/POST REST requests
 */
public interface BaseApiService {

    /**
     * Paths are kept as constants because annotation values must be compile-time constants, and
     * interface fields are implicitly public static final, so the annotations below and other
     * classes can share them. A leading slash makes Retrofit resolve the path from the host root
     * of the base URL, dropping any path the base URL itself carries.
     */
    String URL_ACCOUNT_LIST_CB = "/outil/UWCB/UWCBEncoursCB/listeCBCompte";
    String URL_ACCOUNT_LIST_CB_PRO = "/outil/UWCB/UWCBEncoursCBPro/listeCBCompte";
    /**
     * The part and pro constants differ only in their service segment, and each pair of matching
     * methods returns the same response type, so callers pick the variant by account kind without
     * changing how they read the reply.
     */
    String URL_OPERATION_CARD_PART = "/outil/UWCB/UWCBEncoursCB/listeOperations";
    String URL_OPERATION_CARD_PRO = "/outil/UWCB/UWCBEncoursCBPro/listeOperations";
    String URL_POST_LOGIN_RECOVERY = "/outil/UAUT/AccueilService/loginRecovery";
    String URL_ACCUEILSERVICE_SAISIE = "/outil/T5IF/AccueilService/saisie";
    /**
     * Used by postPmDepartmentList; the reply is read as the same DepartmentsResponse as the plain
     * saisie path.
     */
    String URL_ACCUEILSERVICE_SAISIE_PM = "/outil/T5IF/AccueilService/identCLAPM";
    String URL_RESTITUTION_IDENT = "/outil/T5IF/AccueilService/restitutionIdent";
    String URL_RESTITUTION_CODE_GENERATE_CODE_TEMPO = "/outil/T5IF/OtpService/genererCodeTempo";
    String URL_RESTITUTION_CODE_GET_DATA_CLIENT = "/outil/T5IF/CodeAccesService/getDonneesClient";
    String URL_POST_INIT_PWD_RECOVERY = "/outil/UWMC/PwdRecoveryService/initPwdRecovery";
    String URL_POST_VALIDATE_PWD_RECOVERY = "/outil/UWMC/PwdRecoveryService/validatePwdRecovery";
    String URL_CHANGE_PERSONAL_CODE = "/outil/UWMC/EnregistrementService/enregistrementCode";
    String URL_FORCE_CHANGE_PERSONAL_CODE = "/outil/UWMC/EnregistrementService/lancerEnregistrementCode";
    String URL_PRE_CHANGE_PASSWORD = "/outil/UWMC/AccueilService/saisieNouveauMdp";
    /**
     * Target of postAuthentication, which posts the login form here.
     */
    String URL_PRE_ROUTAGE_LOGIN = "/outil/UAUT/AccueilService/login";
    String URL_PRE_FORCED_CHANGE_PASSWORD = "/outil/UWMC/NoConnectService/incitationChangementMdp";
    /**
     * Read with a GET and no parameters by getAuthenticateAfterForcedChangePassword.
     */
    String URL_ROUTING = "/outil/UAUT/LoginService/routing";
    String URL_LOG_OUT = "/outil/UAUT/LoginService/logout";
    String URL_CHECK_SESSION = "/outil/UAUT/AccueilService/checkSession";
    String URL_ACCESS_TOKEN_V1 = "/outil/%s/api/v1/auth/token";
    String URL_ACCESS_TOKEN_V2 = "/outil/%s/api/v2/auth/token";
    String URL_NEW_ACCESS_TOKEN = "/outil/%s/api/v1/token";
    String URL_DOCUMENT_GET_FAMILIES = "/outil/UWDM/RechercheService/getFamilles";
    String URL_DOCUMENT_GET_DOCUMENT_LIST = "/outil/UWDM/RechercheService/rechercherCriteres";
    String URL_DOCUMENT_DOWNLOAD = "/outil/UWDM/ConsultationDocument/telechargerDocument";
    String URL_DOCUMENT_GET_LATEST_DOCUMENTS = "/outil/UWDM/ConsultationService/derniersDocuments";
    String URL_DOCUMENT_GET_LATEST_STATEMENTS = "/outil/UWDM/ConsultationService/derniersReleves";
    String URL_DOCUMENT_DOWNLOAD_LATEST_DOCUMENTS = "/outil/UWDM/ConsultationService/telechargerDocument";
    String URL_OTP_SEND_CODE = "/outil/{featureCode}/Otp/envoiCodeOtp";
    String URL_OTP_VALIDATE_CODE = "/outil/{featureCode}/Otp/validationCodeOtp";
    String URL_VADD = "/outil/UWGM/EspaceSignatureService/espaceProposition";
    String URL_START_UPDATE_TRANSFER = "/outil/UWVS/VirementProgrammesServices/saisieModificationVirement";
    String URL_RECAP_UPDATE_TRANSFER = "/outil/UWVS/VirementProgrammesServices/recapitulerModificationVirement";
    String URL_CONFIRM_UPDATE_TRANSFER = "/outil/UWVS/VirementProgrammesServices/confirmModifVirement";
    String URL_RECAP_DELETE_TRANSFER = "/outil/UWVS/VirementProgrammesServices/recapitulerSuppressionVirement";
    String URL_CONFIRM_DELETE_TRANSFER = "/outil/UWVS/VirementProgrammesServices/confirmSuppVirement";
    String URL_GET_SCHEDULED_TRANSFERS_LIST = "/outil/UWVS/VirementProgrammesServices/searchVirementProgrammes";
    String URL_GET_TRANSFER_ACCOUNTS = "/outil/UWVS/Accueil/saisieCriteres";
    String URL_POST_UPDATE_LIST_COMPTES = "/outil/UWVS/Accueil/updateListeComptes";
    String URL_GENERATE_ONE_CLICK_BALANCE = "/outil/UWHO/AccueilService/generateSoldeOneClic";
    String URL_VALIDATE_SOLDE_ONECLIC = "/outil/WSUWSP/SoldeOneClic/validateSoldeOneClic";
    String URL_UPDATE_FAVORITE_ACCOUNT = "/outil/UWHO/AccueilService/updateCompteFavori";
    String URL_TRANSFER_PARAMS_VERIFICATION = "/outil/UWVS/Accueil/verificationParametres";
    String URL_TRANSFER_CONFIRMATION = "/outil/UWVS/Confirmation/saisie";
    String URL_STOCK_EXCHANGE_WEB_VIEW = "/outil/UWBO/AccesBourseService/temporisationCar";
    /**
     * A versioned API path, posted to by postCheckPassword with fields that must already be
     * URL-encoded.
     */
    String URL_CHECK_PASSWORD = "/outil/UAUT/api/v1/biometrie";
    String URL_PIWEB_GET_TOKEN = "/outil/uwcr/LeanPi/rebondLeanPiMobile";
    String URL_MESSAGING_TOKEN = "/outil/UWWM/GenerationJetonService/creerJetonMessagerieV2";
    /**
     * The messaging paths drop the /outil prefix. Like the others they start with a slash, so they
     * resolve from the host root of whichever base URL the service is built with.
     */
    String URL_MESSAGING_LOGIN = "/messagerieTab/login";
    String URL_MSG_MESSAGES_LIST = "/messagerieTab/messages/{typeMessage}";
    String URL_MSG_MESSAGES_BODY = "/messagerieTab/messages/{typeMessage}/{messageId}";
    String URL_MSG_MESSAGES_ATTACHMENT = "/messagerieTab/messages/{typeMessage}/{messageId}/{attachmentId}";
    String URL_MSG_COUNSELORS = "/messagerieTab/messages/counselors";
    String URL_MSG_SEND_ENCODED = "/messagerieTab/messages/send";
    String URL_MSG_QUOTA = "/messagerieTab/quota";
    String URL_NEW_IBAN_COMMAND = "/outil/UWBE/CreationService/creationConfirmationNomade";
    String URL_NEW_IBAN_EXECUTE_CREATION = "/outil/UWBE/CreationService/executeCreation";
    String URL_CONFIRM_DELETE_BENEFICIARY = "/outil/UWBE/SuppressionService/confirmSuppressionIban";
    String URL_EXECUTE_DELETE_BENEFICIARY = "/outil/UWBE/SuppressionService/executeSuppressionIban";
    String URL_UNPAID_DETAIL = "/outil/UWIM/SyntheseImpayesService/filActiviteImpayes";
    /**
     * Both RIB paths end with a slash. Retrofit sends the path exactly as written, so the trailing
     * slash is part of every request made with it.
     */
    String URL_RIB_LIST = "/outil/UWRI/AccueilService/";
    String URL_RIB_DETAILS = "/outil/UWRI/AccueilService/detailRib/";
    String URL_GET_CONTRACTS_AFTER_AF = "/outil/UAUT/ContractService/getContractAfterAF";
    String URL_CONTRACT_GET_FAMILIES = "/outil/WSWDM/api/v1/familles";
    String URL_CONTRACT_GET_CONTRACTS = "/outil/WSWDM/api/v1/contrats/rechercher";
    /**
     * {contractId} is filled by postContractContent; the value is percent-encoded, so an id
     * containing a slash stays a single segment.
     */
    String URL_CONTRACT_DOWNLOAD = "/outil/WSWDM/api/v1/contrats/{contractId}/telecharger";
    String URL_DOWNLOAD_PDF_FILE = "/outil/UWRI/AccueilService/telechargerDocumentPdf";
    String URL_GET_URL_INSURANCE_LIFE = "/outil/UWVI/RoutageMobile";
    /**
     * Has no method segment after the service name; postAccountList posts to it as is.
     */
    String URL_CHEQUE_BOOK_ACCOUNT_LIST = "/outil/UWCC/AccueilService";
    String URL_CHEQUE_BOOK_ACCOUNT_CHOICE = "/outil/UWCC/AccueilService/choixCompteSubmit";
    String URL_CHEQUE_BOOK_INIT = "/outil/UWCC/CommandeChequierService/init";
    String URL_CHEQUE_BOOK_EXECUTE = "/outil/UWCC/CommandeChequierService/execute";
    /**
     * Shared by a GET (getEncryptionKey) and a POST (postEncryptionKey); the path is the same and
     * only the verb and form fields differ.
     */
    String URL_GET_RANDOM_MOBILE = "/outil/UAUT/AccueilService/getAleatoireMobile";
    String URL_SET_IDENT_SC = "/outil/UAUT/AccueilService/setIdentSC";
    String URL_SELECT_CONTRACTS = "/outil/UAUT/ContractService/selectContracts";
    String URL_APPS_PANEL_ACCESS_TOKEN = "/outil/UWHO/AccueilService/generateJetonInApp";
    String URL_POST_EFFICIENT_BILAN = "/outil/UWIR/AccueilService/saisieReponses";
    String URL_NEWS_FEED = "/outil/UWHO/MesMessages/recupMessages";
    String URL_VALIDATE_CODE = "/outil/UAUT/api/v1/validateCode";
    String URL_NEWS_FEED_ORDERS = "/outil/UWPA/Accueil/listePrelevementsService";
    String URL_ACCOUNT_LCL_UPDATE_LABEL = "/outil/UWSP/SyntheseAjax/miseAJourLibelleCompte";
    String URL_AUTH_CGS_MAJIC_ER = "/outil/UWER/AccueilService/majicER";
    String URL_AUTH_CGS_FORWARD_INFO = "/outil/UWER/EnregistrementService/forwardInfosFin";
    /**
     * The tree names no path for these three services; they follow the form of their neighbours
     * (messaging token, advisor contact, appointment tool WSAGD).
     */
    String URL_MESSAGING_NB_UNREAD_MAIL = "/outil/UWWM/MessagerieService/nbMailNonLus";
    String URL_BANK_CONTACT = "/outil/UWCO/AccueilService/contact";
    /**
     * Used by notifyAppointmentCreated, the only method here whose name does not begin with an
     * HTTP verb.
     */
    String URL_APPOINTMENT_NOTIFY_CREATED = "/outil/WSAGD/notifierCreationRendezVous";

    /**
     * Service that allows the user to log in
     *
     * @param params query parameters
     * @return json with the authentication response
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_PRE_ROUTAGE_LOGIN)
    Single<Result<LoginResponse>> postAuthentication(@FieldMap Map<String, Object> params);

    /**
     * Service to get the oldOperations of a part account
     *
     * @param params query parameters
     * @return json
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_OPERATION_CARD_PART)
    Single<Result<CardOldOperationsResponse>> postCardOperationListPart(@FieldMap Map<String, Object> params);

    /**
     * Service to get the oldOperations of a pro account
     *
     * @param params query parameters
     * @return json
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_OPERATION_CARD_PRO)
    Single<Result<CardOldOperationsResponse>> postCardOperationListPro(@FieldMap Map<String, Object> params);

    /**
     * Service to get the old cards of a part account
     *
     * @param params query parameters
     * @return json with the old cards response
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_ACCOUNT_LIST_CB)
    Single<Result<AccountOldCardsResponse>> postAccountCardsPart(@FieldMap Map<String, Object> params);

    /**
     * Service to get the old cards of a pro account
     *
     * @param params query parameters
     * @return json with the old cards response
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_ACCOUNT_LIST_CB_PRO)
    Single<Result<AccountOldCardsResponse>> postAccountCardsPro(@FieldMap Map<String, Object> params);

    /**
     * Service to login returning to the application
     *
     * @param params query parameters
     * @return json with the login response
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_POST_LOGIN_RECOVERY)
    Single<Result<LoginRecoveryResponse>> postLoginRecovery(@FieldMap Map<String, Object> params);

    /**
     * Service of select contract
     *
     * @param params query parameters
     * @return json with the login response
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_SELECT_CONTRACTS)
    Single<Result<LoginResponse>> postSelectContrat(@FieldMap Map<String, Object> params);


    /**
     * Service to get the list of departments
     *
     * @return json with the list of departments
     */
    @Headers("Accept: application/json")
    @POST(URL_ACCUEILSERVICE_SAISIE)
    Single<Result<DepartmentsResponse>> postDepartmentList();

    /**
     * Service to get the list of PM departments
     *
     * @return json with the list of departments
     */
    @Headers("Accept: application/json")
    @POST(URL_ACCUEILSERVICE_SAISIE_PM)
    Single<Result<DepartmentsResponse>> postPmDepartmentList();

    /**
     * Service to recover your ID
     *
     * @param params query parameters
     * @return json with the restitution response
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_RESTITUTION_IDENT)
    Single<Result<RecoverIdResponse>> postRecoverId(@FieldMap Map<String, Object> params);

    /**
     * Service to get the client phones
     *
     * @param params query parameters
     * @return json with the list of phones
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_RESTITUTION_CODE_GET_DATA_CLIENT)
    Single<Result<ClientDataResponse>> postClientPhones(@FieldMap Map<String, Object> params);

    /**
     * Service to recover your password
     *
     * @param params query parameters
     * @return json with the recover password response
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_RESTITUTION_CODE_GENERATE_CODE_TEMPO)
    Single<Result<RecoverPasswordResponse>> postRecoverPassword(@FieldMap Map<String, Object> params);

    /**
     * Service to change your password
     *
     * @param params query parameters
     * @return json
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_CHANGE_PERSONAL_CODE)
    Single<Result<EmptyResponse>> postChangePassword(@FieldMap Map<String, Object> params);

    /**
     * Service to force change your password
     *
     * @param params query parameters
     * @return json
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_FORCE_CHANGE_PERSONAL_CODE)
    Single<Result<EmptyResponse>> postForcedChangePassword(@FieldMap Map<String, Object> params);

    /**
     * Service to start the password recovery
     *
     * @param params query parameters
     * @return json with the init password recovery response
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_POST_INIT_PWD_RECOVERY)
    Single<Result<InitPwdRecoveryResponse>> postInitPwdRecovery(@FieldMap Map<String, String> params);

    /**
     * Service to validate the password recovery, on step 2
     *
     * @param params query parameters
     * @return json
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_POST_VALIDATE_PWD_RECOVERY)
    Single<Result<EmptyResponse>> postValidatePwdRecovery(@FieldMap Map<String, String> params);

    /**
     * With encoded = true, Retrofit sends keys and values as given, so the caller must
     * percent-encode them. A raw value "a&b=c" under key "k" would reach the server as two fields,
     * k = "a" and b = "c". A null value in the map makes Retrofit throw when it builds the
     * request.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_VALIDATE_CODE)
    Single<Result<BaseResponseWithError>> postValidateCode(@FieldMap(encoded = true) Map<String, Object> params);

    /**
     * The Void type makes Retrofit discard the body, so the outcome has to be read from the status
     * code of Result.response(). A transport failure shows up as Result.isError() instead.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_CHECK_PASSWORD)
    Single<Result<Void>> postCheckPassword(@FieldMap(encoded = true) Map<String, Object> params);

    /**
     * This and postPreForcedChangePassword share one response type, so a caller can handle both
     * flows the same way.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_PRE_CHANGE_PASSWORD)
    Single<Result<PreChangePasswordResponse>> postPreChangePassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_PRE_FORCED_CHANGE_PASSWORD)
    Single<Result<PreChangePasswordResponse>> postPreForcedChangePassword(@FieldMap Map<String, Object> params);

    /**
     * A GET with no parameters whose reply uses the same LoginResponse type as postAuthentication
     * and postSelectContrat, so those three results can be handled alike.
     */
    @GET(BaseApiService.URL_ROUTING)
    @Headers("Accept: application/json")
    Single<Result<LoginResponse>> getAuthenticateAfterForcedChangePassword();

    /**
     * Logout is posted as a form. Like every method here, failures come back inside the Result, so
     * callers must check isError() and the response status before treating the session as closed.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_LOG_OUT)
    Single<Result<LogoutResponse>> postLogout(@FieldMap Map<String, Object> params);

    /**
     * The reply is read as CheckSessionResponse; an HTTP error status gives a Result whose
     * response has a null body.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_CHECK_SESSION)
    Single<Result<CheckSessionResponse>> postCheckSession(@FieldMap Map<String, Object> params);

    @GET
    @Headers("Accept: application/json")
    Single<Result<TokenResponse>> getToken(@Url String url);

    /**
     * The path is written inline instead of as a constant. The toolsId value is percent-encoded,
     * so "A/B" becomes "A%2FB" and stays one segment.
     */
    @GET("/outil/{toolsId}/access_token")
    @Headers("Accept: application/json")
    Single<Result<AccessTokenResponse>> getAccessToken(@Path("toolsId") String toolsId);

    /**
     * Form fields go out as given, without further encoding, so keys and values must already be
     * percent-encoded, as with postValidateCode.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_DOCUMENT_GET_FAMILIES)
    Single<Result<DocumentFamiliesResponse>> postDocumentFamilies(@FieldMap(encoded = true) Map<String, Object> params);

    @GET(URL_CONTRACT_GET_FAMILIES)
    @Headers("Accept: application/json")
    Single<Result<ContractFamiliesResponse>> getContractFamilies(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Contracts are searched with a pre-encoded form post, while their families are read with a
     * GET and query parameters.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_CONTRACT_GET_CONTRACTS)
    Single<Result<ContractsResponse>> postContracts(@FieldMap(encoded = true) Map<String, Object> params);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_DOCUMENT_GET_DOCUMENT_LIST)
    Single<Result<DocumentsResponse>> postDocuments(@FieldMap(encoded = true) Map<String, Object> params);

    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST(URL_CONTRACT_DOWNLOAD)
    Single<Result<ResponseBody>> postContractContent(@Path("contractId") String contractId, @FieldMap(encoded = true) Map<String, Object> params);

    /**
     * Downloads go through a GET with query parameters; query values are percent-encoded by
     * Retrofit, and a null value makes it throw.
     */
    @GET(URL_DOCUMENT_DOWNLOAD)
    @Headers("Cache-Control: no-cache")
    Single<Result<ResponseBody>> getDocumentContent(@QueryMap Map<String, String> params);

    /**
     * Uses the same raw ResponseBody handling as the other downloads, buffered in full before
     * emission.
     */
    @GET(URL_DOWNLOAD_PDF_FILE)
    @Headers("Cache-Control: no-cache")
    Single<Result<ResponseBody>> getRibPdf(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters, so the server has to work out whose documents to return from the
     * request itself.
     */
    @GET(URL_DOCUMENT_GET_LATEST_DOCUMENTS)
    @Headers("Accept: application/json")
    Single<Result<DocumentsResponse>> getLatestDocuments();

    @GET(URL_DOCUMENT_GET_LATEST_STATEMENTS)
    @Headers("Accept: application/json")
    Single<Result<StatementsResponse>> getLatestStatements();

    /**
     * Uses a different path from getDocumentContent although both return raw bytes from a query
     * map; documents from getLatestDocuments are fetched through this one.
     */
    @GET(URL_DOCUMENT_DOWNLOAD_LATEST_DOCUMENTS)
    @Headers("Cache-Control: no-cache")
    Single<Result<ResponseBody>> getLatestDocumentContent(@QueryMap Map<String, String> params);

    /**
     * The reply is converted to a single Boolean. An HTTP error status yields a Result whose
     * response body is null, so a missing value must not be read as false.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_OTP_SEND_CODE)
    Single<Result<Boolean>> postSendOtpCode(@Path(value = "featureCode") String featureCode, @FieldMap Map<String, Object> params);

    /**
     * The reply is converted straight to a String instead of a model object.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_OTP_VALIDATE_CODE)
    Single<Result<String>> postValidateOtpCode(@Path(value = "featureCode") String featureCode, @FieldMap Map<String, Object> params);

    /**
     * Query parameters are sent percent-encoded.
     */
    @GET(URL_VADD)
    @Headers("Accept: application/json")
    Single<Result<VaddResponse>> getVaddPropositions(@QueryMap Map<String, String> params);

    /**
     * One of three calls on scheduled-transfer updates sharing the TransferWS and TransferUpdateWS
     * types: a GET that loads the entry, then a form post that returns a recap and a form post
     * that returns the update result.
     */
    @GET(URL_START_UPDATE_TRANSFER)
    @Headers("Accept: application/json")
    Single<Result<TransferWS>> getStartTransferUpdate(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_RECAP_UPDATE_TRANSFER)
    Single<Result<TransferWS>> postRecapTransferUpdate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_CONFIRM_UPDATE_TRANSFER)
    Single<Result<TransferUpdateWS>> postConfirmTransferUpdate(@FieldMap Map<String, Object> params);

    /**
     * Deleting a scheduled transfer uses a GET for the recap and a parameterless GET for the
     * confirmation, instead of a form post.
     */
    @GET(URL_RECAP_DELETE_TRANSFER)
    @Headers("Accept: application/json")
    Single<Result<TransferWS>> getDeleteTransferRecap(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters, so the transfer to delete has to be identifiable from context held
     * outside this request.
     */
    @GET(URL_CONFIRM_DELETE_TRANSFER)
    @Headers("Accept: application/json")
    Single<Result<TransferUpdateWS>> getDeleteTransferConfirmation();

    /**
     * The query map takes Object values, which Retrofit turns into strings with toString() before
     * encoding them, so an Integer 5 is sent as "5".
     */
    @GET(URL_GET_URL_INSURANCE_LIFE)
    @Headers("Accept: application/json")
    Single<Result<AggregLifeInsuranceURL>> getInsuranceLifeDetailsURL(@QueryMap Map<String, Object> params);

    /**
     * A parameterless GET returning the list of scheduled transfers.
     */
    @GET(URL_GET_SCHEDULED_TRANSFERS_LIST)
    @Headers("Accept: application/json")
    Single<Result<TransfersListResponse>> getTransfers();

    /**
     * Returns TransferAccountListWS.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_GET_TRANSFER_ACCOUNTS)
    Single<Result<TransferAccountListWS>> postTransferAccounts(@FieldMap Map<String, Object> params);

    @Headers("Accept: application/json")
    @POST(URL_POST_UPDATE_LIST_COMPTES)
    Single<Result<TransferUpdateListAccountsResponse>> postUpdateListAccounts(@Body TransferUpdateListAccountsParam params);

    /**
     * Generation and validation of the one-click balance use different bodies: this one posts form
     * fields, while postGenerateOneClick sends a serialized OneClickTokenParams body.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_VALIDATE_SOLDE_ONECLIC)
    Single<Result<OneClickBalanceValidateResponse>> postValidateOneClick(@FieldMap Map<String, Object> params);

    /**
     * The body is a converter-serialized object, not form fields.
     */
    @Headers("Accept: application/json")
    @POST(URL_GENERATE_ONE_CLICK_BALANCE)
    Single<Result<GenerateOneClickResponse>> postGenerateOneClick(@Body OneClickTokenParams params);

    /**
     * The reply is a single Boolean, handled like the one from postSendOtpCode.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_UPDATE_FAVORITE_ACCOUNT)
    Single<Result<Boolean>> postUpdateFavoriteAccount(@FieldMap Map<String, Object> params);

    /**
     * Verification returns a TransferConfirmationWS, and postConfirmTransfer then returns the same
     * TransferUpdateWS type as the scheduled-transfer confirmations.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_TRANSFER_PARAMS_VERIFICATION)
    Single<Result<TransferConfirmationWS>> postVerifyTransferParameters(@FieldMap Map<String, Object> params);

    /**
     * Each subscription to the returned Single issues a new HTTP call, so retrying or
     * resubscribing posts the confirmation again.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_TRANSFER_CONFIRMATION)
    Single<Result<TransferUpdateWS>> postConfirmTransfer(@FieldMap Map<String, Object> params);

    /**
     * A query-map GET whose reply is read as StockExchangeResponse.
     */
    @GET(URL_STOCK_EXCHANGE_WEB_VIEW)
    @Headers("Accept: application/json")
    Single<Result<StockExchangeResponse>> getStockExchangeAllowCheck(@QueryMap Map<String, String> params);

    /**
     * Posts to the URL_PIWEB_GET_TOKEN path and reads the reply as ImmoProjectResponse.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_PIWEB_GET_TOKEN)
    Single<Result<ImmoProjectResponse>> postImmoProjects(@FieldMap Map<String, Object> params);

    /**
     * The messaging token is requested under the /outil paths, while the messaging login and
     * message calls use the /messagerieTab paths.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_MESSAGING_TOKEN)
    Single<Result<MessagingToken>> postMessagingToken(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_MESSAGING_LOGIN)
    Single<Result<MessagingLogin>> postMessagingLogin(@FieldMap Map<String, Object> params);

    /**
     * The message type fills the path and the remaining parameters go in the query string.
     */
    @GET(URL_MSG_MESSAGES_LIST)
    @Headers("Accept: application/json")
    Single<Result<MessagesResponse>> getMessageList(@Path("typeMessage") String type, @QueryMap Map<String, String> params);

    /**
     * The int id is turned into its decimal string for the path, so 42 gives ".../42".
     */
    @GET(URL_MSG_MESSAGES_BODY)
    @Headers("Accept: application/json")
    Single<Result<MessageBody>> getMessageBody(@Path("typeMessage") String type, @Path("messageId") int messageId, @QueryMap Map<String, String> params);

    /**
     * No Accept header is set because the reply is raw attachment bytes. attachmentId is marked
     * encoded, so it is inserted as given: it must already be percent-encoded, and a slash in it
     * is not escaped.
     */
    @GET(URL_MSG_MESSAGES_ATTACHMENT)
    Single<Result<ResponseBody>> getMessageAttachment(@Path("typeMessage") String type,
                                                      @Path("messageId") int messageId,
                                                      @Path(value = "attachmentId", encoded = true) String attachmentId,
                                                      @QueryMap Map<String, String> params);

    /**
     * The reply is converted into an array, so the top-level JSON value has to be an array, not an
     * object.
     */
    @GET(URL_MSG_COUNSELORS)
    @Headers("Accept: application/json")
    Single<Result<MessageCounselor[]>> getCounselors(@QueryMap Map<String, String> params);

    /**
     * Returns MessagingQuota from a query-map GET.
     */
    @GET(URL_MSG_QUOTA)
    @Headers("Accept: application/json")
    Single<Result<MessagingQuota>> getQuota(@QueryMap Map<String, String> params);

    /**
     * Posts the form to the bare service path URL_CHEQUE_BOOK_ACCOUNT_LIST.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_CHEQUE_BOOK_ACCOUNT_LIST)
    Single<Result<ChequeBookAccountsResponse>> postAccountList(@FieldMap Map<String, Object> params);

    /**
     * The reply is converted to a single Integer. This GET and postEncryptionKey share one path,
     * while getEncryptionKeyForLogin uses another but returns the same type.
     */
    @GET(URL_GET_RANDOM_MOBILE)
    @Headers("Accept: application/json")
    Single<Result<Integer>> getEncryptionKey();

    @GET(URL_SET_IDENT_SC)
    @Headers("Accept: application/json")
    Single<Result<Integer>> getEncryptionKeyForLogin();

    /**
     * Same path as getEncryptionKey, sent as a form POST with fields.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_GET_RANDOM_MOBILE)
    Single<Result<Integer>> postEncryptionKey(@FieldMap Map<String, Object> params);

    /**
     * Posts the chosen account as form fields.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_CHEQUE_BOOK_ACCOUNT_CHOICE)
    Single<Result<ChequeBookAccountChooseSubmitResponse>> postSubmitAccountChoice(@FieldMap Map<String, Object> params);

    /**
     * Parameters go in the query string while options are serialized as the request body by the
     * converter, so this call is not form-encoded.
     */
    @Headers("Accept: application/json")
    @POST(URL_CHEQUE_BOOK_INIT)
    Single<Result<ChequeBookInitResponse>> postChequeBookInit(@QueryMap Map<String, String> params, @Body Map<String, String> options);

    /**
     * Mixes both styles: params are added to the URL query and options are sent as form fields in
     * the body. A null value in either map makes Retrofit throw.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_CHEQUE_BOOK_EXECUTE)
    Single<Result<ChequeBookInitResponse>> postExecute(@QueryMap Map<String, String> params, @FieldMap Map<String, String> options);

    /**
     * Object query values are sent as their toString() text; the reply uses the LoginResponse type
     * shared with the login calls.
     */
    @GET(URL_GET_CONTRACTS_AFTER_AF)
    @Headers("Accept: application/json")
    Single<Result<LoginResponse>> getContractAfterAF(@QueryMap Map<String, Object> params);

    /**
     * Creating an IBAN is split into a confirmation post and an execute post, with a distinct
     * response type for each.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_NEW_IBAN_COMMAND)
    Single<Result<NewIbanResponse>> postConfirmStartNewIban(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_NEW_IBAN_EXECUTE_CREATION)
    Single<Result<NewIbanExecuteCreationResponse>> postExecuteCreateIban(@FieldMap Map<String, Object> params);

    /**
     * Removing a beneficiary pairs this confirming GET with postExecuteRemoveIban.
     */
    @GET(URL_CONFIRM_DELETE_BENEFICIARY)
    @Headers("Accept: application/json")
    Single<Result<ConfirmRemoveIbanResponse>> getConfirmRemoveIban(@QueryMap Map<String, String> params);

    /**
     * A POST with no parameters; Retrofit sends it with an empty body.
     */
    @Headers("Accept: application/json")
    @POST(URL_EXECUTE_DELETE_BENEFICIARY)
    Single<Result<ExecuteRemoveIbanResponse>> postExecuteRemoveIban();

    /**
     * Object query values are sent as their toString() text.
     */
    @GET(URL_NEWS_FEED)
    @Headers("Accept: application/json")
    Single<Result<NewsFeedMessageResponse>> getNewsFeed(@QueryMap Map<String, Object> params);

    /**
     * Returns BankWithdrawalsResponse from a query-map GET.
     */
    @GET(URL_NEWS_FEED_ORDERS)
    @Headers("Accept: application/json")
    Single<Result<BankWithdrawalsResponse>> getBankWithdrawals(@QueryMap Map<String, String> params);

    /**
     * Posts to the trailing-slash list path; postRibDetails does the same with its own path.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_RIB_LIST)
    Single<Result<RibListResponse>> postRibList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_RIB_DETAILS)
    Single<Result<RibResponse>> postRibDetails(@FieldMap Map<String, Object> params);

    /**
     * Posts form fields and reads EfficientBilanResponse.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_POST_EFFICIENT_BILAN)
    Single<Result<EfficientBilanResponse>> postEvaluation(@FieldMap Map<String, Object> params);

    /**
     * The response type comes from the common models package instead of the network models.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_UNPAID_DETAIL)
    Single<Result<UnpaidDetailsResponse>> postUnpaid(@FieldMap Map<String, Object> params);

    /**
     * Has no fixed Accept header; every header comes from the caller's map. The reply body is
     * discarded as Void, so success is judged from the response status.
     */
    @FormUrlEncoded
    @POST(URL_MSG_SEND_ENCODED)
    Single<Result<Void>> postSendMessage(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * Unlike most form methods, this map takes String values only.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_ACCOUNT_LCL_UPDATE_LABEL)
    Single<Result<AccountUpdateLabelResponse>> postSynthesisAccountLabel(@FieldMap Map<String, String> params);

    /**
     * Terms are checked with this call and then accepted through postValidateCGU, which returns
     * only a Boolean.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_AUTH_CGS_MAJIC_ER)
    Single<Result<CGUResponse>> postCheckCGU(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_AUTH_CGS_FORWARD_INFO)
    Single<Result<Boolean>> postValidateCGU(@FieldMap Map<String, Object> params);

    /**
     * The request object is serialized as the body by the converter, so the call is not
     * form-encoded.
     */
    @Headers("Accept: application/json")
    @POST(URL_APPS_PANEL_ACCESS_TOKEN)
    Single<Result<SSOTokenResponse>> postMileRixAccessToken(@Body SSOTokenRequest params);

    /**
     * The path is written inline and query values are sent as their toString() text.
     */
    @GET("/outil/UAUT/warbel-context-provider-mobile")
    @Headers("Accept: application/json")
    Single<Result<WarbelContextProviderMobileResponse>> getWarbelContextProviderMobile(@QueryMap Map<String, Object> params);

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it relative to
     * the base URL's path instead of its host root. With a base URL made of the host alone, both
     * give the same address.
     */
    @GET("outil/UWHO/Accueil/compteFavoriMobile")
    @Headers("Accept: application/json")
    Single<Result<CompteFavoriMobileResponse>> getCompteFavoriMobile();

    /**
     * The path is sent as is, without encoding, so it may contain slashes
     */
    @GET("/{path}")
    @Headers("Accept: application/json")
    Single<Result<CheckbookWithdrawalResponse>> getCheckbookWithdrawalList(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);

    /**
     * Reliability of the contact details (phone numbers) held for the user.
     */
    @GET("/outil/UWFI/FiabilisationService/mobileFiabilisation")
    @Headers("Accept: application/json")
    Single<Result<MobileFiabilisationResponse>> getMobileFiabilisation();

    /**
     * The user confirms that the phone numbers held are right.
     */
    @POST("/outil/UWFI/FiabilisationService/validerNumerosTelephone")
    @Headers("Accept: application/json")
    Single<Result<TopFiabiliteResponse>> postValiderNumerosTelephone();

    /**
     * Posts to URL_MESSAGING_NB_UNREAD_MAIL under /outil, not to the /messagerieTab paths.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_MESSAGING_NB_UNREAD_MAIL)
    Single<Result<MessagingMailNb>> postNbUnreadMail(@FieldMap Map<String, Object> params);

    /**
     * Posts form fields and reads ContactResponse.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_BANK_CONTACT)
    Single<Result<ContactResponse>> postBankContact(@FieldMap Map<String, Object> params);

    /**
     * Posts form fields and reads AppointmentGenericResponse.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(URL_APPOINTMENT_NOTIFY_CREATED)
    Single<Result<AppointmentGenericResponse>> notifyAppointmentCreated(@FieldMap Map<String, Object> params);
}

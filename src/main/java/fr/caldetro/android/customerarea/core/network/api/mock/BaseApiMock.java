/*
 * Stands in for BaseApiService by answering its calls with canned payloads read from stored JSON,
 * text and PDF files instead of a server. Most methods load a file through the inherited
 * responseFromFile or fileAsByteArray, hand a non-null result to the mock Retrofit delegate for
 * the same interface, and answer a null load with a Single that fails with GeneralErrorException.
 * Several methods choose the file from request values, so chosen test inputs lead the app to
 * specific error or success answers. Login keeps state across calls in two public fields:
 * postAuthentication counts failures and raises a terms flag, and postCheckCGU reads that flag and
 * clears the counter. postValidatePwdRecovery also sets a static flag on ForgottenCodeRequestMock.
 */
package fr.caldetro.android.customerarea.core.network.api.mock;

import android.content.Context;
import android.text.TextUtils;

import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper;
import fr.caldetro.android.customerarea.core.common.models.CheckSessionResponse;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.common.models.unpaid.UnpaidDetailsResponse;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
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
import fr.caldetro.android.customerarea.core.network.requests.forgottencode.ForgottenCodeRequestMock;

import io.reactivex.Single;

import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.mock.Calls;
import retrofit2.mock.MockRetrofit;

/**
 * Overrides each call of the service interface. The type argument of AbstractMockApi and the class
 * passed to super are both BaseApiService, so the delegate from getDelegate() has the same methods
 * this class calls on it after returning().
 */
public class BaseApiMock extends AbstractMockApi<BaseApiService> implements BaseApiService {

	/**
	 * Number of failed postAuthentication calls since the last reset. A wrong code or an unknown
	 * identifier adds one. When it reaches 3, that call gets the UAUT111 file and the count goes
	 * back to 0. postCheckCGU also sets it to 0. A successful login leaves it unchanged.
	 */
	public int mAttempt;
	/**
	 * Set to true by postAuthentication only for identifier "2000000000" with the matching code,
	 * and set to false at the start of every postAuthentication call. postCheckCGU reads it to
	 * choose the must_validate terms file, so it only has an effect when postAuthentication runs
	 * before postCheckCGU.
	 */
	public boolean mTopCGU;

	/**
	 * The context, mockRetrofit and interface class go to AbstractMockApi. The file loaders and
	 * getDelegate() used below are inherited from there.
	 */
	public BaseApiMock(Context context, MockRetrofit mockRetrofit) {
		super(context, mockRetrofit, BaseApiService.class);
	}

	/**
	 * Every session check gets the same file. This is the pattern most methods here follow: the
	 * loaded object is wrapped with Calls.response and passed to returning(), and the same
	 * interface method is then called on the delegate, so the Single comes from the mock Retrofit
	 * layer and is not built here. The queries map is passed on unread.
	 */
	@Override
	public Single<Result<CheckSessionResponse>> postCheckSession(Map<String, Object> queries) {
		CheckSessionResponse checkSessionResponse = responseFromFile("bouchons/securite/check_session.json", CheckSessionResponse.class);

		if (checkSessionResponse != null) {
			return getDelegate().returning(Calls.response(checkSessionResponse)).postCheckSession(queries);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Unlike most methods here, a null load does not become an error Single.
	 * Objects.requireNonNull throws NullPointerException while the Single is being built, so the
	 * caller gets the exception directly. The urlExtension argument does not change which file is
	 * read.
	 */
	@Override
	public Single<Result<TokenResponse>> getToken(String urlExtension) {
		TokenResponse token = Objects.requireNonNull(
				responseFromFile("bouchons/token.json", TokenResponse.class));
		return getDelegate().returning(Calls.response(token)).getToken(urlExtension);
	}

	/**
	 * Works like getToken: a null load throws NullPointerException at call time. Every toolsId
	 * gets the same accessToken.json payload.
	 */
	@Override
	public Single<Result<AccessTokenResponse>> getAccessToken(String toolsId) {
		AccessTokenResponse accessToken = Objects.requireNonNull(
				responseFromFile("bouchons/accessToken.json", AccessTokenResponse.class));
		return getDelegate().returning(Calls.response(accessToken)).getAccessToken(toolsId);
	}

	/**
	 * Every caller gets the V2 messaging token file. The params map is only passed on to the
	 * delegate.
	 */
	@Override
	public Single<Result<MessagingToken>> postMessagingToken(Map<String, Object> params) {
		MessagingToken token = responseFromFile("bouchons/messagerie/messagerie_creerJetonMessagerieV2.json",
				MessagingToken.class);

		if (token != null) {
			return getDelegate().returning(Calls.response(token)).postMessagingToken(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The key comes from a text file that responseFromFile turns into an Integer. If that gives
	 * null, the caller gets GeneralErrorException and no key.
	 */
	@Override
	public Single<Result<Integer>> getEncryptionKeyForLogin() {
		Integer keyResponse = responseFromFile("bouchons/authentication/setIdentSC.txt", Integer.class);

		if (keyResponse != null) {
			return getDelegate().returning(Calls.response(keyResponse)).getEncryptionKeyForLogin();
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Setting mAttempt to 0 here means a user who reaches the terms step starts the next login
	 * with no failures counted. The file depends on the last postAuthentication: after identifier
	 * "2000000000" with the right code, mTopCGU is true and cgs_majicEr_must_validate.json is
	 * served; after "1000000000", or before any login, cgs_majicEr.json is served.
	 */
	@Override
	public Single<Result<CGUResponse>> postCheckCGU(Map<String, Object> queries) {
		mAttempt = 0;
		CGUResponse cguResponse = responseFromFile(mTopCGU ? "bouchons/authentication/cgs_majicEr_must_validate.json" : "bouchons/authentication/cgs_majicEr.json", CGUResponse.class);

		if (cguResponse != null) {
			return getDelegate().returning(Calls.response(cguResponse)).postCheckCGU(queries);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Logout gets a fixed payload and changes neither mAttempt nor mTopCGU, so the failure count
	 * from earlier logins is kept.
	 */
	@Override
	public Single<Result<LogoutResponse>> postLogout(Map<String, Object> queries) {
		LogoutResponse logoutResponse = responseFromFile("bouchons/authentication/logout.json", LogoutResponse.class);

		if (logoutResponse != null) {
			return getDelegate().returning(Calls.response(logoutResponse)).postLogout(queries);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The payload is a Boolean read from cgs_forward_info.json. Both true and false count as a
	 * successful load and go to the delegate. Only a null load gives the error Single.
	 */
	@Override
	public Single<Result<Boolean>> postValidateCGU(Map<String, Object> params) {
		Boolean isServerUp = responseFromFile("bouchons/authentication/cgs_forward_info.json", Boolean.class);

		if (isServerUp != null) {
			return getDelegate().returning(Calls.response(isServerUp)).postValidateCGU(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The voluntary pre-change step reads change_password.json, which postPreForcedChangePassword
	 * also reads.
	 */
	@Override
	public Single<Result<PreChangePasswordResponse>> postPreChangePassword(Map<String, Object> params) {
		PreChangePasswordResponse forceChangePasswordResponse = responseFromFile("bouchons/authentication/change_password.json", PreChangePasswordResponse.class);

		if (forceChangePasswordResponse != null) {
			return getDelegate().returning(Calls.response(forceChangePasswordResponse)).postPreChangePassword(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The forced pre-change step reads the same change_password.json as postPreChangePassword, so
	 * both flows get the same payload.
	 */
	@Override
	public Single<Result<PreChangePasswordResponse>> postPreForcedChangePassword(Map<String, Object> params) {
		PreChangePasswordResponse forceChangePasswordResponse = responseFromFile("bouchons/authentication/change_password.json", PreChangePasswordResponse.class);

		if (forceChangePasswordResponse != null) {
			return getDelegate().returning(Calls.response(forceChangePasswordResponse)).postPreForcedChangePassword(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Both department list calls, here and in postPmDepartmentList, read departmentList.json.
	 */
	@Override
	public Single<Result<DepartmentsResponse>> postDepartmentList() {
		DepartmentsResponse departmentsResponse = responseFromFile("bouchons/authentication/departmentList.json", DepartmentsResponse.class);

		if (departmentsResponse != null) {
			return getDelegate().returning(Calls.response(departmentsResponse)).postDepartmentList();
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Reads the same departmentList.json as postDepartmentList, so both flows show the same
	 * departments.
	 */
	@Override
	public Single<Result<DepartmentsResponse>> postPmDepartmentList() {
		DepartmentsResponse departmentsResponse = responseFromFile("bouchons/authentication/departmentList.json", DepartmentsResponse.class);

		if (departmentsResponse != null) {
			return getDelegate().returning(Calls.response(departmentsResponse)).postPmDepartmentList();
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<RecoverIdResponse>> postRecoverId(Map<String, Object> queryParams) {
		// The checks run in order and the first match wins. For example, agence "111" with compte
		// "111111a" yields the DCA001 file, not DCA002. Values are compared with String.equals, so
		// a non-String value such as Integer 111 never matches and falls through to the success
		// file. The request carries its fields as one JSON text under "data", as in postClientPhones.
		final Map<?, ?> data = ParserJacksonHelper.parse(Map.class, (String) queryParams.get("data"));
		// Each branch assigns exactly one file. A missing key gives null from data.get, which
		// matches no literal, so a request that lacks every tested field gets
		// restitution_ident.json.
		RecoverIdResponse recoverIdResponse;
		if ("111".equals(data.get("agence"))) {
			recoverIdResponse = responseFromFile("bouchons/authentication/restitution_id_error_DCA001.json", RecoverIdResponse.class);
		} else if ("111111a".equals(data.get("compte"))) {
			recoverIdResponse = responseFromFile("bouchons/authentication/restitution_id_error_DCA002.json", RecoverIdResponse.class);
		} else if ("01/01/1990".equals(data.get("dateNaiss"))) {
			recoverIdResponse = responseFromFile("bouchons/authentication/restitution_id_error_DCA003.json", RecoverIdResponse.class);
		} else if ("002".equals(data.get("departNaiss"))) {
			recoverIdResponse = responseFromFile("bouchons/authentication/restitution_id_error_DCA004.json", RecoverIdResponse.class);
		} else if ("000000001".equals(data.get("numSiren"))) {
			recoverIdResponse = responseFromFile("bouchons/authentication/restitution_id_error_DCA044.json", RecoverIdResponse.class);
		} else if ("222".equals(data.get("agence"))) {
			// This test is reached only when no earlier field matched. For example, agence "222"
			// with dateNaiss "01/01/1990" gets DCA003, not the 9000 file, because the date test
			// comes first.
			recoverIdResponse = responseFromFile("bouchons/authentication/restitution_id_error_9000.json", RecoverIdResponse.class);
		} else {
			recoverIdResponse = responseFromFile("bouchons/authentication/restitution_ident.json", RecoverIdResponse.class);
		}

		if (recoverIdResponse != null) {
			return getDelegate().returning(Calls.response(recoverIdResponse)).postRecoverId(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<ClientDataResponse>> postClientPhones(Map<String, Object> queryParams) {
		// The request carries its fields as one JSON text under "data" (AuthenticationWsHelper).
		// "noPhones" is tested first because it is also non-empty and would otherwise get the pro
		// file. An empty "raisonSociale" selects the part file.
		final String companyName = String.valueOf(ParserJacksonHelper.parse(Map.class, (String) queryParams.get("data")).get("raisonSociale"));
		// String.valueOf turns a missing raisonSociale into the text "null". That text is neither
		// "noPhones" nor empty, so such a request gets the pro file. Only an empty string reaches
		// the part file.
		ClientDataResponse clientDataResponse;
		if ("noPhones".equals(companyName)) {
			clientDataResponse = responseFromFile("bouchons/authentication/restitution_code_client_no_num.json", ClientDataResponse.class);
		} else if (!TextUtils.isEmpty(companyName)) {
			clientDataResponse = responseFromFile("bouchons/authentication/restitution_code_client_pro.json", ClientDataResponse.class);
		} else {
			clientDataResponse = responseFromFile("bouchons/authentication/restitution_code_client_part.json", ClientDataResponse.class);
		}

		if (clientDataResponse != null) {
			return getDelegate().returning(Calls.response(clientDataResponse)).postClientPhones(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Every request gets the temporary-code file. The entered values are passed to the delegate
	 * but do not change the answer.
	 */
	@Override
	public Single<Result<RecoverPasswordResponse>> postRecoverPassword(Map<String, Object> queryParams) {
		RecoverPasswordResponse recoverPasswordResponse = responseFromFile("bouchons/authentication/restitution_code_code_temp.json", RecoverPasswordResponse.class);

		if (recoverPasswordResponse != null) {
			return getDelegate().returning(Calls.response(recoverPasswordResponse)).postRecoverPassword(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Choosing a contract returns login_one_contract.json. postAuthentication serves the same file
	 * for identifier "1000000000", so the screens after it see the same single-contract login.
	 */
	@Override
	public Single<Result<LoginResponse>> postSelectContrat(Map<String, Object> queryParams) {
		LoginResponse loginResponse = responseFromFile("bouchons/authentication/login_one_contract.json", LoginResponse.class);

		if (loginResponse != null) {
			return getDelegate().returning(Calls.response(loginResponse)).postSelectContrat(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The contract list after this step is a fixed file, whatever queryParams holds.
	 */
	@Override
	public Single<Result<LoginResponse>> getContractAfterAF(Map<String, Object> queryParams) {
		LoginResponse loginResponse = responseFromFile("bouchons/authentication/contracts_after_af.json", LoginResponse.class);

		if (loginResponse != null) {
			return getDelegate().returning(Calls.response(loginResponse)).getContractAfterAF(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Returns the fixed Integer 9. No file is read and the delegate is not used: the Single is
	 * built with Single.just and Response.success, so it emits on subscription without the mock
	 * layer's handling.
	 */
	@Override
	public Single<Result<Integer>> postEncryptionKey(Map<String, Object> queryParams) {
		return Single.just(Result.response(Response.success(9)));
	}

	/**
	 * Same fixed Integer 9 as postEncryptionKey, built the same way without a file and without the
	 * delegate.
	 */
	@Override
	public Single<Result<Integer>> getEncryptionKey() {
		return Single.just(Result.response(Response.success(9)));
	}

	@Override
	public Single<Result<LoginResponse>> postAuthentication(Map<String, Object> queryParams) {
		// Clearing the flag first means only the most recent login decides which terms file
		// postCheckCGU serves.
		mTopCGU = false;
		String fileName;
		// CodeIdXor is compared with a fixed literal. Any other value, including a missing key,
		// counts as a wrong code, adds one to mAttempt and selects the UAUT200 file.
		if (!"NjY2NjY2".equals(queryParams.get("CodeIdXor"))) {
			++mAttempt;
			fileName = "bouchons/authentication/authentication_error_UAUT200.json";
		} else {
			// identifiant is read only after the code matched. A String switch on null throws
			// NullPointerException, so a request with the right code must carry identifiant.
			String identifier = (String) queryParams.get("identifiant");
			switch (identifier) {
				case "1000000000":
					fileName = "bouchons/authentication/login_one_contract.json";
					break;
				case "2000000000":
					mTopCGU = true;
					fileName = "bouchons/authentication/login_contract_list.json";
					break;
				// An unknown identifier with the right code also counts as a failure, adding one
				// to mAttempt and selecting the UAUT100 file.
				default:
					++mAttempt;
					fileName = "bouchons/authentication/authentication_error_UAUT100.json";
					break;
			}
		}


		// This check runs after the file was chosen, so it replaces UAUT200 or UAUT100 on the
		// third failure. Trace: wrong code gives 1 and UAUT200; unknown id gives 2 and UAUT100;
		// wrong code gives 3, so UAUT111 is served and the count goes back to 0. A success between
		// failures does not reset the count: two failures, a success, then one failure still reach
		// 3, unless postCheckCGU ran in between.
		if (mAttempt == 3) {
			fileName = "bouchons/authentication/authentication_error_UAUT111.json";
			mAttempt = 0;
		}

		// All four possible files are read as LoginResponse. A null load gives
		// GeneralErrorException, and mAttempt and mTopCGU keep the values already set above.
		LoginResponse loginResponse = responseFromFile(fileName, LoginResponse.class);

		if (loginResponse != null) {
			return getDelegate().returning(Calls.response(loginResponse)).postAuthentication(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Every login-recovery request gets the 200 recovery file, whatever params holds.
	 */
	@Override
	public Single<Result<LoginRecoveryResponse>> postLoginRecovery(Map<String, Object> params) {
		LoginRecoveryResponse loginRecoveryResponse = responseFromFile("bouchons/authentication/forgottencode_login_recovery_200.json", LoginRecoveryResponse.class);

		if (loginRecoveryResponse != null) {
			return getDelegate().returning(Calls.response(loginRecoveryResponse)).postLoginRecovery(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Returns success with a new EmptyResponse at once. No file is read and the delegate is
	 * skipped, so the forced change always succeeds.
	 */
	@Override
	public Single<Result<EmptyResponse>> postForcedChangePassword(Map<String, Object> params) {
		return Single.just(Result.response(Response.success(new EmptyResponse())));
	}

	@Override
	public Single<Result<EmptyResponse>> postChangePassword(Map<String, Object> params) {
		String fileName;
		// The checks run in a fixed order and the first failing rule picks the file: the current
		// password must be "111111", the two new entries must match, the new one must not be
		// "222222", anneeNaissance must be "1996", and the new one must differ from the current
		// one.
		if (!"111111".equals(params.get("password"))) {
			fileName = "bouchons/authentication/force_change_password_error_1.json";
		} else if (!params.get("newpassword1").equals(params.get("newpassword2"))) {
			fileName = "bouchons/authentication/force_change_password_error_2.json";
		} else if ("222222".equals(params.get("newpassword1"))) {
			fileName = "bouchons/authentication/force_change_password_error_4.json";
		} else if (!"1996".equals(params.get("anneeNaissance"))) {
			fileName = "bouchons/authentication/force_change_password_error_3.json";
		} else if (params.get("password").equals(params.get("newpassword1"))) {
			fileName = "bouchons/authentication/force_change_password_error_5.json";
		} else {
			fileName = "bouchons/authentication/force_change_password_success.json";
		}
		// All six files, the success file included, are read as EmptyResponse, and a null load
		// gives GeneralErrorException.
		EmptyResponse changePasswordResponse = responseFromFile(fileName, EmptyResponse.class);

		if (changePasswordResponse != null) {
			return getDelegate().returning(Calls.response(changePasswordResponse)).postChangePassword(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The login after a forced change reads the same one-contract file as identifier "1000000000".
	 */
	@Override
	public Single<Result<LoginResponse>> getAuthenticateAfterForcedChangePassword() {
		LoginResponse loginResponse = responseFromFile("bouchons/authentication/login_one_contract.json", LoginResponse.class);

		if (loginResponse != null) {
			return getDelegate().returning(Calls.response(loginResponse)).getAuthenticateAfterForcedChangePassword();
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The password check returns a successful Result with a null body, built directly without the
	 * delegate or a file.
	 */
	@Override
	public Single<Result<Void>> postCheckPassword(Map<String, Object> params) {
		return Single.just(Result.response(Response.success(null)));
	}

	/**
	 * Code validation also returns a successful Result with a null body, built directly, whatever
	 * params holds.
	 */
	@Override
	public Single<Result<BaseResponseWithError>> postValidateCode(Map<String, Object> params) {
		return Single.just(Result.response(Response.success(null)));
	}

	/**
	 * Professional customers' cards come from the pro card list file.
	 */
	@Override
	public Single<Result<AccountOldCardsResponse>> postAccountCardsPro(Map<String, Object> params) {
		AccountOldCardsResponse accountCardsResponse = responseFromFile("bouchons/account/account_listeCBAccountPro.json", AccountOldCardsResponse.class);

		if (accountCardsResponse != null) {
			return getDelegate().returning(Calls.response(accountCardsResponse)).postAccountCardsPro(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Private customers' cards are read from the deposit-account card list file.
	 */
	@Override
	public Single<Result<AccountOldCardsResponse>> postAccountCardsPart(Map<String, Object> params) {
		AccountOldCardsResponse accountCardsResponse = responseFromFile("bouchons/account/account_listeCBAccountDepot.json", AccountOldCardsResponse.class);

		if (accountCardsResponse != null) {
			return getDelegate().returning(Calls.response(accountCardsResponse)).postAccountCardsPro(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Both card-operation calls, pro here and part below, read account_operation_list_card.json.
	 */
	@Override
	public Single<Result<CardOldOperationsResponse>> postCardOperationListPro(Map<String, Object> params) {
		CardOldOperationsResponse cardHistoryResponse = responseFromFile("bouchons/account/account_operation_list_card.json", CardOldOperationsResponse.class);

		if (cardHistoryResponse != null) {
			return getDelegate().returning(Calls.response(cardHistoryResponse)).postCardOperationListPro(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Reads the same operations file as postCardOperationListPro, so both customer types see
	 * identical card history.
	 */
	@Override
	public Single<Result<CardOldOperationsResponse>> postCardOperationListPart(Map<String, Object> params) {
		CardOldOperationsResponse cardHistoryResponse = responseFromFile("bouchons/account/account_operation_list_card.json", CardOldOperationsResponse.class);

		if (cardHistoryResponse != null) {
			return getDelegate().returning(Calls.response(cardHistoryResponse)).postCardOperationListPart(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Document families come from a fixed file, whatever the request filters are.
	 */
	@Override
	public Single<Result<DocumentFamiliesResponse>> postDocumentFamilies(Map<String, Object> params) {
		DocumentFamiliesResponse keyResponse = responseFromFile("bouchons/document/documentFamilyList.json", DocumentFamiliesResponse.class);

		if (keyResponse != null) {
			return getDelegate().returning(Calls.response(keyResponse)).postDocumentFamilies(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The document list is fixed. getLatestDocuments reads the same documentList.json.
	 */
	@Override
	public Single<Result<DocumentsResponse>> postDocuments(Map<String, Object> params) {
		DocumentsResponse keyResponse = responseFromFile("bouchons/document/documentList.json", DocumentsResponse.class);

		if (keyResponse != null) {
			return getDelegate().returning(Calls.response(keyResponse)).postDocuments(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The PDF bytes are wrapped in an OkHttp ResponseBody with the application/pdf media type, so
	 * the caller gets a raw body as from a download. The same 0.pdf is served whatever document
	 * params name. A null byte array gives GeneralErrorException.
	 */
	@Override
	public Single<Result<ResponseBody>> getDocumentContent(Map<String, String> params) {
		byte[] responseAsByteArray = fileAsByteArray("bouchons/document/0.pdf");

		if (responseAsByteArray != null) {
			ResponseBody response =
					ResponseBody.create(responseAsByteArray, MediaType.parse("application/pdf"));
			return getDelegate().returning(Calls.response(response)).getDocumentContent(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Same bytes and media type as getDocumentContent: the latest document is always 0.pdf.
	 */
	@Override
	public Single<Result<ResponseBody>> getLatestDocumentContent(Map<String, String> params) {
		byte[] responseAsByteArray = fileAsByteArray("bouchons/document/0.pdf");

		if (responseAsByteArray != null) {
			ResponseBody response =
					ResponseBody.create(responseAsByteArray, MediaType.parse("application/pdf"));
			return getDelegate().returning(Calls.response(response)).getLatestDocumentContent(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Reads documentList.json, the file postDocuments also serves, so the latest-documents view
	 * shows the same entries.
	 */
	@Override
	public Single<Result<DocumentsResponse>> getLatestDocuments() {
		DocumentsResponse keyResponse = responseFromFile("bouchons/document/documentList.json", DocumentsResponse.class);

		if (keyResponse != null) {
			return getDelegate().returning(Calls.response(keyResponse)).getLatestDocuments();
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Statements come from statementList.json. No parameters are taken.
	 */
	@Override
	public Single<Result<StatementsResponse>> getLatestStatements() {
		StatementsResponse keyResponse = responseFromFile("bouchons/document/statementList.json", StatementsResponse.class);

		if (keyResponse != null) {
			return getDelegate().returning(Calls.response(keyResponse)).getLatestStatements();
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Both the headers and params maps are only passed on to the delegate. Every caller gets
	 * contractFamilyList.json.
	 */
	@Override
	public Single<Result<ContractFamiliesResponse>> getContractFamilies(Map<String, String> headers, Map<String, String> params) {
		ContractFamiliesResponse contractFamiliesResponse = responseFromFile("bouchons/document/contractFamilyList.json", ContractFamiliesResponse.class);

		if (contractFamiliesResponse != null) {
			return getDelegate().returning(Calls.response(contractFamiliesResponse)).getContractFamilies(headers, params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The contract list comes from a fixed file, whatever params holds.
	 */
	@Override
	public Single<Result<ContractsResponse>> postContracts(Map<String, Object> params) {
		ContractsResponse contractsResponse = responseFromFile("bouchons/document/contractList.json", ContractsResponse.class);

		if (contractsResponse != null) {
			return getDelegate().returning(Calls.response(contractsResponse)).postContracts(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Every contract number gets the bytes of 1.pdf, typed application/pdf. contractNumber is only
	 * passed on to the delegate.
	 */
	@Override
	public Single<Result<ResponseBody>> postContractContent(String contractNumber, Map<String, Object> params) {
		byte[] responseAsByteArray = fileAsByteArray("bouchons/document/1.pdf");

		if (responseAsByteArray != null) {
			ResponseBody response =
					ResponseBody.create(responseAsByteArray, MediaType.parse("application/pdf"));
			return getDelegate().returning(Calls.response(response)).postContractContent(contractNumber, params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Bank details come from rib_detail.json, whatever account params selects.
	 */
	@Override
	public Single<Result<RibResponse>> postRibDetails(Map<String, Object> params) {
		RibResponse accountResponse = responseFromFile("bouchons/rib/rib_detail.json", RibResponse.class);

		if (accountResponse != null) {
			return getDelegate().returning(Calls.response(accountResponse)).postRibDetails(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The list of bank-detail entries is fixed to rib_list.json.
	 */
	@Override
	public Single<Result<RibListResponse>> postRibList(Map<String, Object> params) {
		RibListResponse ribsResponse = responseFromFile("bouchons/rib/rib_list.json", RibListResponse.class);

		if (ribsResponse != null) {
			return getDelegate().returning(Calls.response(ribsResponse)).postRibList(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The bank-details document is rib.pdf, wrapped as an application/pdf body, for any params.
	 */
	@Override
	public Single<Result<ResponseBody>> getRibPdf(Map<String, String> params) {
		byte[] responseAsByteArray = fileAsByteArray("bouchons/rib/rib.pdf");

		if (responseAsByteArray != null) {
			ResponseBody response =
					ResponseBody.create(responseAsByteArray, MediaType.parse("application/pdf"));
			return getDelegate().returning(Calls.response(response)).getRibPdf(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Property projects come from rebondLeanPiMobile.json in the piweb folder.
	 */
	@Override
	public Single<Result<ImmoProjectResponse>> postImmoProjects(Map<String, Object> params) {
		ImmoProjectResponse immoProjectResponse = responseFromFile("bouchons/piweb/rebondLeanPiMobile.json", ImmoProjectResponse.class);
		if (immoProjectResponse != null) {
			return getDelegate().returning(Calls.response(immoProjectResponse)).postImmoProjects(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The withdrawal orders come from orders.json, whatever the query parameters are.
	 */
	@Override
	public Single<Result<BankWithdrawalsResponse>> getBankWithdrawals(Map<String, String> params) {
		BankWithdrawalsResponse keyResponse = responseFromFile("bouchons/bankWithdrawals/orders.json", BankWithdrawalsResponse.class);

		if (keyResponse != null) {
			return getDelegate().returning(Calls.response(keyResponse)).getBankWithdrawals(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The favourite-account update answers with a Boolean read from a file. Any non-null value,
	 * true or false, goes to the delegate.
	 */
	@Override
	public Single<Result<Boolean>> postUpdateFavoriteAccount(Map<String, Object> params) {
		Boolean updateFavoriteAccountResponse = responseFromFile("bouchons/one_click/update_favorite_account_response.json", Boolean.class);

		if (updateFavoriteAccountResponse != null) {
			return getDelegate().returning(Calls.response(updateFavoriteAccountResponse)).postUpdateFavoriteAccount(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Takes a OneClickTokenParams object instead of a map. It is passed to the delegate unread,
	 * and the generated balance is fixed.
	 */
	@Override
	public Single<Result<GenerateOneClickResponse>> postGenerateOneClick(OneClickTokenParams params) {
		GenerateOneClickResponse generateOneClickResponse = responseFromFile("bouchons/one_click/generate_one_click_balance.json", GenerateOneClickResponse.class);

		if (generateOneClickResponse != null) {
			return getDelegate().returning(Calls.response(generateOneClickResponse)).postGenerateOneClick(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Validation of the one-click balance reads validate_solde_oneclic.json, whatever params
	 * holds.
	 */
	@Override
	public Single<Result<OneClickBalanceValidateResponse>> postValidateOneClick(Map<String, Object> params) {
		OneClickBalanceValidateResponse generateOneClickResponse = responseFromFile("bouchons/one_click/validate_solde_oneclic.json", OneClickBalanceValidateResponse.class);

		if (generateOneClickResponse != null) {
			return getDelegate().returning(Calls.response(generateOneClickResponse)).postValidateOneClick(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The messaging login is fixed to the messagerie_atos_login.json payload.
	 */
	@Override
	public Single<Result<MessagingLogin>> postMessagingLogin(Map<String, Object> params) {
		MessagingLogin messagingLogin = responseFromFile("bouchons/messagerie/messagerie_atos_login.json", MessagingLogin.class);
		if (messagingLogin != null) {
			return getDelegate().returning(Calls.response(messagingLogin)).postMessagingLogin(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Read as MessageCounselor[], so the file's top-level JSON is parsed as an array of
	 * counsellors.
	 */
	@Override
	public Single<Result<MessageCounselor[]>> getCounselors(Map<String, String> params) {
		MessageCounselor[] counselors = responseFromFile("bouchons/messagerie/messagerie_atos_counselors.json", MessageCounselor[].class);
		if (counselors != null) {
			return getDelegate().returning(Calls.response(counselors)).getCounselors(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The quota is fixed, whatever params holds.
	 */
	@Override
	public Single<Result<MessagingQuota>> getQuota(Map<String, String> params) {
		MessagingQuota messageQuota = responseFromFile("bouchons/messagerie/messagerie_atos_quota.json", MessagingQuota.class);
		if (messageQuota != null) {
			return getDelegate().returning(Calls.response(messageQuota)).getQuota(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Every folder and message id gets the same message body. folderName and messageId are only
	 * passed on to the delegate.
	 */
	@Override
	public Single<Result<MessageBody>> getMessageBody(String folderName, int messageId, Map<String, String> params) {
		MessageBody messageBody = responseFromFile("bouchons/messagerie/messagerie_atos_message_body.json", MessageBody.class);
		if (messageBody != null) {
			return getDelegate().returning(Calls.response(messageBody)).getMessageBody(folderName, messageId, params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Folder names are matched case-sensitively, so "inbox" does not get the INBOX file.
	 */
	@Override
	public Single<Result<MessagesResponse>> getMessageList(String folderName, Map<String, String> params) {
		MessagesResponse messages;
		if ("INBOX".equals(folderName)) {
			messages = responseFromFile("bouchons/messagerie/messagerie_atos_message_inbox.json", MessagesResponse.class);
		} else if ("SENT".equals(folderName)) {
			messages = responseFromFile("bouchons/messagerie/messagerie_atos_message_sent.json", MessagesResponse.class);
		} else {
			messages = responseFromFile("", MessagesResponse.class);
		}

		if (messages != null) {
			return getDelegate().returning(Calls.response(messages)).getMessageList(folderName, params);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<ResponseBody>> getMessageAttachment(String folderName, int messageId, String attachmentId, Map<String, String> params) {
		byte[] responseAsByteArray = fileAsByteArray("bouchons/messagerie/messagerie_atos_message_attachment");

		if (responseAsByteArray != null) {
			ResponseBody response =
					ResponseBody.create(responseAsByteArray, MediaType.parse("*/*"));
			return getDelegate().returning(Calls.response(response)).getMessageAttachment(folderName, messageId, attachmentId, params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Sending returns success with a null body at once and keeps nothing, so later getMessageList
	 * calls still read the same sent-folder file.
	 */
	@Override
	public Single<Result<Void>> postSendMessage(Map<String, String> headers, Map<String, Object> params) {
		return Single.just(Result.response(Response.success(null)));
	}

	@Override
	public Single<Result<EfficientBilanResponse>> postEvaluation(Map<String, Object> queryParams) {
		EfficientBilanResponse evaluationBilanResponse;
		// The cast requires raison to be a String or absent. TextUtils.isEmpty is true for both
		// null and "", so a missing or empty reason gets the failure file and any non-empty reason
		// gets the success file.
		if (TextUtils.isEmpty((String) queryParams.get("raison"))) {
			evaluationBilanResponse = responseFromFile("bouchons/efficient_bilant/post_bilan_failure.json", EfficientBilanResponse.class);
		} else {
			evaluationBilanResponse = responseFromFile("bouchons/efficient_bilant/post_bilan_success.json", EfficientBilanResponse.class);
		}

		if (evaluationBilanResponse != null) {
			return getDelegate().returning(Calls.response(evaluationBilanResponse)).postEvaluation(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The cheque-book account list is fixed to cheque_book_account_list.json.
	 */
	@Override
	public Single<Result<ChequeBookAccountsResponse>> postAccountList(Map<String, Object> queryParams) {
		ChequeBookAccountsResponse accountsResponse;
		accountsResponse = responseFromFile("bouchons/cheque_book/cheque_book_account_list.json", ChequeBookAccountsResponse.class);

		if (accountsResponse != null) {
			return getDelegate().returning(Calls.response(accountsResponse)).postAccountList(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<ChequeBookAccountChooseSubmitResponse>> postSubmitAccountChoice(Map<String, Object> queryParams) {
		// idCompte must be an Integer: the cast unboxes it, so another type throws
		// ClassCastException and a missing value throws NullPointerException. Example: idCompte 7
		// gives 7 % 3 = 1 and the file cheque_book_account_choice_1.json. Non-negative ids cycle
		// through the 0, 1 and 2 files. Java's remainder keeps the sign, so -4 gives "-1" in the
		// name.
		ChequeBookAccountChooseSubmitResponse chequeBookAccountChooseSubmitResponse
				= responseFromFile(String.format("bouchons/cheque_book/cheque_book_account_choice_%s.json", (int) queryParams.get("idCompte") % 3), ChequeBookAccountChooseSubmitResponse.class);

		if (chequeBookAccountChooseSubmitResponse != null) {
			return getDelegate().returning(Calls.response(chequeBookAccountChooseSubmitResponse)).postSubmitAccountChoice(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Starting a cheque-book order reads the validate file. Neither params nor options changes it.
	 */
	@Override
	public Single<Result<ChequeBookInitResponse>> postChequeBookInit(Map<String, String> params, Map<String, String> options) {
		ChequeBookInitResponse initResponse = responseFromFile("bouchons/cheque_book/cheque_book_command_validate.json", ChequeBookInitResponse.class);

		if (initResponse != null) {
			return getDelegate().returning(Calls.response(initResponse)).postChequeBookInit(params, options);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Executing the order reads the validate_command file, which is separate from the init step's
	 * file.
	 */
	@Override
	public Single<Result<ChequeBookInitResponse>> postExecute(Map<String, String> params, Map<String, String> options) {
		ChequeBookInitResponse confirmCommand = responseFromFile("bouchons/cheque_book/cheque_book_command_validate_command.json", ChequeBookInitResponse.class);

		if (confirmCommand != null) {
			return getDelegate().returning(Calls.response(confirmCommand)).postExecute(params, options);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The stock-exchange permission check is fixed to stock_exchange_response.json.
	 */
	@Override
	public Single<Result<StockExchangeResponse>> getStockExchangeAllowCheck(Map<String, String> params) {
		StockExchangeResponse keyResponse = responseFromFile("bouchons/stock_exchange/stock_exchange_response.json", StockExchangeResponse.class);

		if (keyResponse != null) {
			return getDelegate().returning(Calls.response(keyResponse)).getStockExchangeAllowCheck(params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The unpaid list comes from account_unpaid_list.json, whatever queryParams holds.
	 */
	@Override
	public Single<Result<UnpaidDetailsResponse>> postUnpaid(Map<String, Object> queryParams) {
		UnpaidDetailsResponse unpaidResponse = responseFromFile("bouchons/account/account_unpaid_list.json", UnpaidDetailsResponse.class);

		if (unpaidResponse != null) {
			return getDelegate().returning(Calls.response(unpaidResponse)).postUnpaid(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The propositions are fixed to get_propositions.json.
	 */
	@Override
	public Single<Result<VaddResponse>> getVaddPropositions(Map<String, String> queryParams) {
		VaddResponse vaddResponse = responseFromFile("bouchons/vadd/get_propositions.json", VaddResponse.class);

		if (vaddResponse != null) {
			return getDelegate().returning(Calls.response(vaddResponse)).getVaddPropositions(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The withdrawal list file sits in the news_feed folder. The path argument is only passed on
	 * to the delegate.
	 */
	@Override
	public Single<Result<CheckbookWithdrawalResponse>> getCheckbookWithdrawalList(String path, Map<String, String> params) {
		CheckbookWithdrawalResponse checkbookWithdrawalResponse = responseFromFile("bouchons/news_feed/checkbooks.json", CheckbookWithdrawalResponse.class);
		if (checkbookWithdrawalResponse != null) {
			return getDelegate().returning(Calls.response(checkbookWithdrawalResponse)).getCheckbookWithdrawalList(path, params);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Confirming the removal of a beneficiary IBAN reads a fixed confirmation file.
	 */
	@Override
	public Single<Result<ConfirmRemoveIbanResponse>> getConfirmRemoveIban(Map<String, String> queryParams) {
		ConfirmRemoveIbanResponse confirmRemoveIbanResponse =
				responseFromFile("bouchons/transfers/beneficiaries/confirm_removal_iban.json",
						ConfirmRemoveIbanResponse.class);

		if (confirmRemoveIbanResponse != null) {
			return getDelegate().returning(Calls.response(confirmRemoveIbanResponse))
					.getConfirmRemoveIban(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The removal step takes no arguments and reads execute_removal_iban.json.
	 */
	@Override
	public Single<Result<ExecuteRemoveIbanResponse>> postExecuteRemoveIban() {
		ExecuteRemoveIbanResponse executeRemoveIbanResponse =
				responseFromFile("bouchons/transfers/beneficiaries/execute_removal_iban.json",
						ExecuteRemoveIbanResponse.class);

		if (executeRemoveIbanResponse != null) {
			return getDelegate().returning(Calls.response(executeRemoveIbanResponse)).postExecuteRemoveIban();
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Starting a new IBAN creation reads creationConfirmationNomade.json for any input.
	 */
	@Override
	public Single<Result<NewIbanResponse>> postConfirmStartNewIban(Map<String, Object> queryParams) {
		NewIbanResponse newIbanResponse =
				responseFromFile("bouchons/transfers/beneficiaries/creationConfirmationNomade.json",
						NewIbanResponse.class);

		if (newIbanResponse != null) {
			return getDelegate().returning(Calls.response(newIbanResponse)).postConfirmStartNewIban(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * Finishing the IBAN creation reads finalize_add_iban.json for any input.
	 */
	@Override
	public Single<Result<NewIbanExecuteCreationResponse>> postExecuteCreateIban(Map<String, Object> queryParams) {
		NewIbanExecuteCreationResponse executeCreationResponse =
				responseFromFile("bouchons/transfers/beneficiaries/finalize_add_iban.json",
						NewIbanExecuteCreationResponse.class);

		if (executeCreationResponse != null) {
			return getDelegate().returning(Calls.response(executeCreationResponse)).postExecuteCreateIban(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The programmed transfers come from getProgramedTransfers.json.
	 */
	@Override
	public Single<Result<TransfersListResponse>> getTransfers() {
		TransfersListResponse transfersListResponse = responseFromFile("bouchons/transfers/getProgramedTransfers.json", TransfersListResponse.class);
		if (transfersListResponse != null) {
			return getDelegate().returning(Calls.response(transfersListResponse)).getTransfers();
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<TransferWS>> getDeleteTransferRecap(Map<String, String> queryParams) {
		// The constant is on the left of equals, so a missing typeVir gives false and the
		// non-permanent recap file, not an exception.
		TransferWS transferWS = responseFromFile(TransferTypeEnum.PERMANENT.getShortType().equals(queryParams.get("typeVir"))
				? "bouchons/transfers/recapTransferDelete_permanent.json" : "bouchons/transfers/recapTransferDelete.json", TransferWS.class);
		if (transferWS != null) {
			return getDelegate().returning(Calls.response(transferWS)).getDeleteTransferRecap(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	/**
	 * The delete confirmation is fixed to confirmTransferDelete.json.
	 */
	@Override
	public Single<Result<TransferUpdateWS>> getDeleteTransferConfirmation() {
		TransferUpdateWS transferUpdateWS = responseFromFile("bouchons/transfers/confirmTransferDelete.json", TransferUpdateWS.class);
		if (transferUpdateWS != null) {
			return getDelegate().returning(Calls.response(transferUpdateWS)).getDeleteTransferConfirmation();
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<TransferWS>> getStartTransferUpdate(Map<String, String> queryParams) {
		// Here equals is called on the map value, so typeVir must be present; a missing key throws
		// NullPointerException. Any value other than the PERMANENT short type selects the deferred
		// file.
		TransferWS transferWS = responseFromFile(queryParams.get("typeVir").equals(TransferTypeEnum
				.PERMANENT.getShortType()) ? "bouchons/transfers/startTransferUpdate_permanent.json"
				: "bouchons/transfers/startTransferUpdate_deferred.json", TransferWS.class);
		if (transferWS != null) {
			return getDelegate().returning(Calls.response(transferWS)).getStartTransferUpdate(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<TransferWS>> postRecapTransferUpdate(Map<String, Object> queryParams) {
		// Only the presence of the dateFinVirement key matters: a key mapped to null still selects
		// the permanent recap file.
		TransferWS transferWS = responseFromFile(queryParams.containsKey("dateFinVirement") ? "bouchons/"
						+ "transfers/recapTransferUpdate_permanent.json"
				: "bouchons/transfers/recapTransferUpdate_deferred.json", TransferWS.class);
		if (transferWS != null) {
			return getDelegate().returning(Calls.response(transferWS)).postRecapTransferUpdate(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<TransferAccountListWS>> postTransferAccounts(Map<String, Object> queryParams) {
		// The accounts offered for transfers come from getTransferAccounts.json.
		TransferAccountListWS transferAccountListWS = responseFromFile("bouchons/transfers/getTransferAccounts.json", TransferAccountListWS.class);
		if (transferAccountListWS != null) {
			return getDelegate().returning(Calls.response(transferAccountListWS)).postTransferAccounts(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<TransferConfirmationWS>> postVerifyTransferParameters(Map<String, Object> queryParams) {
		// Parameter checks always answer with verifyParameters.json, whatever the entered amounts
		// or accounts are.
		TransferConfirmationWS confirmationWS = responseFromFile("bouchons/transfers/verifyParameters.json", TransferConfirmationWS.class);
		if (confirmationWS != null) {
			return getDelegate().returning(Calls.response(confirmationWS)).postVerifyTransferParameters(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<TransferUpdateWS>> postConfirmTransferUpdate(Map<String, Object> queryParams) {
		// Confirming an update reads confirmTransferUpdate.json, which postConfirmTransfer also
		// reads.
		TransferUpdateWS transferUpdateWS = responseFromFile("bouchons/transfers/confirmTransferUpdate.json", TransferUpdateWS.class);
		if (transferUpdateWS != null) {
			return getDelegate().returning(Calls.response(transferUpdateWS)).postConfirmTransferUpdate(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<TransferUpdateWS>> postConfirmTransfer(Map<String, Object> queryParams) {
		// A new transfer's confirmation reads the same confirmTransferUpdate.json as an update, so
		// both flows end on the same payload.
		TransferUpdateWS transferUpdateWS = responseFromFile("bouchons/transfers/confirmTransferUpdate.json", TransferUpdateWS.class);
		if (transferUpdateWS != null) {
			return getDelegate().returning(Calls.response(transferUpdateWS)).postConfirmTransfer(queryParams);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<Boolean>> postSendOtpCode(String featureCode, Map<String, Object> params) {
		// OTP sending always succeeds with TRUE, whatever the feature code.
		return getDelegate().returning(Calls.response(Boolean.TRUE)).postSendOtpCode(featureCode, params);
	}

	@Override
	public Single<Result<String>> postValidateOtpCode(String featureCode, Map<String, Object> params) {
		// Validation answers with the String "true", not a Boolean, for any feature code or
		// params.
		return getDelegate().returning(Calls.response("true")).postValidateOtpCode(featureCode, params);
	}

	@Override
	public Single<Result<NewsFeedMessageResponse>> getNewsFeed(Map<String, Object> params) {
		// The news feed messages are read from messages.json in the news_feed folder.
		NewsFeedMessageResponse newsFeedMessageResponse =
				responseFromFile("bouchons/news_feed/messages.json", NewsFeedMessageResponse.class);
		if (newsFeedMessageResponse != null) {
			return getDelegate().returning(Calls.response(newsFeedMessageResponse)).getNewsFeed(params);
		}

		return Single.error(new GeneralErrorException());
	}


	@Override
	public Single<Result<SSOTokenResponse>> postMileRixAccessToken(SSOTokenRequest request) {
		// The SSO token comes from generateJetonInApp.json. The request object is only passed on
		// to the delegate.
		SSOTokenResponse ssoTokenResponse = responseFromFile("bouchons/news_feed/generateJetonInApp.json", SSOTokenResponse.class);
		if (ssoTokenResponse != null) {
			return getDelegate().returning(Calls.response(ssoTokenResponse)).postMileRixAccessToken(request);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<AggregLifeInsuranceURL>> getInsuranceLifeDetailsURL(Map<String, Object> params) {
		String aggregLifeInsuranceURL = responseFromFile("", String.class);
		if (aggregLifeInsuranceURL != null) {
			return getDelegate().returning(Calls.response(aggregLifeInsuranceURL)).getInsuranceLifeDetailsURL(params);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<InitPwdRecoveryResponse>> postInitPwdRecovery(Map<String, String> params) {
		// Parses an empty JSON object, so no file is read and the response holds only what the
		// type's own construction gives. A null parse result would give GeneralErrorException.
		InitPwdRecoveryResponse initPwdRecoveryResponse = ParserJacksonHelper.parse(InitPwdRecoveryResponse.class, "{}");
		if (initPwdRecoveryResponse != null) {
			return getDelegate().returning(Calls.response(initPwdRecoveryResponse)).postInitPwdRecovery(params);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<EmptyResponse>> postValidatePwdRecovery(Map<String, String> params) {
		// The recovery's status turns to closed once the new code is validated (204, no body).
		ForgottenCodeRequestMock.newCodeValidated = true;
		// Calls.response also accepts a whole Response, so the 204 status from successResponse
		// reaches the caller, not a plain 200.
		Response<EmptyResponse> response = successResponse(204);
		return getDelegate().returning(Calls.response(response)).postValidatePwdRecovery(params);
	}

	@Override
	public Single<Result<TransferUpdateListAccountsResponse>> postUpdateListAccounts(TransferUpdateListAccountsParam
																							 transferUpdateListAccountsParam) {
		// This path is joined from two pieces, lies outside the bouchons folder and has no
		// extension.
		TransferUpdateListAccountsResponse response = responseFromFile("/outil/" +
				"UWVS/Accueil/updateListeComptes", TransferUpdateListAccountsResponse.class);
		if (response != null) {
			return getDelegate().returning(Calls.response(response)).postUpdateListAccounts(transferUpdateListAccountsParam);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<WarbelContextProviderMobileResponse>> getWarbelContextProviderMobile(Map<String, Object> map) {
		// Throws IllegalStateException as soon as it is called, before any Single exists, so
		// callers get an exception and not an error Single.
		throw new IllegalStateException("This should not be used");
	}

	@Override
	public Single<Result<CompteFavoriMobileResponse>> getCompteFavoriMobile() {
		// Also throws IllegalStateException at call time, like getWarbelContextProviderMobile.
		throw new IllegalStateException("This should not be used");
	}

	@Override
	public Single<Result<AccountUpdateLabelResponse>> postSynthesisAccountLabel(Map<String, String> accountUpdateLabelParam) {
		return null;
	}

	@Override
	public Single<Result<MobileFiabilisationResponse>> getMobileFiabilisation() {
		// The reliability data comes from mobile_fiabilisation.json.
		MobileFiabilisationResponse response = responseFromFile("bouchons/reliability/mobile_fiabilisation.json", MobileFiabilisationResponse.class);

		if (response != null) {
			return getDelegate().returning(Calls.response(response)).getMobileFiabilisation();
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<TopFiabiliteResponse>> postValiderNumerosTelephone() {
		// Validating phone numbers reads a fixed answer and takes no input.
		TopFiabiliteResponse response = responseFromFile("bouchons/reliability/valider_numeros_telephone.json", TopFiabiliteResponse.class);

		if (response != null) {
			return getDelegate().returning(Calls.response(response)).postValiderNumerosTelephone();
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<MessagingMailNb>> postNbUnreadMail(Map<String, Object> params) {
		// The unread mail count is fixed to messagerie_nb_unread_mail.json.
		MessagingMailNb response = responseFromFile("bouchons/messagerie/messagerie_nb_unread_mail.json", MessagingMailNb.class);

		if (response != null) {
			return getDelegate().returning(Calls.response(response)).postNbUnreadMail(params);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<ContactResponse>> postBankContact(Map<String, Object> params) {
		// The bank contact details come from bank_contact.json, whatever params holds.
		ContactResponse response = responseFromFile("bouchons/advisor/bank_contact.json", ContactResponse.class);

		if (response != null) {
			return getDelegate().returning(Calls.response(response)).postBankContact(params);
		}

		return Single.error(new GeneralErrorException());
	}

	@Override
	public Single<Result<AppointmentGenericResponse>> notifyAppointmentCreated(Map<String, Object> params) {
		// Every appointment notice gets the generic_0.json payload, whatever params holds.
		AppointmentGenericResponse response = responseFromFile("bouchons/appointment/generic_0.json", AppointmentGenericResponse.class);

		if (response != null) {
			return getDelegate().returning(Calls.response(response)).notifyAppointmentCreated(params);
		}

		return Single.error(new GeneralErrorException());
	}
}

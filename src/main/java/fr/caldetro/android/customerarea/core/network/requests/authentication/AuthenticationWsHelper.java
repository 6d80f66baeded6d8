package fr.caldetro.android.customerarea.core.network.requests.authentication;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.common.utils.OperatorUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "CyclicClassDependency"})
public class AuthenticationWsHelper
{
	// Login constants
	public static final String IDENTIFIANT = "identifiant";

	public static final String CODE_ID_XOR = "CodeIdXor";

	// Modify pwd constants
	public static final String MODIFY_PSWD_BIRTH_YEAR = "anneeNaissance";

	public static final String MODIFY_PSWD_BIRTH_MONTH = "moisNaissance";

	public static final String MODIFY_PSWD_BIRTH_DAY = "jourNaissance";

	public static final String MODIFY_PSWD_NEW_PSWD_1 = "newpassword1";

	public static final String MODIFY_PSWD_NEW_PSWD_2 = "newpassword2";

	public static final String MODIFY_PSWD_CURRENT_PSWD = "password";

	// Recover id constants
	public static final String RECOVER_ID_ACCOUNT = "compte";

	public static final String RECOVER_ID_BIRTH_DATE = "dateNaiss";

	public static final String RECOVER_ID_AGENCY = "agence";

	public static final String RECOVER_ID_DEPARTMENT = "departNaiss";

	public static final String RECOVER_ID_CLIENT_SIREN = "numSiren";

	// Check client phones constants
	public static final String RECOVER_PSWD_COMPANY_NAME = "raisonSociale";

	public static final String RECOVER_PSWD_SIREN_NUMBER = "numSiren";

	public static final String RECOVER_PSWD_CLIENT_GENDER = "civilite";

	public static final String RECOVER_PSWD_CLIENT_NAME = "nomNaiss";

	public static final String RECOVER_PSWD_CLIENT_FIRST_NAME = "prenom";

	public static final String RECOVER_PSWD_CLIENT_ID = "idClient";

	public static final String RECOVER_PSWD_ZIP_CODE = "codePost";

	public static final String EMPTY_SIREN_NUMBER = "000000000";

	// Login recovery constants
	public static final String RECOVER_MODE = "recov-mode";

	public static final String RECOVER_TOKEN = "recov-token";

	/**
	 * Gets the default WS params.
	 *
	 * @return a prepared pair of params for sending to the WS.
	 */
	public static Map<String, Object> getDefaultWsParams()
	{
		final Map<String, Object> params = new HashMap<>();

		params.put("mobile", "true");

		return params;
	}

	/**
	 * Gets a map of change password params.
	 *
	 * @param changePswdParams the map containing the change password params.
	 * @param xor              the XOR code for encrypting sensitive data.
	 * @return map containing the change password params, cipher texted by the XOR code.
	 */
	public static Map<String, Object> getChangePasswordWsParams(Map<String, String> changePswdParams,
																int xor)
	{
		final Map<String, Object> params = new HashMap<>();

		params.put(MODIFY_PSWD_CURRENT_PSWD, OperatorUtil.opXORWithValue(changePswdParams.get(MODIFY_PSWD_CURRENT_PSWD), xor));
		params.put(MODIFY_PSWD_NEW_PSWD_1, OperatorUtil.opXORWithValue(changePswdParams.get(MODIFY_PSWD_NEW_PSWD_1), xor));
		params.put(MODIFY_PSWD_NEW_PSWD_2, OperatorUtil.opXORWithValue(changePswdParams.get(MODIFY_PSWD_NEW_PSWD_2), xor));

		if(changePswdParams.containsKey(MODIFY_PSWD_BIRTH_DAY)
				&& changePswdParams.containsKey(MODIFY_PSWD_BIRTH_MONTH)
				&& changePswdParams.containsKey(MODIFY_PSWD_BIRTH_YEAR))
		{
			params.put(MODIFY_PSWD_BIRTH_DAY, changePswdParams.get(MODIFY_PSWD_BIRTH_DAY));
			params.put(MODIFY_PSWD_BIRTH_MONTH, changePswdParams.get(MODIFY_PSWD_BIRTH_MONTH));
			params.put(MODIFY_PSWD_BIRTH_YEAR, changePswdParams.get(MODIFY_PSWD_BIRTH_YEAR));
		}

		params.put("mobile", "true");

		return params;
	}

	/**
	 * Same as {@link #getChangePasswordWsParams(Map, int)}
	 * 	<ul>
	 *     	<li>No need to return new Map, using the Map from param.</li>
	 *     	<li>No need to add other params.</li>
	 *     </ul>
	 * @param changePswdParams the map containing the change password params.
	 * @param xor              the XOR code for encrypting sensitive data.
	 * @return map containing the change password params, cipher texted by the XOR code.
	 */
	public static Map<String, String> getChangePasswordWsParamsToQRcode(Map<String, String> changePswdParams,
	                                                                    int xor)
	{
		changePswdParams.put(MODIFY_PSWD_CURRENT_PSWD,
				OperatorUtil.opXORWithValue(changePswdParams.get(MODIFY_PSWD_CURRENT_PSWD), xor));

		changePswdParams.put(MODIFY_PSWD_NEW_PSWD_1,
				OperatorUtil.opXORWithValue(changePswdParams.get(MODIFY_PSWD_NEW_PSWD_1), xor));

		changePswdParams.put(MODIFY_PSWD_NEW_PSWD_2,
				OperatorUtil.opXORWithValue(changePswdParams.get(MODIFY_PSWD_NEW_PSWD_2), xor));

		return changePswdParams;
	}

	/**
	 * Gets the map of params to send to the web service to validate the CGU.
	 *
	 * @return the map containing the params to send to the web service.
	 */
	public static Map<String, Object> getValidateCGUWsParams()
	{
		final Map<String, Object> params = new HashMap<>();
		params.put("checkCGS", "O");
		params.put("mobile", "true");

		return params;
	}

	/**
	 * Gets the map of params to send to the web service to check a client's password.
	 *
	 * @param password the password to check.
	 * @param xor      the XOR key for encryption.
	 * @return the map containing the params to send to the web service.
	 */
	public static Map<String, Object> getCheckPasswordWsParams(String password, int xor)
	{
		final Map<String, Object> params = new HashMap<>();
		params.put(MODIFY_PSWD_CURRENT_PSWD, OperatorUtil.opXORWithValue(getNotNullValue(password), xor, 8));
		params.put("mobile", "true");

		return params;
	}

	/**
	 * Gets the map of params to send to the web service to select a contract.
	 *
	 * @param selectedAccountNumber the selected contract id.
	 * @return the map containing the params to send to the web service.
	 */
	public static Map<String, Object> getSelectContractWsParams(String selectedAccountNumber)
	{
		final Map<String, Object> params = new HashMap<>();
		params.put("contratId", selectedAccountNumber);

		return params;
	}

	/**
	 * Gets the map of params to send to the web service to log the user in.
	 *
	 * @param clientId     the client ID.
	 * @param clientType   the identifier routing value.
	 * @param clientPasswd the client password.
	 * @param xor          the XOR key for encryption.
	 * @param userToken    the device ID.
	 * @return the map containing the params to send to the web service.
	 */
	public static Map<String, Object> getLoginWsParams(String clientId,
													   String clientType,
													   String clientPasswd,
													   int xor,
													   String userToken)
	{
		final Map<String, Object> params = new HashMap<>();
		params.put(IDENTIFIANT, getNotNullValue(clientId));
		params.put("identifiantRouting", getNotNullValue(clientType));
		params.put(CODE_ID_XOR, OperatorUtil.opXORWithValue(getNotNullValue(clientPasswd), xor));
		params.put("mobile", "true");
		params.put("device", "04");
		params.put("ID-Device", userToken);

		return params;
	}

	/**
	 * Gets the map of params to send to the web service to log the user in with a recovery mode and token.
	 *
	 * @param clientId     the client ID.
	 * @param clientType   the identifier routing value.
	 * @param clientPasswd the client password.
	 * @param xor          the XOR key for encryption.
	 * @param userToken    the device ID.
	 * @param mode         the recovery mode.
	 * @param token        the recovery token.
	 * @return the map containing the params to send to the web service.
	 */
	public static Map<String, Object> getLoginRecoveryWsParams(String clientId,
													   String clientType,
													   String clientPasswd,
													   int xor,
													   String userToken, String mode, String token)
	{
		Map<String, Object> params = getLoginWsParams(clientId, clientType, clientPasswd, xor, userToken);
		params.put(RECOVER_MODE, mode);
		params.put(RECOVER_TOKEN, token);

		return params;
	}

	/**
	 * Gets the params to update the confirm transfers to a transfer which need authentication (sending, date...)
	 *
	 * @param password the current password
	 * @return map containing the params to send to the web service
	 */
	public static Map<String, Object> getConfirmTransferUpdateWsParams(@NonNull String password, int xor)
	{
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("password", OperatorUtil.opXORWithValue(getNotNullValue(password), xor));
		return parameters;
	}

	/**
	 * Gets the params to confirm a transfer
	 *
	 * @param password current password
	 * @return Map containing the params to send to the web service
	 */
	public static Map<String, Object> getConfirmTransferWsParams(@NonNull String password, int xor)
	{
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("mobile", Boolean.TRUE);
		parameters.put("password", OperatorUtil.opXORWithValue(getNotNullValue(password), xor));
		return parameters;
	}

	/**
	 * Gets the params to recover the ID.
	 *
	 * @param infosParams the param containing the ID info (agency, account, birth date, department
	 *                    and siren if business account).
	 * @return a map with the params organised to be posted to the web service.
	 */
	public static Map<String, Object> getRecoverIdWsParams(Map<String, String> infosParams)
	{
		final Map<String, Object> postDataParams = new HashMap<>();

		postDataParams.put(RECOVER_ID_AGENCY,
				getNotNullValue(infosParams.get(RECOVER_ID_AGENCY)));
		postDataParams.put(RECOVER_ID_ACCOUNT,
				getNotNullValue(infosParams.get(RECOVER_ID_ACCOUNT)));
		postDataParams.put(RECOVER_ID_BIRTH_DATE,
				getNotNullValue(infosParams.get(RECOVER_ID_BIRTH_DATE)));
		postDataParams.put("dateNaissCics",
				getNotNullValue(infosParams.get("dateNaissCics")));
		postDataParams.put(RECOVER_ID_DEPARTMENT,
				getNotNullValue(infosParams.get(RECOVER_ID_DEPARTMENT)));
		postDataParams.put(RECOVER_PSWD_SIREN_NUMBER,
				getNotNullValue(infosParams.get(RECOVER_PSWD_SIREN_NUMBER)).isEmpty() ? EMPTY_SIREN_NUMBER : getNotNullValue(infosParams.get(RECOVER_PSWD_SIREN_NUMBER)));

		// Serialize the parameters
		String postDataString = null;
		final ObjectMapper objectMapper = new ObjectMapper();

		try
		{
			postDataString = objectMapper.writeValueAsString(postDataParams);
		}
		catch(JsonProcessingException e)
		{
			GlobalLogger.log(e);
		}

		// Add to the params for RXJava
		final Map<String, Object> params = new HashMap<>();
		params.put("data", postDataString);
		return params;
	}

	/**
	 * Creates params for checking registered client phones numbers.
	 *
	 * @param clientInfosParams a map containing the params about the client for retrieving his phones numbers.
	 * @return the map containing the params.
	 */
	public static Map<String, Object> getClientPhonesWsParams(Map<String, String> clientInfosParams)
	{
		final Map<String, Object> postDataParams = new HashMap<>();

		postDataParams.put(RECOVER_PSWD_COMPANY_NAME,
				getNotNullValue(clientInfosParams.get(RECOVER_PSWD_COMPANY_NAME)));
		postDataParams.put(RECOVER_PSWD_SIREN_NUMBER,
				getNotNullValue(clientInfosParams.get(RECOVER_PSWD_SIREN_NUMBER)));

		postDataParams.put(RECOVER_PSWD_CLIENT_GENDER,
				getNotNullValue(clientInfosParams.get(RECOVER_PSWD_CLIENT_GENDER)));
		postDataParams.put(RECOVER_PSWD_CLIENT_NAME,
				getNotNullValue(clientInfosParams.get(RECOVER_PSWD_CLIENT_NAME)));
		postDataParams.put("nomMarital",
				getNotNullValue(clientInfosParams.get("nomMarital")));
		postDataParams.put(RECOVER_PSWD_CLIENT_FIRST_NAME,
				getNotNullValue(clientInfosParams.get(RECOVER_PSWD_CLIENT_FIRST_NAME)));
		postDataParams.put(RECOVER_PSWD_CLIENT_ID,
				getNotNullValue(clientInfosParams.get(RECOVER_PSWD_CLIENT_ID)));
		postDataParams.put(RECOVER_PSWD_ZIP_CODE,
				getNotNullValue(clientInfosParams.get(RECOVER_PSWD_ZIP_CODE)));
		postDataParams.put("topPP",
				"O");

		// Serialize the parameters
		String postDataString = null;
		final ObjectMapper objectMapper = new ObjectMapper();

		try
		{
			postDataString = objectMapper.writeValueAsString(postDataParams);
		}
		catch(JsonProcessingException e)
		{
			GlobalLogger.log(e);
		}

		// Add to the params for RXJava
		final Map<String, Object> params = new HashMap<>();
		params.put("data", postDataString);
		return params;
	}

	/**
	 * Creates params for recovering the password of an account
	 *
	 * @param chosenPhoneNumber the number of the phone where the password will be sent
	 * @return the map containing the params about the recovery of the password
	 */
	public static Map<String, Object> getRecoverPasswordWsParams(String chosenPhoneNumber)
	{
		final Map<String, Object> postDataParams = new HashMap<>();
		postDataParams.put("telChoisi", getNotNullValue(chosenPhoneNumber));

		// Serialize the parameters
		String postDataString = null;
		final ObjectMapper objectMapper = new ObjectMapper();

		try
		{
			postDataString = objectMapper.writeValueAsString(postDataParams);
		}
		catch(JsonProcessingException e)
		{
			GlobalLogger.log(e);
		}

		// Add to the params for RXJava
		final Map<String, Object> params = new HashMap<>();
		params.put("data", postDataString);
		return params;
	}

	/**
	 * Gets the non null value for the given param.
	 * Ensures that we don't send any null value to the WS.
	 *
	 * @param paramValue the parameter for which we want the not null value.
	 * @return the not null value of the parameter.
	 */
	public static String getNotNullValue(String paramValue)
	{
		return null == paramValue ? "" : paramValue;
	}
}

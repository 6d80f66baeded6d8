/*
 * Creates an authentication transaction on the server for an existing app-instance session and
 * keyring, and wraps the reply in an AuthenticationTransaction. createB2CAuthenticationTransaction
 * first checks that both bundle ids are present, then posts a JSON body built from the bundle plus
 * keyringId to the authentications path. On a 2xx reply it builds the transaction from the
 * response, the crypto context and the stored terminal id for this server, then records the
 * session id on it. Non-2xx replies go to handleErrorResponse, and JSON errors become
 * CcmidRequestValidationFailureException.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.AuthenticationTransaction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representation of an b2c authentication transaction creation request. The provided
 * {@link Bundle} is required to contain information about keyring id and app instance session.
 * 
 * 
 *         <table border="1">
 *         <tr>
 *         <th>Key</th>
 *         <th>Type</th>
 *         <th>Required</th>
 *         </tr>
 *         <tr>
 *         <td>APP_INSTANCE_SESSION_ID</td>
 *         <td>String</td>
 *         <td><b>yes</b></td>
 *         </tr>
 *         <tr>
 *         <td>KEYRING_ID</td>
 *         <td>String</td>
 *         <td><b>yes</b></td>
 *         </tr>
 *         </table>
 * 
 */
public class CreateB2CAuthenticationTransactionModule extends
		GenericNetworkModule<AuthenticationTransaction>
{
	private static final String logTag = CreateB2CAuthenticationTransactionModule.class.getSimpleName();

	public CreateB2CAuthenticationTransactionModule(Context context)
	{
		super(NetworkRequest.CREATE_B2C_AUTHENTICATION_TRANSACTION,
                NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
	}

	public AuthenticationTransaction createB2CAuthenticationTransaction(
			NetworkParameter netParam) throws CcmidException
	{
		try
		{
			// Get all information from the network parameter
			Context context = netParam.getContext();
			CryptoContext cryptoContext = netParam.getCryptoContext();
			Bundle params = netParam.getBundle();

			// Both ids are checked before any network call. A missing key yields null and an
			// IllegalArgumentException, which the JSONException handler below does not catch.
			String sessionId = params.getString("APP_INSTANCE_SESSION_ID");
			if (sessionId == null)
			{
				throw new IllegalArgumentException("The session id is null");
			}

			String keyringId = params.getString("KEYRING_ID");
			if (keyringId == null)
			{
				throw new IllegalArgumentException("The keyring id is null");
			}

			// Create the API URL
			final String url = composeUrl(cryptoContext.getServerUrl(),
					buildUrl(context, cryptoContext.getServerUrl()), null, null);

			Map<String, String> header = new HashMap<String, String>();
			header.put("Accept", "application/json");
			header.put("Authorization", "AppInstanceSession id=" + sessionId);

            // With a null event the body comes from the bundle alone; keyringId is then put on
            // top, replacing any earlier keyringId value. Unlike the roaming module, no UNIQUE_ID
            // is copied here.
            JSONObject postParameters = createRequestBody(null, params);
			postParameters.put("keyringId", keyringId);

            postJson(context, logTag, url, postParameters);

            int statusCode = getStatusCode();
            JSONObject response = getResponseJson();
			// Integer division keeps the status class, so only 200 to 299 build a transaction.
			if (statusCode / 100 == 2)
			{
				// The terminal id is looked up per server URL, so the transaction is tied to the
				// id stored for this server.
				String tid = TidTkHolder.getInstance(context).getTid(
						cryptoContext.getServerUrl());

				// Create the challenge transaction view this info
				AuthenticationTransaction challengeTransaction = new AuthenticationTransaction(response, cryptoContext, tid);
                // The session id from the bundle is stored on the transaction's session context,
                // so it travels with the returned transaction.
                challengeTransaction.getSessionContext().setAppInstanceSessionId(sessionId);
				return challengeTransaction;
			} else
			{
                handleErrorResponse(cryptoContext, getStatusCode(), getResponseMessage(), response);
			}

			 
		} catch (JSONException e)
		{
			throw new CcmidRequestValidationFailureException(
					"Unable to parse", e);
		}
        return null; //!!Exception always thrown in handleErrorResponse(...)
	}

	@Override
	public String buildUrl(Context context, String baseURL)
	{
		// Get API Version
		String apiVersion = AccountSettingsDAO.getInstance().getApiVersion(context, baseURL);

		// Fills the version placeholder with the API version stored in account settings for this
		// server URL.
		return formatApiPath("api/{version}/transactions/authentications", apiVersion);
	}
}

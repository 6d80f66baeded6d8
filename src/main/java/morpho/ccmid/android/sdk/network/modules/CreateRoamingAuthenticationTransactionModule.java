/*
 * Creates a roaming authentication transaction on the server for an existing app-instance session
 * and keyring, and wraps the reply in an AuthenticationTransaction.
 * createRoamingAuthenticationTransaction validates both bundle ids, then builds a JSON body from
 * the bundle, the optional UNIQUE_ID and keyringId, and posts it to the roaming authentications
 * path. On a 2xx reply it creates the transaction from the response, the crypto context and this
 * server's stored terminal id, then sets the session id and unique id on it. Other statuses go to
 * handleErrorResponse, and JSON errors become CcmidRequestValidationFailureException.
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
 * Representation of an roaming authentication transaction creation request. The provided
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
public class CreateRoamingAuthenticationTransactionModule extends
		GenericNetworkModule<AuthenticationTransaction>
{
	private static final String logTag = CreateRoamingAuthenticationTransactionModule.class.getSimpleName();

	public CreateRoamingAuthenticationTransactionModule(Context context)
	{
        super(NetworkRequest.CREATE_ROAMING_AUTHENTICATION_TRANSACTION,
                NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
	}

	public AuthenticationTransaction createRoamingAuthenticationTransaction(
			NetworkParameter netParam) throws CcmidException
	{
		try
		{
			// Get all information from the network parameter
			Context context = netParam.getContext();
			CryptoContext cryptoContext = netParam.getCryptoContext();
			Bundle params = netParam.getBundle();

			// Both ids must be present; a missing key yields null and an IllegalArgumentException
			// before any URL is built or request sent.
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
					buildUrl(context, cryptoContext.getServerUrl()), null, null );

			Map<String, String> header = new HashMap<String, String>();
			header.put("Accept", "application/json");
			header.put("Authorization", "AppInstanceSession id=" + sessionId);

            // A null event means the body is built from the bundle alone, without event-specific
            // fields.
            JSONObject postParameters = createRequestBody(null, params);

            // The id is added only when the key exists and its value is non-null; otherwise the
            // body goes out without it.
            if(params.containsKey("UNIQUE_ID") && (params.getString("UNIQUE_ID") != null)){
                postParameters.put("UNIQUE_ID", params.getString("UNIQUE_ID"));
            }
			// put replaces any keyringId the bundle-derived body may already hold, so the
			// validated id always wins.
			postParameters.put("keyringId", keyringId);

            postJson(context, logTag, url, postParameters);

            int statusCode = getStatusCode();
            JSONObject response = getResponseJson();
			// Integer division keeps the status class: 201 gives 2 and builds a transaction, while
			// 500 gives 5 and goes to error handling.
			if (statusCode / 100 == 2)
			{
				// The terminal id is looked up per server URL and passed into the new transaction.
				String tid = TidTkHolder.getInstance(context).getTid(
						cryptoContext.getServerUrl());

                // Create the challenge transaction view this info
				AuthenticationTransaction challengeTransaction = new AuthenticationTransaction(response, cryptoContext, tid);
                challengeTransaction.getSessionContext().setAppInstanceSessionId(sessionId);
                // The bundle value is set even when UNIQUE_ID is absent, so the transaction's
                // unique id can be null.
                challengeTransaction.setUniqueId(params.getString("UNIQUE_ID"));

                return challengeTransaction;
			} else
			{
				handleErrorResponse(cryptoContext, getStatusCode(), getResponseMessage(), response);
			}
			 
		} catch (JSONException e)
		{
			// Only JSON failures are converted here; the IllegalArgumentException from the id
			// checks propagates unchanged.
			throw new CcmidRequestValidationFailureException("Unable to parse", e);
		}
		return null; //!!Exception always thrown in handleErrorResponse(...)
	}

	@Override
	public String buildUrl(Context context, String baseURL)
	{
		// Get API Version
		String apiVersion = AccountSettingsDAO.getInstance().getApiVersion(context, baseURL);

		// Unlike the B2C module, this posts to the roaming sub-path under authentications, with
		// the version taken from account settings for this server.
		return formatApiPath("api/{version}/transactions/authentications/roaming", apiVersion);
	}
}

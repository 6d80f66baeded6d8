/*
 * Sends a check-device-rooted event for an ongoing registration transaction to the server. On a
 * 2xx reply, it stores the keyring policy's enhanced key encryption flag in account settings.
 * checkDeviceRooted drives the whole flow: it builds the event URL from buildUrl's registrations
 * path and the transaction id, gets the JSON body from buildRequestBody, optionally adds
 * UNIQUE_ID, posts, then checks the status. The returned Bundle is always empty, so the useful
 * outcome is the settings update.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RegistrationTransaction;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckDeviceRootedModule extends GenericNetworkModule<Bundle>
{
    private static final String logTag = CheckDeviceRootedModule.class.getSimpleName();

    public CheckDeviceRootedModule(Context context)
    {
        super(NetworkRequest.CHECK_DEVICE_ROOTED, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    public Bundle checkDeviceRooted(NetworkParameter netParam) throws CcmidException
    {
        // Get all information from the network parameter
        Context context = netParam.getContext();
        CryptoContext cryptoContext = netParam.getCryptoContext();
        Bundle params = netParam.getBundle();
        NetworkEvent event = NetworkEvent.CHECK_DEVICE_ROOTED;
        // The transaction must be a RegistrationTransaction, since any other type fails this cast
        // with ClassCastException, and a null one fails at getId when the URL is built.
        RegistrationTransaction registrationTransaction = (RegistrationTransaction) netParam.getTransaction();

        // Create the API URL
        final String url = buildEventUrl(cryptoContext.getServerUrl(), buildUrl(context, cryptoContext.getServerUrl()), registrationTransaction.getId(),"events", event, context);

        // Create the request body
        JSONObject body = buildRequestBody(cryptoContext, event, params, registrationTransaction);
        // UNIQUE_ID is copied only when the bundle holds a non-null string under that key. A
        // JSONException from put is only printed, and the request still goes out without it.
        if(params.containsKey("UNIQUE_ID"))
        {
            if(params.getString("UNIQUE_ID") != null){
                try {
                    body.put("UNIQUE_ID", params.getString("UNIQUE_ID"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        postJson(context, logTag, url, body);

        // Integer division keeps only the status class: 200 to 299 give 2 and pass, while 404
        // gives 4 and goes to error handling.
        if (getStatusCode()/100 != 2){
            this.handleErrorResponse(cryptoContext, getStatusCode(), getResponseMessage(),getResponseJson());
            // !!exception is always thrown.
        }

        // The flag is written only when the policy carries an enhanced security section; otherwise
        // whatever account settings already hold for this keyring is left untouched.
        if (registrationTransaction.getKeyring().getPolicy().getEnhancedSecurity() != null)
        {
            AccountSettingsDAO.getInstance().setEnhancedKeyEncryption(context, registrationTransaction.getKeyring().getId(), registrationTransaction.getKeyring().getPolicy().getEnhancedSecurity().isEnhancedKeyEncryption());
        }
        return new Bundle();
    }

    @Override
    public String buildUrl(Context context, String baseURL)
    {
        //Get API Version
        String apiVersion = AccountSettingsDAO.getInstance().getApiVersion(context, baseURL);

        // The version placeholder is filled with the API version that account settings hold for
        // this server URL.
        return formatApiPath("api/{version}/transactions/registrations", apiVersion);
    }

    public JSONObject buildRequestBody(CryptoContext cryptoContext, NetworkEvent networkEvent, Bundle params, RegistrationTransaction registrationTransaction ) throws CcmidException
    {
        // Starts from the generic event body and adds the registration session id; a JSON failure
        // here becomes a CcmidException.
        JSONObject request = this.createRequestBody(networkEvent, params);
        try {
            request.put("registrationSessionId", registrationTransaction.getRegistrationSessionId());
        } catch (JSONException e) {
            throw new CcmidException("Error building the JSON message", e);
        }
        return request;
    }
}

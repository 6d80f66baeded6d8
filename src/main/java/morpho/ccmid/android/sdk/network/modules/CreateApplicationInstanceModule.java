/*
 * Registers a new application instance as an event on a registration transaction, then completes
 * the device authenticator's registration with the server reply. buildRequestBody assembles the
 * payload: the terminal id as appInstanceId, a fresh salt and an encrypted SRP verifier, and an
 * encrypted key derived from the password and terminal key. It also adds the device registration
 * material that the DeviceAuthenticator produces from the keygen response in the bundle.
 * createAppInstance posts this body; on 2xx it saves the SRP key, parses the encrypted token and
 * signature from the reply and passes them to the authenticator's finish step. Device
 * authenticator failures are rethrown with the authenticator's identity, server, storage and key
 * ids attached as details.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.ExceptionUtil;
import morpho.etis.android.sdk.deviceauthenticator.client.utils.SP800SecureRandomHelper;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.api.network.SRPUtil;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.StringUtils;
import morpho.ccmid.utils.ActivationKeyDeriver;
import morpho.etis.android.sdk.deviceauthenticator.client.DeviceRegistrationImpl;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.interfaces.client.DeviceAuthenticator;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationKeygenResponse;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationRequest;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationResponse;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateApplicationInstanceModule extends GenericNetworkModule<Bundle>
{
	private static final String logTag = CreateApplicationInstanceModule.class.getSimpleName();

    public CreateApplicationInstanceModule(Context context) {
        super(NetworkRequest.CREATE_APP_INSTANCE, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    /**
     * Both reply fields are optional: a missing key leaves the matching field unset instead of
     * failing, and present values are Base64-decoded to raw bytes. A JSON error becomes a
     * decorated CcmidRequestValidationFailureException.
     */
    private DeviceRegistrationResponse parseResponse(JSONObject response) throws CcmidException
    {
        DeviceRegistrationResponse resp = new DeviceRegistrationResponse();
        try
        {
            if(response.has("encryptedDeviceEnvironmentDataSignature"))
                resp.setEncryptedDeviceEnvironmentDataSignature(Base64.decodeBase64(response.getString("encryptedDeviceEnvironmentDataSignature").getBytes()));
            if(response.has("encryptedDeviceToken"))
                resp.setEncryptedDeviceToken(Base64.decodeBase64(response.getString("encryptedDeviceToken").getBytes()));
        }
        catch (JSONException e)
        {
            throw this.decorateException(new CcmidRequestValidationFailureException("Unable to parse network response.", e));
        }
        return resp;
    }

    public Bundle createAppInstance(NetworkParameter netParam) throws CcmidException {

    	final DeviceAuthenticator deviceAuthenticator = netParam.getDeviceAuthenticator();
    	try
    	{
	    	//Get all information usefull from the network parameter
	        Context context = netParam.getContext();
	        CryptoContext cryptoContext = netParam.getCryptoContext();    
	        Bundle params = netParam.getBundle();
	        NetworkEvent event = NetworkEvent.CREATE_APP_INSTANCE;
	
	        // Casting to RegistrationTransaction means any other transaction type fails here with
	        // ClassCastException, before any request is built.
	        Transaction registrationTransaction = (RegistrationTransaction) netParam.getTransaction();
	
	        // Create the API URL
	        final String url = buildEventUrl(cryptoContext.getServerUrl(),  buildUrl(context, cryptoContext.getServerUrl()), registrationTransaction.getId(), "events", event, context);
	
	        // Create the request body
	        JSONObject body = buildRequestBody(netParam, event);
            // Unlike the other modules there is no null check here; with Android's JSONObject,
            // putting a null value removes the key rather than adding it.
            if(params.containsKey("UNIQUE_ID"))
            {
                try
                {
                    body.put("UNIQUE_ID", params.getString("UNIQUE_ID"));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            postJson(context, logTag, url, body);
	
	        // Only a 2xx reply reaches the SRP key save and the authenticator finish step;
	        // anything else goes to error handling with the reply details.
	        if (getStatusCode()/100 == 2)
	        {
                // The crypto context's SRP key is saved to terminal prefs only when it is
                // non-empty.
                if(StringUtils.isEmpty(cryptoContext.getSrpKey()) == false)
                {
                    CcmidTerminalPrefs.getInstance(context).saveSrpKey(context, cryptoContext.getSrpKey(), true);
                }

	        	// The parsed reply is handed to the authenticator that produced the request in
	        	// buildRequestBody. The cast means authenticators of any other implementation fail
	        	// with ClassCastException.
	        	DeviceRegistrationResponse response = parseResponse(getResponseJson());
				((DeviceRegistrationImpl)deviceAuthenticator).finish(response);
            }
	        else
            {
	        	this.handleErrorResponse(cryptoContext, getStatusCode(), getResponseMessage(),getResponseJson());
                //!!Exception always thrown in handleErrorResponse(...)
	        }
	        return new Bundle();
    	}
    	catch (CcmidException e)
    	{
    		// Any CcmidException raised above, including ones already decorated in
    		// buildRequestBody or parseResponse, passes through decorateException again before
    		// being rethrown.
    		throw this.decorateException(e);
    	}
    	catch (DeviceAuthenticatorException e)
        {
            // Failures from the finish step are labelled "Unable to finish device registration",
            // while the same exception type from process in buildRequestBody is labelled "Unable
            // to initialize registration".
            CcmidException exception = this.decorateException(new CcmidDeviceAuthenticationException("Unable to finish device registration", e));

            throw new ExceptionUtil(exception).addDetail("deviceauth.tid", deviceAuthenticator.getIdentity()).addDetail("deviceauth.serverId", deviceAuthenticator.getServerId()).addDetail(
                 "deviceauth.storageId", deviceAuthenticator.getStorageId()).addDetail("deviceauth.keyId", deviceAuthenticator.getKeyId()).build();
        }
    }

    @Override
    public String buildUrl(Context context, String baseURL)
    {
        //Get API Version
        String apiVersion = AccountSettingsDAO.getInstance().getApiVersion(context, baseURL);

        // Fills the version placeholder with the API version stored in account settings for this
        // server URL.
        return formatApiPath("api/{version}/transactions/registrations", apiVersion);
    }

    public JSONObject buildRequestBody(NetworkParameter netParam, NetworkEvent event)
            throws SecurityException, CcmidException
    {
        //Get all information usefull from the network parameter
        DeviceAuthenticator deviceAuthenticator  = netParam.getDeviceAuthenticator();
        Context context = netParam.getContext();
        CryptoContext cryptoContext = netParam.getCryptoContext();
        Bundle params = netParam.getBundle();
        JSONObject request = this.createRequestBody(event, params);

        try
        {
            // Assigned from SRPUtil below; it is the digest used to compute the verifier.
            MessageDigest md = null; 
            byte[] encryptedValue; // Holds each value before it is Base64-encoded into the request

            // Get TID (Terminal ID)
            byte[] tid = TidTkHolder.getInstance(context).getTid(cryptoContext.getServerUrl()).getBytes();

            // Get TK (Terminal Key)
            byte[] tk = TidTkHolder.getInstance(context).getTk().getBytes();

            // The id is sent as text rebuilt from the tid bytes, which were taken with the
            // platform default charset.
            request.put("appInstanceId", new String(tid));

            String srpKey = null;
            
            // When the custom SRP key option is enabled in terminal prefs it replaces the crypto
            // context's key. The chosen key feeds both the verifier and the srpKey comparison at
            // the end.
            if(CcmidTerminalPrefs.getInstance(context).isCustomSrpKeyEnabled())
            {
            	srpKey = CcmidTerminalPrefs.getInstance(context).getCustomSrpKey();
            }
            else
            {
            	srpKey = cryptoContext.getSrpKey();
            }
			
            md = SRPUtil.getMessageDigest();
            // A new random salt is drawn for every request and sent unencrypted as Base64, since
            // the server needs it alongside the verifier.
            byte [] salt = SP800SecureRandomHelper.generateRandomBytes();
            request.put("zkAppKeySalt", new String(Base64.encodeBase64(salt)));
            // The verifier is computed from tid, tk, salt and the chosen SRP key, then converted
            // to an unsigned byte array (no leading sign byte) before encryption.
            BigInteger val = SRPUtil.computeVerifier(md, tid, tk, salt, srpKey);
            encryptedValue = cryptoContext.encryptData(SRPUtil.asUnsignedByteArray(val), this.encryptionParams);
            request.put("encryptedZkAppKey", new String(Base64.encodeBase64(encryptedValue)));
            // The key derived from the crypto context's password and the terminal key is encrypted
            // with the same encryptionParams as the verifier.
            encryptedValue = cryptoContext.encryptData(ActivationKeyDeriver.deriveKey(cryptoContext.getPassword(), tk), this.encryptionParams);
            request.put("encryptedKdfActivationCodeAppKey", new String(Base64.encodeBase64(encryptedValue)));


            // The keygen response must have been put in the bundle under this key beforehand; if
            // it is absent, getSerializable returns null and process receives null.
            final DeviceRegistrationKeygenResponse keygenResponse = (DeviceRegistrationKeygenResponse) params.getSerializable("DEVICE_REGISTRATION_KEYGEN_RESPONSE");


            // process turns the keygen response into the registration request whose four byte
            // fields fill the body below. A DeviceAuthenticatorException from it is caught at the
            // end of this method.
            final DeviceRegistrationRequest deviceRegistrationRequest = ((DeviceRegistrationImpl)deviceAuthenticator).process(keygenResponse);
                
            encryptedValue = deviceRegistrationRequest.getEncryptedMasterSecret();
            request.put("encryptedMasterSecret", new String(Base64.encodeBase64(encryptedValue)));

            encryptedValue = deviceRegistrationRequest.getSignature();
            request.put("signature", new String(Base64.encodeBase64(encryptedValue)));

            encryptedValue = deviceRegistrationRequest.getEncryptedDeviceStaticId();
            request.put("encryptedDeviceStaticId", new String(Base64.encodeBase64(encryptedValue)));

            encryptedValue = deviceRegistrationRequest.getEncryptedDeviceEnvironmentData();
            request.put("encryptedDeviceEnvironmentData", new String(Base64.encodeBase64(encryptedValue)));

            //send the srpKey if it's different from one already known by the server
            if(!srpKey.equals(CcmidTerminalPrefs.getInstance(context).getKnownSrpKey())) request.put("srpKey", srpKey);

            // The body is complete only after all four registration fields are set; an exception
            // at any earlier step discards it.
            return request;
        }
        catch (NoSuchAlgorithmException e)
        {
        	// Every checked failure is decorated before rethrowing: a missing algorithm or a
        	// security error becomes CcmidServiceException, and a JSON put failure becomes
        	// CcmidRequestValidationFailureException.
        	throw this.decorateException(new CcmidServiceException("Unable to instanciate algorithm", e));
        }
        catch (JSONException e)
        {
        	throw this.decorateException(new CcmidRequestValidationFailureException("Unable to parse server response", e));
        }
        catch (GeneralSecurityException e)
        {
        	throw this.decorateException(new CcmidServiceException("Unable to secure data", e));
        }
        catch (DeviceAuthenticatorException e)
        {
            // The built exception carries four details read from the authenticator: its identity,
            // server id, storage id and key id.
            CcmidException exception = this.decorateException(new CcmidDeviceAuthenticationException("Unable to initialize registration", e));

            throw new ExceptionUtil(exception).addDetail("deviceauth.tid", deviceAuthenticator.getIdentity()).addDetail("deviceauth.serverId", deviceAuthenticator.getServerId()).addDetail(
                 "deviceauth.storageId", deviceAuthenticator.getStorageId()).addDetail("deviceauth.keyId", deviceAuthenticator.getKeyId()).build();
        }
    }
}

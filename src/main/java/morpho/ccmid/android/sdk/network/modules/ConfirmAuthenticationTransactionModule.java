/*
 * Confirms a pending authentication transaction by posting a confirm event to the server's
 * authentications endpoint. confirmTransaction reads the context, crypto context, bundle and
 * transaction from the NetworkParameter and builds the event URL with the transaction id. It then
 * asks buildRequestBody for the JSON body, which may carry an encrypted SHA-256 digest of the
 * sender name, visual, description and data-to-sign representation. An optional UNIQUE_ID is
 * added, the body is posted, and a non-2xx status goes to handleErrorResponse. On success an empty
 * Bundle is returned.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.PendingTransaction;
import morpho.ccmid.utils.StringUtils;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmAuthenticationTransactionModule extends GenericNetworkModule<Bundle>
{
    private static final String logTag = ConfirmAuthenticationTransactionModule.class.getSimpleName();

    public ConfirmAuthenticationTransactionModule(Context context)
    {
        super(NetworkRequest.CONFIRM_TRANSACTION,
                NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    public Bundle confirmTransaction(NetworkParameter netParam) throws CcmidException
    {
        // Get all information from the network parameter
        Context context = netParam.getContext();
        CryptoContext cryptoContext = netParam.getCryptoContext();
        Bundle params = netParam.getBundle();

        // The parameter must hold a PendingTransaction or this cast throws ClassCastException; a
        // null one is rejected just below, before any URL or network work.
        PendingTransaction pendingTransaction = (PendingTransaction)netParam.getTransaction();

        if (pendingTransaction == null)
        {
            throw new IllegalArgumentException("Transaction can't be null");
        }

        String transactionId = pendingTransaction.getId();

        // Create the API URL
        NetworkEvent event = NetworkEvent.CONFIRM_TRANSACTION;

        // Create the API URL
        final String url = buildEventUrl(cryptoContext.getServerUrl(), buildUrl(context, cryptoContext.getServerUrl()), transactionId,"events", event, context);

        // Create the request body
        JSONObject body = buildRequestBody(netParam, event);
        // UNIQUE_ID is added only when present and non-null; a JSONException is printed and the
        // body is posted without it.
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

        // Integer division maps 200 to 299 to 2, so any other status, such as 401 giving 4, goes
        // to error handling.
        if (getStatusCode()/100 != 2){
            this.handleErrorResponse(cryptoContext, getStatusCode(), getResponseMessage(),getResponseJson());
            // !!exception is always thrown.
        }

        return new Bundle();
    }

    @Override
    public String buildUrl(Context context, String baseURL)
    {
        // Fills the version placeholder with the API version stored in account settings for this
        // server URL.
        return formatApiPath("api/{version}/transactions/authentications", AccountSettingsDAO.getInstance().getApiVersion(context, baseURL));
    }

    public JSONObject buildRequestBody(NetworkParameter netParam, NetworkEvent event)
            throws SecurityException, CcmidException
    {
        //Get all information usefull from the network parameter
        CryptoContext cryptoContext = netParam.getCryptoContext();
        Bundle params = netParam.getBundle();

        JSONObject request = this.createRequestBody(event, params);

        try
        {
            PendingTransaction transaction = (PendingTransaction) netParam.getTransaction();

            if (transaction == null)
            {
                throw new IllegalArgumentException("Transaction can't be null");
            }

            // The digest is computed only when both sender name and description are non-empty;
            // otherwise the body is sent without encryptedRequestInfo.
            if (!StringUtils.isEmpty(transaction.getSenderName())
                    && !StringUtils.isEmpty(transaction.getDescription()))
            {
                // The digest takes sender name, then the visual, then description, then the
                // data-to-sign representation, in that order, so reordering changes the hash.
                // Absent visual or representation parts are skipped rather than hashed as empty,
                // and string bytes use the platform default charset.
                MessageDigest md = MessageDigest.getInstance("SHA-256");

                //add sender name, visual, description and data to sign representation to the digest
                md.update(transaction.getSenderName().getBytes());
                if(transaction.getVisual() != null) md.update(transaction.getVisual());
                md.update(transaction.getDescription().getBytes());
                if(transaction.getDataToSignRepresentation() != null) md.update(transaction.getDataToSignRepresentation());

                // The 32-byte SHA-256 result is encrypted by the crypto context with this module's
                // encryptionParams, then Base64-encoded into a string field.
                byte[] requestInfo = md.digest();
                requestInfo =  cryptoContext.encryptData(requestInfo, this.encryptionParams);
                request.put("encryptedRequestInfo", new String(Base64.encodeBase64(requestInfo)));
            }

            return request;
        }
        catch (NoSuchAlgorithmException e)
        {
            // Checked failures are mapped to SDK exceptions: a missing algorithm or a security
            // error becomes CcmidServiceException, and a JSON put failure becomes
            // CcmidRequestValidationFailureException.
            throw new CcmidServiceException("Unable to instanciate algorithm", e);
        }
        catch (JSONException e)
        {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
        catch (GeneralSecurityException e)
        {
            throw new CcmidServiceException("Unable to secure data", e);
        }
    }
}

/*
 * Stores and reads per-account authentication data through a content resolver. The data covers
 * templates, PIN public keys, device authentication methods, external ids and server URLs, each
 * under its own contract URI built from the held context. Rows are keyed by the account name in an
 * external_id column, plus the factor or URL type stored as its enum name, so the name() used on
 * write must match the valueOf() used on read. Read methods close their cursor in finally and log
 * and swallow query errors. They then either return a possibly partial list or throw
 * NotFoundException when a single value is missing.
 */
package morpho.ccmid.android.sdk.account;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import morpho.ccmid.android.sdk.network.IServerUrl;
import morpho.ccmid.android.sdk.network.IServerUrl.ServerUrlType;
import morpho.ccmid.android.sdk.network.ServerUrl;
import morpho.ccmid.android.sdk.util.Logger;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor.TYPE;

public class AccountProviderDB
{
    private static final String TAG = "AccountProviderDB";

    /**
     * Context from the first getInstance call; it is used only to build the contract URIs passed
     * to the resolver.
     */
    private Context mCtx;

    /**
     * Public and mutable, so other code can replace or clear the shared instance; getInstance
     * creates one only while it is null.
     */
    public static AccountProviderDB instance = null;

    /**
     * Returns the cached instance; the context argument is used only on the first call, and later
     * contexts are ignored.
     */
    public static AccountProviderDB getInstance(Context context)
    {
        if( instance == null)
        {
            instance = new AccountProviderDB(context);
        }

        return instance;
    }

    private AccountProviderDB(Context context)
    {
        mCtx = context;
    }




    // --- FUNCTIONS TO DEAL WITH TEMPLATES

    public List<String> listAuthenticationMethodTemplates(ContentResolver resolver, String accountName)
    {
        // Collects every template stored for the account, whatever its factor type, in provider
        // order. An exception during the query or iteration is logged and the rows read so far are
        // still returned, so the result is never null but may be empty or partial.
        List<String> templates = new ArrayList<String>();

        Cursor cursor = null;
        try
        {

            String projection[] = {"template"};
            String selectionClause = "external_id = ? ";
            String[] selectionArgs = {accountName};


            cursor = resolver.query(AccountProviderContract.TemplateContract.getUri(mCtx), projection, selectionClause, selectionArgs, null);


            while( cursor != null && cursor.moveToNext()) // Goes through our results, 1 at a time
            {
                int columnId = cursor.getColumnIndex("template");
                // A result without a template column makes getColumnIndex return -1, and the row
                // is then skipped instead of failing.
                if(columnId>-1) 	{ templates.add(cursor.getString(columnId)); }

            }
        } catch (Exception e) {
            // An error occurred...
            Logger.log(Log.ERROR, TAG, "", e);
        } finally {
            if (cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return templates;
    }

    /**
     * Reads only the first matching row, so with duplicate rows the one returned depends on
     * provider order. A missing row, a null template column and a swallowed query error all leave
     * template null and end in NotFoundException.
     */
    public String getAuthenticationTemplate(ContentResolver resolver, String accountName, TYPE authenticatorFactorType) throws Resources.NotFoundException
    {
        String template = null;

        Cursor cursor = null;
        try
        {

            String projection[] = {"template"};
            String selectionClause = "external_id = ? AND mean_of_authentication = ?";
            // The factor is matched by its enum name, the same text
            // addTemplateForUserInAuthenticator writes.
            String[] selectionArgs = {accountName, authenticatorFactorType.name()};


            cursor = resolver.query(AccountProviderContract.TemplateContract.getUri(mCtx), projection, selectionClause, selectionArgs, null);


            // move to the first row
            if( cursor != null && cursor.moveToNext())
            {
                int columnId = cursor.getColumnIndex("template");
                if(columnId>-1) 	{ 	template = cursor.getString(columnId); 	}
            }
        } catch (Exception e) {
            // An error occurred...
            Logger.log(Log.ERROR, TAG, "", e);
        } finally {
            if (cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        if(template==null)
        {
            throw new Resources.NotFoundException("Template not found for external id: "+accountName+" And mean of authentication: "+authenticatorFactorType);
        }

        return template;
    }

    /**
     * Inserts a new row on every call without checking for an existing template for the same
     * account and factor, so repeated calls create duplicates. Returns the resolver's URI for the
     * new row.
     */
    public Uri addTemplateForUserInAuthenticator(ContentResolver resolver, String accountName, TYPE authenticatorFactorType, String template)
    {
        // Defines a new Uri object that receives the result of the insertion
        Uri mNewUri=null;

        // Defines an object to contain the new values to insert
        ContentValues mNewValues = new ContentValues();

        mNewValues.put("external_id", accountName);
        mNewValues.put("mean_of_authentication", authenticatorFactorType.name());
        mNewValues.put("template", template);

        mNewUri = resolver.insert(AccountProviderContract.TemplateContract.getUri(mCtx), mNewValues);

        return mNewUri;

    }

    /**
     * Returns the number of rows deleted: zero when none match, and more than one when duplicates
     * were inserted.
     */
    public int removeAuthenticationTemplateFromAccount(ContentResolver resolver, String accountName, TYPE authenticatorFactorType)
    {
        String selection = "external_id = ? AND mean_of_authentication = ?";
        String[] selectionArgs = {accountName, authenticatorFactorType.name()};

        // Delete record(s)
        int nb = resolver.delete(AccountProviderContract.TemplateContract.getUri(mCtx), selection, selectionArgs);

        return nb;
    }

    /**
     * Deletes the templates of every factor type for the account; removeExternalId calls it while
     * clearing an account.
     */
    public int removeAuthenticationTemplatesFromAccount(ContentResolver resolver, String accountName)
    {
        String selection = "external_id = ? ";
        String[] selectionArgs = {accountName};

        // Delete record(s)
        int nb = resolver.delete(AccountProviderContract.TemplateContract.getUri(mCtx), selection, selectionArgs);

        return nb;
    }






    // --- FUNCTIONS TO DEAL WITH PIN HM KEYS

    public String getAuthenticationPublicKey(ContentResolver resolver, String accountName, TYPE authenticatorFactorType) throws Resources.NotFoundException
    {
        // Uses the same first-row lookup as getAuthenticationTemplate, against the PIN homomorphic
        // contract and its public_key column; a missing or null key ends in NotFoundException.
        String publicKey = null;

        Cursor cursor = null;
        try
        {
            String projection[] = {"public_key"};
            String selectionClause = "external_id = ? AND mean_of_authentication = ?";
            String[] selectionArgs = {accountName, authenticatorFactorType.name()};

            cursor = resolver.query(AccountProviderContract.PinHomomorphicContract.getUri(mCtx), projection, selectionClause, selectionArgs, null);


            // move to the first row
            if( cursor != null && cursor.moveToNext())
            {
                int columnId = cursor.getColumnIndex("public_key");
                if(columnId>-1) 	{ publicKey = cursor.getString(columnId); 	}
            }
        } catch (Exception e) {
            // An error occurred...
            Logger.log(Log.ERROR, TAG, "", e);
        } finally {
            if (cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        if(publicKey==null)
        {
            throw new Resources.NotFoundException("Public key not found for external id: "+accountName+" And mean of authentication: "+authenticatorFactorType);
        }

        return publicKey;
    }

    /**
     * Like addTemplateForUserInAuthenticator, this always inserts a fresh row rather than
     * replacing an existing key for the same account and factor.
     */
    public Uri addAuthenticationPublicKeyToAccount(ContentResolver resolver, String accountName, TYPE authenticatorFactorType, String publicKey)
    {
        // Defines a new Uri object that receives the result of the insertion
        Uri mNewUri=null;

        // Defines an object to contain the new values to insert
        ContentValues mNewValues = new ContentValues();

        mNewValues.put("external_id", accountName);
        mNewValues.put("mean_of_authentication", authenticatorFactorType.name());
        mNewValues.put("public_key", publicKey);

        mNewUri = resolver.insert(AccountProviderContract.PinHomomorphicContract.getUri(mCtx), mNewValues);

        return mNewUri;

    }


    /**
     * Unlike the template removal methods, this declares throws Exception, so callers must handle
     * a checked exception.
     */
    public int removeAuthenticationPublicKeyFromAccount(ContentResolver resolver, String accountName, TYPE authenticatorFactorType) throws Exception
    {

        String selection = "external_id = ? AND mean_of_authentication = ?";
        String[] selectionArgs = {accountName, authenticatorFactorType.name()};

        // Delete record(s)
        int nb = resolver.delete(AccountProviderContract.PinHomomorphicContract.getUri(mCtx), selection, selectionArgs);

        return nb;
    }

    public int removeAuthenticationPublicKeysFromAccount(ContentResolver resolver, String accountName)throws Exception
    {

        String selection = "external_id = ? ";
        String[] selectionArgs = {accountName};

        // Delete record(s)
        int nb = resolver.delete(AccountProviderContract.PinHomomorphicContract.getUri(mCtx), selection, selectionArgs);

        return nb;
    }




    // --- FUNCTIONS TO DEAL WITH DEVICE

    protected String getUserDeviceInternalId(ContentResolver resolver, String accountName) throws Resources.NotFoundException
    {
        throw new UnsupportedOperationException("Method not implemented yet");
    }

    /**
     * Returns the elements of partA that are absent from partB, keeping partA's order; removeAll
     * drops every occurrence of each element found in partB. For example, A = [X, Y, X, Z] and B =
     * [X, W] give [Y, Z]. Neither input list is modified, because the work is done on a copy.
     */
    protected List<TYPE> getMeanOfAuthenticationNotPresentedInArrayB(List<TYPE> partA, List<TYPE> partB)
    {
        List<TYPE> partC = new ArrayList<TYPE>();

        // on initialise la liste C avec la liste A
        partC.addAll(partA);
        // on enleve les éléments de B
        partC.removeAll(partB);
        return partC;
    }






    public int removeUserDeviceFromAccount(ContentResolver resolver, String accountName) throws Exception
    {
        throw new UnsupportedOperationException("Method not implemented yet");
    }




    /**
     * Collects the factor type of every row for the device. A stored name that is not a TYPE
     * constant makes valueOf throw; the catch logs it and returns the list gathered up to that
     * row.
     */
    protected List<TYPE> listDeviceAuthenticationMethods(ContentResolver resolver, String deviceInternalId) throws Resources.NotFoundException
    {
        List<TYPE> authenticatorFactorTypeList = new ArrayList<TYPE>();

        Cursor cursor = null;
        try
        {
            String selectionClause = "device_internal_id = ? ";
            String[] selectionArgs = {deviceInternalId};

            cursor = resolver.query(AccountProviderContract.DeviceMeanOfAuthenticationContract.getUri(mCtx), null, selectionClause, selectionArgs, null);

            while( cursor != null && cursor.moveToNext()) // Goes through our results, 1 at a time
            {
                int columnId;

                // the validity flag is read but not used
                columnId = cursor.getColumnIndex("is_valid");
                if(columnId>-1) { cursor.getInt(columnId); }

                columnId = cursor.getColumnIndex("mean_of_authentication");
                if(columnId>-1) { authenticatorFactorTypeList.add(TYPE.valueOf(cursor.getString(columnId))); }
            }
        } catch (Exception e) {
            // An error occurred...
            Logger.log(Log.ERROR, TAG, "", e);
        } finally {
            if (cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return authenticatorFactorTypeList;
    }

    /**
     * Inserts one row per list entry, each marked valid with is_valid 1, without checking for
     * existing rows. An empty list inserts nothing, and the returned URIs are discarded.
     */
    protected void addAuthenticationMethodsToDevice(ContentResolver resolver, String deviceInternalId, List<TYPE> authenticatorFactorTypeList) throws Exception
    {
        for(TYPE item : authenticatorFactorTypeList)
        {
            ContentValues mNewValues = new ContentValues();

            mNewValues.put("device_internal_id", deviceInternalId);
            mNewValues.put("mean_of_authentication", item.name());
            mNewValues.put("is_valid", 1);

            resolver.insert(AccountProviderContract.DeviceMeanOfAuthenticationContract.getUri(mCtx), mNewValues);
        }
    }

    /**
     * Only sets is_valid to 1 on rows that already exist; a factor with no row is not inserted and
     * adds zero. The return value is the total across factors: two factors where the first matches
     * one row and the second none give 1.
     */
    protected int updateAuthenticationMethodsToDevice(ContentResolver resolver, String deviceInternalId, List<TYPE> authenticatorFactorTypeList) throws Exception
    {
        int nb = 0;

        for(TYPE item : authenticatorFactorTypeList)
        {
            String selection = "device_internal_id = ? AND mean_of_authentication =? ";
            String[] selectionArgs = {deviceInternalId, item.name()};

            ContentValues mUpdateValues = new ContentValues();
            mUpdateValues.put("is_valid", 1);

            nb += resolver.update(AccountProviderContract.DeviceMeanOfAuthenticationContract.getUri(mCtx), mUpdateValues, selection, selectionArgs);
        }

        return nb;
    }

    /**
     * Deletes every method row for the device regardless of factor and returns the count.
     */
    protected int removeAuthenticationMethodsFromDevice(ContentResolver resolver, String deviceInternalId) throws Exception
    {
        String selection = "device_internal_id = ? ";
        String[] selectionArgs = {deviceInternalId};

        // Delete record(s)
        int nb = resolver.delete(AccountProviderContract.DeviceMeanOfAuthenticationContract.getUri(mCtx), selection, selectionArgs);

        return nb;
    }

    /**
     * This overload deletes only the listed factors, with one delete per entry, and sums the
     * counts; an empty list deletes nothing and returns 0.
     */
    protected int removeAuthenticationMethodsFromDevice(ContentResolver resolver, String deviceInternalId, List<TYPE> authenticatorFactorTypeList) throws Exception
    {
        int nb = 0;

        for(TYPE item : authenticatorFactorTypeList)
        {
            String selection = "device_internal_id = ? AND mean_of_authentication =? ";
            String[] selectionArgs = {deviceInternalId, item.name()};

            // Delete record(s)
            nb += resolver.delete(AccountProviderContract.DeviceMeanOfAuthenticationContract.getUri(mCtx), selection, selectionArgs);
        }

        return nb;
    }









    // --- FUNCTIONS TO DEAL WITH EXTERNAL IDS


    public Uri addExternalId(ContentResolver resolver, String accountName) throws Exception
    {
        // Defines a new Uri object that receives the result of the insertion
        Uri mNewUri=null;

        // Defines an object to contain the new values to insert
        ContentValues mNewValues = new ContentValues();


        // There is no uniqueness check, so adding the same name twice stores two rows and
        // listExternalIds then returns that name twice.
        mNewValues.put("external_id", accountName);

        mNewUri = resolver.insert(AccountProviderContract.ExternalIdContract.getUri(mCtx), mNewValues);

        return mNewUri;
    }

    public int removeExternalId(ContentResolver resolver, String accountName) throws Exception
    {

        removeUserDeviceFromAccount(resolver, accountName);
        removeAuthenticationTemplatesFromAccount(resolver, accountName);
        removeAuthenticationPublicKeysFromAccount(resolver, accountName);
        removeServerUrls(resolver, accountName);

        // Matches every external_ids row holding this name, so duplicates are all removed and
        // counted in the returned number.
        String selection = "external_id = ? ";
        String[] selectionArgs = {accountName};

        // Delete record(s)
        int nb = resolver.delete(AccountProviderContract.ExternalIdContract.getUri(mCtx), selection, selectionArgs);

        return nb;
    }

    /**
     * Returns the external_id of every row, unfiltered and in provider order; errors are logged
     * and an empty or partial list is returned.
     */
    public List<String> listExternalIds(ContentResolver resolver) throws Resources.NotFoundException
    {
        List<String> externalIdList = new ArrayList<String>();

        Cursor cursor = null;
        try
        {
            cursor = resolver.query(AccountProviderContract.ExternalIdContract.getUri(mCtx), null, null, null, null);


            while( cursor != null && cursor.moveToNext()) 	// Goes through our results, 1 at a time
            {
                int columnId;

                columnId = cursor.getColumnIndex("external_id");
                if(columnId>-1)
                { externalIdList.add(cursor.getString(columnId)); }
            }
        } catch (Exception e) {
            // An error occurred...
            Logger.log(Log.ERROR, TAG, "", e);
        } finally {
            if (cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }


        return externalIdList;
    }



    // --- FUNCTIONS TO DEAL WITH SERVEUR URLS


    public List<IServerUrl> listServerUrls(ContentResolver resolver, String accountName)
    {
        List<IServerUrl> serverUrls = new ArrayList<IServerUrl>();

        Cursor cursor = null;
        try
        {

            String selectionClause = "external_id = ? ";
            String[] selectionArgs = {accountName};


            // A null projection returns all columns, which fillServerUrl needs for its
            // external_id, server_url, url_type and _id reads.
            cursor = resolver.query(AccountProviderContract.ServerSettingsContract.getUri(mCtx), null /*projection*/, selectionClause, selectionArgs, null);


            while( cursor != null && cursor.moveToNext()) // Goes through our results, 1 at a time
            {
                // If fillServerUrl throws on an unknown url_type, the loop ends, the error is
                // logged and earlier entries are kept.
                serverUrls.add(fillServerUrl(cursor));
            }
        } catch (Exception e) {
            // An error occurred...
            Logger.log(Log.ERROR, TAG, "", e);
        } finally {
            if (cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return serverUrls;
    }


    /**
     * Returns the first row for the account and URL type; no row, or a row that fillServerUrl
     * cannot parse, ends in NotFoundException.
     */
    public IServerUrl getServerUrl(ContentResolver resolver, String accountName, ServerUrlType urlType) throws Resources.NotFoundException
    {
        IServerUrl serverUrl = null;

        Cursor cursor = null;
        try
        {

            String selectionClause = "external_id = ? AND url_type = ?";
            String[] selectionArgs = {accountName, urlType.name()};


            cursor = resolver.query(AccountProviderContract.ServerSettingsContract.getUri(mCtx), null /*projection*/, selectionClause, selectionArgs, null);


            // move to the first row
            if( cursor != null && cursor.moveToNext())
            {
                serverUrl = fillServerUrl(cursor);
            }
        } catch (Exception e) {
            // An error occurred...
            Logger.log(Log.ERROR, TAG, "", e);
        } finally {
            if (cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        if(serverUrl==null)
        {
            throw new Resources.NotFoundException("ServerUrl not found for external id: "+accountName+" And url type: "+urlType);
        }

        return serverUrl;
    }



    /**
     * Inserts each entry in list order through addServerUrl, which also sets each item's internal
     * id; an empty list does nothing.
     */
    public void addServerUrls(ContentResolver resolver, ArrayList<IServerUrl> arrayList)
    {
        for(IServerUrl item : arrayList)
        {
            addServerUrl(resolver, item);
        }
    }

    public Uri addServerUrl(ContentResolver resolver, IServerUrl serverUrl)
    {
        // Defines a new Uri object that receives the result of the insertion
        Uri mNewUri=null;

        // Defines an object to contain the new values to insert
        ContentValues mNewValues = new ContentValues();

        // The account key is read from the URL object itself, so its user external id must be set
        // before the call.
        mNewValues.put("external_id", serverUrl.getUserExternalId());
        mNewValues.put("server_url", serverUrl.getUrl());
        mNewValues.put("url_type", serverUrl.getUrlType().name());

        // ContentUris.parseId reads the trailing numeric segment of the returned URI, so a URI
        // ending in segment 7 sets the internal id to "7". This matches the _id that fillServerUrl
        // later reads.
        mNewUri = resolver.insert(AccountProviderContract.ServerSettingsContract.getUri(mCtx), mNewValues);

        // set the serverUrl internalID with the id of the item added in base.
        serverUrl.setInternalId(String.valueOf(ContentUris.parseId(mNewUri)));

        return mNewUri;

    }


    /**
     * Deletes every URL row of that type for the account and returns the count.
     */
    public int removeServerUrl(ContentResolver resolver, String accountName, ServerUrlType urlType)
    {
        String selection = "external_id = ? AND url_type = ?";
        String[] selectionArgs = {accountName, urlType.name()};

        // Delete record(s)
        int nb = resolver.delete(AccountProviderContract.ServerSettingsContract.getUri(mCtx), selection, selectionArgs);

        return nb;
    }

    /**
     * Deletes the URLs of all types for the account; removeExternalId calls it while clearing an
     * account.
     */
    public int removeServerUrls(ContentResolver resolver, String accountName)
    {
        String selection = "external_id = ? ";
        String[] selectionArgs = {accountName};

        // Delete record(s)
        int nb = resolver.delete(AccountProviderContract.ServerSettingsContract.getUri(mCtx), selection, selectionArgs);

        return nb;
    }


    /**
     * Builds a ServerUrl from the cursor's current row, so the caller must already have moved the
     * cursor onto a row. A missing column leaves its field unset, while url_type text that is not
     * a ServerUrlType constant makes valueOf throw to the caller's catch.
     */
    protected IServerUrl fillServerUrl(Cursor cursor)
    {
        IServerUrl serverUrl = new ServerUrl();
        int columnId;


        columnId = cursor.getColumnIndex("external_id");
        if(columnId>-1) { serverUrl.setUserExternalId(cursor.getString(columnId)); }

        columnId = cursor.getColumnIndex("server_url");
        if(columnId>-1) { serverUrl.setUrl(cursor.getString(columnId)); }

        columnId = cursor.getColumnIndex("url_type");
        if(columnId>-1) { serverUrl.setUrlType(ServerUrlType.valueOf(cursor.getString(columnId))); }

        columnId = cursor.getColumnIndex("_id");
        // The _id is read as text, so the internal id has the same string form that addServerUrl
        // sets.
        if(columnId>-1) { serverUrl.setInternalId(cursor.getString(columnId)); }


        return serverUrl;
    }


}

/*
 * Routes content URIs under this app's own authority to six SQLite tables and runs query, insert,
 * update, delete and MIME-type lookups against them. Every public operation first calls matchUri,
 * which lazily builds a static UriMatcher, then switches on the resulting enum to pick a table
 * name and, for item URIs, an _id filter. The table names and types must line up with
 * AccountProviderContract, which also supplies the authority and base URIs. The database helper is
 * created in onCreate, and every operation asks it for the writable database.
 */
package morpho.ccmid.android.sdk.account;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import morpho.ccmid.android.sdk.account.AccountProviderContract.DeviceContract;
import morpho.ccmid.android.sdk.account.AccountProviderContract.DeviceMeanOfAuthenticationContract;
import morpho.ccmid.android.sdk.account.AccountProviderContract.ExternalIdContract;
import morpho.ccmid.android.sdk.account.AccountProviderContract.PinHomomorphicContract;
import morpho.ccmid.android.sdk.account.AccountProviderContract.ServerSettingsContract;
import morpho.ccmid.android.sdk.account.AccountProviderContract.TemplateContract;

/**
 * Account Provider.
 */
public class AccountProvider extends ContentProvider {

    /**
     * Each constant's ordinal() is the code registered with the UriMatcher, and matchUri maps
     * codes back through the same ordinals, so reordering the constants stays consistent within
     * one process. UNKNOWN has ordinal 0, is never registered, and serves only as the fallback
     * that every switch sends to its default branch.
     */
    private enum URI_MATCHER_IDS {UNKNOWN, LIST_EXTERNAL_ID, ITEM_EXTERNAL_ID, LIST_TEMPLATES_ID, ITEM_TEMPLATES_ID, LIST_PIN_HOMOMORPHIC_ID, ITEM_PIN_HOMOMORPHIC_ID, LIST_DEVICES_ID, ITEM_DEVICE_ID, LIST_DEVICES_MEANS_OF_AUTHENTICATION_ID, ITEM_DEVICES_MEANS_OF_AUTHENTICATION_ID, LIST_SERVER_SETTINGS_ID, ITEM_SERVER_SETTINGS_ID}
    /**
     * Static, so it is shared by every instance in the process; it is built once by getUriMatcher
     * using the authority found from the first context that asks.
     */
    private static UriMatcher                 uriMatcher;
    /**
     * Assigned in onCreate; query, insert, delete and update all go through it, so none of them
     * may run before onCreate.
     */
    private AccountProviderSqliteHelper       dbHelper = null;

    @Override
    public boolean onCreate() {
        // Passes the database name "eTIS_ACCOUNTS", a null cursor factory and schema version 2 to
        // the helper.
        dbHelper = new AccountProviderSqliteHelper(getContext(), "eTIS_ACCOUNTS", null, 2);
        // Returning true tells Android that the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Unregistered or malformed URIs come back as UNKNOWN and reach the default branch below.
        URI_MATCHER_IDS uriMatcherId = matchUri(uri);
        String table, where;

        // List URIs use the caller's selection unchanged. Item URIs replace it with an _id filter
        // built from the last path segment, so "templates/5" queries templates with "_id=5" and
        // the caller's selection is dropped, while delete and update AND the two together.
        switch (uriMatcherId) {
            case LIST_EXTERNAL_ID:
                table = "external_ids";
                where = selection;
                break;

            case ITEM_EXTERNAL_ID:
                table = "external_ids";
                where = BaseColumns._ID + "=" + uri.getLastPathSegment();
                break;

            case LIST_TEMPLATES_ID:
                table = "templates";
                where = selection;
                break;

            case ITEM_TEMPLATES_ID:
                table = "templates";
                where = BaseColumns._ID + "=" + uri.getLastPathSegment();
                break;

            case LIST_PIN_HOMOMORPHIC_ID:
                table = "pin_homomorphic";
                where = selection;
                break;

            case ITEM_PIN_HOMOMORPHIC_ID:
                table = "pin_homomorphic";
                where = BaseColumns._ID + "=" + uri.getLastPathSegment();
                break;

            case LIST_DEVICES_ID:
                table = "devices";
                where = selection;
                break;

            case ITEM_DEVICE_ID:
                table = "devices";
                where = BaseColumns._ID + "=" + uri.getLastPathSegment();
                break;

            case LIST_DEVICES_MEANS_OF_AUTHENTICATION_ID:
                table = "devices_means_of_authentication";
                where = selection;
                break;

            case ITEM_DEVICES_MEANS_OF_AUTHENTICATION_ID:
                table = "devices_means_of_authentication";
                where = BaseColumns._ID + "=" + uri.getLastPathSegment();
                break;
            case LIST_SERVER_SETTINGS_ID:
                table = "server_settings";
                where = selection;
                break;
            case ITEM_SERVER_SETTINGS_ID:
                table = "server_settings";
                where = BaseColumns._ID + "=" + uri.getLastPathSegment();
                break;

            default:
                // Reached for UNKNOWN, which covers any URI the matcher did not recognise.
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // groupBy and having are null; the caller's projection, selectionArgs and sortOrder go
        // straight through, and the caller owns closing the returned cursor.
        Cursor result = dbHelper.getWritableDatabase().query(table, projection, where, selectionArgs, null, null, sortOrder);

        return result;
    }

    @Override
    public String getType(Uri uri) {
        // The switch covers the same twelve routes as query, mapping list URIs to the dir MIME
        // type and item URIs to the item MIME type from the matching contract class.
        URI_MATCHER_IDS uriMatcherId = matchUri(uri);
        String result;
        Context context = getContext();

        switch (uriMatcherId) {
            case LIST_EXTERNAL_ID:
                result = ExternalIdContract.getDirType(context);
                break;

            case ITEM_EXTERNAL_ID:
                result = ExternalIdContract.getItemType(context);
                break;

            case LIST_TEMPLATES_ID:
                result = TemplateContract.getDirType(context);
                break;

            case ITEM_TEMPLATES_ID:
                result = TemplateContract.getItemType(context);
                break;

            case LIST_PIN_HOMOMORPHIC_ID:
                result = PinHomomorphicContract.getDirType(context);
                break;

            case ITEM_PIN_HOMOMORPHIC_ID:
                result = PinHomomorphicContract.getItemType(context);
                break;

            case LIST_DEVICES_ID:
                result = DeviceContract.getDirType(context);
                break;

            case ITEM_DEVICE_ID:
                result = DeviceContract.getItemType(context);
                break;

            case LIST_DEVICES_MEANS_OF_AUTHENTICATION_ID:
                result = DeviceMeanOfAuthenticationContract.getDirType(context);
                break;

            case ITEM_DEVICES_MEANS_OF_AUTHENTICATION_ID:
                result = DeviceMeanOfAuthenticationContract.getItemType(context);
                break;
            case LIST_SERVER_SETTINGS_ID:
                result = ServerSettingsContract.getDirType(context);
                break;
            case ITEM_SERVER_SETTINGS_ID:
                result = ServerSettingsContract.getItemType(context);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only list URIs are accepted here; an item URI such as "devices/3" falls to the default
        // branch and throws.
        URI_MATCHER_IDS uriMatcherId = matchUri(uri);
        Uri baseContentUri;
        String table;
        Context context = getContext();

        // Each case picks both the table and the contract's base URI, and the new row id is
        // appended to that URI.
        switch (uriMatcherId) {
            case LIST_EXTERNAL_ID:
                baseContentUri = ExternalIdContract.getUri(context);
                table = "external_ids";
                break;

            case LIST_TEMPLATES_ID:
                baseContentUri = TemplateContract.getUri(context);
                table = "templates";
                break;

            case LIST_PIN_HOMOMORPHIC_ID:
                baseContentUri = PinHomomorphicContract.getUri(context);
                table = "pin_homomorphic";
                break;

            case LIST_DEVICES_ID:
                baseContentUri = DeviceContract.getUri(context);
                table = "devices";
                break;

            case LIST_DEVICES_MEANS_OF_AUTHENTICATION_ID:
                baseContentUri = DeviceMeanOfAuthenticationContract.getUri(context);
                table = "devices_means_of_authentication";
                break;
            case LIST_SERVER_SETTINGS_ID:
                baseContentUri = ServerSettingsContract.getUri(context);
                table = "server_settings";
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // The nullColumnHack is null. SQLiteDatabase.insert returns the new row id, or -1 when the
        // insert fails, and that value is appended to the URI unchanged.
        long id = dbHelper.getWritableDatabase().insert(table, null, values);

        return ContentUris.withAppendedId(baseContentUri, id);
    }

    @Override
    public int delete(Uri uri, String where, String[] selectionArgs) {
        // For list URIs the caller's where clause is used as given; for item URIs an _id condition
        // is put in front of it.
        URI_MATCHER_IDS uriMatcherId = matchUri(uri);
        String table;

        switch (uriMatcherId) {
            case LIST_EXTERNAL_ID:
                table = "external_ids";
                break;

            case ITEM_EXTERNAL_ID:
                table = "external_ids";
                // For example, "templates/5" with where "external_id=?" becomes "_id = 5 AND
                // external_id=?", and with an empty where it is just "_id = 5". The matcher's "#"
                // pattern ensures the segment is all digits.
                String idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;

            case LIST_TEMPLATES_ID:
                table = "templates";
                break;

            case ITEM_TEMPLATES_ID:
                table = "templates";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;

            case LIST_PIN_HOMOMORPHIC_ID:
                table = "pin_homomorphic";
                break;

            case ITEM_PIN_HOMOMORPHIC_ID:
                table = "pin_homomorphic";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;

            case LIST_DEVICES_ID:
                table = "devices";
                break;

            case ITEM_DEVICE_ID:
                table = "devices";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;

            case LIST_DEVICES_MEANS_OF_AUTHENTICATION_ID:
                table = "devices_means_of_authentication";
                break;

            case ITEM_DEVICES_MEANS_OF_AUTHENTICATION_ID:
                table = "devices_means_of_authentication";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;
            case LIST_SERVER_SETTINGS_ID:
                table = "server_settings";
                break;
            case ITEM_SERVER_SETTINGS_ID:
                table = "server_settings";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // Returns the number of rows removed. On a list URI with a null where,
        // SQLiteDatabase.delete removes every row of the table.
        return dbHelper.getWritableDatabase().delete(table, where, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        // Same routing and where-building as delete: for item URIs the _id condition is ANDed in
        // front of the caller's clause.
        URI_MATCHER_IDS uriMatcherId = matchUri(uri);
        // idWhere is declared once here and reused by every item case.
        String table, idWhere;

        switch (uriMatcherId) {
            case LIST_EXTERNAL_ID:
                table = "external_ids";
                break;

            case ITEM_EXTERNAL_ID:
                table = "external_ids";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;

            case LIST_TEMPLATES_ID:
                table = "templates";
                break;

            case ITEM_TEMPLATES_ID:
                table = "templates";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;

            case LIST_PIN_HOMOMORPHIC_ID:
                table = "pin_homomorphic";
                break;

            case ITEM_PIN_HOMOMORPHIC_ID:
                table = "pin_homomorphic";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;

            case LIST_DEVICES_ID:
                table = "devices";
                break;

            case ITEM_DEVICE_ID:
                table = "devices";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;

            case LIST_DEVICES_MEANS_OF_AUTHENTICATION_ID:
                table = "devices_means_of_authentication";
                break;

            case ITEM_DEVICES_MEANS_OF_AUTHENTICATION_ID:
                table = "devices_means_of_authentication";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;
            case LIST_SERVER_SETTINGS_ID:
                table = "server_settings";
                break;
            case ITEM_SERVER_SETTINGS_ID:
                table = "server_settings";
                idWhere = BaseColumns._ID + " = " + uri.getLastPathSegment();
                where = TextUtils.isEmpty(where) ? idWhere : idWhere + " AND " + where;
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // Returns the number of rows changed. A list URI with a null where updates every row of
        // the table.
        return dbHelper.getWritableDatabase().update(table, values, where, selectionArgs);
    }

    /**
     * Built lazily because the authority is read from the package manager, which needs a context.
     * The null check is not synchronized.
     */
    private UriMatcher getUriMatcher() {
        if (uriMatcher == null) {
            // Throws RuntimeException("Provider not found") if this provider is not declared in
            // the app's manifest.
            String authority = AccountProviderContract.getAuthority(getContext());

            // NO_MATCH is the root code, so paths that are not registered make match() return -1.
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            // Each table gets a bare path for the list route and a "/#" path for the item route.
            // "#" matches only numeric segments, so the item branches only ever see digits in
            // getLastPathSegment.
            uriMatcher.addURI(authority, "external_ids", URI_MATCHER_IDS.LIST_EXTERNAL_ID.ordinal());
            uriMatcher.addURI(authority, "external_ids/#", URI_MATCHER_IDS.ITEM_EXTERNAL_ID.ordinal());
            uriMatcher.addURI(authority, "templates", URI_MATCHER_IDS.LIST_TEMPLATES_ID.ordinal());
            uriMatcher.addURI(authority, "templates/#", URI_MATCHER_IDS.ITEM_TEMPLATES_ID.ordinal());
            uriMatcher.addURI(authority, "pin_homomorphic", URI_MATCHER_IDS.LIST_PIN_HOMOMORPHIC_ID.ordinal());
            uriMatcher.addURI(authority, "pin_homomorphic/#", URI_MATCHER_IDS.ITEM_PIN_HOMOMORPHIC_ID.ordinal());
            uriMatcher.addURI(authority, "devices", URI_MATCHER_IDS.LIST_DEVICES_ID.ordinal());
            uriMatcher.addURI(authority, "devices/#", URI_MATCHER_IDS.ITEM_DEVICE_ID.ordinal());
            uriMatcher.addURI(authority, "devices_means_of_authentication", URI_MATCHER_IDS.LIST_DEVICES_MEANS_OF_AUTHENTICATION_ID.ordinal());
            uriMatcher.addURI(authority, "devices_means_of_authentication/#", URI_MATCHER_IDS.ITEM_DEVICES_MEANS_OF_AUTHENTICATION_ID.ordinal());
            uriMatcher.addURI(authority, "server_settings", URI_MATCHER_IDS.LIST_SERVER_SETTINGS_ID.ordinal());
            uriMatcher.addURI(authority, "server_settings/#", URI_MATCHER_IDS.ITEM_SERVER_SETTINGS_ID.ordinal());
        }

        return uriMatcher;
    }

    protected URI_MATCHER_IDS matchUri(Uri uri) {
        // The code is an enum ordinal, or -1 when the URI did not match.
        int matcherId = getUriMatcher().match(uri);

        URI_MATCHER_IDS uriMatcherId = URI_MATCHER_IDS.UNKNOWN;
        // Linear scan mapping the code back to its constant. For example, "devices/8" gives code
        // 8, which is ITEM_DEVICE_ID. A code of -1 equals no ordinal, so "devices/abc" stays
        // UNKNOWN and the caller throws IllegalArgumentException.
        for (int indice = 0; indice < URI_MATCHER_IDS.values().length; indice++) {
            if (matcherId == URI_MATCHER_IDS.values()[indice].ordinal()) {
                uriMatcherId = URI_MATCHER_IDS.values()[indice];
                break;
            }
        }

        return uriMatcherId;
    }
}

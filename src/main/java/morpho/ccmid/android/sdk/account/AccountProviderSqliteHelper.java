/*
 * Creates the SQLite schema behind the account provider: six tables, each with an autoincrement
 * _id, holding external ids, server settings, templates, PIN public keys, devices and device
 * authentication methods. SQLiteOpenHelper calls onCreate when the database file is first created.
 * It calls onUpgrade when the stored version is lower than the version passed to the constructor.
 */
package morpho.ccmid.android.sdk.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class helps open, create, and upgrade the database file.
 */
public class AccountProviderSqliteHelper extends SQLiteOpenHelper
{

    public AccountProviderSqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }



    /**
     * Schema strings are instance fields built for each helper object. No column has a UNIQUE or
     * NOT NULL constraint, so duplicate rows and null values are accepted.
     */
    String createExternalIdsTable = "CREATE TABLE external_ids"
            + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + " external_id TEXT"
            +" )";

    String createServerSettingsTable = "CREATE TABLE server_settings"
            + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + " external_id TEXT, "
            + " url_type TEXT, "
            + " server_url TEXT"
            +" )";

    String createTemplatesTable = "CREATE TABLE templates"
            + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + " external_id TEXT, "
            + " mean_of_authentication TEXT, "
            + " template TEXT"
            +" )";

    String createPinHomomorphicTable = "CREATE TABLE pin_homomorphic"
            + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + " external_id TEXT, "
            + " mean_of_authentication TEXT, "
            + " public_key TEXT"
            +" )";


    String createDevicesTable = "CREATE TABLE devices"
            + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + " external_id TEXT, "
            + " device_id TEXT, "
            + " device_name TEXT, "
            + " device_model TEXT, "
            + " device_os TEXT, "
            + " device_firmware TEXT, "
            + " device_unique_id TEXT, "
            + " device_type TEXT, "
            + " device_app_version INTEGER, "

            + " device_notification_expiration_time INTEGER, "
            + " device_notification_id TEXT, "
            + " device_notification_provider_name TEXT"
            + " )";


    /**
     * Refers to a device through device_internal_id stored as TEXT with no foreign key, so the
     * database itself does not remove these rows when a device row is deleted.
     */
    String createDevicesMeanOfAuthenticationTable = "CREATE TABLE devices_means_of_authentication"
            + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + " device_internal_id TEXT, "
            + " is_valid INTEGER, "
            + " mean_of_authentication TEXT"
            +" )";

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(createExternalIdsTable);
        db.execSQL(createServerSettingsTable);
        db.execSQL(createTemplatesTable);
        db.execSQL(createPinHomomorphicTable);

        db.execSQL(createDevicesTable);
        db.execSQL(createDevicesMeanOfAuthenticationTable);

    }



    /**
     * Discards all stored data on any upgrade: every table is dropped, then onCreate rebuilds the
     * empty schema. DROP TABLE IF EXISTS lets this run even when a table is absent.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS external_ids");
        db.execSQL("DROP TABLE IF EXISTS server_settings");
        db.execSQL("DROP TABLE IF EXISTS templates");
        db.execSQL("DROP TABLE IF EXISTS pin_homomorphic");
        db.execSQL("DROP TABLE IF EXISTS devices");
        db.execSQL("DROP TABLE IF EXISTS devices_means_of_authentication");

        onCreate(db);
    }

}

// Stand-in for Realm's io.realm.RealmMigration: called by Realm.getInstance when a store is opened
// with a higher schema version than the one it has.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

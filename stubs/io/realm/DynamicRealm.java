// Stand-in for Realm's io.realm.DynamicRealm: what a RealmMigration receives. The in-memory store
// (see Realm) keeps the model objects themselves, so there is no schema to edit; it tells the
// version being migrated from.
package io.realm;

public class DynamicRealm {

    private final long version;

    DynamicRealm(long version) {
        this.version = version;
    }

    public long getVersion() {
        return version;
    }
}

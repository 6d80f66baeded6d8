// Stand-in for Realm's io.realm.RealmObject: the base class of the models. An object is managed
// once it is kept by a Realm store (see Realm); the objects that queries return are those.
package io.realm;

public abstract class RealmObject {

    /** The store that keeps this object, or null while the object is unmanaged. */
    transient Realm.Store store;

    public final boolean isManaged() {
        return store != null;
    }

    /** Removes this managed object from its Realm; needs the Realm's write transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        if (!store.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        store.remove(this);
    }
}

// Stand-in for Realm's io.realm.internal.RealmObjectProxy: the interface of the proxy subclasses that
// Realm generates for managed objects. The Realm stand-in (see io.realm.Realm) keeps the model
// objects themselves, so no class implements it.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}

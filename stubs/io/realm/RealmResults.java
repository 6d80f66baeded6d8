// Stand-in for Realm's io.realm.RealmResults: the managed objects a query found, in its order. The
// list is taken when the query runs (objects deleted later stay in it, as in Realm's snapshots).
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes every object of the results from the Realm; false when there was none. */
    public boolean deleteAllFromRealm() {
        boolean any = false;
        for (E object : objects) {
            if (object.isManaged()) {
                object.deleteFromRealm();
                any = true;
            }
        }
        return any;
    }
}

// Stand-in for Realm's io.realm.exceptions.RealmException: an error of the Realm stand-in (see
// io.realm.Realm), or one that the app wraps around a failed transaction.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}

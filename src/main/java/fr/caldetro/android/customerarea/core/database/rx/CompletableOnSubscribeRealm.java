/*
 * Runs a subclass's Realm write inside one transaction and reports the outcome to an RxJava
 * Completable. subscribe opens a Realm from the stored configuration and calls get. It commits on
 * success, or cancels the transaction on any Exception or Error, and closes the Realm once the
 * transaction has begun. Exceptions reach the subscriber wrapped in a RealmException, and Errors
 * reach it unchanged.
 */
package fr.caldetro.android.customerarea.core.database.rx;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

/**
 * Transaction realm abstraite utilisant le pattern {@link CompletableOnSubscribe}
 */
public abstract class CompletableOnSubscribeRealm implements CompletableOnSubscribe
{
    public RealmConfiguration mRealmConfiguration;

    public CompletableOnSubscribeRealm(RealmConfiguration realmConfiguration)
    {
        mRealmConfiguration = realmConfiguration;
    }

    public abstract void get(Realm realm) throws Exception;

    @Override
    public void subscribe(CompletableEmitter e)
    {
        // A new Realm is opened for each subscription, on the subscribing thread, and the finally
        // block closes it.
        Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.beginTransaction();
        try
        {
            get(realm);
            realm.commitTransaction();
        }
        catch (Exception exception)
        {
            realm.cancelTransaction();
            notifyError(e, new RealmException("Error during transaction.", exception));
        }
        catch (Error error)
        {
            realm.cancelTransaction();
            notifyError(e, error);
        }
        finally
        {
            realm.close();
        }
        e.onComplete();
    }

    /**
     * Errors only go to a live emitter, so a null or disposed one receives nothing.
     */
    public final void notifyError(CompletableEmitter e, Throwable error)
    {
        if (e != null && !e.isDisposed())
        {
            e.onError(error);
        }
    }
}

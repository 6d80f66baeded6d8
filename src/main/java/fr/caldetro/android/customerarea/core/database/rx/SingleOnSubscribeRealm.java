/*
 * Runs a subclass's Realm work inside one transaction and emits its result through an RxJava
 * Single. subscribe opens a Realm from the stored configuration, calls get and commits, then emits
 * the value. Any Exception or Error cancels the transaction before it is reported. The Realm is
 * closed last, after the emission.
 */
package fr.caldetro.android.customerarea.core.database.rx;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

/**
 * Transaction realm abstraite utilisant le patern {@link SingleOnSubscribe}
 */
public abstract class SingleOnSubscribeRealm<T> implements SingleOnSubscribe<T>
{
    public RealmConfiguration mRealmConfiguration;

    public SingleOnSubscribeRealm(RealmConfiguration realmConfiguration)
    {
        mRealmConfiguration = realmConfiguration;
    }

    public abstract T get(Realm realm) throws Exception;

    @Override
    public void subscribe(SingleEmitter<T> e)
    {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.beginTransaction();
        try
        {
            T data = get(realm);
            realm.commitTransaction();
            // A Single cannot emit null, so a null result from get becomes an error after the
            // commit.
            if (data != null)
            {
                e.onSuccess(data);
            }
            else
            {
                notifyError(e, new RealmException("Object null"));
            }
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
    }

    /**
     * Only a non-null emitter that is not disposed receives the error.
     */
    public final void notifyError(SingleEmitter<T> e, Throwable error)
    {
        if (e != null && !e.isDisposed())
        {
            e.onError(error);
        }
    }
}

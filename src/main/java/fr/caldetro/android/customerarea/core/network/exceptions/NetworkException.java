package fr.caldetro.android.customerarea.core.network.exceptions;

import androidx.annotation.Nullable;

/**
 * <div class='contract'>
 * <p> contract: Classe représentant une exception réseau.</p>
 * </div>
 */
public abstract class NetworkException extends Exception
{
    /**
     * <div class='contract'>
     * <p>raison: Stocke l'information du type de cette exception.</p>
     * </div>
     */
    final int mType;

    /**
     * No cause is chained here; only the type is stored.
     */
    public NetworkException(int type)
    {
        mType = type;
    }

    /**
     * <div class='contract'>
     * <p>invariant: aucun.</p>
     * <p>raison: Instancie une nouvelle exception.</p>
     * </div>
     */
    public NetworkException(int type, @Nullable Throwable e)
    {
        // super(e) records the cause; for a non-null cause the message becomes the cause's
        // toString().
        super(e);
        mType = type;
    }

    /**
     * <div class='contract'>
     * <p>invariant: aucun.</p>
     * <p>raison: Fournit le type de cette exception.</p>
     * </div>
     */
    public int getType()
    {
        // Codes set by the subclasses: 0 no connection, 1 general, 3 server, 4 session, 5 logout.
        return mType;
    }
}

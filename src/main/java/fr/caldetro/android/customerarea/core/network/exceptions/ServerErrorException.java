package fr.caldetro.android.customerarea.core.network.exceptions;

import retrofit2.Response;

/**
 * <div class='contract'>
 * <p>contract: Exception envoyée lorsqu'une erreur dans l'appel au serveur est rencontrée.</p>
 * </div>
 */
public class ServerErrorException extends NetworkException
{
    /**
     * <div class='contract'>
     * <p>raison: Stocke la valeur du code http.</p>
     * </div>
     */
    private final int mHttpStatusCode;

    /**
     * Initialise le type de cette exception.
     *
     * <div class='contract'>
     * <p>pre: aucune.</p>
     * </div>
     */
    public ServerErrorException(Response<?> response)
    {
        // Type 3 marks a server-side failure; the HTTP status is kept separately below.
        super(3);
        // Only the status code is kept, not the response itself; a null response throws here.
        mHttpStatusCode = response.code();
    }

    /**
     * <div class='contract'>
     * <p> invariant: aucun.</p>
     * <p> raison: Fournit le code de la réponse http.</p>
     * </div>
     */
    public int getHttpStatusCode()
    {
        return mHttpStatusCode;
    }
}

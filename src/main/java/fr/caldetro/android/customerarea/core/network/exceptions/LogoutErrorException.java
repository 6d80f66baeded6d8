package fr.caldetro.android.customerarea.core.network.exceptions;

/**
 * <div class='contract'>
 * <p>contract: Exception envoyée lorsqu'une déconnexion échoue.</p>
 * </div>
 */
public class LogoutErrorException extends NetworkException
{

    /**
     * Initialise le type de cette exception.
     *
     * <div class='contract'>
     * <p>pre: aucune.</p>
     * </div>
     */
    public LogoutErrorException()
    {
        // Type 5 identifies a failed logout and must stay distinct from the other subclasses'
        // codes.
        super(5);
    }
}

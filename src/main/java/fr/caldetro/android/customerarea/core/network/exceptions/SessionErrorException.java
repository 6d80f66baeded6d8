package fr.caldetro.android.customerarea.core.network.exceptions;

/**
 * <div class='contract'>
 * <p>contract: Exception envoyée lorsqu'une erreur de session est rencontrée.</p>
 * </div>
 */
public class SessionErrorException extends NetworkException
{

    /**
     * Initialise le type de cette exception.
     *
     * <div class='contract'>
     * <p>pre: aucune.</p>
     * </div>
     */
    public SessionErrorException()
    {
        // Type 4 marks a session error, separate from logout failures, which use 5.
        super(4);
    }
}

package fr.caldetro.android.customerarea.core.network.exceptions;

/**
 * <div class='contract'>
 * <p>contract: Exception envoyée lorsqu'une access à internet est inexistant.</p>
 * </div>
 */
public class NoInternetConnectionException extends NetworkException
{
    /**
     * Initialise le type de cette exception.
     *
     * <div class='contract'>
     * <p>pre: aucune.</p>
     * </div>
     */
    public NoInternetConnectionException()
    {
        // Type 0 marks missing connectivity, kept apart from codes 1, 3, 4 and 5.
        super(0);
    }
}

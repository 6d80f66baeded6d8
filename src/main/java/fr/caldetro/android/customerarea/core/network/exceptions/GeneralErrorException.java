package fr.caldetro.android.customerarea.core.network.exceptions;

import androidx.annotation.Nullable;

/**
 * <div class='contract'>
 * <p>contract: Exception envoyée lorsqu'une erreur générale est recontrée.</p>
 * </div>
 */
public class GeneralErrorException extends NetworkException
{

    /**
     * Initialise le type de cette exception.
     *
     * <div class='contract'>
     * <p>pre: aucune.</p>
     * </div>
     */
    public GeneralErrorException()
    {
        // Type code 1 marks a general error; callers read it back through getType().
        super(1);
    }

    public GeneralErrorException(@Nullable Throwable e)
    {
        // Same type 1, but keeps the cause so the original failure stays in the stack trace.
        super(1, e);
    }
}

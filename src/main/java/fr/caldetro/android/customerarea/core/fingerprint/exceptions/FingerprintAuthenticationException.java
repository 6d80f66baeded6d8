/*
 * Checked exception holding an integer id and a message; the message must not be null, since
 * toString is called on it at construction.
 */
package fr.caldetro.android.customerarea.core.fingerprint.exceptions;

public class FingerprintAuthenticationException extends Exception
{
    private final int id;
    private final String message;

    public FingerprintAuthenticationException(int id, CharSequence message)
    {
        this.id = id;
        this.message = message.toString();
    }

    public int getId()
    {
        return id;
    }

    @Override
    public String getMessage()
    {
        return message;
    }
}

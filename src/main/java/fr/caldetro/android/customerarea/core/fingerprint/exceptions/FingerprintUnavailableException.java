/*
 * Checked exception that carries only a message string.
 */
package fr.caldetro.android.customerarea.core.fingerprint.exceptions;

public class FingerprintUnavailableException extends Exception
{

    public FingerprintUnavailableException(String message)
    {
        super(message);
    }
}

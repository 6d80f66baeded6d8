/*
 * An Exception that carries one ErrorCode value next to an optional message; getCode returns the
 * value so callers can branch on it.
 */
package fr.caldetro.android.customerarea.core.common.exceptions;

public class GenericError extends Exception {
    private int mCode;
    public GenericError(@ErrorCode int code ,String message) {
        super(message);
        mCode = code;
    }

    public GenericError(@ErrorCode int code) {
        this(code,null);
    }

    public int getCode() {
        return mCode;
    }

}

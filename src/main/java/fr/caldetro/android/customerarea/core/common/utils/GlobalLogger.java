/*
 * Sends any throwable to the java.util.logging global logger at WARNING, with its message, which
 * may be null, and its stack trace.
 */
package fr.caldetro.android.customerarea.core.common.utils;

import androidx.annotation.NonNull;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class GlobalLogger {

    public static final Logger GLOBAL_LOGGER = Logger.getGlobal();

    public static void log(@NonNull Throwable throwable) {
        GLOBAL_LOGGER.log(Level.WARNING, throwable.getMessage(), throwable);
    }

}

/*
 * Logs a message at one of five levels, tagging it with a class name and a method name taken from
 * the current thread's stack trace, and passes the three strings to a native method; only error
 * can be called from outside the class.
 */
package com.talratia.otrf.device;

public final class Logger2 {

        private static void warning(String str) {
                StackTraceElement[] stackTraceInfos  = Thread.currentThread().getStackTrace();
                // Each level method uses the fixed index 3, which assumes it is called directly by
                // the code being logged; putting a wrapper method between the caller and the
                // logger shifts which frame gets tagged.
                StackTraceElement stackTraceInfo = stackTraceInfos[3];
                t(stackTraceInfo.getClassName(), stackTraceInfo.getMethodName(), str);
        }

        public static void error(String str) {
                StackTraceElement[] stackTraceInfos  = Thread.currentThread().getStackTrace();
                StackTraceElement stackTraceInfo = stackTraceInfos[3];
                m(stackTraceInfo.getClassName(), stackTraceInfo.getMethodName(), str);
        }

        private static void debug(String str) {
                StackTraceElement[] stackTraceInfos  = Thread.currentThread().getStackTrace();
                StackTraceElement stackTraceInfo = stackTraceInfos[3];
                o(stackTraceInfo.getClassName(), stackTraceInfo.getMethodName(), str);
        }

        private static void verbose(String str) {
                StackTraceElement[] stackTraceInfos  = Thread.currentThread().getStackTrace();
                StackTraceElement stackTraceInfo = stackTraceInfos[3];
                w(stackTraceInfo.getClassName(), stackTraceInfo.getMethodName(), str);
        }

        private static void info(String str) {
                StackTraceElement[] stackTraceInfos  = Thread.currentThread().getStackTrace();
                StackTraceElement stackTraceInfo = stackTraceInfos[3];
                f(stackTraceInfo.getClassName(), stackTraceInfo.getMethodName(), str);
        }


        /**
         * Each native method needs a matching native implementation linked before its first use,
         * or the call throws UnsatisfiedLinkError.
         */
        private native static void f(String cls, String fn, String str);

        private native static void m(String cls, String fn, String str);

        private native static void o(String cls, String fn, String str);

        private native static void t(String cls, String fn, String str);

        private native static void w(String cls, String fn, String str);

}

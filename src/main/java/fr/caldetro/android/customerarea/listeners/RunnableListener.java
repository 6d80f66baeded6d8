/*
 * Callback with a single method taking no arguments and returning nothing.
 */
package fr.caldetro.android.customerarea.listeners;

public interface RunnableListener {
    void run();
}

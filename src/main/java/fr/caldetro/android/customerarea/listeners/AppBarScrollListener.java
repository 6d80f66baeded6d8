package fr.caldetro.android.customerarea.listeners;

/**
 * The interface App bar scroll listener.
 */
public interface AppBarScrollListener {
    /**
     * Called when percentage was reached.
     */
    void onPercentageReached();

    /**
     * On percentage unreached.
     */
    void onPercentageUnreached();
}

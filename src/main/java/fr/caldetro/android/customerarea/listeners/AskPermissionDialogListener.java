package fr.caldetro.android.customerarea.listeners;

/**
 * The interface Ask permission dialog listener.
 */
public interface AskPermissionDialogListener {

    /**
     * Takes no arguments, so implementations learn only that the dialog was clicked.
     */
    void onAskPermissionDialogClick();
}

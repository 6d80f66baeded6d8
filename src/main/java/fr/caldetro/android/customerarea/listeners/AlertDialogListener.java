package fr.caldetro.android.customerarea.listeners;

/**
 * Interface allowing to dispatch click even form an AlertDialog builders
 *
 */
public interface AlertDialogListener {

    /**
     * On positive button click listener
     */
    void onClickPositive();

    /**
     * On negative button click listener
     */
    void onClickNegative();
}

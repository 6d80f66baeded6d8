package fr.caldetro.android.customerarea.listeners;

/**
 * Light default implementation of a {@link AlertDialogListener}
 */
public class LightAlertDialogListener implements AlertDialogListener {

    /**
     * Both callbacks do nothing, so subclasses override only the one they need.
     */
    @Override
    public void onClickPositive() {
        // default empty implementation.
    }

    @Override
    public void onClickNegative() {
        // default empty implementation.
    }
}

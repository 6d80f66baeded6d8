package fr.caldetro.android.customerarea.core.network.cache.session;

import fr.caldetro.android.customerarea.core.common.models.dialogbox.DialogBoxItem;

/**
 * Holds at most one dialog box item; setting a new one replaces it, and setting null empties the
 * cache.
 */
public class DialogBoxCache {

    public DialogBoxItem mDialogBoxItem;

    /**
     * Getter of dialog box item
     *
     * @return {@link DialogBoxItem} null if it does not exist
     */
    public DialogBoxItem getDialogBoxItem() {
        return mDialogBoxItem;
    }

    /**
     * Setter of dialog box item
     *
     * @param dialogBoxItem : {@link DialogBoxItem}
     */
    public void setDialogBoxItem(DialogBoxItem dialogBoxItem) {
        this.mDialogBoxItem = dialogBoxItem;
    }

}

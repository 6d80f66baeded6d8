package fr.caldetro.android.customerarea.models.drawer;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.List;

/**
 * A titled group of entries of the "more" menu.
 */
public class NavigationMoreSection {

    @StringRes
    private final int label;
    @NonNull
    private final List<NavigationMoreItem> items;

    public NavigationMoreSection(@StringRes int label, @NonNull List<NavigationMoreItem> items) {
        this.label = label;
        this.items = items;
    }

    /**
     * The title, as a string resource (the menu adapter reads it as an Integer).
     */
    @NonNull
    public Integer getLabel() {
        return label;
    }

    @NonNull
    public List<NavigationMoreItem> getItems() {
        return items;
    }
}

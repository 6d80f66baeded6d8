/*
 * Four one-click states; ordinal() follows declaration order, DISABLED first.
 */
package fr.caldetro.android.customerarea.sharedlibrary.models.enums;

public enum OneClickState {
    DISABLED,
    COMFORT,
    CRITICAL,
    NEUTRAL
}

/*
 * Shared string keys for intent extras, kept in one place so the code that writes an extra and the
 * code that reads it match.
 */
package fr.caldetro.android.customerarea.wearable.helpers;

public final class Constants {
    private Constants() {}

    public static final String WEAR_APP_FROM_NOTIFICATION_BUNDLE_KEY = "fr.caldetro.android.customerarea.wearable.bundle.key.from.notification";
    public static final String ACCOUNT_CURRENCY_BUNDLE_KEY = "fr.caldetro.android.customerarea.wearable.bundle.key.account.currency";
}

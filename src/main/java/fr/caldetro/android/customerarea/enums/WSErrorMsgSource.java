package fr.caldetro.android.customerarea.enums;

/**
 * Where the message shown for a web-service error is taken from.
 */
public enum WSErrorMsgSource {
    /** The app's generic error text. */
    DEFAULT,
    /** The text that redirects the customer to the bank's website. */
    DEFAULT_LCL,
    /** The text telling that the device is not a trusted device. */
    NOT_TRUSTED_DEVICE,
    /** The CMS text for the error code, else the generic text. */
    CMS_DEFAULT,
    /** The CMS text for the error code, else the server's message, else the generic text. */
    CMS_WS_DEFAULT
}

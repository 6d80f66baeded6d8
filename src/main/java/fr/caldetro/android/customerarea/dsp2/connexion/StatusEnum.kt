package fr.caldetro.android.customerarea.dsp2.connexion

/**
 * Status of a strong-authentication request as the server gives it (the names are the server's
 * values, read with valueOf).
 */
enum class StatusEnum {
    /** Not yet handled on the trusted device. */
    UNTREATED,

    /** Being handled on the trusted device. */
    INPROGRESS,

    /** Accepted on the trusted device. */
    VALID,

    /** Refused by the customer. */
    CANCELLED,

    /** Too many wrong codes: the means of authentication is locked. */
    LOCKED,

    /** The device or the operation is blocked. */
    BLOCKED,

    /** Not answered in time. */
    TIMEOUT
}

package fr.caldetro.android.customerarea.digiconso

/**
 * Path through which the customer enters the consumer-credit subscription; the value is sent with
 * the token request and carried between the screens as a String (toString gives the same value).
 */
enum class IdParcoursEnum(val value: String) {
    SIMULATION("SIMULATION"),
    CONTINUE_SIMULATION("CONTINUE_SIMULATION"),
    FOLLOW_DEMAND("FOLLOW_DEMAND"),
    PRESCORE("PRESCORE"),
    NOTIFICATION("NOTIFICATION");

    override fun toString(): String = value
}

package fr.caldetro.android.customerarea.forgottencode

/**
 * How the forgotten personal code is recovered: with an SMS sent by the customer relation centre
 * (CRC) or by scanning the QR code shown in the web customer area. [value] is the recovMode the
 * recovery requests carry.
 */
enum class RecoverMode(val value: Int) {
    CRC(1),
    QRCODE(2);

    companion object {
        /**
         * Null for a value that is neither mode.
         */
        fun fromValue(value: Int): RecoverMode? = values().firstOrNull { it.value == value }
    }
}

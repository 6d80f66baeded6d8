/*
 * Maps detail keys to their wire strings.
 */
package fr.caldetro.android.customerarea.dsp2.validation

enum class OperationKey(val key: String) {
    TITLE("titre"),
    INTERFACE("interface"),
    IBAN_DEST("IBAN_dest"),
    OS("OS"),
    PAYS_FAI("PaysFAI"),
    DATE("date"),
    AMOUNT("montant"),
    CREDIT("crediteur"),
    TEXTE("texte"),
    COUNTRY("pays");

    companion object {
        /**
         * The match is exact and case-sensitive, returning null for null or unknown input, unlike
         * getDetailOperation.
         */
        fun findKey(type: String?) = values().firstOrNull { it.key == type }
    }
}

/*
 * Matches a type string to CLI, CLA or CLISA by exact name, otherwise returns null.
 */
package fr.caldetro.android.customerarea.authentication.enums

enum class ContractTypeEnum {
    CLI,
    CLA,
    CLISA;

    companion object {
        fun findContract(type: String?): ContractTypeEnum? {
            return entries.firstOrNull { it.name == type }
        }
    }
}

/*
 * Maps a person-type code to PP, PM or EI by exact name, otherwise returns null.
 */
package fr.caldetro.android.customerarea.authentication.enums

enum class PersonTypeEnum {
    PP,
    PM,
    EI;

    companion object {
        fun fromCode(code: String?): PersonTypeEnum? {
            return values().firstOrNull { it.name == code }
        }
    }

}

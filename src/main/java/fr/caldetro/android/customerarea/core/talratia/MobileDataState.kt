/*
 * Lists the stages a session's mobile data can be in, each carrying a string value.
 */
package fr.caldetro.android.customerarea.core.talratia

enum class MobileDataState(val value: String) {
    NONE("none"),
    PHASE1_NOT_COMPLETED("phase1_incomplete"),
    PHASE1_COMPLETED("phase1_complete"),
    COMPLETED("calc_complete")
}

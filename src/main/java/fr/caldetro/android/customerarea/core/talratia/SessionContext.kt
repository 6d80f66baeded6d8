/*
 * Two session contexts, MP and AP, with no data attached.
 */
package fr.caldetro.android.customerarea.core.talratia

enum class SessionContext {
    MP,
    AP
}

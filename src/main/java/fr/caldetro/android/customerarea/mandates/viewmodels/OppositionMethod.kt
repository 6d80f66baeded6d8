/*
 * Lists the opposition methods a mandate can use, each with an integer code.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

enum class OppositionMethod(val value: Int) {
    SIMPLE(1),
    EXPLICIT_PRO(2),
    AGENCY(3),
    ONE_OFF(4),
    B2B(5)
}

/*
 * Pairs an SDK result code with a value, which may be null on failure.
 */
package fr.caldetro.android.customerarea.core.talratia

data class TasResult<out T>(val resultCode: Int, val result : T)

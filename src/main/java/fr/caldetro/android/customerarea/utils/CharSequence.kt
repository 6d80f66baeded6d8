package fr.caldetro.android.customerarea.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Tests whether the char sequence is not null and not blank.
 */
@OptIn(ExperimentalContracts::class)
internal fun CharSequence?.isNotNullOrBlank(): Boolean {
    // Lets callers use the receiver as non-null after a true result.
    contract {
        returns(true) implies (this@isNotNullOrBlank != null)
    }

    return !isNullOrBlank()
}

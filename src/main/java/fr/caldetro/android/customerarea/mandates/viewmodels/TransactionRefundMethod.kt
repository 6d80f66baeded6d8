/*
 * Lists transaction refund methods with integer codes; IMPOSSIBLE uses -1.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

enum class TransactionRefundMethod(val value: Int) {
    IMPOSSIBLE(-1),
    SIMPLE(1),
    AGENCY(2),
    NON_CONTESTABLE(3);
}

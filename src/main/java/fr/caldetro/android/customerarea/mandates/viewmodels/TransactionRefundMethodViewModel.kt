/*
 * Describes a mandate drawer for one refund method. Each display field defaults to zero or an
 * empty string and passes unchanged to the base model.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

import androidx.annotation.DrawableRes

class TransactionRefundMethodViewModel(
    val id: TransactionRefundMethod,
    @DrawableRes icon: Int = 0,
    title: String = "",
    message: String = "",
    actionText: String = "",
    cancelable: Boolean = true,
) : MandateDrawerViewModel(icon, title, message, actionText, cancelable)

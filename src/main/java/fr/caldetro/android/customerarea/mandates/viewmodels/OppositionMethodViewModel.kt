package fr.caldetro.android.customerarea.mandates.viewmodels

import androidx.annotation.DrawableRes

/**
 * What the drawer says when the customer asks to cancel a mandate's authorization, for the
 * mandate's opposition method. isAllowed tells whether the method lets the cancellation go on
 * (directly or through the advisor) or only explains why it can't.
 */
class OppositionMethodViewModel(
    val id: OppositionMethod,
    @DrawableRes icon: Int = 0,
    title: String = "",
    message: String = "",
    actionText: String = "",
    val isAllowed: Boolean = false,
    cancelable: Boolean = true,
) : MandateDrawerViewModel(icon, title, message, actionText, cancelable)

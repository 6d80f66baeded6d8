package fr.caldetro.android.customerarea.mandates.viewmodels

import androidx.annotation.DrawableRes

/**
 * What the drawer says when the customer asks to cancel a mandate's authorization, for the
 * mandate's opposition method. isAllowed is whether the drawer may be dismissed without answering.
 */
class OppositionMethodViewModel(
    val id: OppositionMethod,
    @DrawableRes icon: Int = 0,
    title: String = "",
    message: String = "",
    actionText: String = "",
    isAllowed: Boolean = true,
) : MandateDrawerViewModel(icon, title, message, actionText, isAllowed)

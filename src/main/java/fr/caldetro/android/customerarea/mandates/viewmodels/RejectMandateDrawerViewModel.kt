/*
 * Describes a mandate drawer tied to a management error. Icon, title, message, action text and
 * cancelability pass unchanged to the base drawer model.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

import androidx.annotation.DrawableRes

class RejectMandateDrawerViewModel(
    val error: MandateManagementError,
    @DrawableRes icon: Int,
    message: String,
    actionText: String,
    title: String? = null,
    cancelable: Boolean = true,
) : MandateDrawerViewModel(icon, title, message, actionText, cancelable)

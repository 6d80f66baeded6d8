/*
 * Open display data for a drawer with an icon, message, action label and cancel flag.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

import androidx.annotation.DrawableRes

open class MandateDrawerViewModel (
    @DrawableRes val icon: Int,
    val title: String?,
    val message: String,
    val actionText: String,
    val cancelable: Boolean
)

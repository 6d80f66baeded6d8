/*
 * Lists the two ways a password can be received, each pairing a string resource shown as its title
 * with a one-letter code.
 */
package fr.caldetro.android.customerarea.opposition.navigation.passwordmethod

import androidx.annotation.StringRes
import fr.caldetro.android.customerarea.R

enum class OppositionPasswordReceiveMethodType(@StringRes val title: Int, val code: String) {
    MAIL(R.string.oppo_password_receive_method_itemlist_by_mail, "C"),
    SMS(R.string.oppo_password_receive_method_itemlist_by_sms, "S")
}

/*
 * Enumerates the three card receive methods, each pairing a string resource for its displayed
 * title with a short code string.
 */
package fr.caldetro.android.customerarea.opposition.navigation.cardmethod

import androidx.annotation.StringRes
import fr.caldetro.android.customerarea.R

enum class OppositionCardReceiveMethodType(
  @StringRes val title: Int,
  val code: String
) {
  AT_HOME(R.string.oppo_receive_method_itemlist_at_home, "D"),
  MY_AGENCY(R.string.oppo_receive_method_itemlist_my_agency, "A"),
  OTHER_AGENCIES(R.string.oppo_receive_method_itemlist_other_agencies, "O")
}

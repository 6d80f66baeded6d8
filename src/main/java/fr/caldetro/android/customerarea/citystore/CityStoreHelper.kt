package fr.caldetro.android.customerarea.citystore

import androidx.fragment.app.FragmentActivity
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.network.models.citystore.AdherentResponse

/**
 * City store popins shared by the screens that lead to it.
 */
object CityStoreHelper {

    const val TAG_REGISTER_MAIL_CITY_STORE = "register_mail_city_store"
    const val TAG_REGISTER_MAIL_CITY_STORE_FROM_MARKET = "register_mail_city_store_from_market"

    /**
     * Asks the customer, not yet a member of the city store, to confirm the e-mail address the
     * membership is made with; the message of the answer is shown when there is one. The tag tells
     * the screen's popin listener whether it comes from the market choice or from the cards.
     */
    @JvmStatic
    fun showRegisterMailCityStore(activity: FragmentActivity?, response: AdherentResponse?, fromMarket: Boolean) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val message = response?.errorMsg?.takeIf { it.isNotBlank() }
            ?: activity.getString(R.string.cards_city_store_register_message)
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(activity.getString(R.string.cards_city_store_register_title))
            .setMessage(message)
            .setPositiveButton(activity.getString(R.string.ok))
            .setCancelable(true)
            .create()
            .show(
                activity.supportFragmentManager,
                if (fromMarket) TAG_REGISTER_MAIL_CITY_STORE_FROM_MARKET else TAG_REGISTER_MAIL_CITY_STORE
            )
    }
}

package fr.caldetro.android.customerarea.preferences

import android.content.Context

/**
 * The device risks kept in the app's preferences, by risk name.
 */
object TalratiaRiskPreferences {

    private const val PREFERENCES_NAME = "talratia_risk"

    /**
     * @return every stored risk, by name (empty when none was stored).
     */
    @JvmStatic
    fun getMapRisk(context: Context): Map<String, String> =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).all
            .mapValues { it.value.toString() }
}

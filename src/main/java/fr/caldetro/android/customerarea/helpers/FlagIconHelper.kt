/*
 * Maps a country code to the drawable named "flag_" plus the lower-cased code, so "FR" looks up
 * flag_fr, and falls back to flag_default.
 */
package fr.caldetro.android.customerarea.helpers

import android.content.Context

import fr.caldetro.android.customerarea.R

class FlagIconHelper(val context: Context) {
    companion object {
        fun getDrawableId(context: Context, countryCode: String?): Int {
            if (countryCode != null) {
                val resources = context.resources
                val id = resources.getIdentifier("flag_" + countryCode.lowercase(), "drawable", context.packageName)
                // getIdentifier returns 0 when no such drawable exists.
                if (id != 0) {
                    return id
                }
            }
            return R.drawable.flag_default
        }
    }
}

/*
 * Prepares the one-click settings from a user profile. It copies the feature flag and both
 * thresholds, and joins the favourite agency, account and key letter into one display string. A
 * null profile leaves every field at its default.
 */
package fr.caldetro.android.customerarea.viewmodels.settings

import fr.caldetro.android.customerarea.core.common.models.Profile

class OneClickSettingViewModel {

	var isFeatureEnabled: Boolean = false

	var comfortThreshold: Double = 0.0

	var criticalThreshold: Double = 0.0

	var favoriteAccountNumber: String? = null

	companion object {
		@JvmStatic
		fun build(profile: Profile?): OneClickSettingViewModel {
			val model = OneClickSettingViewModel()
			profile?.let {
				// With a non-null profile these three values must be set, because !! throws on
				// null.
				model.isFeatureEnabled = it.oneClickFeatureEnabled!!
				model.comfortThreshold = it.comfortThreshold!!
				model.criticalThreshold = it.criticalThreshold!!
				model.favoriteAccountNumber = buildFavoriteAccountNumber(it.favoriteAgency, it.favoriteAccount, it.favoriteKeyLetter)
			}
			return model
		}

		fun buildFavoriteAccountNumber(favoriteAgency: String?, favoriteAccount: String?, favoriteKeyLetter: String?): String {
			// The agency is followed by a space, and the key letter is attached directly to the
			// account: "A", "123", "K" gives "A 123K". A null part prints as "null".
			return String.format("%s %s%s", favoriteAgency, favoriteAccount, favoriteKeyLetter)
		}
	}
}

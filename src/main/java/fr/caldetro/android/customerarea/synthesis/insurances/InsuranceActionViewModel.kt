/*
 * Describes one insurance action by icon, title and description. The companion defines the two
 * codes that actionCode can be compared against, 1 and 2.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import androidx.annotation.DrawableRes

data class InsuranceActionViewModel(@DrawableRes var icon: Int,
                                    var title: String,
                                    var description: String,
                                    var actionCode: Int) {

    companion object {

        const val ACTION_CODE_ESTIMATE = 1
        const val ACTION_CODE_DECLARE_SINISTER = 2
    }
}

/*
 * Account row that never shows a trigram: the overridden updateTrigram ignores its arguments and
 * hides the badge on every bind.
 */
package fr.caldetro.android.customerarea.viewholders.aggregation

import android.view.View
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel

open class AccountTrigramLessViewHolder<T : LightAccountViewModel>(view: View) : AccountViewHolder<T>(view) {

    override fun updateTrigram(text: String?, bgColor: Int) {
        hideTrigram()
    }
}

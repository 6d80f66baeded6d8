/*
 * Holds what an empty insurance state shows: an icon, title, message, action text and a list of
 * actions. A companion factory fills the texts from string resources.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.content.Context

import androidx.annotation.DrawableRes

import fr.caldetro.android.customerarea.R

data class EmptyInsuranceSynthesisViewModel(
        @DrawableRes val icon: Int,
        val title: String,
        val message: String,
        val actionText: String,
        val actions: List<InsuranceActionViewModel>) {

    companion object {

        /**
         * Resolves the three texts through the given context and always uses R.drawable.ic_compte
         * as the icon. Actions stays empty unless passed.
         */
        fun build(context: Context, actions: List<InsuranceActionViewModel> = emptyList()): EmptyInsuranceSynthesisViewModel {
            val title = context.getString(R.string.title_empty_insurance_contract)
            val message = context.getString(R.string.message_empty_insurance_contract)
            val actionText = context.getString(R.string.contact_your_advisor)
            return EmptyInsuranceSynthesisViewModel(R.drawable.ic_compte, title, message, actionText, actions)
        }
    }
}

/*
 * Turns a LifeInsuranceDetailsViewModel into screen content: a header showing the capital, a fixed
 * list of labelled rows and an optional legal footer. build must receive a detail model that is
 * already filled, because each part only reads its fields. The footer combines a bundled string
 * resource, used only for one partner code, with CMS text looked up by the same partner code.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.cms.CMSInfoGroup
import fr.caldetro.android.customerarea.models.transverse.TitleLabel

import kotlin.jvm.JvmStatic

class LifeInsuranceSubDetailsViewModel() {

    var headerLabel : String? = null
    var items : List<TitleLabel>? = null
    var footerLabel: CharSequence?  = null

    companion object {
        /**
         * The only partner code whose legal notice is looked up among the app's string resources.
         */
        val PARTNER_CODE_PREDICA = "02"

        @JvmStatic
        fun build(context: Context, viewModel: LifeInsuranceDetailsViewModel, cmsInfoGroup: CMSInfoGroup) : LifeInsuranceSubDetailsViewModel {
            val model = LifeInsuranceSubDetailsViewModel()
            model.headerLabel = buildHeaderLabel(viewModel.capital)
            model.items = buildItems(context, viewModel)
            model.footerLabel = buildFooterLabel(context, viewModel.partnerCode, cmsInfoGroup)
            return model
        }

        fun buildHeaderLabel(capital: String?) : String? {
            return capital
        }

        /**
         * Always returns ten rows in this order, even when values are null. The capital appears
         * both here and in the header.
         */
        fun buildItems(context: Context, viewModel: LifeInsuranceDetailsViewModel) : List<TitleLabel> {
            val items = mutableListOf<TitleLabel>()
            items.add(TitleLabel(context.getString(R.string.owner), viewModel.owner))
            items.add(TitleLabel(context.getString(R.string.contractLabel), viewModel.productLabel))
            items.add(TitleLabel(context.getString(R.string.contractNumber), viewModel.contractNumber))
            items.add(TitleLabel(context.getString(R.string.encours), viewModel.capital))
            items.add(TitleLabel(context.getString(R.string.addedValues), viewModel.plusAddedValues))
            items.add(TitleLabel(context.getString(R.string.valuationDate), viewModel.valuationDate))
            items.add(TitleLabel(context.getString(R.string.contractType), viewModel.contractType))
            items.add(TitleLabel(context.getString(R.string.credit_recap_date_effect), viewModel.effectDate))
            items.add(TitleLabel(context.getString(R.string.paymentMode), viewModel.payment))
            items.add(TitleLabel(context.getString(R.string.credit_detail_linked_account), viewModel.account))
            return items
        }

        fun buildFooterLabel(context: Context, partnerCode: String?, cmsInfoGroup: CMSInfoGroup) : CharSequence? {
            // Without a partner code there is no footer at all.
            if (partnerCode.isNullOrEmpty()) { return null }
            var legalNoticeText: CharSequence = SpannableString("")
            if (partnerCode.equals(PARTNER_CODE_PREDICA)) {
                // For example, partner "02" looks up "lifeInsuranceLegalNotice_02". getIdentifier
                // returns 0 when that resource is missing, which leaves the notice empty.
                val resourceName = "lifeInsuranceLegalNotice_$partnerCode"
                val resId = context.resources.getIdentifier(resourceName, "string", context.packageName)
                if (resId != 0) {
                    // Two line breaks separate the notice from the CMS text that follows it.
                    legalNoticeText = SpannableString(TextUtils.concat(context.getText(resId), "\n\n"))
                }
            }
            val cmsText = cmsInfoGroup.getMutableTextFromType(partnerCode)
            // Returns null only when both the resource notice and the CMS text are empty.
            if (legalNoticeText.isEmpty() && cmsText.isNullOrEmpty()) {
                return null
            }
            // Places the notice before the CMS text. getMutableTextFromType is called a second
            // time here, and its result is what gets shown.
            return SpannableString(TextUtils.concat(legalNoticeText, cmsInfoGroup.getMutableTextFromType(partnerCode)))
        }
    }
}

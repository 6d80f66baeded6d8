/*
 * A LightAccountViewModel that also keeps the AggregProduct it was built from. build stores the
 * product, then lets LightAccountViewModel's fill populate the inherited fields.
 */
package fr.caldetro.android.customerarea.viewmodels.banks

import android.content.Context

import fr.caldetro.android.customerarea.core.network.models.banks.AggregProduct
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel

class AggregProductViewModel : LightAccountViewModel() {
    var product: AggregProduct? = null

    companion object {

        @JvmStatic
        fun build(context: Context, product: AggregProduct, cmsBank: CMSBank?): AggregProductViewModel {
            val viewModel = AggregProductViewModel()
            viewModel.product = product

            // fill writes into the instance it is given, so the result keeps its subclass type and
            // its product.
            LightAccountViewModel.Companion.fill(context, product, cmsBank, viewModel)

            return viewModel
        }
    }

}

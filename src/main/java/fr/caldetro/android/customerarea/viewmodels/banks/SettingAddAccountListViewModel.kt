/*
 * Builds the list of bank products a user can still add. The given products are filtered by status
 * and by type, sorted with the shared aggregation comparator, and each is turned into an
 * AggregProductViewModel. When a CMS bank is given, its long label becomes the bank name.
 */
package fr.caldetro.android.customerarea.viewmodels.banks

import android.content.Context

import fr.caldetro.android.customerarea.core.network.models.banks.AggregProduct
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProductStatus
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProductType
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper

class SettingAddAccountListViewModel {

	/** Name of the bank */
	var bankName: String? = null

	/** The product viewModel list */
	var productViewModels: List<AggregProductViewModel> = ArrayList()

	companion object {
		@JvmStatic
		fun build(context: Context, products: List<AggregProduct>, cmsBank: CMSBank?): SettingAddAccountListViewModel {
			val model = SettingAddAccountListViewModel()
			// Filtering runs before sorting, so the comparator only orders products that will be
			// shown.
			val filteredProducts = products.filter { SettingAddAccountListViewModel.canBeAdded(it) }.sortedWith(AggregWSHelper.productsSortComparator)
			model.productViewModels = filteredProducts.map { AggregProductViewModel.build(context, it, cmsBank) }.toList()
			// With a null cmsBank, bankName stays null.
			cmsBank?.let { model.bankName = cmsBank.longLabel }
			return model
		}

		fun canBeAdded(product: AggregProduct): Boolean {
			// A product qualifies only when both its status and its type pass.
			return canBeAdded(product.status) && canBeAdded(product.type)
		}

		fun canBeAdded(status: AggregProductStatus): Boolean {
			// Only new products and products pending consent can be added.
			return when(status) {
				AggregProductStatus.PRODUCT_NEW,
				AggregProductStatus.PENDING_CONSENT -> true
				else -> false
			}
		}

		fun canBeAdded(type: AggregProductType): Boolean {
				// Only card, deposit, credit and saving products pass; every other type is
				// rejected.
				return when(type) {
					AggregProductType.CARD,
					AggregProductType.DEPOSIT,
					AggregProductType.CREDIT,
					AggregProductType.SAVING -> true
					else -> false
			}
		}
	}
}

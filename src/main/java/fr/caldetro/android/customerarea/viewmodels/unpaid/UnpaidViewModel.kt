/*
 * Turns an UnpaidDetail into an UnpaidViewModel. The inherited fill sets the shared operation
 * fields, then a description is built from the trimmed client, motif and type.
 */
package fr.caldetro.android.customerarea.viewmodels.unpaid

import android.content.Context
import fr.caldetro.android.customerarea.core.common.models.unpaid.UnpaidDetail
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import fr.caldetro.android.customerarea.utils.concat
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import java.util.Locale

class UnpaidViewModel : OperationViewModel() {
    var description: String? = null

    companion object {

        /**
         * description is assigned after fill, so the value built here is the one the caller gets.
         */
        fun build(context: Context, unpaidDetail: UnpaidDetail): UnpaidViewModel {
            val viewModel = UnpaidViewModel()
            fill(context, unpaidDetail, viewModel)
            viewModel.description = buildDescription(unpaidDetail)
            return viewModel
        }

        private fun buildName(unpaidDetail: UnpaidDetail): String? {
            return unpaidDetail.client?.trim()?.capitalize(Locale.getDefault())
        }

        private fun buildType(unpaidDetail: UnpaidDetail): String? {
            return unpaidDetail.type?.trim()
        }

        private fun buildOrder(unpaidDetail: UnpaidDetail): String? {
            return unpaidDetail.motif?.trim()?.capitalize(Locale.getDefault())
        }

        /**
         * Joins the client and the motif with a newline through concat, then joins that result and
         * the type with a second newline, so the parts appear in the order client, motif, type.
         */
        private fun buildDescription(unpaidDetail: UnpaidDetail): String {
            return concat(concat(buildName(unpaidDetail), buildOrder(unpaidDetail), "\n"),
                    buildType(unpaidDetail), "\n")
        }
    }
}

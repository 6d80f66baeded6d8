/*
 * Callbacks for a tap on an operation, a request to show more operations and a retry after a
 * failed load.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.account

import android.view.View

import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel

interface OperationListClickListener {
  fun onOperationItemClick(view: View, item: OperationViewModel)
  fun onShowMoreOperationsClick()
  fun onRetryLoadOperationsItemClick()
}

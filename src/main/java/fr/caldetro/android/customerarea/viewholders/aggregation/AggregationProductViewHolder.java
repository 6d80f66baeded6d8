/*
 * Fixes the generic AccountViewHolder base to AggregProductViewModel items and adds nothing beyond
 * the constructor.
 */
package fr.caldetro.android.customerarea.viewholders.aggregation;

import android.view.View;

import fr.caldetro.android.customerarea.viewmodels.banks.AggregProductViewModel;

public class AggregationProductViewHolder extends AccountViewHolder<AggregProductViewModel> {

  public AggregationProductViewHolder(View itemView) {
    super(itemView);
  }
}

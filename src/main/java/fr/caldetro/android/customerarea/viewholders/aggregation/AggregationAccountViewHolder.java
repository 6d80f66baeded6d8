/*
 * Binds a LightAccountViewModel through the generic AccountViewHolder base; the bind override only
 * delegates, so all binding work is in the superclass.
 */
package fr.caldetro.android.customerarea.viewholders.aggregation;

import android.view.View;

import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

public class AggregationAccountViewHolder extends AccountViewHolder<LightAccountViewModel> {

  public AggregationAccountViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(LightAccountViewModel lightAccountVM) {
    super.bind(lightAccountVM);
  }
}

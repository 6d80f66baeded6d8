/*
 * Shows one bank row whose text and trailing icon depend on the view type passed to bindView. Both
 * the model and the view type are stored, and the click handler set up in the constructor reports
 * them to the listener, so callers learn which kind of row was tapped.
 */
package fr.caldetro.android.customerarea.viewholders.aggregation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;

public class BankViewHolder extends RecyclerView.ViewHolder {

  public TextView mTextView;
  public OnClickListener mListener;
  public BankViewModel mViewModel;
  /**
   * Kept only to send back on click, because the same holder class serves several row kinds.
   */
  public int mViewType;

  public BankViewHolder(View itemView, final OnClickListener onClickListener) {
    super(itemView);
    mListener = onClickListener;
    mTextView = itemView.findViewById(R.id.item_aggregation_bank_label);
    itemView.setOnClickListener(view -> {
      if (mListener != null && mViewModel != null) {
        mListener.onClick(mViewModel, mViewType);
      }
    });
  }

  public void bindView(BankViewModel bankViewModel, int viewType) {
    mViewModel = bankViewModel;
    mViewType = viewType;
    // For example, viewType 2 shows getLabel with a chevron, 3 shows getSubsidiaryLabel with no
    // icon, and any other value such as 0 shows getFullLabel with no icon.
    switch (viewType) {
      case 2:
        // Relative drawables are start, top, end, bottom, so the chevron sits on the end side in
        // both left-to-right and right-to-left layouts.
        mTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right, 0);
        mTextView.setText(bankViewModel.getLabel());
        break;
      case 3:
        // Clearing the drawables matters because a recycled holder may still carry the chevron
        // from an earlier type-2 bind.
        mTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        mTextView.setText(bankViewModel.getSubsidiaryLabel());
        break;
      default:
        mTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        mTextView.setText(bankViewModel.getFullLabel());
        break;
    }
  }

  public interface OnClickListener {
    void onClick(@NonNull BankViewModel viewModel, int viewType);
  }
}

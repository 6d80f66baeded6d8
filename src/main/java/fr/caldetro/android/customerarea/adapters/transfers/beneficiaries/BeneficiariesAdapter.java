/*
 * Shows a list of beneficiaries, or a single placeholder row when the list is empty, reading every
 * row from a BeneficiariesListAdapterDelegate that is built with this adapter. The type of each
 * ItemWrapper picks the layout, and binding casts the wrapped item to a BeneficiaryViewModel or to
 * a String to match. Taps on a row's delete icon go to the listener, together with the row's
 * position. List changes are applied by diffing the old and new wrapper lists and sending the
 * resulting notifications to this adapter.
 */
package fr.caldetro.android.customerarea.adapters.transfers.beneficiaries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.BeneficiariesListAdapterDelegate;
import fr.caldetro.android.customerarea.viewholders.transfers.beneficiaries.BeneficiariesEmptyViewHolder;
import fr.caldetro.android.customerarea.viewholders.transfers.beneficiaries.BeneficiariesViewHolder;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel;

import java.util.List;

public class BeneficiariesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Holds the item wrappers for this adapter, so every position lookup and the item count go
   * through it.
   */
  @NonNull
  public final BeneficiariesListAdapterDelegate mDelegate;

  public BeneficiariesAdapter(BeneficiariesItemClickListener beneficiariesItemClickListener) {
    mDelegate = new BeneficiariesListAdapterDelegate(this);
    mBeneficiariesItemClickListener = beneficiariesItemClickListener;
  }

  public BeneficiariesItemClickListener mBeneficiariesItemClickListener;

  @Override
  public int getItemViewType(int position) {
    // The view type is the wrapper's own type, so a wrapper of type 1 is the only kind that gets a
    // beneficiary row in onCreateViewHolder.
    return mDelegate.getItemWrapper(position).getType();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    // View type 1 is a beneficiary row, anything else is the empty placeholder
    if (viewType == 1) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_beneficiary_adapter_new, parent, false);
      viewHolder = new BeneficiariesViewHolder(view);
    } else {
      final View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_beneficiary_no_content, parent, false);
      viewHolder = new BeneficiariesEmptyViewHolder(view);
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Binding branches on the holder class rather than the view type, so a type-1 wrapper must
    // hold a BeneficiaryViewModel and any other wrapper a String, or the casts below throw
    // ClassCastException.
    final ItemWrapper itemWrapper = mDelegate.getItemWrapper(position);
    if (holder instanceof BeneficiariesViewHolder) {
      BeneficiariesViewHolder beneficiariesViewHolder = (BeneficiariesViewHolder) holder;
      beneficiariesViewHolder.bindViews((BeneficiaryViewModel) itemWrapper.getItem());
      // The position handed to the delete callback is the one this row had when it was bound.
      beneficiariesViewHolder
          .deleteImageViewOnClick(mBeneficiariesItemClickListener, (BeneficiaryViewModel) itemWrapper.getItem(), position);
      final View separator = beneficiariesViewHolder.getSeparator();
      // Only the last row hides its separator, e.g. with 3 items position 2 is INVISIBLE while 0
      // and 1 are VISIBLE; both branches are needed because recycled holders keep their earlier
      // visibility.
      if (position == getItemCount() - 1) {
        separator.setVisibility(View.INVISIBLE);
      } else {
        separator.setVisibility(View.VISIBLE);
      }
    }
    if (holder instanceof BeneficiariesEmptyViewHolder) {
      BeneficiariesEmptyViewHolder beneficiariesEmptyViewHolder = (BeneficiariesEmptyViewHolder) holder;
      beneficiariesEmptyViewHolder.bindViews((String) itemWrapper.getItem());
    }
  }

  @Override
  public int getItemCount() {
    return mDelegate.getItemWrappersSize();
  }

  /**
   * DiffUtil.calculateDiff runs on the calling thread, and the inserts, removals, moves and
   * changes it finds are dispatched to this adapter; the delegate's wrappers are what rows read
   * afterwards, so they should already match the new list when this is called.
   */
  public void notifyOperationsItemsSetChange(List<ItemWrapper> myOperationItems,
      List<ItemWrapper> newImportantOperationItems) {
    final DiffUtil.Callback callback = new BeneficiariesDiffCallBack(myOperationItems, newImportantOperationItems);
    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
    diffResult.dispatchUpdatesTo(this);
  }

  @NonNull
  public BeneficiariesListAdapterDelegate getDelegate() {
    return mDelegate;
  }

  /**
   * Called when a beneficiary's delete icon is tapped, with the bound beneficiary and the position
   * it had at bind time.
   */
  public interface BeneficiariesItemClickListener {
    void onDeleteBeneficiary(BeneficiaryViewModel beneficiary, int position);
  }
}

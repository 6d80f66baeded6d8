/*
 * Renders credit details as a flat list whose order, count and item types come entirely from
 * CreditDetailsAdapterPresenter, read again on each call. The adapter keeps no item state of its
 * own. It maps each type code to a holder and casts the wrapped item for binding. Types 2 and 5
 * share the year holder, and type 3 is a fixed layout with no binding.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.credit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.transverse.TitleLabel;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditDetailsAdapterContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit.CreditDetailsAdapterPresenter;
import fr.caldetro.android.customerarea.viewholders.TitleContentInfoViewHolder;
import fr.caldetro.android.customerarea.viewholders.synthesis.credit.CreditTransactionYearViewHolder;
import fr.caldetro.android.customerarea.viewholders.synthesis.credit.ItemHeaderSeparatorViewHolder;
import fr.caldetro.android.customerarea.viewholders.synthesis.operation.OperationViewHolder;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel;

/**
 * Details of a credit: its information rows, then its transactions grouped by year and month, as
 * the adapter presenter lays them out (1 info, 2 transactions header with the first year, 3 no
 * transaction, 4 transaction, 5 year, 6 month).
 */
public class CreditDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CreditDetailsAdapterContract.View {

    public final CreditDetailsAdapterContract.Presenter mPresenter = new CreditDetailsAdapterPresenter();

    public void setItems(@Nullable List<TitleLabel> infoList, @Nullable List<OperationViewModel> transactions) {
        // The presenter rebuilds its wrappers. A full notifyDataSetChanged follows because no
        // finer change events are sent.
        mPresenter.setItems(infoList, transactions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPresenter.getItemWrappersSize();
    }

    @Override
    public int getItemViewType(int position) {
        return mPresenter.getItemWrapper(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Codes must match those the presenter assigns. Any other code throws.
        switch (viewType) {
            case 1:
                return new TitleContentInfoViewHolder(inflater.inflate(R.layout.item_title_content_info_t3, parent, false));
            case 2:
            case 5:
                return new CreditTransactionYearViewHolder(inflater.inflate(R.layout.accounts_listitem_credit_transaction_year, parent, false));
            case 3:
                // A fixed layout with nothing to bind, so type 3 falls to the default branch in
                // onBindViewHolder.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.accounts_listitem_credit_no_transaction, parent, false)) {
                };
            case 4:
                return new OperationViewHolder(inflater.inflate(R.layout.operations_details_item, parent, false), null);
            case 6:
                return new ItemHeaderSeparatorViewHolder(inflater.inflate(R.layout.item_month_separator, parent, false));
            default:
                throw new IllegalArgumentException("This item type is not exists");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemWrapper wrapper = mPresenter.getItemWrapper(position);
        switch (wrapper.getType()) {
            case 1:
                // The flag is true when this info row ends a run of info rows. Example: with types
                // [1, 1, 2], position 0 binds with true for !nextIsInfo false, and position 1
                // binds with true, since the next row is type 2.
                boolean nextIsInfo = position + 1 < getItemCount() && getItemViewType(position + 1) == 1;
                ((TitleContentInfoViewHolder) holder).bind((TitleLabel) wrapper.getItem(), !nextIsInfo);
                break;
            case 2:
                // A null year in the header falls back to the generic transactions title string.
                String year = (String) wrapper.getItem();
                ((CreditTransactionYearViewHolder) holder).bind(year != null ? year : holder.itemView.getContext().getString(R.string.accounts_credit_transactions_title));
                break;
            // Year rows bind their string as given, with no fallback.
            case 5:
                ((CreditTransactionYearViewHolder) holder).bind((String) wrapper.getItem());
                break;
            case 4:
                ((OperationViewHolder) holder).bind((OperationViewModel) wrapper.getItem());
                break;
            case 6:
                ((ItemHeaderSeparatorViewHolder) holder).bind((String) wrapper.getItem());
                break;
            default:
                break;
        }
    }
}

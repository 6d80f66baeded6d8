/*
 * Turns a list of bank view models into RecyclerView rows, one row per bank, each wrapped in an
 * ItemWrapper tagged with view type 3. setBanks rebuilds the backing list and refreshes the whole
 * view. onCreateViewHolder inflates a bank row and passes its clicks to the ItemClickListener
 * given to the constructor, and onBindViewHolder hands each row its bank.
 */
package fr.caldetro.android.customerarea.adapters.banks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewholders.aggregation.BankViewHolder;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;

import java.util.ArrayList;
import java.util.List;

public class AggregBanksGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ItemWrapper> mItems = new ArrayList<>();
    public ItemClickListener mListener;

    public AggregBanksGroupAdapter(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Clears first, so null or an empty list leaves the adapter empty; otherwise every bank
     * becomes one type-3 row in input order, and notifyDataSetChanged rebinds all rows.
     */
    public void setBanks(List<BankViewModel> bankViewModels) {
        mItems.clear();
        if (bankViewModels != null) {
            if (!bankViewModels.isEmpty()) {
                for (BankViewModel bankViewModel : bankViewModels) {
                    // 3: bank item view type
                    mItems.add(new ItemWrapper<>(3, bankViewModel));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aggregation_bank, parent, false);
                // The holder's callback also passes a type, which is dropped here; only the bank
                // reaches mListener.onBankClicked.
                return new BankViewHolder(view, (item, type) -> mListener.onBankClicked(item));

            default:
                // The only type created here is 3, the tag setBanks uses; a row in mItems with any
                // other tag ends here.
                throw new IllegalArgumentException("This item type does not exists");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        ItemWrapper itemWrapper = mItems.get(position);

        // The cast holds because setBanks builds type-3 rows from BankViewModel; rows of any other
        // type are left unbound.
        if (type == 3) {
            ((BankViewHolder) holder).bindView((BankViewModel) itemWrapper.getItem(), type);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface ItemClickListener {
        void onBankClicked(BankViewModel bankViewModel);
    }
}

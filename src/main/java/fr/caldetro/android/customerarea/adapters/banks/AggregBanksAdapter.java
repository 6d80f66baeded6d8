/*
 * Builds the bank picker list from BankViewModel items in one of three modes and reports taps to
 * an ItemClickListener. setBanks rebuilds mItems as a title, the banks and a link to the other
 * bank list; for search results it adds only the banks. A null or empty bank list becomes a single
 * no-result row. Each ItemWrapper carries either a bank or a string resource id according to its
 * type, and onCreateViewHolder and onBindViewHolder switch on that same type. Banks that belong to
 * a group get their own type, and so their own callback, only when groups are shown.
 */
package fr.caldetro.android.customerarea.adapters.banks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewholders.aggregation.BankListTitleViewHolder;
import fr.caldetro.android.customerarea.viewholders.aggregation.BankViewHolder;
import fr.caldetro.android.customerarea.viewholders.aggregation.NoResultViewHolder;
import fr.caldetro.android.customerarea.viewholders.aggregation.SeeBanksViewHolder;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;

import java.util.ArrayList;
import java.util.List;

public class AggregBanksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ItemClickListener mListener;
    // Item types: 0 = title, 1 = bank, 2 = bank in a group, 4 = see all banks,
    // 5 = see popular banks, 6 = no result
    public List<ItemWrapper> mItems = new ArrayList<>();

    /**
     * Needed for every tap, since the bank and link callbacks call it without a null check.
     */
    public AggregBanksAdapter(@NonNull final ItemClickListener listener) {
        mListener = listener;
    }

    // List modes: 0 = all banks, 1 = top banks, 3 = searched banks
    public void setBanks(@Nullable final List<BankViewModel> banks, final int listMode) {
        // Any other mode leaves the list empty, so zero rows are shown.
        mItems.clear();
        switch (listMode) {
            case 0:
                mItems.add(new ItemWrapper(0, R.string.aggregation_add_banks_list_title_all_banks));
                // Modes 0 and 1 differ only in the title text and the link that follows the banks;
                // both give grouped banks type 2.
                addBanks(banks, true);
                mItems.add(new ItemWrapper(5, R.string.aggregation_add_banks_see_top_banks));
                break;
            case 1:
                mItems.add(new ItemWrapper(0, R.string.aggregation_add_banks_list_title_top_banks));
                addBanks(banks, true);
                mItems.add(new ItemWrapper(4, R.string.aggregation_add_banks_see_all_banks));
                break;
            case 3:
                // Search results have no title and no link, and they never use the group type, so
                // a tap on any bank goes to onBankClicked.
                addBanks(banks, false);
                break;
            default:
                break;
        }
        notifyDataSetChanged();
    }

    public final void addBanks(@Nullable final List<BankViewModel> banks, final boolean showGroups) {
        // Example: all-banks mode with no banks gives a title row, the no-result row, then the
        // see-top-banks link.
        if (banks == null || banks.isEmpty()) {
            mItems.add(new ItemWrapper(6, R.string.aggregation_add_banks_list_no_result));
            return;
        }
        for (BankViewModel bank : banks) {
            if (showGroups && bank.isInBankGroup()) {
                mItems.add(new ItemWrapper(2, bank));
            } else {
                mItems.add(new ItemWrapper(1, bank));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 1:
            case 2:
                View bankItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aggregation_bank, parent, false);
                // The type given to bindView comes back in this callback: 2 goes to
                // onGroupBankClicked, and anything else goes to onBankClicked.
                return new BankViewHolder(bankItemView, (model, itemType) -> {
                    if (itemType == 2) {
                        mListener.onGroupBankClicked(model);
                    } else {
                        mListener.onBankClicked(model);
                    }
                });
            case 0:
                View bankTitleItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aggregation_list_title, parent, false);
                return new BankListTitleViewHolder(bankTitleItemView);
            case 4:
            case 5:
                // Both link types share one layout. The type given at bind time picks the
                // callback: 5 opens the popular banks, and anything else opens all banks.
                View seeBanksItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aggregation_link_button, parent, false);
                return new SeeBanksViewHolder(seeBanksItemView, itemType -> {
                    if (itemType == 5) {
                        mListener.onSeePopularBanksClicked();
                    }else{
                        mListener.onSeeAllBanksClicked();
                    }
                });
            case 6:
                View noResultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_result, parent, false);
                return new NoResultViewHolder(noResultView);
            default:
                // setBanks produces only types 0, 1, 2, 4, 5 and 6.
                throw new IllegalArgumentException("This item type does not exists");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        ItemWrapper itemWrapper = mItems.get(position);
        switch (type) {
            case 1:
            case 2:
                ((BankViewHolder) holder).bindView((BankViewModel) itemWrapper.getItem(), type);
                break;
            case 0:
                ((BankListTitleViewHolder) holder).bindView((Integer) itemWrapper.getItem());
                break;
            case 4:
            case 5:
                ((SeeBanksViewHolder) holder).bindView((Integer) itemWrapper.getItem(), type);
                break;
            case 6:
                ((NoResultViewHolder) holder).bindView((Integer) itemWrapper.getItem());
                break;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        return mItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface ItemClickListener {
        void onBankClicked(@NonNull BankViewModel bank);

        void onGroupBankClicked(@NonNull BankViewModel bank);

        void onSeeAllBanksClicked();

        void onSeePopularBanksClicked();
    }

}

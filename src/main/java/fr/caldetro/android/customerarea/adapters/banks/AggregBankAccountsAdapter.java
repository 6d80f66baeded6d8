/*
 * Lists a bank's accounts, then its credits, then its life insurance products as checkable rows,
 * followed by a continue button and an optional remove-bank button. Selection is tracked in
 * reverse: every product starts selected, and the adapter records only the ones the user unchecks,
 * in mUnSelectedAccounts. The continue button stays enabled while at least one product remains
 * selected, judged against mTotalAccounts as counted in setAccounts. After a check change only the
 * continue row is refreshed, not the product rows.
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
import fr.caldetro.android.customerarea.viewholders.aggregation.AccountViewHolder;
import fr.caldetro.android.customerarea.viewholders.aggregation.AggregationAccountViewHolder;
import fr.caldetro.android.customerarea.viewholders.common.PaletteButtonViewHolder;
import fr.caldetro.android.customerarea.viewmodels.banks.AggregAccountListViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import java.util.ArrayList;
import java.util.List;

public class AggregBankAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ItemClickListener mListener;

    // Item types: 0 = account, 1 = continue button, 2 = remove bank button
    public List<ItemWrapper> mItems = new ArrayList<>();
    /**
     * Empty means every row is checked; setAccounts clears it, so each new list starts fully
     * selected.
     */
    public List<LightAccountViewModel> mUnSelectedAccounts = new ArrayList<>();
    /**
     * setAccounts fills it with every credit product, and the check listener never changes it, so
     * it holds all credits whether they are checked or not.
     */
    public List<LightAccountViewModel> mSelectedLoans = new ArrayList<>();

    /**
     * Counted from the three product lists when setAccounts runs; the continue button compares the
     * unselected count against it.
     */
    public int mTotalAccounts;

    public AggregBankAccountsAdapter(@Nullable final ItemClickListener listener) {
        super();
        mListener = listener;
    }

    public void setAccounts(@NonNull final AggregAccountListViewModel viewModel, final boolean showRemoveButton) {
        mItems.clear();
        mUnSelectedAccounts.clear();
        mSelectedLoans.clear();

        // Example: 2 accounts, 1 credit and 1 life insurance product give 4.
        mTotalAccounts = viewModel.getCreditViewModels().size() + viewModel.getAccountViewModels().size() + viewModel.getInsurancelifeViewModels().size();

        LightAccountViewModel account;

        for (int i = 0; i < viewModel.getAccountViewModels().size(); i++) {
            account = viewModel.getAccountViewModels().get(i);
            mItems.add(new ItemWrapper(0, account));
        }
        for (int i = 0; i < viewModel.getCreditViewModels().size(); i++) {
            account = viewModel.getCreditViewModels().get(i);
            mSelectedLoans.add(account);
            mItems.add(new ItemWrapper(0, account));
        }

        for (int i = 0; i < viewModel.getInsurancelifeViewModels().size(); i++) {
            account = viewModel.getInsurancelifeViewModels().get(i);
            mItems.add(new ItemWrapper(0, account));
        }

        // The continue button follows the products and is always added. The remove button (type 2)
        // comes last, and only when showRemoveButton is true.
        mItems.add(new ItemWrapper(1, R.string.app_continue));
        if (showRemoveButton) {
            mItems.add(new ItemWrapper(2, R.string.aggregation_add_bank_remove_bank));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(final int position) {
        return mItems.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 0:
                return onCreateAccountViewHolder(parent);
            case 1:
                return onCreatePrimaryButtonViewHolder(parent);
            case 2:
                return onCreateSecondaryButtonViewHolder(parent);
            default:
                throw new IllegalArgumentException("This item type is not exists");
        }
    }

    public final PaletteButtonViewHolder onCreatePrimaryButtonViewHolder(@NonNull final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_palette_button, parent, false);
        view.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.onContinueButtonClicked();
            }
        });
        return new PaletteButtonViewHolder(view);
    }

    public final PaletteButtonViewHolder onCreateSecondaryButtonViewHolder(@NonNull final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_palette_link_button, parent, false);
        // Tapping the link-style button asks the listener to remove the bank; this row is always
        // bound enabled.
        view.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.onDeleteButtonClicked();
            }
        });
        return new PaletteButtonViewHolder(view);
    }

    public final AggregationAccountViewHolder onCreateAccountViewHolder(@NonNull final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.listitem_aggregation_choose_account, parent, false);
        AggregationAccountViewHolder accountViewHolder = new AggregationAccountViewHolder(view);
        accountViewHolder.setOnCheckListener((model, isChecked) -> {
            if (Boolean.TRUE.equals(isChecked)) {
                // Checking takes the model out of the unselected list and unchecking appends it.
                // List.remove drops only one equal element.
                mUnSelectedAccounts.remove(model);
            } else {
                mUnSelectedAccounts.add(model);
            }
            notifyButtonsStateChange();
        });
        return accountViewHolder;
    }

    public final void notifyButtonsStateChange() {
        // Searches from the end for the first continue row and refreshes only that row, so its
        // enabled state is worked out again.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i).getType() == 1) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                AccountViewHolder accountViewHolder = (AggregationAccountViewHolder) holder;
                LightAccountViewModel account = (LightAccountViewModel) mItems.get(position).getItem();
                accountViewHolder.bindWithSelection(account, isItemSelected(account));
                break;
            case 1:
                PaletteButtonViewHolder primaryButtonViewHolder = (PaletteButtonViewHolder) holder;
                // Enabled unless every product is unselected. Example with mTotalAccounts 4: 3
                // unchecked keeps it enabled, 4 disables it. The >= also disables it if the list
                // has grown past the total.
                primaryButtonViewHolder.bind(!(mUnSelectedAccounts.size() >= mTotalAccounts), (Integer) mItems.get(position).getItem());
                break;
            case 2:
                PaletteButtonViewHolder secondaryButtonViewHolder = (PaletteButtonViewHolder) holder;
                secondaryButtonViewHolder.bind(true, (Integer) mItems.get(position).getItem());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public final boolean isItemSelected(@NonNull final LightAccountViewModel account) {
        // A row counts as selected when no equal model is in the unselected list.
        return !mUnSelectedAccounts.contains(account);
    }

    public List<LightAccountViewModel> getUnSelectedAccountsList() {
        // Returns the live list rather than a copy, so later check changes show through it.
        return mUnSelectedAccounts;
    }

    public List<LightAccountViewModel> getSelectedLoans() {
        // Returns the live list that setAccounts filled with the credit products.
        return mSelectedLoans;
    }

    public interface ItemClickListener {
        void onContinueButtonClicked();
        void onDeleteButtonClicked();
    }

}

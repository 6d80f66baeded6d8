/*
 * Shows the products of a SettingAddAccountListViewModel as checkable rows followed by a single
 * validate button, and records which products the user has chosen. Check changes move a product
 * between a selected list and an unselected list, and the button is enabled only while the
 * selected list is non-empty. In redirect mode several products can be chosen; otherwise checking
 * a product replaces any earlier choice. After each check change every row is rebound, so both the
 * product rows and the button match the two lists.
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
import fr.caldetro.android.customerarea.viewholders.aggregation.AggregationProductViewHolder;
import fr.caldetro.android.customerarea.viewholders.common.PaletteButtonViewHolder;
import fr.caldetro.android.customerarea.viewmodels.banks.AggregProductViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.SettingAddAccountListViewModel;

import java.util.ArrayList;
import java.util.List;

public class AggregAddAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ItemClickListener mListener;

    // Item types: 0 = account, 1 = validate button
    public List<ItemWrapper> mItems = new ArrayList<>();
    /**
     * Cleared by setAccounts, so a selection never survives a new product list.
     */
    public List<AggregProductViewModel> mSelectedAccounts = new ArrayList<>();
    /**
     * Null until setAccounts first runs; each call replaces it with a fresh copy of the view
     * model's products, so every product starts unselected.
     */
    public List<AggregProductViewModel> mUnSelectedAccounts;

    /**
     * Fixed at construction; the check listener reads it to decide whether several products may be
     * selected at once.
     */
    public final Boolean mIsRedirectMode;

    public AggregAddAccountsAdapter(@Nullable final ItemClickListener listener, @NonNull final Boolean isRedirectMode) {
        super();
        mListener = listener;
        mIsRedirectMode = isRedirectMode;
    }

    public void setAccounts(@NonNull final SettingAddAccountListViewModel viewModel) {
        mItems.clear();
        mSelectedAccounts.clear();

        AggregProductViewModel account;

        for (int i = 0; i < viewModel.getProductViewModels().size(); i++) {
            account = viewModel.getProductViewModels().get(i);
            mItems.add(new ItemWrapper(0, account));
        }
        // The button is the last row, after every product. With no products the list holds only
        // the button, and it is bound disabled because nothing can be selected.
        mItems.add(new ItemWrapper(1, R.string.app_validate));
        mUnSelectedAccounts = new ArrayList<>(viewModel.getProductViewModels());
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
            default:
                throw new IllegalArgumentException("This item type is not exists");
        }
    }

    public final PaletteButtonViewHolder onCreatePrimaryButtonViewHolder(@NonNull final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_palette_button, parent, false);
        // Tapping anywhere on the button row calls onContinueButtonClicked when a listener is
        // present.
        view.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.onContinueButtonClicked();
            }
        });
        return new PaletteButtonViewHolder(view);
    }

    public final AggregationProductViewHolder onCreateAccountViewHolder(@NonNull final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.listitem_aggregation_choose_account, parent, false);
        AggregationProductViewHolder accountViewHolder = new AggregationProductViewHolder(view);
        accountViewHolder.setOnCheckListener((model, isChecked) -> {
            // Example outside redirect mode: with A selected, checking B moves A back to
            // unselected; selected then becomes [B], and B is removed from unselected.
            if (Boolean.TRUE.equals(isChecked)) {
                // Outside redirect mode, checking a product first moves any selected product back
                // to the unselected list, so at most one product is selected. In redirect mode,
                // choices accumulate.
                if (!mIsRedirectMode.equals(Boolean.TRUE)) {
                    mUnSelectedAccounts.addAll(mSelectedAccounts);
                    mSelectedAccounts.clear();
                }
                mSelectedAccounts.add(model);
                mUnSelectedAccounts.remove(model);
            } else {
                // Unchecking moves the product back. List.remove drops only the first element
                // equal to it.
                mSelectedAccounts.remove(model);
                mUnSelectedAccounts.add(model);
            }
            // Rebinds every row, not just the button, so when a single-choice check deselects
            // another product, that product's row is redrawn unchecked.
            notifyButtonsStateChange();
        });
        return accountViewHolder;
    }

    public final void notifyButtonsStateChange() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                // Created as an AggregationProductViewHolder and used through its
                // AccountViewHolder type for bindWithSelection.
                AccountViewHolder accountViewHolder = (AggregationProductViewHolder) holder;
                AggregProductViewModel account = (AggregProductViewModel) mItems.get(position).getItem();
                accountViewHolder.bindWithSelection(account, isItemSelected(account));
                break;
            case 1:
                PaletteButtonViewHolder primaryButtonViewHolder = (PaletteButtonViewHolder) holder;
                // Enabled when at least one product is selected; the row's payload is the string
                // resource id used for the label.
                primaryButtonViewHolder.bind(!mSelectedAccounts.isEmpty(), (Integer) mItems.get(position).getItem());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public final boolean isItemSelected(@NonNull final AggregProductViewModel account) {
        // Membership uses the products' equals through List.contains.
        return mSelectedAccounts.contains(account);
    }

    public List<AggregProductViewModel> getSelectedAccountsList() {
        // Returns the live list rather than a copy: it changes as rows are checked and is cleared
        // by the next setAccounts.
        return mSelectedAccounts;
    }

    public List<AggregProductViewModel> getUnSelectedAccountsList() {
        return mUnSelectedAccounts;
    }

    public interface ItemClickListener {
        void onContinueButtonClicked();
    }

}

/*
 * Lets the user pick a single account from a list and confirm it with a button at the bottom.
 * setAccounts adds one checkable row per account plus the button row. It marks as selected the
 * account whose number equals the given number with whitespace removed. The selection lives in
 * mSelectedAccount, which the check callback, every row's binding and getSelectedAccount all
 * share. Each check change redraws the whole list, so other rows lose their check and the button's
 * first bind argument follows whether anything is selected.
 */
package fr.caldetro.android.customerarea.adapters.settings;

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
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import java.util.ArrayList;
import java.util.List;

public class SettingsOneclickAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    public List<ItemWrapper> mItems = new ArrayList<>();

    @Nullable
    public LightAccountViewModel mSelectedAccount;

    @Nullable
    public ItemClickListener mListener;

    public SettingsOneclickAccountsAdapter(@Nullable ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * For a selectedAccountNumber of "12 34" the comparison string is "1234". Only the passed
     * number is stripped, so account numbers are compared as stored. If several accounts match,
     * the last one wins.
     */
    public void setAccounts(@NonNull List<LightAccountViewModel> items, String selectedAccountNumber) {
        mItems.clear();
        // Item types: 0 account, 1 select button
        for (LightAccountViewModel accountViewModel : items) {
            if (accountViewModel.getAccountNumber().equals(selectedAccountNumber.replaceAll("\\s+", ""))) {
                mSelectedAccount = accountViewModel;
            }
            mItems.add(new ItemWrapper(0, accountViewModel));
        }

        // The button row is always last, so its position equals the number of accounts.
        mItems.add(new ItemWrapper(1, R.string.app_select));

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 0:
                viewHolder = onCreateAccountViewHolder(parent);
                break;
            case 1:
                viewHolder = onCreatePrimaryButtonViewHolder(parent);
                break;
            default:
                throw new IllegalArgumentException("This item type is not exists");
        }

        return viewHolder;
    }

    public final PaletteButtonViewHolder onCreatePrimaryButtonViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_palette_button, parent, false);
        v.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onContinueButtonClicked();
            }
        });
        return new PaletteButtonViewHolder(v);
    }

    public final AggregationAccountViewHolder onCreateAccountViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_aggregation_choose_account, parent, false);
        AggregationAccountViewHolder viewHolder = new AggregationAccountViewHolder(v);
        viewHolder.setOnCheckListener((viewModel, checked) -> {
            // Checking a row replaces the previous selection and unchecking clears it. The full
            // redraw then rebinds all rows and the button.
            mSelectedAccount = checked ? viewModel : null;
            notifyDataSetChanged();
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                // The holder is created as an AggregationAccountViewHolder but used through its
                // AccountViewHolder type to call bindWithSelection.
                AccountViewHolder<LightAccountViewModel> accountViewHolder = (AggregationAccountViewHolder) holder;
                LightAccountViewModel item = (LightAccountViewModel) mItems.get(position).getItem();
                accountViewHolder.bindWithSelection(item, isItemSelected(item));
                break;
            case 1:
                ((PaletteButtonViewHolder) holder).bind(mSelectedAccount != null, (Integer) mItems.get(position).getItem());
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public final boolean isItemSelected(LightAccountViewModel account) {
        // Returns false when nothing is selected. Otherwise it compares account numbers, so a
        // different instance with the same number also counts as selected.
        return mSelectedAccount != null && mSelectedAccount.getAccountNumber().equals(account.getAccountNumber());
    }

    @Nullable
    public LightAccountViewModel getSelectedAccount() {
        return mSelectedAccount;
    }

    public interface ItemClickListener {
        void onContinueButtonClicked();
    }
}

/*
 * Lists the user's banks on the settings screen, followed by optional add and remove actions.
 * setBanks turns a SettingBankListViewModel into typed ItemWrapper rows. The type number stored
 * there selects the layout in onCreateViewHolder and the cast in onBindViewHolder. Clicks are
 * wired when holders are created and check mListener for null each time, since the listener is
 * optional. Bank rows of types 1 and 2 share one holder built by createBankViewHolder.
 */
package fr.caldetro.android.customerarea.adapters.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewholders.aggregation.BankListTitleViewHolder;
import fr.caldetro.android.customerarea.viewholders.common.PaletteButtonViewHolder;
import fr.caldetro.android.customerarea.viewholders.common.SpaceViewHolder;
import fr.caldetro.android.customerarea.viewholders.settings.SettingsBankViewHolder;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.settings.SettingBankListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter listing the banks followed by the bank actions.
 */
public class SettingsBanksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    public List<ItemWrapper> mItems = new ArrayList<>();

    /**
     * May be null; every click path checks it before calling.
     */
    @Nullable
    public ItemClickListener mListener;

    public SettingsBanksAdapter(@Nullable ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Example: three banks with only the add action visible give title, three bank rows, space and
     * the add button, six rows in all. The space row is always added, even with no banks or no
     * actions.
     */
    public void setBanks(@NonNull SettingBankListViewModel banks) {
        mItems.clear();

        // Item types: 0 title, 1 LCL bank, 2 other bank, 3 space, 4 add bank, 5 delete banks
        mItems.add(new ItemWrapper(0, R.string.settings_banks_title));

        for (BankViewModel bank : banks.getBankViewModels()) {
            // Types 1 and 2 both wrap the BankViewModel and are bound the same way. Splitting them
            // by isLclBank() only gives them separate view types, so RecyclerView recycles their
            // holders separately.
            mItems.add(new ItemWrapper(bank.isLclBank() ? 1 : 2, bank));
        }

        // The space row carries no item, so onBindViewHolder has nothing to bind for type 3.
        mItems.add(new ItemWrapper(3));

        if (banks.isAddBankVisible()) {
            mItems.add(new ItemWrapper(4, R.string.synthesis_access_aggregation));
        }

        if (banks.isRemoveBanksVisible()) {
            mItems.add(new ItemWrapper(5, R.string.settings_banks_delete_bank));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;

        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_settings_banks_title, parent, false);
                viewHolder = new BankListTitleViewHolder(v);
                break;

            case 1:
            case 2:
                viewHolder = createBankViewHolder(parent);
                break;

            case 3:
                // Built in code rather than inflated, and given no layout parameters here.
                Space space = new Space(parent.getContext());
                viewHolder = new SpaceViewHolder(space);
                break;

            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_palette_button, parent, false);
                v.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.onAddBankClicked();
                    }
                });
                viewHolder = new PaletteButtonViewHolder(v);
                break;

            case 5:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_palette_link_button, parent, false);
                v.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.onDeleteBanksClicked();
                    }
                });
                viewHolder = new PaletteButtonViewHolder(v);
                break;

            default:
                throw new IllegalArgumentException("This item type is not exists");
        }

        return viewHolder;
    }

    /**
     * Wraps the inflated listitem_settings_bank view. The holder calls back with the tapped
     * BankViewModel, which is forwarded to onBankClicked when a listener exists.
     */
    public final RecyclerView.ViewHolder createBankViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_settings_bank, parent, false);
        return new SettingsBankViewHolder(v, bankViewModel -> {
            if (mListener != null) {
                mListener.onBankClicked(bankViewModel);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title and space rows (types 0 and 3) fall to default and are not bound, so the title's
        // string resource id stored in setBanks is not read here.
        switch (getItemViewType(position)) {
            case 1:
            case 2:
                ((SettingsBankViewHolder) holder).bindView((BankViewModel) mItems.get(position).getItem());
                break;

            case 4:
            case 5:
                ((PaletteButtonViewHolder) holder).bind(true, (Integer) mItems.get(position).getItem());
                break;
            default:
                break;
        }
    }

    /**
     * List of possible clicks on the bank list.
     */
    public interface ItemClickListener {
        void onBankClicked(BankViewModel bank);
        void onAddBankClicked();
        void onDeleteBanksClicked();
    }
}

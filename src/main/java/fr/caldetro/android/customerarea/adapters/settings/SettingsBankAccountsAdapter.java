/*
 * Builds one bank's settings screen as a flat list of typed rows: a title with the bank label, one
 * row per account, then action buttons chosen by bankViewModel.isLclBank(). The type number stored
 * in each ItemWrapper drives getItemViewType and both switches in onCreateViewHolder and
 * onBindViewHolder, so all three must use the same numbering. Click handlers are attached once
 * when a holder is created and call the required mListener directly. Binding casts the wrapped
 * item to the class that setAccounts stored for that type.
 */
package fr.caldetro.android.customerarea.adapters.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.transverse.LabelIcon;
import fr.caldetro.android.customerarea.viewholders.aggregation.AccountTrigramLessViewHolder;
import fr.caldetro.android.customerarea.viewholders.aggregation.AccountViewHolder;
import fr.caldetro.android.customerarea.viewholders.aggregation.BankListTitleViewHolder;
import fr.caldetro.android.customerarea.viewholders.common.PaletteButtonViewHolder;
import fr.caldetro.android.customerarea.viewholders.common.StrokeButtonViewHolder;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter listing the accounts of a bank followed by the bank actions.
 */
public class SettingsBankAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rebuilt by each setAccounts call; each entry pairs a row type with the object that row
     * binds.
     */
    @NonNull
    public List<ItemWrapper> mItems = new ArrayList<>();

    /**
     * Required by the constructor and called without null checks in every click handler.
     */
    @NonNull
    public ItemClickListener mListener;

    public SettingsBankAccountsAdapter(@NonNull ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * With two accounts and isLclBank() false, the list is title, account, account, update
     * credentials, add account, delete bank: six rows. With isLclBank() true it is the title, the
     * accounts and the personal code button only.
     */
    public void setAccounts(@NonNull List<LightAccountViewModel> accountList, @NonNull BankViewModel bankViewModel) {
        mItems.clear();

        // Item types: 0 bank name, 1 account, 2 update credentials, 3 add account, 4 delete bank, 5 modify personal code
        mItems.add(new ItemWrapper(0, bankViewModel.getLabel()));

        for (LightAccountViewModel account : accountList) {
            mItems.add(new ItemWrapper(1, account));
        }

        if (bankViewModel.isLclBank()) {
            // No need to display more items for LCL
            mItems.add(new ItemWrapper(5, R.string.modify_personal_code));
        } else {
            // Only type 2 wraps a LabelIcon; types 3 to 5 wrap a bare string resource id that
            // onBindViewHolder casts to Integer.
            mItems.add(new ItemWrapper(2, new LabelIcon(R.string.settings_update_credententials, R.drawable.ico_padlock)));
            mItems.add(new ItemWrapper(3, R.string.settings_add_account));
            mItems.add(new ItemWrapper(4, R.string.settings_delete_bank));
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
        RecyclerView.ViewHolder holder;
        View v;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_settings_banks_title, parent, false);
                holder = new BankListTitleViewHolder(v);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_aggregation_choose_account, parent, false);
                //Adapt margin
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(v.getLayoutParams());
                params.setMargins(
                        Math.round(v.getContext().getResources().getDimension(R.dimen.simba_margin_24)),
                        0,
                        Math.round(v.getContext().getResources().getDimension(R.dimen.simba_margin_24)),
                        0);
                v.setLayoutParams(params);
                AccountTrigramLessViewHolder<LightAccountViewModel> accountHolder = new AccountTrigramLessViewHolder<>(v);
                // The holder passes back the tapped LightAccountViewModel, which is forwarded
                // unchanged to onAccountClicked.
                accountHolder.setOnClickListener(accountViewModel -> mListener.onAccountClicked(accountViewModel));
                holder = accountHolder;
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_synthesis_button, parent, false);
                v.setOnClickListener(view -> mListener.onUpdateCredentialsClicked());
                holder = new StrokeButtonViewHolder(v);
                break;
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_palette_button, parent, false);
                v.setOnClickListener(view -> mListener.onAddAccountClicked());
                holder = new PaletteButtonViewHolder(v);
                break;
            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_palette_link_button, parent, false);
                v.setOnClickListener(view -> mListener.onDeleteBankClicked());
                holder = new PaletteButtonViewHolder(v);
                break;
            case 5:
                // Same layout as type 3; only the label and the listener method differ.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_palette_button, parent, false);
                v.setOnClickListener(view -> mListener.onModifyPersonalCodeClicked());
                holder = new PaletteButtonViewHolder(v);
                break;
            default:
                // setAccounts only produces types 0 to 5, so this is reached only if mItems is
                // filled some other way.
                throw new IllegalArgumentException("This item type is not exists");
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row type is read again to pick the cast, and it must match the type the holder was
        // created for.
        switch (getItemViewType(position)) {
            case 0:
                ((BankListTitleViewHolder) holder).bindView((String) mItems.get(position).getItem());
                break;
            case 1:
                onBindTrigramLessViewHolder(holder, (LightAccountViewModel) mItems.get(position).getItem());
                break;
            case 2:
                ((StrokeButtonViewHolder) holder).bind((LabelIcon) mItems.get(position).getItem());
                break;
            case 3:
            case 4:
            case 5:
                ((PaletteButtonViewHolder) holder).bind(true, (Integer) mItems.get(position).getItem());
                break;
            default:
                break;
        }
    }

    /**
     * The cast's type argument is erased at runtime, so only the holder's class is checked.
     */
    public final void onBindTrigramLessViewHolder(@NonNull RecyclerView.ViewHolder holder, LightAccountViewModel account) {
        ((AccountTrigramLessViewHolder<LightAccountViewModel>) holder).bindWithChevron(account);
    }

    /**
     * List of possible clicks on the bank accounts screen.
     */
    public interface ItemClickListener {
        void onAccountClicked(LightAccountViewModel account);

        void onUpdateCredentialsClicked();

        void onAddAccountClicked();

        void onDeleteBankClicked();

        void onModifyPersonalCodeClicked();
    }
}

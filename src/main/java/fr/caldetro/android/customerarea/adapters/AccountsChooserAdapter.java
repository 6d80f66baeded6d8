/*
 * Lists accounts for the user to choose from, with an optional header and footer text. setAccounts
 * flattens the header, the accounts and the footer into one list of ItemWrapper rows with types 0,
 * 1 and 2, and that type decides which view holder is created and bound. The account whose number
 * equals mSelectedAccountNumber is drawn as selected, and taps on any other account are passed to
 * the listener. Each setAccounts call replaces every row and refreshes the whole list.
 */
package fr.caldetro.android.customerarea.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewholders.accountChooser.AccountChooserFooterViewHolder;
import fr.caldetro.android.customerarea.viewholders.accountChooser.AccountChooserHeaderViewHolder;
import fr.caldetro.android.customerarea.viewholders.accountChooser.AccountChooserViewHolder;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import java.util.ArrayList;
import java.util.List;

public class AccountsChooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AccountChooserListener mListener;
    public List<ItemWrapper> mWrappers;
    public String mSelectedAccountNumber;

    public interface AccountChooserListener {
        void onAccountItemClick(@NonNull LightAccountViewModel vm);
    }

    public AccountsChooserAdapter(AccountChooserListener listener) {
        super();
        mListener = listener;
        mWrappers = new ArrayList<>();
    }

    /**
     * Passes a null selected number, so no account can compare equal to it and every account tap
     * reaches the listener.
     */
    public <T extends LightAccountViewModel> void setAccountsWithFooter(List<T> models,
            String headerText, String footerText) {
        setAccounts(models, null, headerText, footerText);
    }

    public <T extends LightAccountViewModel> void setAccounts(List<T> models, String selectedAccountNumber,
            String headerText) {
        setAccounts(models, selectedAccountNumber, headerText, null);
    }

    /**
     * Example: header "Accounts", two models and a null footer give rows [0, 1, 1] and a count of
     * 3. An empty or null header or footer adds no row, and null models leave only those text
     * rows.
     */
    public <T extends LightAccountViewModel> void setAccounts(List<T> models,
            String selectedAccountNumber, String headerText, String footerText) {
        mWrappers.clear();
        mSelectedAccountNumber = selectedAccountNumber;
        if (!TextUtils.isEmpty(headerText)) {
            mWrappers.add(new ItemWrapper(0, headerText));
        }
        if (models != null) {
            for (T model : models) {
                mWrappers.add(new ItemWrapper(1, model));
            }
        }
        if (!TextUtils.isEmpty(footerText)) {
            mWrappers.add(new ItemWrapper(2, footerText));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mWrappers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type drives onCreateViewHolder and onBindViewHolder: 0 header, 1 account, 2
        // footer.
        return mWrappers.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return createHeaderViewHolder(parent);
            case 1:
                return createAccountViewHolder(parent);
            case 2:
                return createFooterViewHolder(parent);
        }

        // Reached for any view type other than 0, 1 or 2.
        throw new IllegalArgumentException("This item type does not exist");
    }

    public final RecyclerView.ViewHolder createAccountViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_choose_account, parent, false);

        return new AccountChooserViewHolder(view, model -> {
            // The check runs at tap time, so tapping the account that is already selected does
            // nothing.
            if (mListener != null && !isSelected(model)) {
                mListener.onAccountItemClick(model);
            }
        });
    }

    public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_choose_account_header, parent, false);
        return new AccountChooserHeaderViewHolder(view);
    }

    public final RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_choose_account_footer, parent, false);
        return new AccountChooserFooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on the holder having been created for the same type in
        // onCreateViewHolder.
        switch (mWrappers.get(position).getType()) {
            case 0:
                ((AccountChooserHeaderViewHolder) holder).bind((String) mWrappers.get(position)
                        .getItem());
                break;
            case 1:
                AccountChooserViewHolder vh = (AccountChooserViewHolder) holder;
                LightAccountViewModel item = (LightAccountViewModel) mWrappers.get(position)
                        .getItem();
                vh.bind(item, isSelected(item));
                break;
            case 2:
                ((AccountChooserFooterViewHolder) holder).bind((String) mWrappers.get(position)
                        .getItem());
                break;
        }
    }

    public final boolean isSelected(LightAccountViewModel model) {
        // Calls getAccountNumber on the model, so every account model needs a non-null account
        // number.
        return model.getAccountNumber().equals(mSelectedAccountNumber);
    }
}

/*
 * Builds the list for picking a transfer account in one of two shapes. One is issuer accounts
 * under an issuer header; the other is beneficiary accounts between a beneficiary header and a
 * footer. Each setter rebuilds a flat list of ItemWrapper rows tagged with a type code, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all switch on that code. Two
 * construction flags shape the beneficiary header and footer: mWithPaylib controls a separator,
 * and isBlockingSavingAccount hides the add-beneficiary controls and shows a description. Taps on
 * accounts, add-beneficiary controls and the extra header button go to the AccountChooserListener.
 */
package fr.caldetro.android.customerarea.adapters.transfers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewholders.accountChooser.AccountChooserHeaderViewHolder;
import fr.caldetro.android.customerarea.viewholders.transfers.TransferAccountChooserViewHolder;
import fr.caldetro.android.customerarea.viewholders.transfers.TransferBeneficiaryFooterViewHolder;
import fr.caldetro.android.customerarea.viewholders.transfers.TransferBeneficiaryHeaderViewHolder;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;

import java.util.ArrayList;
import java.util.List;

public class TransferAccountChooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at click time inside the holders' lambdas, so a null listener only silences clicks.
     */
    private AccountChooserListener mListener;
    /**
     * Flat row list whose index equals the adapter position. Either setter replaces all of it.
     */
    private List<ItemWrapper> mWrappers;
    private final boolean mWithPaylib;
    /**
     * When true, the beneficiary header and footer hide the add-beneficiary option whatever
     * showAddBeneficiary says.
     */
    private final boolean isBlockingSavingAccount ;

    public TransferAccountChooserAdapter(AccountChooserListener listener, boolean withPaylib,boolean blockingFlag) {
        mListener = listener;
        mWrappers = new ArrayList<>();
        mWithPaylib = withPaylib;
        isBlockingSavingAccount = blockingFlag ;
    }

    // Item types: 0 = issuer header, 1 = beneficiary header, 2 = account, 3 = beneficiary footer
    public void setIssuerAccounts(List<TransferAccountViewModel> issuerAccounts) {
        // Clearing first means only one shape is shown at a time. For example, three accounts give
        // four rows: the header at 0 and the accounts at 1 to 3.
        mWrappers.clear();
        mWrappers.add(new ItemWrapper(0));
        if (issuerAccounts != null) {
            for (TransferAccountViewModel accountViewModel : issuerAccounts) {
                mWrappers.add(new ItemWrapper(2, accountViewModel));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The showAddBeneficiary flag is stored as the item of both the header row and the footer row,
     * so each can be bound from its own wrapper. Two accounts give header, account, account,
     * footer (four rows), and a null list still gives a header and a footer.
     */
    public void setBeneficiaryAccounts(@Nullable List<TransferAccountViewModel> beneficiaryAccounts, boolean showAddBeneficiary) {
        mWrappers.clear();
        mWrappers.add(new ItemWrapper(1, showAddBeneficiary));
        if (beneficiaryAccounts != null) {
            for (TransferAccountViewModel transferAccountViewModel : beneficiaryAccounts) {
                mWrappers.add(new ItemWrapper(2, transferAccountViewModel));
            }
        }
        mWrappers.add(new ItemWrapper(3, showAddBeneficiary));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mWrappers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mWrappers.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return createIssuersHeaderViewHolder(parent);
            case 2:
                return createAccountViewHolder(parent);
            case 1:
                return createBeneficiariesHeaderViewHolder(parent);
            case 3:
                return createBeneficiariesFooterViewHolder(parent);
            default:
                // Any code outside 0 to 3 fails at once instead of returning no holder.
                throw new IllegalArgumentException("This item type does not exist");
        }
    }

    private RecyclerView.ViewHolder createAccountViewHolder(ViewGroup parent) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_account_picker, parent, false);
        // The lambda checks mListener on every click rather than capturing it when the holder is
        // created.
        return new TransferAccountChooserViewHolder(viewItem, account -> {
            if (mListener != null) {
                mListener.onAccountItemClick(account);
            }
        });
    }

    private RecyclerView.ViewHolder createIssuersHeaderViewHolder(ViewGroup parent) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_choose_transfer_account_issuer_header, parent, false);
        return new AccountChooserHeaderViewHolder(viewItem);
    }

    private RecyclerView.ViewHolder createBeneficiariesHeaderViewHolder(ViewGroup parent) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_choose_transfer_account_beneficiary_header, parent, false);
        // The first callback handles the add-beneficiary control and the second calls
        // onPaylibBeneficiaryClick. Both go through the same null-checked listener.
        return new TransferBeneficiaryHeaderViewHolder(viewItem, v -> {
            if (mListener != null) {
                mListener.onAddBeneficiaryClick();
            }
        }, v -> {
            if (mListener != null) {
                mListener.onPaylibBeneficiaryClick();
            }
        });
    }

    private RecyclerView.ViewHolder createBeneficiariesFooterViewHolder(ViewGroup parent) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_choose_transfer_account_beneficiary_footer, parent, false);
        return new TransferBeneficiaryFooterViewHolder(viewItem, v -> {
            if (mListener != null) {
                mListener.onAddBeneficiaryClick();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 0 rows match no case and stay unbound, because the issuer header carries no item.
        int type = mWrappers.get(position).getType();
        switch (type) {
            case 2:
                ((TransferAccountChooserViewHolder) holder).bind((TransferAccountViewModel) mWrappers.get(position).getItem());
                break;
            case 1:
                TransferBeneficiaryHeaderViewHolder headerViewHolder = ((TransferBeneficiaryHeaderViewHolder) holder) ;
                // Unboxes the Boolean that setBeneficiaryAccounts always stores on the header row.
                Boolean isAddBene = (Boolean)mWrappers.get(position).getItem() ;
                displayViewWithDifferentCase(headerViewHolder,isBlockingSavingAccount,isAddBene) ;
                break;
            case 3:
                TransferBeneficiaryFooterViewHolder footerViewHolder = (TransferBeneficiaryFooterViewHolder) holder;
                // Blocking overrides the stored flag. With showAddBeneficiary true and blocking
                // true, the footer is bound with false.
                if (isBlockingSavingAccount){
                    footerViewHolder.bind(false);
                }else {
                    footerViewHolder.bind((Boolean) mWrappers.get(position).getItem());
                }
        }
    }

    /**
     * Covers two cases. With blocking on, the description shows and both the add control and the
     * separator are hidden. Otherwise the description is hidden, the add control follows isAddBene
     * and the separator follows mWithPaylib. Each branch sets all three views, so a recycled
     * header never keeps an older state.
     */
    private void displayViewWithDifferentCase(TransferBeneficiaryHeaderViewHolder headerViewHolder , boolean blockingFlag,boolean isAddBene){
        headerViewHolder.transferAccountBeneficiaryDesc.setVisibility( blockingFlag? View.VISIBLE : View.GONE);
        if (blockingFlag){
            headerViewHolder.addBeneficiaryView.hide();
            headerViewHolder.paylibButtonIconSeparator.setVisibility(View.GONE);
        }else {
            if (isAddBene) {
                headerViewHolder.addBeneficiaryView.show();
             } else {
                headerViewHolder.addBeneficiaryView.hide();
             }
                headerViewHolder.paylibButtonIconSeparator.setVisibility(mWithPaylib ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Receives the three row actions. The adapter null-checks the listener before every call.
     */
    public interface AccountChooserListener {
        void onAccountItemClick(@NonNull TransferAccountViewModel item);
        void onAddBeneficiaryClick();
        void onPaylibBeneficiaryClick();
    }

}

/*
 * Lists login contracts for the user to pick one, with a ListItemSelectionContract view for each
 * row. setContracts copies the given contracts into the adapter's own list and redraws. Each
 * holder shows the contract's number, opening date and account text, and greys a row whose
 * contract is already selected. Tapping a row whose contract is not yet selected marks that row
 * view as selected and reports the contract id to the OnContractItemClickListener; taps on an
 * already selected contract do nothing. Each holder captures its default text colours once so that
 * a recycled row can be restored after being greyed.
 */
package fr.caldetro.android.customerarea.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginContract;
import fr.caldetro.android.customerarea.views.ListItemSelectionContract;

import java.util.ArrayList;
import java.util.List;

public class SelectionContractAdapter extends RecyclerView.Adapter<SelectionContractAdapter.ViewHolder> {

    /**
     * Created once and never replaced: setContracts clears and refills it, so a reference to this
     * list always sees the current contents.
     */
    public List<LoginContract> mItems = new ArrayList<>();
    public OnContractItemClickListener mListener;

    public SelectionContractAdapter(@NonNull final OnContractItemClickListener listener) {
        mListener = listener;
    }

    public void setContracts(final List<LoginContract> contracts) {
        // A null argument just empties the list, giving zero rows.
        mItems.clear();
        if (contracts != null) {
            mItems.addAll(contracts);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        // Rows are built in code rather than inflated; the holder looks up its text views inside
        // this custom view.
        ListItemSelectionContract contract = new ListItemSelectionContract(context);
        return new ViewHolder(contract, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ListItemSelectionContract mListItemSelectionContract;
        public OnContractItemClickListener mListener;


        public TextView mContractNum;
        public TextView mContractOpenOn;
        public TextView mContractOpenAt;
        public LoginContract mContract;
        /**
         * Captured in the constructor before any bind changes them. bind puts them back for
         * contracts not yet selected, which undoes grey left from an earlier use of the recycled
         * row.
         */
        private final ColorStateList mDefaultNumColors;
        private final ColorStateList mDefaultOpenAtColors;
        private final ColorStateList mDefaultOpenOnColors;


        public ViewHolder(@NonNull ListItemSelectionContract itemView, @NonNull OnContractItemClickListener listener) {
            super(itemView);
            mListItemSelectionContract = itemView;
            mContractNum = itemView.findViewById(R.id.selection_contrat_num);
            mContractOpenOn = itemView.findViewById(R.id.selection_contrat_open_on);
            mContractOpenAt = itemView.findViewById(R.id.selection_contrat_open_at);
            mDefaultNumColors = mContractNum.getTextColors();
            mDefaultOpenAtColors = mContractOpenAt.getTextColors();
            mDefaultOpenOnColors = mContractOpenOn.getTextColors();

            mListener = listener;

            // Set once per holder; it reads mContract at tap time, so it always acts on the
            // contract bound most recently.
            mListItemSelectionContract.setOnClickListener(v -> {
                if (mListener != null && mContract != null && !mContract.isAlreadySelected()) {
                    // Marks and redraws the row view itself before the listener runs; this code
                    // does not change the contract's isAlreadySelected flag.
                    mListItemSelectionContract.setContractSelected(Boolean.TRUE);
                    mListItemSelectionContract.invalidate();
                    // The id sent can be null, because bind accepts contracts without an id.
                    mListener.onContractSelected(mContract.getId());
                }
            });
        }

        public void bind(@NonNull final LoginContract contract) {
            mContract = contract;

            Context context = itemView.getContext();

            // The number text is cleared when no id is present, so a reused row shows no old number.
            if(contract.getId() != null) {
                // The id is appended straight after the label text with no separator added here.
                StringBuilder sb = new StringBuilder(context.getString(R.string.contrat_numero));
                sb.append(contract.getId());
                mContractNum.setText(sb);
            } else {
                mContractNum.setText("");
            }

            // The opening-date text is cleared when no date is present.
            if(contract.getDate() != null) {
                StringBuilder openingDateText = new StringBuilder(context.getString(R.string.ouvert_le));
                // The date is formatted by DateHelper.getSimpleDateFormatDayMonthYear and appended
                // after the label with no separator.
                openingDateText.append(DateHelper.getSimpleDateFormatDayMonthYear(contract.getDate()));
                mContractOpenAt.setText(openingDateText.toString());
            } else {
                mContractOpenAt.setText("");
            }

            StringBuilder accountNumberText = new StringBuilder(context.getString(R.string.numero_maj));
            // No null checks here, because String.valueOf and StringBuilder.append write a null
            // value as the text null. The result is the label, then agency, a space, then compte
            // and cle joined with no space between them.
            accountNumberText.append(String.valueOf(contract.getAgency()))
                    .append(" ")
                    .append(String.valueOf(contract.getCompte()))
                    .append(contract.getCle());
            mContractOpenOn.setText(accountNumberText);

            // Both branches set all three colours on every bind, so a recycled row never keeps the
            // grey of a contract bound earlier.
            if(contract.isAlreadySelected()){
                int greyColor = ContextCompat.getColor(context, R.color.custom_light_grey2);
                mContractNum.setTextColor(greyColor);
                mContractOpenAt.setTextColor(greyColor);
                mContractOpenOn.setTextColor(greyColor);
            } else {
                mContractNum.setTextColor(mDefaultNumColors);
                mContractOpenAt.setTextColor(mDefaultOpenAtColors);
                mContractOpenOn.setTextColor(mDefaultOpenOnColors);
            }
        }
    }

    public interface OnContractItemClickListener {
        void onContractSelected(String contractNumber);
    }

}

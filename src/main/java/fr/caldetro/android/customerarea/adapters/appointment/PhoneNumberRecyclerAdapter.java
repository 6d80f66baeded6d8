/*
 * Shows a selectable list of phone numbers taken from a SelectPhoneNumberViewModel and reports
 * taps to the listener given at construction. The adapter keeps no list of its own. Item count,
 * labels and which row is checked are read from the view model at bind time, so setViewModel must
 * be called before anything shows, and again after the view model changes. Each view holder
 * remembers the number and position it was last bound to, and its click handler passes both to the
 * listener.
 */
package fr.caldetro.android.customerarea.adapters.appointment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewmodels.common.PhoneNumberViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.SelectPhoneNumberViewModel;

public class PhoneNumberRecyclerAdapter extends RecyclerView.Adapter<PhoneNumberRecyclerAdapter.PhoneViewHolder> {

    /**
     * Shared by every view holder this adapter creates. It may be null, in which case the holders
     * ignore taps.
     */
    private PhoneItemClickListener mItemClickListener;
    private SelectPhoneNumberViewModel mViewModel;

    public interface PhoneItemClickListener {
        void onPhoneItemClick(PhoneNumberViewModel phoneNumber, int selectedItemIndex);
    }

    public PhoneNumberRecyclerAdapter(PhoneItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Setting a view model triggers a full rebind, because the adapter cannot tell which rows
     * changed.
     */
    public void setViewModel(SelectPhoneNumberViewModel viewModel) {
        mViewModel = viewModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_phone_number, parent, false);
        return new PhoneViewHolder(adapterView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneViewHolder holder, int position) {
        // No null check on mViewModel is needed here, because getItemCount returns 0 while it is
        // null. A row is checked only when its position equals the selected index; with a selected
        // index of 2, only row 2 shows the check mark.
        holder.bind(
                mViewModel.getItems().get(position),
                mViewModel.getSelectedItemIndex() == position,
                position);
    }

    @Override
    public int getItemCount() {
        // A missing view model or a null item list counts as an empty list rather than failing.
        return mViewModel == null || mViewModel.getItems() == null ? 0 : mViewModel.getItems().size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    static class PhoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Captured at bind time and handed back on click, so the listener gets the same index that
         * onBindViewHolder compares with the selected index.
         */
        private int mBoundPosition;
        private PhoneNumberViewModel mPhoneNumber;
        private PhoneItemClickListener mItemClickListener;
        private TextView mLabelView;
        private View mCheckView;

        PhoneViewHolder(View itemView, PhoneItemClickListener onItemClickListener) {
            super(itemView);
            setPhoneItemClickListener(onItemClickListener);
            findViews();
            itemView.setOnClickListener(this);
        }

        private void findViews() {
            mLabelView = itemView.findViewById(R.id.phone_item_name_textView);
            mCheckView = itemView.findViewById(R.id.phone_item_name_check_view);
        }

        void bind(PhoneNumberViewModel phoneNumber, boolean isSelected, int position) {
            mBoundPosition = position;
            mPhoneNumber = phoneNumber;
            // A null item still clears mPhoneNumber, which stops onClick from firing, but the
            // label and check mark keep what the recycled holder last showed.
            if (phoneNumber != null) {
                setLabelView(phoneNumber.getLabel());
                showCheckView(isSelected);
            }
        }

        private void setPhoneItemClickListener(PhoneItemClickListener listener) {
            mItemClickListener = listener;
        }

        private void setLabelView(String label) {
            mLabelView.setText(TextUtils.isEmpty(label) ? "" : label);
        }

        private void showCheckView(boolean show) {
            // INVISIBLE rather than GONE keeps the check mark's space, so labels stay aligned
            // whether or not a row is selected.
            mCheckView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View view) {
            if (mPhoneNumber != null && mItemClickListener != null) {
                mItemClickListener.onPhoneItemClick(mPhoneNumber, mBoundPosition);
            }
        }
    }
}

/*
 * Shows a list of phone numbers from a SelectPhoneNumberViewModel in a RecyclerView, one row per
 * item. A check mark is visible only on the row whose index equals the view model's selected
 * index. setViewModel swaps the source and redraws every row. Each row holder keeps the number and
 * position it was last bound with, so a tap can report both to the PhoneItemClickListener given at
 * construction. The adapter never changes the selection itself: a new check mark appears only
 * after the view model changes and the rows are rebound, for example through setViewModel.
 */
package fr.caldetro.android.customerarea.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewmodels.common.PhoneNumberViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.SelectPhoneNumberViewModel;

/**
 * Adapter qui gère la liste des numéros de téléphones
 */
public class PhoneNumberRecyclerAdapter extends RecyclerView.Adapter<PhoneNumberRecyclerAdapter.PhoneViewHolder> {

    /**
     * Handed to each holder in onCreateViewHolder, so replacing this field later does not reach
     * holders that were already built.
     */
    @Nullable
    public PhoneItemClickListener mItemClickListener;

    @Nullable
    public SelectPhoneNumberViewModel mViewModel;

    public PhoneNumberRecyclerAdapter(@Nullable PhoneItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setViewModel(@Nullable SelectPhoneNumberViewModel viewModel) {
        mViewModel = viewModel;
        // Full refresh, because the item list and the selected index may both differ; with a null
        // view model or null items the count becomes 0 and no row is bound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_phone_number2, parent, false);
        return new PhoneViewHolder(v, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneViewHolder viewHolder, int position) {
        // Row binding happens only while getItemCount is positive, which needs mViewModel and its
        // items to be set. Example: with selected index 2, row 2 gets showActive true and every
        // other row gets false.
        viewHolder.bind(mViewModel.getItems().get(position), mViewModel.getSelectedItemIndex() == position, position);
    }

    @Override
    public int getItemCount() {
        return (mViewModel != null && mViewModel.getItems() != null) ? mViewModel.getItems().size() : 0;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * ViewHolder pour un numéro de téléphone
     */
    public static class PhoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mLabelView;
        /**
         * Hidden with INVISIBLE rather than GONE, so it keeps its space and the row layout does
         * not shift when the selection moves.
         */
        public View mCheckView;

        public PhoneItemClickListener mItemClickListener;

        public int mBoundPosition;
        public PhoneNumberViewModel mPhoneNumber;

        public PhoneViewHolder(View v, @Nullable PhoneItemClickListener itemClickListener) {
            super(v);
            setPhoneItemClickListener(itemClickListener);
            findViews();
            // The whole row is the click target, and taps go to onClick below.
            v.setOnClickListener(this);
        }

        public final void findViews() {
            mLabelView = itemView.findViewById(R.id.phone_item_name_textView);
            mCheckView = itemView.findViewById(R.id.phone_item_name_check_view);
        }

        public void bind(PhoneNumberViewModel phoneNumberViewModel, boolean showActive, int index) {
            // This stores the row's own position. It is the index handed to the click listener.
            mBoundPosition = index;
            mPhoneNumber = phoneNumberViewModel;
            // For a null item the label and check keep whatever the recycled row showed before,
            // while onClick ignores taps because mPhoneNumber is null.
            if (phoneNumberViewModel != null) {
                setLabelView(phoneNumberViewModel.getLabel());
                showCheckView(showActive);
            }

        }

        public final void setPhoneItemClickListener(@Nullable PhoneItemClickListener listener) {
            mItemClickListener = listener;
        }

        public final void setLabelView(@Nullable String labelView) {
            // Null and empty both become an empty string, so a recycled row never keeps an earlier
            // label.
            mLabelView.setText(TextUtils.isEmpty(labelView) ? "" : labelView);
        }

        public final void showCheckView(boolean show) {
            mCheckView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View view) {
            // A tap is reported only once the holder is bound to a non-null number and has a
            // listener; the index sent is the position from the last bind.
            if (mPhoneNumber != null && mItemClickListener != null) {
                mItemClickListener.onPhoneItemClick(mPhoneNumber, mBoundPosition);
            }
        }
    }

    public interface PhoneItemClickListener {
        void onPhoneItemClick(PhoneNumberViewModel phoneNumber, int index);
    }
}

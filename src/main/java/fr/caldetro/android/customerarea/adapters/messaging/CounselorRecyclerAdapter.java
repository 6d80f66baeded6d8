/*
 * Lists messaging counselors in a RecyclerView and shows a check view on the one whose id matches
 * the selected id. setCounselorList copies the given counselors, stores the selected id and
 * refreshes all rows. onBindViewHolder compares each counselor's id with that stored id to decide
 * the check mark. Each row's view holder keeps its bound counselor and reports taps to the click
 * listener handed to it at creation.
 */
package fr.caldetro.android.customerarea.adapters.messaging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageCounselor;

import java.util.ArrayList;
import java.util.List;

public class CounselorRecyclerAdapter extends RecyclerView.Adapter<CounselorRecyclerAdapter.CounselorViewHolder> {

    /**
     * Owned by the adapter and never null; setCounselorList copies entries into it, so later
     * changes to the caller's list are not seen here.
     */
    @NonNull
    public ArrayList<MessageCounselor> mCounselors = new ArrayList<>();
    public String mSelectedCounselorId;
    public CounselorItemClickListener mItemClickListener;



    public interface CounselorItemClickListener {
        void onCounselorItemClick(MessageCounselor counselor);
    }

    public static class CounselorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final View mCheckView;
        public final TextView mNameTextView;

        public MessageCounselor mCounselor;
        public CounselorItemClickListener mItemClickListener;

        /**
         * Each holder keeps its own listener reference, so replacing mItemClickListener on the
         * adapter later only affects holders created afterwards.
         */
        public CounselorViewHolder(final View itemView, final CounselorItemClickListener listener) {
            super(itemView);
            mItemClickListener = listener;
            mCheckView = itemView.findViewById(R.id.advisor_item_name_check_view);
            mNameTextView = itemView.findViewById(R.id.advisor_item_name_textView);
            itemView.setOnClickListener(this);
        }

        public void bind(final MessageCounselor counselor, final boolean displayCheckView) {
            mCounselor = counselor;
            if (mCounselor != null) {
                setNameView(mCounselor.getName());
                showCheckView(displayCheckView);
            }
        }

        public final void setNameView(final String name) {
            mNameTextView.setText(name);
        }

        public final void showCheckView(final boolean show) {
            // INVISIBLE rather than GONE keeps the check view's space, so names stay aligned
            // whether or not a row is selected.
            mCheckView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(final View view) {
            // Taps before the first bind, or on a row bound to a null counselor, are ignored.
            if (mCounselor != null && mItemClickListener != null) {
                mItemClickListener.onCounselorItemClick(mCounselor);
            }
        }
    }

    public CounselorRecyclerAdapter(final CounselorItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setCounselorList(final List<MessageCounselor> counselors, final String selectedCounselorId) {
        mCounselors.clear();
        mSelectedCounselorId = selectedCounselorId;
        // A null list leaves the adapter empty, which isEmpty then reports.
        if (counselors != null) {
            mCounselors.addAll(counselors);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CounselorViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.view_item_advisor, parent, false);
        return new CounselorViewHolder(itemView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final CounselorViewHolder holder, final int position) {
        final MessageCounselor counselor = mCounselors.get(position);
        // A row is checked only when its id is non-null and equals the selected id; a null
        // selected id checks no row.
        holder.bind(counselor, counselor != null && counselor.getId() != null && counselor.getId().equals(mSelectedCounselorId));
    }

    @Override
    public int getItemCount() {
        return mCounselors.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }
}

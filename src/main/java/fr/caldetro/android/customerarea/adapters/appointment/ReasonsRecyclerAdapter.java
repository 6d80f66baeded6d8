/*
 * Lists appointment reasons and forwards a tap on a row, together with that row's view, to the
 * listener. setReasonList copies the given reasons into the adapter's own list and records whether
 * rows show each reason's label or its type label, then redraws everything. View holders read that
 * flag when they are bound. A row whose chosen text is empty hides its text view entirely.
 */
package fr.caldetro.android.customerarea.adapters.appointment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;

import java.util.ArrayList;
import java.util.List;

public class ReasonsRecyclerAdapter extends RecyclerView.Adapter<ReasonsRecyclerAdapter.ReasonViewHolder> {

    /**
     * The adapter's own copy of the reasons. setReasonList clears and refills it, so later changes
     * to the caller's list are not seen until the next call.
     */
    private ArrayList<AppointmentReason> mReasonsList = new ArrayList<>();
    private ReasonItemClickListener mItemClickListener;
    /**
     * Applies to all rows at once: true shows getLabel, false shows getTypeLabel.
     */
    private boolean mIsDetailsLevel;

    public interface ReasonItemClickListener {
        void onReasonItemClick(View parentView, AppointmentReason appointmentReason);
    }

    public ReasonsRecyclerAdapter(ReasonItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * A null list leaves the adapter empty. The flag is stored before the refresh, so every
     * rebound row uses the new mode.
     */
    public void setReasonList(List<AppointmentReason> appointmentReasons, boolean isDetailsLevel) {
        mIsDetailsLevel = isDetailsLevel;
        mReasonsList.clear();
        if (appointmentReasons != null) {
            mReasonsList.addAll(appointmentReasons);
        }
        notifyDataSetChanged();
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_appointment_reason, parent, false);
        return new ReasonViewHolder(adapterView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        holder.bind(mReasonsList.get(position), mIsDetailsLevel);
    }

    @Override
    public int getItemCount() {
        return mReasonsList.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    static class ReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppointmentReason mAppointmentReason;
        private ReasonItemClickListener mItemClickListener;
        private TextView mNameTextView;

        ReasonViewHolder(View itemView, ReasonItemClickListener onItemClickListener) {
            super(itemView);
            setTypeItemClickListener(onItemClickListener);
            findViews();
            itemView.setOnClickListener(this);
        }

        private void findViews() {
            mNameTextView = itemView.findViewById(R.id.appointment_reason_item_name_textView);
        }

        /**
         * The reason is kept even when null so that onClick can check it. A null reason leaves the
         * text from the holder's previous binding.
         */
        void bind(AppointmentReason reason, boolean isDetailsLevel) {
            mAppointmentReason = reason;
            if (reason != null) {
                setNameView(isDetailsLevel ? reason.getLabel() : reason.getTypeLabel());
            }
        }

        private void setTypeItemClickListener(ReasonItemClickListener listener) {
            mItemClickListener = listener;
        }

        private void setNameView(String name) {
            // An empty or null name collapses the text view with GONE so no blank line takes
            // space. The old text is also cleared.
            if(TextUtils.isEmpty(name)){
                mNameTextView.setText("");
                mNameTextView.setVisibility(View.GONE);
            }else{
                mNameTextView.setText(name);
                mNameTextView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View view) {
            if (mAppointmentReason != null && mItemClickListener != null) {
                // Sends itemView, the whole row, rather than the view argument that received the
                // click.
                mItemClickListener.onReasonItemClick(itemView, mAppointmentReason);
            }
        }
    }
}

package fr.caldetro.android.customerarea.adapters.appointment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisor;

import java.util.ArrayList;
import java.util.List;

/**
 * Appointment advisor list adapter
 */
public class AdvisorsRecyclerAdapter extends RecyclerView.Adapter<AdvisorsRecyclerAdapter.AdvisorViewHolder> {

    /** Item click listener */
    private AdvisorItemClickListener mItemClickListener;

    /** Advisor list */
    private ArrayList<AppointmentAdvisor> mAdvisorList = new ArrayList<>();

    /** Selected advisor id */
    private int mSelectedAdvisorId;

    /**
     * Click action listener
     */
    public interface AdvisorItemClickListener {

        /**
         * Tell when user clicked to an advisor
         * @param advisor clicked advisor
         */
        void onAdvisorItemClick(AppointmentAdvisor advisor);

    }

    /**
     * Constructor
     * @param clickListener item click listener
     */
    public AdvisorsRecyclerAdapter(AdvisorItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    /**
     * Update advisor list
     * @param advisorList advisor list
     * @param selectedAdvisorId expected selected id
     */
    public void setAdvisorList(List<AppointmentAdvisor> advisorList, int selectedAdvisorId) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // are not shown until the next call.
        mAdvisorList.clear();
        // This is matched against AppointmentAdvisor.getIndex(), not the list position. When no
        // advisor matches, none is checked.
        mSelectedAdvisorId = selectedAdvisorId;
        if (advisorList != null) {
            mAdvisorList.addAll(advisorList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdvisorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_item_advisor, parent, false);
        return new AdvisorViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvisorViewHolder holder, int position) {
        AppointmentAdvisor advisor = mAdvisorList.get(position);
        boolean isSelected = advisor != null && advisor.getIndex() == mSelectedAdvisorId;
        // The label depends only on position. Row 0 is always "your advisor" and every other row
        // is "other advisor", so the caller's ordering decides which advisor gets which.
        String advisorTypeLabel = position > 0
                ? holder.itemView.getContext().getResources().getString(R.string.appointment_other_advisor)
                : holder.itemView.getContext().getResources().getString(R.string.appointment_your_advisor);
        // A null entry is passed through. bind then skips it and the recycled row keeps its
        // previous content.
        holder.bind(advisor, isSelected, advisorTypeLabel);
    }

    @Override
    public int getItemCount() {
        return mAdvisorList.size();
    }

    /**
     * Tells if the list is empty
     * @return true if the list is empty, false either
     */
    public boolean isEmpty() {
        return (getItemCount() == 0);
    }

    /**
     * Advisor ViewHolder
     */
    static class AdvisorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /** Item click listener */
        private AdvisorItemClickListener mItemClickListener;

        /** Name text view */
        private TextView mNameTextView;

        /** Type text view */
        private TextView mTypeTextView;

        /** Check view */
        private View mCheckView;

        /** Advisor */
        private AppointmentAdvisor mAppointmentAdvisor;

        /**
         * Constructor
         * @param itemView item view
         * @param clickListener item click listener
         */
        AdvisorViewHolder(View itemView, AdvisorItemClickListener clickListener) {
            super(itemView);
            setAdvisorItemClickListener(clickListener);
            findViews();

            itemView.setOnClickListener(this);
        }

        /**
         * Find views from XML file
         */
        private void findViews() {
            mNameTextView = (itemView.findViewById(R.id.advisor_item_name_textView));
            mTypeTextView = (itemView.findViewById(R.id.advisor_item_type_textView));
            mCheckView = itemView.findViewById(R.id.advisor_item_name_check_view);
        }

        /**
         * Bind advisor to its view
         * @param appointmentAdvisor appointment advisor
         * @param isSelected true if item selected
         */
        public void bind(AppointmentAdvisor appointmentAdvisor, boolean isSelected, String advisorTypeLabel) {
            mAppointmentAdvisor = appointmentAdvisor;
            if (appointmentAdvisor != null) {
                // Null name parts are formatted as the text "null".
                setNameView(String.format("%s %s", appointmentAdvisor.getFirstName(), appointmentAdvisor.getName()));
                // The check view is only updated for non-null advisors.
                showCheckView(isSelected);
                setTypeView(advisorTypeLabel);
            }
        }

        /**
         * Sets AdvisorItemClickListener
         * @param clickListener click listener
         */
        private void setAdvisorItemClickListener(AdvisorItemClickListener clickListener) {
            mItemClickListener = clickListener;
        }

        /**
         * Sets text to the TextView
         * @param text expected text, or empty string if it is null/empty
         */
        private void setNameView(String text) {
            // Empty text hides the view with GONE, so no blank line is left in the row.
            if(TextUtils.isEmpty(text)) {
                mNameTextView.setText("");
                mNameTextView.setVisibility(View.GONE);
            } else {
                mNameTextView.setText(text);
                mNameTextView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sets textView with the expected type
         * @param type advisor type
         */
        private void setTypeView(String type) {
            if(TextUtils.isEmpty(type)) {
                mTypeTextView.setText("");
                mTypeTextView.setVisibility(View.GONE);
            } else {
                mTypeTextView.setText(type);
                mTypeTextView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Show or hides the check view.
         * If false is sent it wil be hidden but size will be put, if true it will be visible
         * @param isVisible true to show it, or false to hide it
         */
        private void showCheckView(boolean isVisible) {
            // INVISIBLE keeps the check's space, so names stay aligned whether or not the row is
            // selected.
            mCheckView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }

        ///////////////////////////////////////////////
        //// View.OnClickListener
        ///////////////////////////////////////////////

        @Override
        public void onClick(View v) {
            if (mAppointmentAdvisor != null && mItemClickListener != null) {
                // The adapter does not change the checked row on click. The caller must call
                // setAdvisorList with the new id to move the check.
                mItemClickListener.onAdvisorItemClick(mAppointmentAdvisor);
            }
        }
    }

}

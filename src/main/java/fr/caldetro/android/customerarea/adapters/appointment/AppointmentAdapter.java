/*
 * Shows a list of appointments in a RecyclerView and reports taps on them. setAppointments
 * replaces the whole list and redraws every row. Each ViewHolder fills in the date, place label,
 * time slot and icon through AppointmentHelper. Each holder keeps the appointment it was last
 * bound to, so its click handler, set once in the constructor, always reports the appointment
 * currently shown, even after the row is recycled.
 */
package fr.caldetro.android.customerarea.adapters.appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.appointment.Appointment;
import fr.caldetro.android.customerarea.helpers.AppointmentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Appointment list adapter
 */
public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.ViewHolder> {

    /** Item click listener */
    private ItemClickListener mItemClickListener;

    /** Appointments */
    private List<Appointment> mAppointments = new ArrayList<>();

    /**
     * Click action
     */
    public interface ItemClickListener {
        /**
         * This receives the appointment currently bound to the tapped row, never null.
         */
        void onAppointmentItemClick(Appointment appointment);
    }

    /**
     * Constructor
     * @param itemClickListener item click listener
     */
    public AppointmentAdapter(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Reset appointments
     */
    public void resetAppointments() {
        // Passing null goes through the same path as an update, leaving an empty list and
        // refreshing the view.
        setAppointments(null);
    }

    /**
     * Update appointments list
     * @param appointments appointments
     */
    public void setAppointments(List<Appointment> appointments) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list
        // stay hidden until setAppointments is called again.
        mAppointments.clear();

        if(appointments != null) {
            mAppointments.addAll(appointments);
        }

        // Every row is rebound because no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater
                = LayoutInflater.from(parent.getContext());
        View view
                = inflater.inflate(R.layout.item_light_appointment, parent, false);
        // The same listener instance is shared by every holder this adapter creates.
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so this get stays in range.
        Appointment alert = mAppointments.get(position);
        holder.bind(alert);
    }

    @Override
    public int getItemCount() {
        return mAppointments.size();
    }

    /**
     * Appointment view holder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /** Appointment */
        private Appointment mAppointment;

        /** Date text view */
        private TextView mDateTextView;

        /** Slot text view */
        private TextView mSlotTextView;

        /** Type text view */
        private TextView mTypeTextView;

        /** Icon view */
        private ImageView mIconImageView;

        /** Item click listener */
        private ItemClickListener mItemClickListener;

        /**
         * Constructor
         * @param itemView item view
         * @param itemClickListener item click listener
         */
        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);

            mDateTextView = itemView.findViewById(R.id.item_appointment_date);
            mSlotTextView = itemView.findViewById(R.id.item_appointment_slot);
            mTypeTextView = itemView.findViewById(R.id.item_appointment_type);
            mIconImageView = itemView.findViewById(R.id.item_appointment_icon);

            // The views are looked up before the listener is attached, and the listener is stored
            // in a field read at click time.
            initListeners(itemClickListener);
        }

        /**
         * Initialize listeners and callbacks
         * @param itemClickListener click listener
         */
        private void initListeners(ItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;

            // Set on click listener
            itemView.setOnClickListener(v -> {
                // mAppointment is null until the first bind, or after a bind with null, and a tap
                // is ignored in that case.
                if (mItemClickListener != null && mAppointment != null) {
                    mItemClickListener.onAppointmentItemClick(mAppointment);
                }
            });
        }

        /**
         * Bind appointment details to item view
         * @param appointment appointment
         */
        public void bind(Appointment appointment) {
            // The appointment is stored before the null check, so a null bind also stops clicks on
            // this row.
            mAppointment = appointment;
            // With a null appointment the texts and icon are left untouched, keeping whatever the
            // previous bind showed.
            if (appointment != null) {
                // Get context
                Context context = itemView.getContext();

                // Set date
                String capitalizedDate = AppointmentHelper.getDateCapitalized(appointment.getDate());
                mDateTextView.setText(capitalizedDate);

                // Set contact mode
                mTypeTextView.setText(AppointmentHelper.getAgencyLightPlaceName(context,
                        appointment.getPlaceCode()));

                // Set slot
                String slot = AppointmentHelper.getSlot(context, R.string.appointment_slot_form1,
                        appointment.getStartHour(), appointment.getEndHour());
                // The slot text is built from the start and end hours using the
                // appointment_slot_form1 string resource.
                mSlotTextView.setText(slot);

                // Set icon
                mIconImageView.setImageResource(AppointmentHelper.getDetailsIcon(appointment.getPlaceCode()));
            }
        }
    }
}

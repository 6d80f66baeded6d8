package fr.caldetro.android.customerarea.adapters.appointment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailability;
import fr.caldetro.android.customerarea.listeners.RunnableListener;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewholders.WSErrorViewHolder;
import fr.caldetro.android.customerarea.viewholders.appointment.SlotItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Appointment slot view item adapter
 */
public class AdvisorSlotRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Item click listener */
    private ItemClickListener mItemClickListener;

    /** Items */
    private List<ItemWrapper> mItems = new ArrayList<>();

    /** Slot duration */
    private String mSlotsDuration;

    /** Contact mode */
    private AppointmentPlace mContactMode;

    /** Error retry listener */
    private RunnableListener mErrorRetryListener;

    /**
     * Class for item click listener
     */
    public interface ItemClickListener {

        /**
         * Slot item click action
         * @param slot clicked slot
         */
        void onSlotItemClick(AppointmentAdvisorAvailability slot);

    }

    /**
     * Constructor
     * @param clickListener click listener
     */
    public AdvisorSlotRecyclerAdapter(ItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    /**
     * Update and notify adapter
     * @param items availability
     * @param slotsDuration slots duration
     * @param contactMode expected contact mode
     */
    public void setAvailabilityItems(List<AppointmentAdvisorAvailability> items, String slotsDuration, AppointmentPlace contactMode) {
        mContactMode = contactMode;
        mSlotsDuration = slotsDuration;

        mItems.clear();

        // A null list gives an empty adapter, not an error row.
        if(items != null) {
            // Add each item to the list as a slot item (type 0)
            for (AppointmentAdvisorAvailability item : items) {
                // Type values must match the cases in onCreateViewHolder and onBindViewHolder.
                mItems.add(new ItemWrapper(0, item));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Reset slot, update and notify adapter
     * @param throwable throwable containing expected error
     * @param errorRetryListener error retry callback listener
     */
    public void setAvailabilityError(Throwable throwable, RunnableListener errorRetryListener) {
        mItems.clear();
        // Duration and contact mode only apply to slot rows, so they are cleared together with the
        // slots.
        mSlotsDuration = null;
        mContactMode = null;
        // Error holders read the retry listener when retry is clicked, so a holder created earlier
        // runs the latest listener.
        mErrorRetryListener = errorRetryListener;

        // Error item (type 1)
        mItems.add(new ItemWrapper(1, throwable));
        // The list now holds exactly one error row. The next setAvailabilityItems replaces it with
        // slots.
        notifyDataSetChanged();
    }

    /**
     * Reset slot, and notify adapter
     */
    public void resetAvailabilityItems() {
        mItems.clear();
        mSlotsDuration = null;
        mContactMode = null;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 or 1 throws, so every ItemWrapper added here must use one of them.
        switch (viewType) {
            case 1: // Error item
                LayoutInflater errorInflater
                        = LayoutInflater.from(parent.getContext());
                View errorView
                        = errorInflater.inflate(R.layout.view_item_wsplaceholdererror, parent, false);
                return new WSErrorViewHolder(errorView, () -> mErrorRetryListener.run());

            case 0: // Slot item
                LayoutInflater slotInflater = LayoutInflater.from(parent.getContext());
                View slotView = slotInflater.inflate(R.layout.view_item_advisor_slot, parent, false);
                return new SlotItemViewHolder(slotView, mItemClickListener);

            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemWrapper itemWrapper = mItems.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1: // Error item
                ((WSErrorViewHolder) holder).bind((Throwable) itemWrapper.getItem());
                break;

            case 0: // Slot item
                ((SlotItemViewHolder) holder).bind((AppointmentAdvisorAvailability) itemWrapper.getItem(), mSlotsDuration, mContactMode);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemWrapper itemWrapper = mItems.get(position);
        return itemWrapper.getType();
    }
}

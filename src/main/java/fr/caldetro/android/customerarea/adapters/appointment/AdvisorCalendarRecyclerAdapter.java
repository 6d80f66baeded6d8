package fr.caldetro.android.customerarea.adapters.appointment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.appointment.AppointmentCalendarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Appointment calendar view item adapter
 */
public class AdvisorCalendarRecyclerAdapter extends RecyclerView.Adapter<AdvisorCalendarRecyclerAdapter.CalendarItemViewHolder> {

    /** Item click listener */
    private ItemClickListener mItemClickListener;

    /** Items */
    private ArrayList<AppointmentCalendarItem> mItems = new ArrayList<>();

    /** Selected item */
    private String mSelectedItem;

    /**
     * Class for item click listener
     */
    public interface ItemClickListener {

        /**
         * Item click action
         * @param item clicked item
         */
        void onItemClick(AppointmentCalendarItem item);

    }

    /**
     * Constructor
     * @param clickListener click listener
     */
    public AdvisorCalendarRecyclerAdapter(ItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    /**
     * Update items
     * @param items list of items
     */
    public void setCalendarItemsList(List<AppointmentCalendarItem> items,
            AppointmentCalendarItem selectedItem) {

        // Passing false skips the notify here, so one notifyDataSetChanged at the end covers the
        // whole update. The selection is also cleared, so a null selectedItem leaves no day
        // selected.
        resetCalendarItems(false);
        // A null or empty list leaves the adapter empty.
        if(items != null && !items.isEmpty()) {
            mItems.addAll(items);
        }

        // Set selected item
        if(selectedItem != null) {
            // Selection is tracked by date string, not by position. Any item whose date equals it
            // is drawn as selected.
            mSelectedItem = selectedItem.getDate();
        }

        notifyDataSetChanged();
    }

    /**
     * Reset calendar items
     */
    public void resetCalendarItems(boolean notif) {
        mItems.clear();
        mSelectedItem = null;

        if(notif) {
            notifyDataSetChanged();
        }
    }

    /**
     * Notify item selected
     * @param selectedItem selected item
     */
    public void notifyItemSelected(AppointmentCalendarItem selectedItem) {

        // A null item is ignored and the previous selection stays. Only resetCalendarItems or
        // setCalendarItemsList clear it.
        if(selectedItem != null) {
            // Set selected item
            mSelectedItem = selectedItem.getDate();
            // A full refresh is needed because the position of the previously selected day is not
            // stored.
            notifyDataSetChanged();
        }

    }

    /**
     * Gets the item at the expected position
     * @param position position
     * @return item at the given position
     */
    public AppointmentCalendarItem getItemAt(int position) {
        AppointmentCalendarItem item = null;
        // Out-of-range positions give null instead of throwing. bind and onBindViewHolder handle
        // null.
        if(position >= 0 && position < mItems.size()) {
            item = mItems.get(position);
        }

        return item;
    }

    @Override
    public CalendarItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_item_advisor_calendar, parent, false);
        return new CalendarItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(CalendarItemViewHolder holder, int position) {
        AppointmentCalendarItem item = getItemAt(position);
        // getDate() must not be null on listed items, or equals throws.
        boolean isSelected = item != null && item.getDate().equals(mSelectedItem);
        holder.bind(item, isSelected);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Tell if the list is empty
     * @return true if the list is empty
     */
    public boolean isEmpty() {
        return (getItemCount() == 0);
    }

    /**
     * Appointment calendar item view holder
     */
    static class CalendarItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /** Item click listener */
        private ItemClickListener mItemClickListener;

        /** Day number text view */
        private TextView mDayNumberTextView;

        /** Day name text view */
        private TextView mDayNameTextView;

        /** Calendar item */
        private AppointmentCalendarItem mCalendarItem;

        /**
         * Constructor
         * @param itemView item view
         * @param clickListener click listener
         */
        CalendarItemViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView);
            setItemClickListener(clickListener);
            findViews();

            // The holder is its own click listener. The item it reports is whatever was bound
            // last.
            itemView.setOnClickListener(this);
        }

        /**
         * Find views from XML file
         */
        private void findViews() {
            mDayNumberTextView = itemView.findViewById(R.id.advisor_calendar_item_dayNumber_textView);
            mDayNameTextView = itemView.findViewById(R.id.advisor_calendar_item_dayName_textView);
        }

        /**
         * Bind content view
         * @param calendarItem calendar item
         * @param isSelected true if item selected
         */
        public void bind(AppointmentCalendarItem calendarItem, boolean isSelected) {
            mCalendarItem = calendarItem;

            // For a null item the views keep whatever they last showed. Only mCalendarItem is
            // cleared, which disables clicks.
            if (calendarItem != null) {
                // Background
                setBackground(isSelected);

                // Day name
                String dayName = calendarItem.getDayName().substring(0, 1);
                // dayName keeps only the first character, e.g. "Monday" gives "M". An empty day
                // name makes substring throw.
                setTextColors(mDayNameTextView, dayName, calendarItem.isAvailable(), isSelected);

                // Day number
                setTextColors(mDayNumberTextView, calendarItem.getDayNumber(), calendarItem.isAvailable(), isSelected);
            }
        }

        /**
         * Set item click listener
         * @param clickListener click listener
         */
        private void setItemClickListener(ItemClickListener clickListener) {
            mItemClickListener = clickListener;
        }

        /**
         * Sets background color/selector
         * @param isSelected true if the current day is selected
         */
        private void setBackground(boolean isSelected) {
            // Selected days get the calendar shape. The others get a transparent background, which
            // clears the shape from recycled rows.
            itemView.setBackgroundResource(isSelected ? R.drawable.shape_calendar_item : R.color.transparent);
        }

        /**
         * Sets text/textColors for the given TextView
         * @param textView expected TextView
         * @param text text to display
         * @param isAvailable true if it is available, false either
         * @param isSelected true if day selected, false either
         */
        private void setTextColors(TextView textView, String text, boolean isAvailable, boolean isSelected) {
            // Availability picks the color state list. setSelected below switches the selector to
            // its selected color.
            textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), isAvailable ? R.color.selector_calendar_item_text : R.color.selector_calendar_item_unavailable));
            textView.setSelected(isSelected);
            // Null text is shown as an empty string.
            textView.setText(TextUtils.isEmpty(text) ? "" : text);
        }

        ///////////////////////////////////////////////
        //// View.OnClickListener
        ///////////////////////////////////////////////

        @Override
        public void onClick(View view) {
            // Check if the current item is available
            if (mCalendarItem != null
                    && mCalendarItem.isAvailable()
                    && mItemClickListener != null) {

                // Unavailable days and null items never reach the listener. The adapter does not
                // move the selection itself, so the listener has to call notifyItemSelected.
                mItemClickListener.onItemClick(mCalendarItem);
            }
        }
    }
}

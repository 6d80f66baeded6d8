/*
 * Shows one advisor availability slot as a RecyclerView row: its start and end hours, a duration
 * in parentheses and an agency name. A tap on the row hands the bound availability back through
 * the adapter's ItemClickListener. The constructor stores the listener, looks up the three
 * TextViews once and registers the holder as the row's click handler; bind then fills those views
 * each time the row is reused. Hours or a duration that cannot be parsed are logged, and the view
 * is emptied or hidden instead of throwing.
 */
package fr.caldetro.android.customerarea.viewholders.appointment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.appointment.AdvisorSlotRecyclerAdapter;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailability;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SlotItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView mHoursTextView;
    private TextView mDurationTextView;
    private TextView mPlaceTextView;

    /**
     * Replaced on every bind, even with null; onClick reads it, so a row bound to null ignores
     * taps.
     */
    private AppointmentAdvisorAvailability mAvailability;
    private AdvisorSlotRecyclerAdapter.ItemClickListener mItemClickListener;

    public SlotItemViewHolder(View itemView, AdvisorSlotRecyclerAdapter.ItemClickListener itemClickListener) {
        super(itemView);
        setItemClickListener(itemClickListener);
        findViews();
        itemView.setOnClickListener(this);
    }

    private void findViews() {
        mHoursTextView = itemView.findViewById(R.id.advisor_slot_item_hours_textView);
        mDurationTextView = itemView.findViewById(R.id.advisor_slot_item_duration_textView);
        mPlaceTextView = itemView.findViewById(R.id.advisor_slot_item_place_textView);
    }

    public void bind(AppointmentAdvisorAvailability availability, String duration, AppointmentPlace place) {
        mAvailability = availability;
        if (mAvailability != null) {
            setHoursTextView(mAvailability.getStartHour(), mAvailability.getEndHour());
            setDurationTextView(duration);
            setPlaceTextView(place, mAvailability.getAgencyName());
        }
    }

    private void setHoursTextView(String startHour, String endHour) {
        try {
            // Hours arrive as four digits with no separator. For example, "0930" parses to 09:30
            // and is shown as "09h30", where the quoted h is a literal in the output pattern.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("HHmm");
            String formattedStartHour = LocalTime.parse(startHour, formatter).toString("HH\'h\'mm");
            String formattedEndHour = LocalTime.parse(endHour, formatter).toString("HH\'h\'mm");
            mHoursTextView.setText(mHoursTextView.getContext().getString(R.string.appointment_slot_form1, formattedStartHour, formattedEndHour));
        } catch (Exception e) {
            GlobalLogger.log(e);
            mHoursTextView.setText("");
        }
    }

    private void setDurationTextView(String durationString) {
        String formattedDuration = formatDuration(durationString);
        // formatDuration returns null when the text is not an integer, so an unparsable duration
        // hides the view instead of showing empty parentheses.
        if (TextUtils.isEmpty(formattedDuration)) {
            mDurationTextView.setVisibility(View.GONE);
        } else {
            mDurationTextView.setText(String.format("(%s)", formattedDuration));
            // VISIBLE is set again because a recycled row may have been set to GONE by an earlier
            // bind.
            mDurationTextView.setVisibility(View.VISIBLE);
        }
    }

    private void setPlaceTextView(AppointmentPlace place, String agencyName) {
        // A phone appointment never shows an agency, whatever name the availability carries; an
        // empty or null name hides the view as well.
        if ((place == AppointmentPlace.PHONE) || (TextUtils.isEmpty(agencyName))) {
            mPlaceTextView.setVisibility(View.GONE);
        } else {
            mPlaceTextView.setText(agencyName);
            // The visibility is reset here for the same reason as for the duration view.
            mPlaceTextView.setVisibility(View.VISIBLE);
        }
    }

    private String formatDuration(String duration) {
        try {
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text
            // such as "30min". Any such failure is logged and turns into null.
            return DateHelper.formatMMDuration(Integer.parseInt(duration));
        } catch (Exception e) {
            GlobalLogger.log(e);
            return null;
        }
    }

    private void setItemClickListener(AdvisorSlotRecyclerAdapter.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps before the first bind, after binding null, or with no listener given are dropped.
        if (mAvailability != null && mItemClickListener != null) {
            mItemClickListener.onSlotItemClick(mAvailability);
        }
    }
}

/*
 * Shows a day heading in the news feed: bind takes a millisecond timestamp and writes it as the
 * day number and French month name. showTimeline toggles the timeline segment separately, using
 * INVISIBLE so the row keeps its layout space.
 */
package fr.caldetro.android.customerarea.viewholders.neewsfeed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

import java.util.Locale;

import org.joda.time.LocalDate;

public class DateViewHolder extends RecyclerView.ViewHolder {

    private View mTimeline;
    private TextView mDateTextView;

    public DateViewHolder(View itemView) {
        super(itemView);
        mDateTextView = itemView.findViewById(R.id.news_date_textView);
        mTimeline = itemView.findViewById(R.id.news_date_timeline);
    }

    public void bind(long date) {
        setDate(date);
    }

    public void showTimeline(boolean visible) {
        mTimeline.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setDate(long date) {
        String text = null;
        try {
            // new LocalDate(long) reads the value as epoch milliseconds in the default time zone;
            // a timestamp on 3 March shows "3 mars". Locale.FRANCE gives French month names
            // whatever the device locale.
            text = new LocalDate(date).toString("d MMMM", Locale.FRANCE);
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        // If formatting failed, text is still null and setText(null) clears the view, so a
        // recycled row does not keep a stale date.
        mDateTextView.setText(text);
    }

}

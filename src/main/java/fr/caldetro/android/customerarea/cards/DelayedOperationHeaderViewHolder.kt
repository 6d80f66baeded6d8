/*
 * Fills a RecyclerView date header: bind writes a Joda DateTime as the day plus the French month
 * name and removes the top margin of the row at position 1.
 */
package fr.caldetro.android.customerarea.cards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R

import java.text.SimpleDateFormat
import java.util.Locale

import org.joda.time.DateTime

class DelayedOperationHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mTitle: TextView = itemView.findViewById(R.id.date)
    private var mLayout: ConstraintLayout = itemView.findViewById(R.id.constraint_layout)

    fun bind(dateTime: DateTime, position: Int) {
        if (position == 1) {
            mLayout.layoutParams = (mLayout.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = 0 }
        }

        // The pattern "dd MMMM" with Locale.FRANCE gives a two-digit day and the full French
        // month, so 5 March becomes "05 mars".
        val simpleDateFormat = SimpleDateFormat("dd MMMM", Locale.FRANCE)
        mTitle.text = simpleDateFormat.format(dateTime.toDate())
    }

    fun bind() {}
}

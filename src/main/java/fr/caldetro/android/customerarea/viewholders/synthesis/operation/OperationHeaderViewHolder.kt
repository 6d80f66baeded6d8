/*
 * Shows the header title of an operation group, built from a group title and an optional prefix.
 * bind builds the text again on each call and reads firstItemPrefix, a public var that may change
 * between binds. The prefix is only added when dateTime falls in the current month and year.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.operation

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import org.joda.time.DateTime

class OperationHeaderViewHolder(itemView: View, var firstItemPrefix: String? = null) : RecyclerView.ViewHolder(itemView){
    private val title: TextView = itemView.findViewById(R.id.operations_details_header_month)

    fun bind(dateTime: DateTime, groupTitle: String) {
        title.text = buildTitle(dateTime, groupTitle)
    }

    private fun buildTitle(dateTime: DateTime, groupTitle: String): String{
        // Example: with prefix "Now" and group "March", a date in the current month and year gives
        // "Now\nMarch". Any other month, or a null or empty prefix, gives just "March".
        var title = ""
        // The prefix is only shown for the current month
        if (!TextUtils.isEmpty(firstItemPrefix)
                && DateTime.now().monthOfYear() == dateTime.monthOfYear()
                && DateTime.now().year() == dateTime.year()){
            title += firstItemPrefix + "\n"
        }

        title += groupTitle

        return title
    }
}

/*
 * Switches a list footer row between a progress bar and a message according to an integer loading
 * state; the message text itself is supplied separately through setTextDefaultMessage.
 */
package fr.caldetro.android.customerarea.viewholders

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class LoadingMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val progressBar: ProgressBar = itemView.findViewById(R.id.item_loading_more_progressBar)
    val textView: TextView = itemView.findViewById(R.id.item_loading_more_textView)

    fun bindView(loadingState: Int) {
        // State 3 is the error state: show the message instead of the progress bar
        if (loadingState == 3) {
            textView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        } else {
            // Every other state, including values the code does not name, shows the progress bar
            // and hides the message.
            textView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    fun setTextDefaultMessage(@StringRes textRes: Int) {
        textView.setText(textRes)
    }
}

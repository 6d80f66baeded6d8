/*
 * Shows a list footer that holds a progress bar and a text line, and switches which one is visible
 * from an integer state. The text comes from setTextDefaultMessage and is only visible in state 3.
 */
package fr.caldetro.android.customerarea.mandates.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class LoadingFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun inflate(parent: ViewGroup): LoadingFooterViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_loading, parent, false)
            return LoadingFooterViewHolder(view)
        }
    }

    private val progressBar: ProgressBar = itemView.findViewById(R.id.loading_item_progressBar)
    val textView: TextView = itemView.findViewById(R.id.loading_item_textView)

    /**
     * State 1 shows only the progress bar and state 3 shows only the text; any other value, such
     * as 0 or 2, hides both.
     */
    fun bindView(loadingState: Int) {
        when(loadingState) {
            // loading: progress only
            1 -> {
                textView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
            // message only
            3 -> {
                textView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
            else -> {
                textView.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Takes a string resource id. Calling it does not change visibility, so the text appears only
     * once bindView gets state 3.
     */
    fun setTextDefaultMessage(textRes: Int) {
        textView.setText(textRes)
    }

}

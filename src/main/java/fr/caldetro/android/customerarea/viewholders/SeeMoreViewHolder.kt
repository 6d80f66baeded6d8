/*
 * Caches a list row's text view, found once by id at creation, so binding skips repeated lookups.
 */
package fr.caldetro.android.customerarea.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R

class SeeMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text: TextView = itemView.findViewById(R.id.text)
}

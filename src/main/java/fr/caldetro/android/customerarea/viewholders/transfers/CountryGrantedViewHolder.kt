/*
 * Shows a header for the countries granted for transfers: a fixed title and a formatted count.
 */
package fr.caldetro.android.customerarea.viewholders.transfers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class CountryGrantedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvNumberOfCountryGranted: TextView = itemView.findViewById(R.id.tv_number_of_countries_granted)
    private val tvTitleCountryGranted: TextView = itemView.findViewById(R.id.tv_title_countries_granted)

    fun bindView(countrySize: Int) {
        tvTitleCountryGranted.setText(R.string.country_granted)
        tvNumberOfCountryGranted.text = tvNumberOfCountryGranted.context.getString(R.string.transfer_number_of_countries_granted, countrySize)
        // The count text is always formatted, for example with 3, but it is hidden when
        // countrySize is zero or negative.
        tvNumberOfCountryGranted.visibility = if (countrySize > 0) View.VISIBLE else View.GONE
    }

}

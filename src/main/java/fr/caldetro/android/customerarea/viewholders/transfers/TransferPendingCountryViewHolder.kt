/*
 * Binds a pending transfer country row: its flag icon, its name and an end label shown only for
 * new countries.
 */
package fr.caldetro.android.customerarea.viewholders.transfers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

class TransferPendingCountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val iconStart: ImageView = itemView.findViewById(R.id.icon_start)
    private var textStart: TextView = itemView.findViewById(R.id.text_start)
    private val textEnd: TextView = itemView.findViewById(R.id.text_end)

    fun bindView(transferCountryViewModel: TransferCountryViewModel) {
        textStart.setText(transferCountryViewModel.name)
        iconStart.setImageResource(transferCountryViewModel.icon)
        // When isNew is null, the end label's visibility is left as the layout or an earlier bind
        // set it; true shows the label and false removes it with GONE.
        transferCountryViewModel.isNew?.let { textEnd.visibility = if (it) View.VISIBLE else View.GONE }
    }
}

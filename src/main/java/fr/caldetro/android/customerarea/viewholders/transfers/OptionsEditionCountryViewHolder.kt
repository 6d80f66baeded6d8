/*
 * Binds a country row in an options editing list: a flag icon, the country name and a grey-tinted
 * end icon. Only a tap on the end icon fires the callback given at construction, and it passes the
 * view model stored by the latest bindView.
 */
package fr.caldetro.android.customerarea.viewholders.transfers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

class OptionsEditionCountryViewHolder(itemView: View, onClick: ((TransferCountryViewModel) -> Unit)? = null) : RecyclerView.ViewHolder(itemView) {

    private val iconEnd: ImageView = itemView.findViewById(R.id.icon_end)
    private val iconStart: ImageView = itemView.findViewById(R.id.icon_start)
    private var textStart: TextView = itemView.findViewById(R.id.text_start)

    /**
     * Kept so the end icon's listener, set once in init, passes the country currently bound.
     */
    private var viewModel: TransferCountryViewModel? = null

    fun bindView(transferCountryViewModel: TransferCountryViewModel) {
        viewModel = transferCountryViewModel
        // The tint is reapplied on each bind, so recycled rows keep the grey colour.
        iconEnd.setColorFilter(ContextCompat.getColor(iconEnd.context, R.color.davy_grey))
        textStart.setText(transferCountryViewModel.name)
        iconStart.setImageResource(transferCountryViewModel.icon)
    }

    init {
        iconEnd.setOnClickListener {
            // Before the first bindView, or when no callback was given, the tap is ignored.
            if (onClick != null) viewModel?.let(onClick)
        }
    }

}

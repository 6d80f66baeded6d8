/*
 * Binds one transfer country row: its name, its flag and two visibility flags chosen by the
 * caller.
 */
package fr.caldetro.android.customerarea.viewholders.transfers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvCountryName: TextView = itemView.findViewById(R.id.item_country_tv_name)
    private val ivCountryFlag: ImageView = itemView.findViewById(R.id.item_country_iv_flag)
    private val divider: View = itemView.findViewById(R.id.divider)
    private val trashIcon: View = itemView.findViewById(R.id.item_trash)

    /**
     * hideDivider and hideTrash hide their views with GONE, so they take no space in the row.
     */
    fun bindView(viewModel: TransferCountryViewModel, hideDivider: Boolean, hideTrash: Boolean, onClick: ((TransferCountryViewModel) -> Unit)? = null) {
        tvCountryName.setText(viewModel.name)
        ivCountryFlag.setImageResource(viewModel.icon)
        divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
        trashIcon.visibility = if (hideTrash) View.GONE else View.VISIBLE
        // The row click is wired only when onClick is given, and it calls back with this bind's
        // view model; with null the item view's listener is left as it was.
        onClick?.let { itemView.setOnClickListener { onClick.invoke(viewModel) } }
    }

}

/*
 * Holds the validate button of a saving card settings list item. The button is looked up once when
 * the holder is created, so each later bind can reuse it.
 */
package fr.caldetro.android.customerarea.savingcard

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class SavingCardSettingsButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val button: Button = itemView.findViewById(R.id.saving_card_validate_button)
}

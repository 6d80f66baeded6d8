/*
 * Shows one phone number as a centered, checkable SelectionItemView and reports clicks to the
 * adapter's listener. bind stores the item, so the click handler, set once in init, always acts on
 * the number most recently bound to this recycled row.
 */
package fr.caldetro.android.customerarea.opposition.navigation.phone

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.simba.widget.SelectionItemView

class OppositionPhoneNumberViewHolder(
	view: View,
	private val clickListener : OppositionPhoneNumbersAdapter.PhoneNumberListener
) : RecyclerView.ViewHolder(view) {

	/**
	 * The inflated layout's root must be a SelectionItemView, otherwise construction throws
	 * ClassCastException.
	 */
	private val selectionItemView : SelectionItemView = itemView as SelectionItemView

	private var item : OppositionPhoneNumberData? = null

	init {
		// A click is ignored if it comes before any bind or if the bound item has a null
		// phoneNumberId.
		itemView.setOnClickListener {
			item?.run {
				phoneNumberId?.let { clickListener.onPhoneNumberSelected(it) }
			}
		}
	}

	fun bind(viewState : OppositionPhoneNumberData) {
		item = viewState
		selectionItemView.run {
			text = viewState.phoneNumber
			gravity = Gravity.CENTER
			isChecked = viewState.isSelected
		}
	}

	companion object {

		/**
		 * attachToRoot is false because RecyclerView adds the row to the parent itself.
		 */
		fun inflate(parent: ViewGroup, clickListener : OppositionPhoneNumbersAdapter.PhoneNumberListener) : OppositionPhoneNumberViewHolder {
			val view : View = LayoutInflater.from(parent.context)
					.inflate(R.layout.listitem_opposition_single_selectable, parent, false)
			return OppositionPhoneNumberViewHolder(view, clickListener)
		}
	}
}

/*
 * Adapts a mutable list of country names to the platform's spinner dropdown row, and reports the
 * text of a tapped row to an optional listener.
 */
package fr.caldetro.android.customerarea.transfers.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class CountryAdapter(context: Context, objects: MutableList<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, objects) {

    var listener: Listener? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent).run {
            this as TextView
            // The click handler is set again on every bind, so a recycled row reports its current
            // text; nothing is reported while listener is null.
            setOnClickListener {
                listener?.onCountrySelected(text.toString())
            }
            this
        }
    }

    interface Listener {
        fun onCountrySelected(name: String)
    }
}

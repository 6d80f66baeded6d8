/*
 * Base RecyclerView adapter whose item count is the size of its publicly replaceable ArrayList of
 * items.
 */
package fr.caldetro.android.customerarea.widget

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

abstract class ArrayListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var arrayList: ArrayList<T> = ArrayList()

    override fun getItemCount(): Int = this.arrayList.size
}
